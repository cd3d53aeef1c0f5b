// Stand-in for the channel's own SDK, which no registry serves: see README.
package com.sboran.game.sdk.util;

import android.app.Application;
import android.util.Log;

import com.sboran.game.sdk.SdkManager;

public final class SboRanApplicationUtils {
    private SboRanApplicationUtils() {
    }

    public static void onCreate(Application application) {
        Log.d(SdkManager.TAG, "SboRanApplicationUtils.onCreate " + application);
    }
}
