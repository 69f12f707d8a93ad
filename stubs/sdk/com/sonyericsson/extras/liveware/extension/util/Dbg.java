/*
 * Stand-in for the watch SDK's Dbg, which no registry serves: the SDK's debug log.
 */
package com.sonyericsson.extras.liveware.extension.util;

import android.util.Log;

public final class Dbg {

	public static void d(String message) {
		Log.d("ExtensionUtils", message);
	}
}
