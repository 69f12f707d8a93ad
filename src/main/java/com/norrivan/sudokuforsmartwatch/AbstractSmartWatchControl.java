/*
 * Forwards the host's lifecycle, touch and swipe callbacks for a watch control to one current
 * screen object, and shows each bitmap that screen draws. The constructor reads the control size
 * from the subclass. setScreen passes that size to a screen and drives it through create, start
 * and resume. onChangeScreen stops and destroys the old screen before installing the next. The
 * screen calls back through the listener interface to draw, to get the handler and to change
 * screens.
 */
package com.norrivan.sudokuforsmartwatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;

import com.sonyericsson.extras.liveware.extension.util.Dbg;
import com.sonyericsson.extras.liveware.extension.util.control.ControlExtension;
import com.sonyericsson.extras.liveware.extension.util.control.ControlTouchEvent;

abstract class AbstractSmartWatchControl extends ControlExtension implements AbstractSmartWatchScreen.ISmartwatchScreenUpdateListener {
	
	private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.RGB_565;
	
	protected int width;

	protected int height;
	public abstract int getSupportedControlHeight(Context context);
	public abstract int getSupportedControlWidth(Context context);

	private Bitmap mBitmap;
	private Canvas mCanvas;
	private Handler mHandler = null;
	private AbstractSmartWatchScreen mScreen;

	/**
	 * The size methods run here, before any subclass constructor body, so they may use only the
	 * context argument, as both shown subclasses do.
	 */
	AbstractSmartWatchControl(Context context, String hostAppPackageName,Handler handler) {
		super(context, hostAppPackageName);
		mHandler = handler;
		width=getSupportedControlWidth(context);
		height=getSupportedControlHeight(context);
	}

	@Override
	public void onDestroy() {
		Dbg.d("NavigationControlLiveViewTouch onDestroy");
		if (mScreen != null) {
			mScreen.onDestroy();
			mScreen = null;
		}
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
		mScreen.onResume();
	}

	@Override
	public void onStart() {
		Dbg.d("onStart");
		mScreen.onStart();
	}

	@Override
	public void onStop() {
		Dbg.d("onStop");
		mScreen.onStop();
	}

	@Override
	public void onSwipe(int direction) {
		mScreen.onSwipe(direction);
	}

	@Override
	public void onTouch(ControlTouchEvent event) {
		mScreen.onTouch(event);
	}

	@Override
	public void drawBitmap(Bitmap bitmap) {		
		showBitmap(bitmap);
		
	}
	
	@Override
	public void onChangeScreen(AbstractSmartWatchScreen screen) {
		if (mScreen != null) {
			mScreen.onStop();
			mScreen.onDestroy();
			mScreen = null;
		}
		setScreen(screen);
	}
	
	/**
	 * The size is set before onCreate because onCreate builds the bitmap from it, and the listener
	 * before onResume because onResume draws through it.
	 */
	protected void setScreen(AbstractSmartWatchScreen screen) {
		mScreen = screen;
		mScreen.setScreenSize(width, height);
		mScreen.setScreenUpdateListener(this);		
		mScreen.onCreate();
		
		mScreen.onStart();
		mScreen.onResume();
	}
	
	@Override
	public Handler getHandler() {		
		return mHandler;
	}
}
