/*
 * Lists the Activity callbacks a game forwards, each with the activity it arose in; GameActivity
 * calls each one after its own super call.
 */
package org.talvedor.sdk.base.inter;

import android.app.Activity;
import android.content.Intent;

/**
 * The game's activity lifecycle, passed on to the adapter.
 */
public interface IActivityCycle {
    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onNewIntent(Activity activity, Intent intent);
}
