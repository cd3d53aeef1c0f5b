/*
 * Runs the example game once under Robolectric as a JUnit test, with GameApplication as the
 * application. If the -Dappid or -Dappkey property is unset, getProperty gives null and the extra
 * is null.
 */
package org.talvedor.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the example game under Robolectric, the host here:
 * mvn -B test -Dtest=GameRun -Dappid=… -Dappkey=… -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameApplication.class)
public class GameRun {
    @Test
    public void run() {
        Intent intent = new Intent()
                .putExtra("Appid", System.getProperty("appid"))
                .putExtra("Appkey", System.getProperty("appkey"));
        Robolectric.buildActivity(GameActivity.class, intent).setup();
        // Runs whatever is still queued on the main looper, such as the answer login posts, before
        // the test returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
