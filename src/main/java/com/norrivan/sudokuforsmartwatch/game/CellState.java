/*
 * Lists the three states a game cell can take: open, cross or circle.
 */
package com.norrivan.sudokuforsmartwatch.game;

public enum CellState {
    OPEN,
    CROSS,
    CIRCLE
}
