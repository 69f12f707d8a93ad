/*
 * Backtracking solver that walks the cells in row-major order and skips filled ones. In each empty
 * cell it tries digits 1 to 9, takes the first that Board.contains does not reject, and clears it
 * again when the rest of the board cannot be completed. The generated flag is passed unchanged to
 * every setCell.
 */
package com.norrivan.sudokuforsmartwatch;

public class Solver {
	private Board board;
	private boolean generated;

	public Solver(Board board) {
		this.board = board;
		generated = false;
	}

	public Solver(Board board, boolean generated) {
		this.board = board;
		this.generated = generated;
	}

	public Board getBoard() {
		return board;
	}

	public boolean solveBoard() {
		return solveBoard(0, 0, 1);
	}

	private boolean solveBoard(int row, int column, int number) {
		if (row == 9 && column == 0) {
			return true;
		} else if (this.board.getCell(row, column) == null || !this.board.getCell(row, column).equals(0)) {
			return solveBoard(next(row, column)[0], next(row, column)[1], 1);
		} else {
			while (number <= 9) {
				if (this.board.contains(row, column, number)) {
					number++;
				} else {
					this.board.setCell(row, column, number, generated);

					if (solveBoard(next(row, column)[0], next(row, column)[1],
							1)) {
						this.board.setCell(row, column, number, generated);
						return true;
					} else {
						this.board.setCell(row, column, 0, generated);
						// The next digit is tried by recursion, so the stack grows with every
						// digit that fails further down.
						return solveBoard(row, column, number + 1);
					}
				}
			}
			return false;
		}
	}

	/**
	 * (3, 8) gives (4, 0), and (8, 8) gives (9, 0), which is the end test in solveBoard.
	 */
	private int[] next(int row, int column) {
		int[] result = new int[2];
		int nextCol = column + 1;
		int nextRow = row;
		if (nextCol > 8) {
			nextRow++;
			nextCol = 0;
		}
		result[0] = nextRow;
		result[1] = nextCol;
		return result;
	}
}
