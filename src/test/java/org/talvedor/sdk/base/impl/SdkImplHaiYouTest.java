/*
 * Drives SdkImplHaiYou directly on a Robolectric activity and checks what its listener receives,
 * recorded in told as "code msg" strings. SdkManager's answers are set per test through
 * setPayAnswer and setExitAnswer on its shared singleton. Other side effects are checked through
 * logcat lines under SdkManager.TAG, toasts, dialogs, views found by their text, and the process
 * shadow. Login answers are posted to the main looper, so tests idle it before reading told.
 */
package org.talvedor.sdk.base.impl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.talvedor.sdk.base.util.CallbackCode.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;

import com.sboran.game.sdk.SdkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.RoleModel;

/** The adapter's jobs, in the order of ../shared/JOBS.md, through the channel SDK's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SdkImplHaiYouTest {
    /**
     * A back key-down. The tests show this is the only key event that reaches exitGame: a key-up,
     * or any other key, makes onKeyDown return false.
     */
    private static final KeyEvent BACK_DOWN = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
    /**
     * Each test gets a fresh activity, adapter and told list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final SdkImplHaiYou sdk = new SdkImplHaiYou();
    private final List<String> told = new ArrayList<>();

    /**
     * defaultSDK returns one static instance, so without this reset an answer set in one test
     * would still apply in the next.
     */
    @After
    public void resetAnswers() {
        SdkManager.defaultSDK().setPayAnswer(221);
        SdkManager.defaultSDK().setExitAnswer(243);
    }

    /**
     * Appid is fixed at 1001. Passing null as appkey takes the CallBack_StartFail path, and each
     * callback is appended to told.
     */
    private void init(String appkey) {
        InitModel model = new InitModel();
        model.initMaps = new HashMap<>();
        model.initMaps.put("Appid", "1001");
        model.initMaps.put("Appkey", appkey);
        sdk.init(activity, model, (code, msg) -> told.add(code + " " + msg));
    }

    /**
     * Leaves a signed-in session with the floating panel added and told emptied, so later asserts
     * see only the tested callbacks.
     */
    private void initAndLogin() {
        init("k");
        sdk.login(activity, null);
        idle();
        told.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertLogin(int index) {
        // The token is a random UUID, so only its shape is matched: 36 hex digits and dashes
        // inside {token=...}, which is how the adapter's map prints.
        assertTrue(told.get(index), told.get(index).matches(CallBack_Login + " \\{token=[-0-9a-f]{36}}"));
    }

    /**
     * ShadowLog keeps every line of the test, so the count covers all calls made so far.
     */
    private static long logged(String prefix) {
        return ShadowLog.getLogsForTag(SdkManager.TAG).stream().filter(l -> l.msg.startsWith(prefix)).count();
    }

    /**
     * found.get(0) throws if no view shows the text. The idle lets the click's callback run before
     * asserts.
     */
    private void click(String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }

    @Test
    public void applicationSetupToastsAndReachesSdk() {
        sdk.onCreateApplication(RuntimeEnvironment.getApplication());
        assertEquals("onCreateApplication", ShadowToast.getTextOfLatestToast());
        assertEquals(1, logged("SboRanApplicationUtils.onCreate"));
    }

    /**
     * Only the first init has both keys. A null Appkey fails, and so does a model whose initMaps
     * is null, which must fail rather than throw.
     */
    @Test
    public void initStartsOnlyWithAppidAndAppkey() {
        init("k");
        init(null);
        sdk.init(activity, new InitModel(), (code, msg) -> told.add(code + " " + msg));
        assertEquals(List.of(CallBack_Start + " 初始化成功", CallBack_StartFail + " 初始化失败",
                CallBack_StartFail + " 初始化失败"), told);
    }

    /**
     * Nothing arrives until idle. After it there is exactly one login callback and one
     * floating-panel call.
     */
    @Test
    public void loginGivesTokenThenFloatingPanel() {
        init("k");
        told.clear();
        sdk.login(activity, null);
        idle();
        assertEquals(1, told.size());
        assertLogin(0);
        assertEquals(1, logged("showFloatingButton"));
    }

    /**
     * A failed init leaves login answering CallBack_LoginFail with an empty message. SdkManager's
     * flag is rewritten by each init, so the later successful init lets reLogin sign in.
     */
    @Test
    public void loginFailsWithoutInitAndReLoginLogsIn() {
        init(null);
        told.clear();
        sdk.login(activity, null);
        idle();
        assertEquals(List.of(CallBack_LoginFail + " "), told);
        init("k");
        told.clear();
        sdk.reLogin(activity, null);
        idle();
        assertLogin(0);
    }

    @Test
    public void logoutFromFloatingPanel() {
        initAndLogin();
        click("注销");
        assertEquals(List.of(CallBack_LoginExit + " 注销成功"), told);
    }

    /**
     * Switching account yields two callbacks in order: the logout first, then a fresh login token.
     */
    @Test
    public void switchAccountExitsThenLogsInAgain() {
        initAndLogin();
        click("切换账号");
        assertEquals(2, told.size());
        assertEquals(CallBack_LoginExit + " 切换账号成功", told.get(0));
        assertLogin(1);
    }

    /**
     * Numeric fields are strings: money 6, balance 12.5, productCount 1, exchangeRate 10. Every
     * other key gets its own name plus 1, for example serverId1.
     */
    private static JSONObject order() throws JSONException {
        JSONObject order = new JSONObject().put("money", "6").put("balance", "12.5").put("productCount", "1")
                .put("exchangeRate", "10");
        for (String key : new String[] {"serverId", "serverName", "roleId", "roleName", "roleLevel", "roleVip",
                "partyName", "productName", "productDesc", "extInfo", "productId", "currencyName"}) {
            order.put(key, key + "1");
        }
        return order;
    }

    /**
     * The default pay answer 221 maps to CallBack_PayFail.
     */
    @Test
    public void unpaidPayFails() throws JSONException {
        init("k");
        told.clear();
        sdk.charge(activity, null, order());
        assertEquals(List.of(CallBack_PayFail + " 支付失败"), told);
    }

    /**
     * 223 maps to PaySuccess. 222 with an empty balance still maps to PayExit, so an empty balance
     * is tolerated. A missing productId gives PayFail even though the answer is still 222. A
     * productCount of 1.5 is not an int, and its NumberFormatException reaches the caller.
     */
    @Test
    public void payAnswersAndFaultyOrders() throws JSONException {
        init("k");
        told.clear();
        SdkManager.defaultSDK().setPayAnswer(223);
        sdk.charge(activity, null, order());
        SdkManager.defaultSDK().setPayAnswer(222);
        sdk.charge(activity, null, order().put("balance", ""));
        JSONObject missing = order();
        missing.remove("productId");
        sdk.charge(activity, null, missing);
        assertEquals(List.of(CallBack_PaySuccess + " 支付成功", CallBack_PayExit + " 支付取消",
                CallBack_PayFail + " 支付失败"), told);
        assertThrows(NumberFormatException.class, () -> sdk.charge(activity, null, order().put("productCount", "1.5")));
    }

    /**
     * roleCreateTime and roleLastMoney are numeric strings; the remaining fields stay null.
     */
    private static RoleModel role() {
        RoleModel role = new RoleModel();
        role.serverId = "s1";
        role.roleId = "r1";
        role.roleCreateTime = "12345";
        role.roleLastMoney = "5.5";
        return role;
    }

    @Test
    public void roleReportUploads() {
        init("k");
        told.clear();
        sdk.roleLogin(activity, role());
        assertEquals(List.of(CallBack_CreatRole + " 角色上传成功"), told);
    }

    /**
     * An empty roleId fails because SdkManager needs both roleId and serverId. An unparsable time
     * or an empty money value still succeeds.
     */
    @Test
    public void roleReportBranches() {
        init("k");
        told.clear();
        RoleModel noId = role();
        noId.roleId = "";
        sdk.roleCreate(activity, noId);
        RoleModel badTime = role();
        badTime.roleCreateTime = "yesterday";
        sdk.roleUpgrade(activity, badTime);
        RoleModel noMoney = role();
        noMoney.roleLastMoney = "";
        sdk.roleLogin(activity, noMoney);
        assertEquals(List.of(CallBack_CreatRoleFail + " 角色上传失败", CallBack_CreatRole + " 角色上传成功",
                CallBack_CreatRole + " 角色上传成功"), told);
    }

    /**
     * Answer 243 makes the adapter show its own confirm dialog. The positive button reports
     * CallBack_LoginExitGame with an empty message, finishes the activity and kills the process,
     * which ShadowProcess records instead of performing.
     */
    @Test
    public void backAskedAndConfirmedQuits() {
        init("k");
        told.clear();
        assertTrue(sdk.onKeyDown(KeyEvent.KEYCODE_BACK, BACK_DOWN));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出游戏？", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(List.of(CallBack_LoginExitGame + " "), told);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * The negative button only dismisses the dialog, with no callback. The log count of 1 proves
     * the two false-returning presses never reach exitGame. Answer 241 quits at once, with no
     * dialog and no listener callback.
     */
    @Test
    public void backCancelledOtherKeysAndQuitAtOnce() {
        init("k");
        told.clear();
        sdk.onKeyDown(KeyEvent.KEYCODE_BACK, BACK_DOWN);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(sdk.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, BACK_DOWN));
        assertFalse(sdk.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, logged("exitGame"));
        assertFalse(activity.isFinishing());
        SdkManager.defaultSDK().setExitAnswer(241);
        sdk.onKeyDown(KeyEvent.KEYCODE_BACK, BACK_DOWN);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(told.isEmpty());
    }

    @Test
    public void lifecycleReachesSdk() {
        sdk.onStart(activity);
        sdk.onRestart(activity);
        sdk.onResume(activity);
        sdk.onPause(activity);
        sdk.onStop(activity);
        sdk.onActivityResult(activity, 1, Activity.RESULT_OK, null);
        sdk.onNewIntent(activity, new Intent());
        for (String call : new String[] {"onStart", "onRestart", "onResume", "onPause", "onStop", "onActivityResult",
                "onNewIntent"}) {
            // Each forwarded call must produce exactly one log line starting with its name.
            assertEquals(call, 1, logged(call));
        }
    }
}
