/*
 * Common base for both watch controls: it requires a handler, installs a GameScreen at
 * construction and switches the watch screen on when resumed.
 */
package com.norrivan.sudokuforsmartwatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

public abstract class SudokuControlExtension extends
		AbstractSmartWatchControl {
	

	private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.RGB_565;
	
	public SudokuControlExtension(final Context context,
			final String hostAppPackageName, Handler handler) {
		super(context, hostAppPackageName, handler);
		
		// The handler is required because screens post their delayed work on it.
		if (handler == null) {
            throw new IllegalArgumentException("handler == null");
        }

		Log.d(SudokuExtensionService.LOG_TAG, "Control Extension created width : " + width + " height : " +  height);
		
		// setScreen creates, starts and resumes the screen, so the first puzzle is drawn and shown
		// during construction.
		setScreen(new GameScreen(context));

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d(SudokuExtensionService.LOG_TAG, "StockQuoteControlExtension onDestroy");
		

	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		Log.d(SudokuExtensionService.LOG_TAG, "Paused");
	}
	
	@Override
	public void onStop() {
		super.onStop();
		
		
	}
	
	@Override
	public void onResume() {
		// The base resume redraws the current screen before the screen state is set.
		super.onResume();
		Log.d(SudokuExtensionService.LOG_TAG, "Starting animation");
		// 2: screen on
		setScreenState(2);		
	}
	
	

}
