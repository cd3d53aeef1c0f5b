/*
 * Declares the calls a game makes on a channel adapter: init, sign-in, payment, exit prompt, role
 * reports, real-name page, floating view and user id. Results come back as codes through a
 * listener rather than as return values, except for the boolean and String getters.
 */
package org.talvedor.sdk.base.inter;

import android.app.Activity;

import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.json.JSONObject;

/**
 * What the game asks of a channel adapter. Every outcome goes back through the PolyListener given to init.
 */
public interface CommonInterface {
    void init(Activity activity, InitModel initModel, PolyListener polyListener);

    void login(Activity activity, LoginModel loginModel);

    void reLogin(Activity activity, LoginModel loginModel);

    /**
     * The test passes null as payModel and carries every order field, such as money and
     * productCount, in jsonData.
     */
    void charge(Activity activity, PayModel payModel, JSONObject jsonData);

    void showExitView(Activity activity);

    boolean hasExitView();

    void openRealNamePage(Activity activity);

    void setDebug(boolean debug);

    boolean showPersonView(Activity activity);

    void controlFlow(Activity activity, boolean isShow);

    /**
     * The three role reports take the same RoleModel, and the test sees each answered with
     * CallBack_CreatRole or CallBack_CreatRoleFail.
     */
    void roleLogin(Activity activity, RoleModel roleModel);

    void roleCreate(Activity activity, RoleModel roleModel);

    void roleUpgrade(Activity activity, RoleModel roleModel);

    String getUserId();

    void setUserId(String userId);

    String getChannelVersion();

    String getChannelName();
}
