/*
 * Stand-in for the watch SDK's ControlExtension, which no registry serves: one control on a host's
 * watch. The service calls its lifecycle and input methods; it sends its host each frame as PNG
 * bytes and each screen state.
 */
package com.sonyericsson.extras.liveware.extension.util.control;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.sonyericsson.extras.liveware.extension.util.ExtensionService;

import java.io.ByteArrayOutputStream;

public abstract class ControlExtension {

	protected final Context mContext;
	protected final String mHostAppPackageName;

	public ControlExtension(Context context, String hostAppPackageName) {
		mContext = context;
		mHostAppPackageName = hostAppPackageName;
	}

	public void onStart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onTouch(ControlTouchEvent event) {
	}

	public void onSwipe(int direction) {
	}

	protected void showBitmap(Bitmap bitmap) {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		sendToHost(new Intent(ExtensionService.ACTION_DISPLAY).putExtra(ExtensionService.EXTRA_DATA, png.toByteArray()));
	}

	/** state: 2 is screen on. */
	protected void setScreenState(int state) {
		sendToHost(new Intent(ExtensionService.ACTION_SCREEN_STATE).putExtra(ExtensionService.EXTRA_SCREEN_STATE, state));
	}

	private void sendToHost(Intent intent) {
		mContext.sendBroadcast(intent.setPackage(mHostAppPackageName));
	}
}
