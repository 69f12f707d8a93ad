/*
 * Stand-in for the watch SDK's ExtensionService, which no registry serves: the Android service
 * that acts on each intent a host app sends, registers the extension with that host and runs one
 * control for each host that starts it. Its intents, actions and extras are this stand-in's own.
 */
package com.sonyericsson.extras.liveware.extension.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sonyericsson.extras.liveware.extension.util.control.ControlExtension;
import com.sonyericsson.extras.liveware.extension.util.control.ControlTouchEvent;
import com.sonyericsson.extras.liveware.extension.util.registration.DeviceInfoHelper;
import com.sonyericsson.extras.liveware.extension.util.registration.RegistrationInformation;

import java.util.HashMap;
import java.util.Map;

public abstract class ExtensionService extends Service {

	// From the host to the extension.
	public static final String ACTION_REGISTRATION_REQUEST = "liveware.REGISTRATION_REQUEST";
	public static final String ACTION_START = "liveware.CONTROL_START";
	public static final String ACTION_TOUCH = "liveware.CONTROL_TOUCH";
	public static final String ACTION_SWIPE = "liveware.CONTROL_SWIPE";
	public static final String ACTION_PAUSE = "liveware.CONTROL_PAUSE";
	public static final String ACTION_RESUME = "liveware.CONTROL_RESUME";
	public static final String ACTION_STOP = "liveware.CONTROL_STOP";
	// From the extension to the host.
	public static final String ACTION_REGISTER = "liveware.REGISTER";
	public static final String ACTION_DISPLAY = "liveware.DISPLAY";
	public static final String ACTION_SCREEN_STATE = "liveware.SCREEN_STATE";

	public static final String EXTRA_HOST = "host_package";
	/** The watch's screen size, which the host reports when it starts a control. */
	public static final String EXTRA_WIDTH = "screen_width";
	public static final String EXTRA_HEIGHT = "screen_height";
	public static final String EXTRA_TOUCH_ACTION = "touch_action";
	public static final String EXTRA_X = "x";
	public static final String EXTRA_Y = "y";
	public static final String EXTRA_DIRECTION = "direction";
	public static final String EXTRA_KEY = "extension_key";
	public static final String EXTRA_REGISTRATION = "registration";
	public static final String EXTRA_DATA = "data";
	public static final String EXTRA_SCREEN_STATE = "screen_state";

	private final String mExtensionKey;
	private final Map<String, ControlExtension> mControls = new HashMap<>();

	public ExtensionService(String extensionKey) {
		mExtensionKey = extensionKey;
	}

	protected abstract RegistrationInformation getRegistrationInformation();

	protected abstract boolean keepRunningWhenConnected();

	public abstract ControlExtension createControlExtension(String hostAppPackageName);

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String host = intent.getStringExtra(EXTRA_HOST);
		ControlExtension control = mControls.get(host);
		String action = intent.getAction();
		if (ACTION_REGISTRATION_REQUEST.equals(action)) {
			sendBroadcast(new Intent(ACTION_REGISTER).setPackage(host).putExtra(EXTRA_KEY, mExtensionKey)
					.putExtra(EXTRA_REGISTRATION, getRegistrationInformation().getExtensionRegistrationConfiguration()));
		} else if (ACTION_START.equals(action)) {
			getSharedPreferences(DeviceInfoHelper.HOST_SCREENS, MODE_PRIVATE).edit()
					.putInt(host + EXTRA_WIDTH, intent.getIntExtra(EXTRA_WIDTH, 0))
					.putInt(host + EXTRA_HEIGHT, intent.getIntExtra(EXTRA_HEIGHT, 0)).commit();
			control = createControlExtension(host);
			mControls.put(host, control);
			control.onStart();
			// In this stub, the start intent runs onStart and onResume together; in the SDK, the
			// host sends resume as an intent of its own.
			control.onResume();
		} else if (control != null) {
			switch (action) {
			case ACTION_TOUCH:
				control.onTouch(new ControlTouchEvent(intent.getIntExtra(EXTRA_TOUCH_ACTION, 0),
						intent.getIntExtra(EXTRA_X, 0), intent.getIntExtra(EXTRA_Y, 0)));
				break;
			case ACTION_SWIPE:
				control.onSwipe(intent.getIntExtra(EXTRA_DIRECTION, 0));
				break;
			case ACTION_PAUSE:
				control.onPause();
				break;
			case ACTION_RESUME:
				control.onResume();
				break;
			case ACTION_STOP:
				control.onStop();
				control.onDestroy();
				mControls.remove(host);
				break;
			}
		}
		if (mControls.isEmpty() && !keepRunningWhenConnected()) {
			stopSelf();
		}
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
