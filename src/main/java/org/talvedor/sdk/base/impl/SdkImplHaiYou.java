/*
 * Adapts one game SDK, reached through the SdkManager singleton, to the shared CommonInterface,
 * IActivityCycle and IApplication contracts. init stores the PolyListener and the host Activity in
 * fields that the SDK callbacks and onKeyDown read, so it has to run before login, charge, role
 * reporting or back-key handling. Each public action builds the SDK's own request object from the
 * caller's model or JSON and hands it to SdkManager with an anonymous callback. That callback
 * turns the SDK's numeric result code into a CallbackCode plus a message on the shared listener.
 * Most activity lifecycle calls are forwarded to SdkManager as they come.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.sboran.game.sdk.SDKCallBackListener;
import com.sboran.game.sdk.SDKCallbackListenerNullException;
import com.sboran.game.sdk.SboRanSdkSetting;
import com.sboran.game.sdk.SdkManager;
import com.sboran.game.sdk.data.bean.GameRoleInfo;
import com.sboran.game.sdk.platform.PayData;
import com.sboran.game.sdk.util.SboRanApplicationUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.IActivityCycle;
import org.talvedor.sdk.base.inter.IApplication;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;
import org.talvedor.sdk.base.util.Logger;

public class SdkImplHaiYou implements CommonInterface, IActivityCycle, IApplication {
    /**
     * Only setUserId writes this; a successful login does not fill it, because the token goes to
     * the listener instead.
     */
    private String sdkUserId;//user id
    /**
     * Set by init and read inside every SDK callback below, so init must have run before any of
     * them fires.
     */
    private PolyListener mPolyListener;//callback
    /**
     * Becomes true only when the init callback reports code 101; nothing in this class sets it
     * back to false.
     */
    private boolean isInit;//is init
    /**
     * Kept from init so onKeyDown, which receives no Activity, can pass one to exitGame and finish
     * it later.
     */
    private Activity mActivity;//the owner activity

    /**
     * Registers the host activity with the SDK first. If initMaps is present, it builds settings
     * from its "Appid" and "Appkey" entries and starts init, whose result arrives through the
     * callback. Without initMaps, failure is reported at once. The logout listener is registered
     * in both cases.
     */
    @Override
    public void init(final Activity activity, InitModel initModel, PolyListener polyListener) {
        SdkManager.defaultSDK().onCreate(activity);
        mPolyListener = polyListener;
        mActivity = activity;
        Logger.d("sdk init activity = "+activity.toString());

        if (initModel.initMaps != null) {
            String appId = initModel.initMaps.get("Appid");
            String appKey = initModel.initMaps.get("Appkey");
            try {
                // A new settings object is built on each init call; debug is always switched on
                // here, whatever setDebug is given.
                SboRanSdkSetting sboranSdkSetting = new SboRanSdkSetting();
                sboranSdkSetting.setAppid(appId);
                sboranSdkSetting.setAppkey(appKey);
                sboranSdkSetting.setDEBUG(true);//is debug
                sboranSdkSetting.setOrientation(0);
                SdkManager.defaultSDK().initSDK(activity, sboranSdkSetting, new SDKCallBackListener() {
                    @Override
                    public void callBack(int code, String msg) {
                        // 101 is init success, every other code is a failure
                        switch (code) {
                            case 101:
                                isInit = true;
                                mPolyListener.onSuccess(CallbackCode.CallBack_Start, "初始化成功");
                                break;

                            // Code 103 sends the same failure code and message as the default
                            // branch.
                            case 103:
                                mPolyListener.onSuccess(CallbackCode.CallBack_StartFail, "初始化失败");
                                break;

                            default:
                                mPolyListener.onSuccess(CallbackCode.CallBack_StartFail, "初始化失败");
                                break;
                        }
                    }

                });
            } catch (SDKCallbackListenerNullException e) {
                // If the SDK rejects the listener, only a stack trace is printed and the listener
                // receives no init result.
                e.printStackTrace();
            }
        }else{
            mPolyListener.onSuccess(CallbackCode.CallBack_StartFail, "初始化失败");
        }


        // Codes other than 215 and 216 are ignored, so the listener hears nothing for them.
        SdkManager.defaultSDK().setOnLogoutListener(new SDKCallBackListener() {
            @Override
            public void callBack(int code, String msg) {
                // 215: logged out, 216: account switched
                switch (code) {
                    case 215:
                        mPolyListener.onSuccess(CallbackCode.CallBack_LoginExit, "注销成功");
                        break;
                    case 216:
                        // doLogin's own result reaches the listener through its own callback,
                        // separately from the LoginExit notice sent just below.
                        doLogin(activity); //游戏客户端收到该回调，游戏可开放进入游戏操作权限
                        mPolyListener.onSuccess(CallbackCode.CallBack_LoginExit, "切换账号成功");
                        break;
                }
            }
        });

    }

    /**
     * Starts the SDK login and passes the token on when it succeeds.
     */
    private void doLogin(final Activity activity) {
        // Shared by login, by reLogin through login, and by the account-switch branch in init.
        try {
            SdkManager.defaultSDK().login(activity, new SDKCallBackListener() {
                @Override
                public void callBack(int code, String msg) {
                    // 210 is login success, every other code is a failure
                    switch (code) {
                        case 210:
                            try {
                                // On success msg must be a JSON object. Only its "token" field is
                                // passed on, as the map {"token": value}. If msg is not JSON or
                                // lacks a token, the JSONException is printed and the listener
                                // gets no call at all.
                                JSONObject jsonObject = new JSONObject(msg);
                                String token = jsonObject.getString("token");
                                Map<String, String> result = new HashMap<String, String>();
                                result.put("token", token);
                                Logger.d("SDK登录回调：登录成功");
                                mPolyListener.onSuccess(CallbackCode.CallBack_Login, result);
                                // The floating button is shown only after the listener has been
                                // given the token.
                                SdkManager.defaultSDK().showFloatingButton(activity);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        // Code 212 is handled like any other failure, with an empty message.
                        case 212:
                            mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, "");
                            break;

                        default:
                            mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, "");
                            break;
                    }

                }

            });
        } catch (SDKCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }

    /**
     * The LoginModel is not read; the SDK's own login flow gathers everything.
     */
    @Override
    public void login(Activity activity, LoginModel loginModel) {
        doLogin(activity);
    }

    /**
     * Starts a fresh login without logging out first.
     */
    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        login(activity, loginModel);
    }

    /**
     * Reads every pay field from jsonData as a string, converts the numeric ones, copies them all
     * into a PayData and starts the SDK pay flow. payModel is not read.
     */
    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject jsonData) {
        // Any missing key throws JSONException, caught at the end. Pay is then never started and
        // the listener is told the pay failed.
        try {
            String money = jsonData.getString("money");
            // Float.parseFloat turns "6.00" into 6.0f; text like "" or "six" throws
            // NumberFormatException, which the JSONException handler below does not catch.
            float moneyValue = Float.parseFloat(money);
            String serverId = jsonData.getString("serverId");
            String serverName = jsonData.getString("serverName");
            String roleId = jsonData.getString("roleId");
            String roleName = jsonData.getString("roleName");
            String roleLevel = jsonData.getString("roleLevel");
            String balance = jsonData.getString("balance");
            float balanceValue = 0;
            // The "balance" key must exist, but its value may be blank: "" or "abc" leaves 0,
            // while "12.5" gives 12.5f.
            if( balance.length() > 0)
                try{
                    balanceValue = Float.parseFloat(balance);
                }catch (Exception ignored){

                }

            String roleVip = jsonData.getString("roleVip");
            String partyName = jsonData.getString("partyName");
            String productName = jsonData.getString("productName");
            String productDesc = jsonData.getString("productDesc");
            String extInfo = jsonData.getString("extInfo");
            String productCount = jsonData.getString("productCount");
            // productCount and exchangeRate need whole-number text. "3" gives 3, while "3.0" makes
            // Integer.parseInt throw.
            int productCountValue = Integer.parseInt(productCount);
            String productId = jsonData.getString("productId");
            String currencyName = jsonData.getString("currencyName");
            String exchangeRate = jsonData.getString("exchangeRate");
            int exchangeRateValue = Integer.parseInt(exchangeRate);

            PayData mPayData = new PayData();
            mPayData.setMoney(moneyValue);
            mPayData.setProductName(productName);
            mPayData.setProductDec(productDesc);
            mPayData.setProductId(productId);
            mPayData.setProductCount(productCountValue);
            mPayData.setCurrencyName(currencyName);
            mPayData.setExchangeRate(exchangeRateValue);
            mPayData.setExtInfo(extInfo);
            mPayData.setServerId(serverId);
            Log.e("====serverId2", serverId);
            mPayData.setServerName(serverName);
            mPayData.setRoleId(roleId);
            mPayData.setRoleName(roleName);
            mPayData.setRoleLevel(roleLevel);
            mPayData.setBalance(balanceValue);
            mPayData.setRoleVip(roleVip);
            mPayData.setPartyName(partyName);
            try {
                SdkManager.defaultSDK().pay(activity, mPayData, new SDKCallBackListener() {
                    @Override
                    public void callBack(int code, String msg) {
                        // Only 221, 222 and 223 are forwarded; any other pay result code produces
                        // no listener call.
                        switch (code) {
                            case 223:
                                mPolyListener.onSuccess(CallbackCode.CallBack_PaySuccess, "支付成功");
                                break;
                            case 222:
                                mPolyListener.onSuccess(CallbackCode.CallBack_PayExit, "支付取消");
                                break;
                            case 221:
                                mPolyListener.onSuccess(CallbackCode.CallBack_PayFail, "支付失败");
                                break;
                        }
                    }

                });
            } catch (SDKCallbackListenerNullException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mPolyListener.onSuccess(CallbackCode.CallBack_PayFail, "支付失败");
        }
    }

    /**
     * Empty, and hasExitView reports false, so no channel exit view exists here.
     */
    @Override
    public void showExitView(Activity activity) {

    }

    @Override
    public boolean hasExitView() {
        return false;
    }

    @Override
    public void openRealNamePage(Activity activity) {

    }

    /**
     * Has no effect; init always sets the SDK debug flag to true.
     */
    @Override
    public void setDebug(boolean debug) {

    }

    /**
     * Shows nothing and returns false.
     */
    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean isShow) {

    }


    /**
     * Reports the role data to the SDK.
     */
    private void sendRoleInfo(Activity activity, RoleModel roleModel) {
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerId(roleModel.serverId);
        gameRoleInfo.setServerName(roleModel.serverName);
        gameRoleInfo.setRoleName(roleModel.roleName);
        gameRoleInfo.setRoleId(roleModel.roleId);
        gameRoleInfo.setRoleLevel(roleModel.roleLevel);
        // Falls back to the current time in milliseconds when roleCreateTime is null or not a
        // whole number; "12345" would be used as 12345.
        Long createTime = System.currentTimeMillis();
        try{
            createTime = Long.valueOf(roleModel.roleCreateTime);
        }catch (Exception ignored){

        }
        gameRoleInfo.setRoleCTime(createTime);
        // As in charge, an empty or unparseable balance leaves 0.
        Float balance = 0f;
        try{
            balance = Float.valueOf(roleModel.roleLastMoney);
        }catch (Exception ignored){

        }
        gameRoleInfo.setBalance(balance);
        gameRoleInfo.setRoleVip(roleModel.vipLevel);
        gameRoleInfo.setPartyName(roleModel.partyName);
        gameRoleInfo.setReincarnation(roleModel.conversion);
        gameRoleInfo.setFightingCapacity(roleModel.fighting);
        gameRoleInfo.setUploadType(1);

        Log.e("====serverId1", roleModel.serverId);
        try {
            SdkManager.defaultSDK().reportGameRole(activity, gameRoleInfo, new SDKCallBackListener() {
                @Override
                public void callBack(int code, String msg) {
                    // Only 231 and 232 are forwarded, and both use the CreatRole codes whichever
                    // of roleLogin, roleCreate or roleUpgrade made the call.
                    switch (code) {
                        case 231:
                            mPolyListener.onSuccess(CallbackCode.CallBack_CreatRole, "角色上传成功");
                            break;
                        case 232:
                            mPolyListener.onSuccess(CallbackCode.CallBack_CreatRoleFail, "角色上传失败");
                            break;
                    }
                }

            });
        } catch (SDKCallbackListenerNullException e) {
            e.printStackTrace();
        }

    }

    /**
     * roleLogin, roleCreate and roleUpgrade all send identical reports through sendRoleInfo.
     */
    @Override
    public void roleLogin(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel);
    }

    @Override
    public void roleCreate(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel);
    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel);
    }

    @Override
    public String getUserId() {
        return sdkUserId;
    }

    @Override
    public void setUserId(String userId) {
        this.sdkUserId = userId;
    }

    /**
     * Fixed values; neither is read from the SDK.
     */
    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "haiyou";
    }


    /**
     * Not forwarded to SdkManager, unlike the other activity lifecycle calls.
     */
    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onCreateApplication(Application application) {
        // A short toast is shown before the SDK's application setup runs.
        Toast.makeText(application, "onCreateApplication", Toast.LENGTH_SHORT).show();
        SboRanApplicationUtils.onCreate(application);
    }


    @Override
    public void attachBaseContext(Application application, Context base) {

    }

    /**
     * This method and the ones after it, up to onNewIntent, pass their arguments unchanged to the
     * SdkManager method of the same name.
     */
    @Override
    public void onStart(Activity activity) {
        SdkManager.defaultSDK().onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        SdkManager.defaultSDK().onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        SdkManager.defaultSDK().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        SdkManager.defaultSDK().onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        SdkManager.defaultSDK().onStop(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        SdkManager.defaultSDK().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        SdkManager.defaultSDK().onNewIntent(activity, intent);
    }

    /**
     * Not an override. It uses mActivity from init instead of a parameter, and for the back press
     * it returns exitGame's boolean as is.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's press goes to exitGame. Every other key and action returns false,
        // so the game's normal key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return SdkManager.defaultSDK().exitGame(mActivity, keyCode, event,
                    new SDKCallBackListener() {
                        @Override
                        public void callBack(int code, String msg) {
                            // 241: quit right away, 243: the game shows its own exit dialog
                            switch (code) {
                                case 241:
                                    // Quits without telling the listener, unlike the dialog's
                                    // confirm button below.
                                    mActivity.finish();
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                    break;
                                case 243:
                                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                                    builder.setMessage("是否退出游戏？").setNegativeButton("取消",
                                            new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Cancel only closes the dialog; the game keeps
                                                    // running.
                                                    dialog.dismiss();

                                                }
                                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The listener hears LoginExitGame before the activity
                                            // finishes and the process is killed.
                                            mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGame, "");
                                            mActivity.finish();
                                            android.os.Process.killProcess(android.os.Process.myPid());
                                        }
                                    });
                                    builder.create().show();
                                    break;
                            }
                        }
                    });
        }
        return false;
    }
}
