/*
 * Base screen that keeps an off-screen RGB_565 bitmap and canvas for subclasses to paint, and
 * hands the bitmap to its listener on each onDraw. An optional stepping timer calls onStep
 * repeatedly on the listener's handler until the screen is destroyed. The screen size lives in
 * static fields, so setScreenSize on one screen changes the size every screen uses, and it must
 * run before onCreate sizes the bitmap.
 */
package com.norrivan.sudokuforsmartwatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.sonyericsson.extras.liveware.extension.util.control.ControlTouchEvent;

public class AbstractSmartWatchScreen {

	protected static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.RGB_565;

	protected static int SCREEN_WIDTH = 128;

	protected static int SCREEN_HEIGHT = 128;

	public Context getContext() {
		return mContext;
	}

	protected Context mContext;

	protected Canvas mCanvas;
	
	protected boolean mIsSW2;

	public interface ISmartwatchScreenUpdateListener {
		public void onChangeScreen(AbstractSmartWatchScreen abstractSmartWatchScreen);
		public Handler getHandler();
		public void drawBitmap(Bitmap bitmap);			
	}

	private Bitmap mBitmap;
	protected ISmartwatchScreenUpdateListener mListener;
	private long steppingDelay;
	private Runnable steppingRunnable;
	/**
	 * Set by onDestroy so that a stepping run already queued on the handler does nothing.
	 */
	private boolean destroyed;

	public AbstractSmartWatchScreen(Context context) {
		mContext = context;		
	}

	public void onCreate() {
		mBitmap = Bitmap.createBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
				BITMAP_CONFIG);
		mBitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);		
		mCanvas = new Canvas(mBitmap);
	}

	public void onStart() {}
	public void onResume() {
		onDraw();
	}

	protected void onDraw() {
		mListener.drawBitmap(mBitmap);		
	}

	protected void onPause() {
	}

	public void onStop() {
	}

	/**
	 * Callbacks are removed through the listener before it is cleared, since the handler is only
	 * reachable through it.
	 */
	public void onDestroy() {
		destroyed = true;
		if (steppingRunnable != null) {
		mListener.getHandler().removeCallbacks(steppingRunnable);
		steppingRunnable = null;
		}
		mListener = null;
		mBitmap.recycle();
		mBitmap = null;
		mCanvas = null;
		mContext = null;
	}	
	


	public void setScreenUpdateListener(ISmartwatchScreenUpdateListener listener) {
		mListener = listener;		
	}
	public void onTouch(ControlTouchEvent event) {
	}
	public void changeScreen(AbstractSmartWatchScreen screen) {
		mListener.onChangeScreen(screen);		
	}
	
	/**
	 * The first onStep runs at once on the calling thread; each later one is posted delay
	 * milliseconds after the previous run finishes.
	 */
	public void enableStepping(long delay) {
		steppingDelay = delay;
		steppingRunnable = new Runnable() {
			
			@Override
			public void run() {
				if (! destroyed) {
				onStep();
				if (mListener != null) {
					mListener.getHandler().postDelayed(this, steppingDelay);
				}
				}
			}
		};
		steppingRunnable.run();
		
	}
	
	public void onStep() {
		
	}
	
	public void onSwipe(int direction) {
	}
	
	/**
	 * A width of 128 leaves mIsSW2 false, while any wider screen, such as 220, sets it.
	 */
	public void setScreenSize(int width, int height) {
		mIsSW2 = width > 128;
		SCREEN_WIDTH = width;
		SCREEN_HEIGHT = height;
		
	}

}
