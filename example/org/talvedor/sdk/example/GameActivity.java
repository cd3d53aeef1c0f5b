/*
 * Runs the example game's screen against the adapter that GameApplication holds. onCreate copies
 * the launching intent's Appid and Appkey extras into an InitModel and passes it to init, with
 * this activity as the PolyListener. Every callback is logged. Only CallBack_Start leads on to
 * login, so sign-in follows a successful init. Lifecycle steps, activity results, new intents and
 * key presses are each forwarded to the same adapter, after the superclass call where there is
 * one.
 */
package org.talvedor.sdk.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import java.util.HashMap;

import org.talvedor.sdk.base.impl.SdkImplHaiYou;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.util.CallbackCode;

/** The example game's screen: it starts the adapter and logs every callback under the tag "Game". */
public class GameActivity extends Activity implements PolyListener {
    /**
     * The adapter is fetched from the Application on each call, so the activity and the
     * Application share one adapter. The cast throws ClassCastException if a different Application
     * class is running.
     */
    private SdkImplHaiYou sdk() {
        return ((GameApplication) getApplication()).sdk;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InitModel initModel = new InitModel();
        initModel.initMaps = new HashMap<>();
        // An absent extra puts a null value under the key rather than leaving the key out.
        initModel.initMaps.put("Appid", getIntent().getStringExtra("Appid"));
        initModel.initMaps.put("Appkey", getIntent().getStringExtra("Appkey"));
        sdk().init(this, initModel, this);
    }

    @Override
    public void onSuccess(int code, Object msg) {
        Log.i("Game", "callback " + code + " " + msg);
        if (code == CallbackCode.CallBack_Start) {
            sdk().login(this, new LoginModel());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        sdk().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sdk().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdk().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdk().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        sdk().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sdk().onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sdk().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sdk().onNewIntent(this, intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The adapter's answer is returned without calling super.onKeyDown, so Activity's default
        // key-down handling is skipped for every key.
        return sdk().onKeyDown(keyCode, event);
    }
}
