/*
 * Builds the values a host receives when the extension registers: its name and key, an
 * android.resource URI for its icon, the settings activity and text, and the control sizes of both
 * watch screens read from dimension resources.
 */
package com.norrivan.sudokuforsmartwatch;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;

import com.sonyericsson.extras.liveware.extension.util.registration.RegistrationInformation;

/**
 * What the extension registers with a host: name, key, icon, settings screen and the control sizes
 * of both watches.
 */
public class SudokuRegistrationInformation extends RegistrationInformation {

	private final Context mContext;

	public SudokuRegistrationInformation(Context context) {
		mContext = context;
	}

	@Override
	public ContentValues getExtensionRegistrationConfiguration() {
		Resources resources = mContext.getResources();
		ContentValues values = new ContentValues();
		values.put(NAME, mContext.getString(R.string.extension_name));
		values.put(KEY, SudokuExtensionService.EXTENSION_KEY);
		// The URI joins the package name with the drawable's numeric resource id, so the host can
		// load the icon from this package.
		values.put(ICON, "android.resource://" + mContext.getPackageName() + "/" + R.drawable.icon_extension);
		// Only the class name is stored, so a host can start the settings activity by that name.
		values.put(CONFIGURATION_ACTIVITY, SudokuPreferenceActivity.class.getName());
		values.put(CONFIGURATION_TEXT, mContext.getString(R.string.configuration_text));
		// The two sizes are joined as "WIDTHxHEIGHT" with a space between, so dimensions of 128,
		// 128, 220 and 176 give "128x128 220x176", the value the registration test expects.
		values.put(CONTROL_SIZES, resources.getDimensionPixelSize(R.dimen.smart_watch_control_width) + "x"
				+ resources.getDimensionPixelSize(R.dimen.smart_watch_control_height) + " "
				+ resources.getDimensionPixelSize(R.dimen.smart_watch_2_control_width) + "x"
				+ resources.getDimensionPixelSize(R.dimen.smart_watch_2_control_height));
		return values;
	}
}
