package com.norrivan.sudokuforsmartwatch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Makes a random puzzle with exactly one solution: the solver fills a grid around three random
 * diagonal blocks, then cells are cleared in random order while the solution stays the only one.
 */
public class Generator {
	private Board board;

	/**
	 * Level 1 clears 40 cells, each level 10 more, as far as the solution stays unique.
	 */
	public void generateBoard(int level) {
		board = new Board();
		List<Integer> numbers = new ArrayList<Integer>();
		for (int number = 1; number <= 9; number++) {
			numbers.add(number);
		}
		// The diagonal blocks share no row or column, so any order of 1-9 fits each of them.
		for (int block = 0; block < 9; block += 3) {
			Collections.shuffle(numbers);
			for (int i = 0; i < 9; i++) {
				board.setCell(block + i / 3, block + i % 3, numbers.get(i), true);
			}
		}
		new Solver(board, true).solveBoard();

		List<Integer> cells = new ArrayList<Integer>();
		for (int i = 0; i < 81; i++) {
			cells.add(i);
		}
		Collections.shuffle(cells);
		int cleared = 0;
		for (int i = 0; i < 81 && cleared < 30 + 10 * level; i++) {
			int row = cells.get(i) / 9;
			int column = cells.get(i) % 9;
			int number = board.getCell(row, column).getNumber();
			board.setCell(row, column, 0, false);
			if (hasOtherSolution(row, column, number)) {
				board.setCell(row, column, number, true);
			} else {
				cleared++;
			}
		}
	}

	/**
	 * The board had one solution before this cell was cleared, so any other solution has another
	 * number here.
	 */
	private boolean hasOtherSolution(int row, int column, int number) {
		for (int other = 1; other <= 9; other++) {
			if (other != number && !board.contains(row, column, other)) {
				Board trial = new Board();
				trial.copy(board);
				trial.setCell(row, column, other, false);
				if (new Solver(trial).solveBoard()) {
					return true;
				}
			}
		}
		return false;
	}

	public Board getBoard() {
		return board;
	}
}
