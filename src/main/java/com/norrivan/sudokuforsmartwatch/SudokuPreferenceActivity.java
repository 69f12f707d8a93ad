/*
 * Settings screen that uses PreferenceActivity as it is, adding no behaviour of its own.
 */
package com.norrivan.sudokuforsmartwatch;

import android.preference.PreferenceActivity;

public class SudokuPreferenceActivity extends PreferenceActivity {
}
