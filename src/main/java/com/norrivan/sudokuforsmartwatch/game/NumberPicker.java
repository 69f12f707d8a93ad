/*
 * Declares the NumberPicker class in the game package, with no fields or methods.
 */
package com.norrivan.sudokuforsmartwatch.game;

public class NumberPicker {
}
