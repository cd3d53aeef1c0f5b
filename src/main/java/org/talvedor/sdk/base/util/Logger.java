/*
 * Writes debug messages to logcat under one fixed tag.
 */
package org.talvedor.sdk.base.util;

import android.util.Log;

public final class Logger {
    private static final String TAG = "TalvedorSdk";

    private Logger() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
