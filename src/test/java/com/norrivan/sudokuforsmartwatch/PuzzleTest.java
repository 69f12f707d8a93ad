/*
 * Checks the puzzle logic. A level-1 puzzle is solved from its givens alone and then checked: the
 * solution must be a valid full grid that keeps every given and is the only one. Board.contains,
 * Board.reset and the solver's answer on an impossible board are also checked on small hand-made
 * boards.
 */
package com.norrivan.sudokuforsmartwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PuzzleTest {

	private static Board generated() {
		Generator generator = new Generator();
		generator.generateBoard(1);
		return generator.getBoard();
	}

	private static Board solvedCopy(Board puzzle) {
		// As GameScreen.getSolution does: a copy, emptied down to its givens, then solved.
		Board solved = new Board();
		solved.copy(puzzle);
		solved.reset();
		assertTrue(new Solver(solved).solveBoard());
		return solved;
	}

	@Test
	public void generatedPuzzleSolvesToAFullValidGridThatKeepsItsGivens() {
		Board puzzle = generated();
		Board solved = solvedCopy(puzzle);
		int givens = 0;
		for (int row = 0; row < 9; row++) {
			for (int column = 0; column < 9; column++) {
				Cell given = puzzle.getCell(row, column);
				int number = solved.getCell(row, column).getNumber();
				// Each numbered cell of the puzzle must be a given, and each empty cell must be
				// open.
				assertEquals(given.getNumber() != 0, given.isFixed());
				if (given.isFixed()) {
					givens++;
					assertEquals(given.getNumber(), number);
				}
				// The cell is emptied before the check, because contains would otherwise find the
				// cell's own number in its row.
				solved.setCell(row, column, 0, false);
				assertFalse(solved.contains(row, column, number));
				solved.setCell(row, column, number, false);
			}
		}
		// Level 1 clears 40 cells, so the test expects all 40 clearings to have kept the solution
		// unique, leaving 41 givens.
		assertEquals(81 - 40, givens);
	}

	@Test
	public void generatedPuzzleHasExactlyOneSolution() {
		Board puzzle = generated();
		Board solved = solvedCopy(puzzle);
		// Any other solution has another number in some open cell.
		for (int row = 0; row < 9; row++) {
			for (int column = 0; column < 9; column++) {
				for (int other = 1; other <= 9; other++) {
					// Only open cells are tried, with numbers other than the solution's that no
					// given in the same row, column or block already rules out; the solver must
					// then find no solution.
					if (!puzzle.getCell(row, column).isFixed() && !solved.getCell(row, column).equals(other)
							&& !puzzle.contains(row, column, other)) {
						Board trial = new Board();
						trial.copy(puzzle);
						trial.setCell(row, column, other, false);
						assertFalse(new Solver(trial).solveBoard());
					}
				}
			}
		}
	}

	@Test
	public void containsLooksAtTheRowTheColumnAndTheBlock() {
		Board board = new Board();
		board.setCell(4, 4, 5, true);
		// The three true cases share only the row, only the column and only the block with (4, 4);
		// (2, 3) shares none of them.
		assertTrue(board.contains(4, 0, 5));
		assertTrue(board.contains(8, 4, 5));
		assertTrue(board.contains(3, 5, 5));
		assertFalse(board.contains(2, 3, 5));
		assertFalse(board.contains(4, 0, 6));
	}

	@Test
	public void resetKeepsTheGivensAndClearsTheRest() {
		Board board = new Board();
		board.setCell(0, 0, 1, true);
		board.setCell(0, 1, 2, false);
		board.reset();
		assertEquals(1, board.getCell(0, 0).getNumber());
		assertTrue(board.getCell(0, 0).isFixed());
		assertEquals(0, board.getCell(0, 1).getNumber());
	}

	@Test
	public void solverAnswersFalseWhereThereIsNoSolution() {
		Board board = new Board();
		// Row 0 holds 1 to 8 and column 8 a 9, so cell (0, 8) can take no number.
		for (int column = 0; column < 8; column++) {
			board.setCell(0, column, column + 1, true);
		}
		// Row 0 rules out 1 to 8 for cell (0, 8), and the 9 in column 8 rules out the last number.
		board.setCell(5, 8, 9, true);
		assertFalse(new Solver(board).solveBoard());
	}
}
