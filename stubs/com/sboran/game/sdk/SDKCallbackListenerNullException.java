// Stand-in for the channel's own SDK, which no registry serves: see README.
package com.sboran.game.sdk;

/** Thrown when a call that answers through a listener is handed none. */
public class SDKCallbackListenerNullException extends Exception {
    public SDKCallbackListenerNullException() {
        super("SDKCallBackListener is null");
    }
}
