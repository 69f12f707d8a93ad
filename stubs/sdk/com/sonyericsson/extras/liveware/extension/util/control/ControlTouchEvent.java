/*
 * Stand-in for the watch SDK's ControlTouchEvent, which no registry serves: one touch on the watch.
 */
package com.sonyericsson.extras.liveware.extension.util.control;

public class ControlTouchEvent {

	private final int mAction;
	private final int mX;
	private final int mY;

	/** action: 0 press, 1 long press, 2 release. */
	public ControlTouchEvent(int action, int x, int y) {
		mAction = action;
		mX = x;
		mY = y;
	}

	public int getAction() {
		return mAction;
	}

	public int getX() {
		return mX;
	}

	public int getY() {
		return mY;
	}
}
