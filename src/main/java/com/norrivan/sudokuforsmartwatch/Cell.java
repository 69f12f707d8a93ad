package com.norrivan.sudokuforsmartwatch;

/**
 * One square of the board: its number, 0 when empty, and whether it is a given of the puzzle.
 * A cell equals another cell, or an Integer, with the same number.
 */
public class Cell {
	private final int number;
	private final boolean fixed;

	public Cell(int number, boolean fixed) {
		this.number = number;
		this.fixed = fixed;
	}

	public int getNumber() {
		return number;
	}

	public boolean isFixed() {
		return fixed;
	}

	@Override
	public boolean equals(Object other) {
		if (other instanceof Integer) {
			return number == (Integer) other;
		}
		return other instanceof Cell && number == ((Cell) other).number;
	}

	@Override
	public int hashCode() {
		return number;
	}

	@Override
	public String toString() {
		return String.valueOf(number);
	}
}
