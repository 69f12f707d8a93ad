/*
 * Hands each received broadcast on to SudokuExtensionService, reusing the same intent so its
 * action and extras reach the service.
 */
package com.norrivan.sudokuforsmartwatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class SudokuExtensionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(SudokuExtensionService.LOG_TAG, "onReceive: " + intent.getAction());
        // Points the intent explicitly at the service class before starting it.
        intent.setClass(context, SudokuExtensionService.class);
        context.startService(intent);
    }
}
