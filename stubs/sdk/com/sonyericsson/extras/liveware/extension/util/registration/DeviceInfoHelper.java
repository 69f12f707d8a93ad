/*
 * Stand-in for the watch SDK's DeviceInfoHelper, which no registry serves: answers from the watch
 * screen that each host reported when it started a control.
 */
package com.sonyericsson.extras.liveware.extension.util.registration;

import android.content.Context;
import android.content.SharedPreferences;

import com.sonyericsson.extras.liveware.extension.util.ExtensionService;

public class DeviceInfoHelper {

	/** Preferences that hold each host's screen, under host package + EXTRA_WIDTH / EXTRA_HEIGHT. */
	public static final String HOST_SCREENS = "host_screens";

	/** True where the host's watch has the second watch's 220 x 176 screen. */
	public static boolean isSmartWatch2ApiAndScreenDetected(Context context, String hostAppPackageName) {
		SharedPreferences screens = context.getSharedPreferences(HOST_SCREENS, Context.MODE_PRIVATE);
		return screens.getInt(hostAppPackageName + ExtensionService.EXTRA_WIDTH, 0) == 220
				&& screens.getInt(hostAppPackageName + ExtensionService.EXTRA_HEIGHT, 0) == 176;
	}
}
