/*
 * Runs the watch extension as a background service built on the extension utility library. It
 * identifies itself with EXTENSION_KEY and supplies registration data. For each host app package
 * it creates a control object that matches the watch's capabilities.
 */
package com.norrivan.sudokuforsmartwatch;

import android.os.Handler;
import android.util.Log;

import com.sonyericsson.extras.liveware.extension.util.ExtensionService;
import com.sonyericsson.extras.liveware.extension.util.control.ControlExtension;
import com.sonyericsson.extras.liveware.extension.util.registration.DeviceInfoHelper;
import com.sonyericsson.extras.liveware.extension.util.registration.RegistrationInformation;

public class SudokuExtensionService extends ExtensionService {

    public static final String EXTENSION_KEY = "com.norrivan.sudokuforsmartwatch.key";

    public static final String LOG_TAG = "SudokuExtensionService";

    public SudokuExtensionService() {
        // Hands the key to the base service, which uses it to identify this extension.
        super(EXTENSION_KEY);
        Log.d(LOG_TAG, "Service Created");
    }

    @Override
    protected RegistrationInformation getRegistrationInformation() {
        return new SudokuRegistrationInformation(this);
    }

    @Override
    protected boolean keepRunningWhenConnected() {
        // Returning false lets the base service stop instead of staying alive while a host is
        // connected.
        return false;
    }

    @Override
    public ControlExtension createControlExtension(final String hostAppPackageName) {
        // Picks the control per host: ControlSmartWatch2 when the SmartWatch 2 API and screen are
        // detected, ControlSmartWatch1 in every other case.
        final boolean advancedFeaturesSupported =
                DeviceInfoHelper.isSmartWatch2ApiAndScreenDetected(this, hostAppPackageName);
        if (advancedFeaturesSupported) {
            // Each control gets a new Handler tied to the looper of the thread making this call.
            return new ControlSmartWatch2(this, hostAppPackageName, new Handler());
        } else {
            return new ControlSmartWatch1(this, hostAppPackageName, new Handler());
        }
    }

}
