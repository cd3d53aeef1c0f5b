// Stand-in for the channel's own SDK (a sign-in and billing service that no registry serves): see README.
// It logs every call under TAG and answers with the channel's codes; it signs no one in and takes no money.
package com.sboran.game.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sboran.game.sdk.data.bean.GameRoleInfo;
import com.sboran.game.sdk.platform.PayData;

import java.util.UUID;

public final class SdkManager {
    public static final String TAG = "SboRanSdk";
    private static final SdkManager INSTANCE = new SdkManager();

    private boolean initialised;
    private SDKCallBackListener logoutListener;
    private int payAnswer = 221;
    private int exitAnswer = 243;

    private SdkManager() {
    }

    public static SdkManager defaultSDK() {
        return INSTANCE;
    }

    /** For tests only: the code pay answers with (221 unpaid by default, 222 cancelled, 223 paid). */
    public void setPayAnswer(int code) {
        payAnswer = code;
    }

    /** For tests only: the code exitGame answers with (243 by default, 241 quit at once). */
    public void setExitAnswer(int code) {
        exitAnswer = code;
    }

    private static void need(SDKCallBackListener listener) throws SDKCallbackListenerNullException {
        if (listener == null) {
            throw new SDKCallbackListenerNullException();
        }
    }

    public void onCreate(Activity activity) {
        Log.d(TAG, "onCreate " + activity);
    }

    public void initSDK(Activity activity, SboRanSdkSetting setting, SDKCallBackListener listener)
            throws SDKCallbackListenerNullException {
        Log.d(TAG, "initSDK appid=" + setting.getAppid());
        need(listener);
        initialised = !TextUtils.isEmpty(setting.getAppid()) && !TextUtils.isEmpty(setting.getAppkey());
        listener.callBack(initialised ? 101 : 103, initialised ? "init ok" : "missing Appid or Appkey");
    }

    public void setOnLogoutListener(SDKCallBackListener listener) {
        Log.d(TAG, "setOnLogoutListener");
        logoutListener = listener;
    }

    /** Answers after the call returns, as a sign-in screen would. */
    public void login(Activity activity, final SDKCallBackListener listener) throws SDKCallbackListenerNullException {
        Log.d(TAG, "login");
        need(listener);
        final boolean ok = initialised;
        new Handler(Looper.getMainLooper()).post(() -> {
            String token = UUID.randomUUID().toString();
            Log.d(TAG, ok ? "login token=" + token : "login refused: no successful init");
            listener.callBack(ok ? 210 : 212, ok ? "{\"token\":\"" + token + "\"}" : "not initialised");
        });
    }

    /** Adds, once, a panel whose buttons log out (215) or switch account (216). */
    public void showFloatingButton(Activity activity) {
        Log.d(TAG, "showFloatingButton");
        if (activity.getWindow().getDecorView().findViewWithTag(TAG) != null) {
            return;
        }
        LinearLayout panel = new LinearLayout(activity);
        panel.setTag(TAG);
        panel.addView(button(activity, "注销", 215, "logout"));
        panel.addView(button(activity, "切换账号", 216, "switch account"));
        activity.addContentView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private Button button(Activity activity, String text, int code, String msg) {
        Button button = new Button(activity);
        button.setText(text);
        button.setOnClickListener(v -> {
            Log.d(TAG, msg);
            if (logoutListener != null) {
                logoutListener.callBack(code, msg);
            }
        });
        return button;
    }

    public void pay(Activity activity, PayData payData, SDKCallBackListener listener)
            throws SDKCallbackListenerNullException {
        Log.d(TAG, "pay answer=" + payAnswer);
        need(listener);
        listener.callBack(payAnswer, "");
    }

    public void reportGameRole(Activity activity, GameRoleInfo info, SDKCallBackListener listener)
            throws SDKCallbackListenerNullException {
        Log.d(TAG, "reportGameRole roleId=" + info.getRoleId() + " serverId=" + info.getServerId());
        need(listener);
        boolean ok = !TextUtils.isEmpty(info.getRoleId()) && !TextUtils.isEmpty(info.getServerId());
        listener.callBack(ok ? 231 : 232, "");
    }

    /** It has no exit screen: 243 leaves the prompt to the game. */
    public boolean exitGame(Activity activity, int keyCode, KeyEvent event, SDKCallBackListener listener) {
        Log.d(TAG, "exitGame answer=" + exitAnswer);
        listener.callBack(exitAnswer, "");
        return true;
    }

    public void onStart(Activity activity) {
        Log.d(TAG, "onStart");
    }

    public void onRestart(Activity activity) {
        Log.d(TAG, "onRestart");
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        Log.d(TAG, "onNewIntent " + intent);
    }
}
