/*
 * Watch control that takes its pixel size from the smart_watch_2_control dimension resources; all
 * game behaviour comes from SudokuControlExtension.
 */
package com.norrivan.sudokuforsmartwatch;

import android.content.Context;
import android.os.Handler;

public class ControlSmartWatch2 extends SudokuControlExtension {

	public ControlSmartWatch2(final Context context,
			final String hostAppPackageName, Handler handler) {
		super(context, hostAppPackageName, handler);
		
	}
	
	/**
	 * Called from the base constructor, so only the context argument may be used here.
	 */
	@Override
	public int getSupportedControlHeight(Context context) {
		return context.getResources().getDimensionPixelSize(
				R.dimen.smart_watch_2_control_height);
	}
	
	@Override
	public  int getSupportedControlWidth(Context context) {
		return context.getResources().getDimensionPixelSize(
				R.dimen.smart_watch_2_control_width);
	}
}
