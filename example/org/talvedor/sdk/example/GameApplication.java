package org.talvedor.sdk.example;

import android.app.Application;

import org.talvedor.sdk.base.impl.SdkImplHaiYou;

/** The example game's Application: it holds the game's one adapter. */
public class GameApplication extends Application {
    public final SdkImplHaiYou sdk = new SdkImplHaiYou();

    @Override
    public void onCreate() {
        super.onCreate();
        sdk.onCreateApplication(this);
    }
}
