package com.norrivan.sudokuforsmartwatch;

import android.util.Log;

import java.util.Arrays;

/**
 * The 9x9 grid, empty when new. Two boards are equal when every cell holds the same number.
 */
public class Board {
	private final Cell[][] cells = new Cell[9][9];

	public Board() {
		for (Cell[] row : cells) {
			Arrays.fill(row, new Cell(0, false));
		}
	}

	public Cell getCell(int row, int column) {
		return cells[row][column];
	}

	public void setCell(int row, int column, int number, boolean fixed) {
		cells[row][column] = new Cell(number, fixed);
	}

	/**
	 * True where the number stands in the row, the column or the 3x3 block of that cell.
	 */
	public boolean contains(int row, int column, int number) {
		for (int i = 0; i < 9; i++) {
			if (cells[row][i].equals(number) || cells[i][column].equals(number)
					|| cells[row / 3 * 3 + i / 3][column / 3 * 3 + i % 3].equals(number)) {
				return true;
			}
		}
		return false;
	}

	/** Cells never change, so they are shared. */
	public void copy(Board other) {
		for (int row = 0; row < 9; row++) {
			cells[row] = other.cells[row].clone();
		}
	}

	/**
	 * Empties every cell that is not fixed, leaving the givens.
	 */
	public void reset() {
		for (int row = 0; row < 9; row++) {
			for (int column = 0; column < 9; column++) {
				if (!cells[row][column].isFixed()) {
					setCell(row, column, 0, false);
				}
			}
		}
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Board && Arrays.deepEquals(cells, ((Board) other).cells);
	}

	@Override
	public int hashCode() {
		return Arrays.deepHashCode(cells);
	}

	public void printBoard() {
		for (Cell[] row : cells) {
			StringBuilder line = new StringBuilder();
			for (Cell cell : row) {
				line.append(cell).append(' ');
			}
			Log.d(SudokuExtensionService.LOG_TAG, line.toString().trim());
		}
	}
}
