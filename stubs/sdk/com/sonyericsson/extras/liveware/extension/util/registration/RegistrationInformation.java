/*
 * Stand-in for the watch SDK's RegistrationInformation, which no registry serves: what an
 * extension tells a host when it registers.
 */
package com.sonyericsson.extras.liveware.extension.util.registration;

import android.content.ContentValues;

public abstract class RegistrationInformation {

	public static final String NAME = "name";
	public static final String KEY = "extension_key";
	public static final String ICON = "icon";
	public static final String CONFIGURATION_ACTIVITY = "configuration_activity";
	public static final String CONFIGURATION_TEXT = "configuration_text";
	/** The control sizes, "WIDTHxHEIGHT" each, space between. */
	public static final String CONTROL_SIZES = "control_sizes";

	public abstract ContentValues getExtensionRegistrationConfiguration();
}
