/*
 * Numbers the outcomes an adapter reports through PolyListener, from 1 to 11, each distinct.
 * Success and failure come in adjacent pairs for start, login, pay and role creation, alongside
 * the logout, exit and pay-cancel codes.
 */
package org.talvedor.sdk.base.util;

/**
 * The codes an adapter passes to PolyListener.onSuccess.
 */
public final class CallbackCode {
    public static final int CallBack_Start = 1;
    public static final int CallBack_StartFail = 2;
    public static final int CallBack_Login = 3;
    public static final int CallBack_LoginFail = 4;
    public static final int CallBack_LoginExit = 5;
    public static final int CallBack_LoginExitGame = 6;
    public static final int CallBack_PaySuccess = 7;
    public static final int CallBack_PayExit = 8;
    public static final int CallBack_PayFail = 9;
    public static final int CallBack_CreatRole = 10;
    public static final int CallBack_CreatRoleFail = 11;

    /**
     * Private, so the class serves only to hold constants.
     */
    private CallbackCode() {
    }
}
