package org.talvedor.sdk.base.inter;

/**
 * Handed in by the game. code is a CallbackCode; msg is a message, or the login's map.
 */
public interface PolyListener {
    void onSuccess(int code, Object msg);
}
