// Stand-in for the channel's own SDK, which no registry serves: see README.
package com.sboran.game.sdk;

public interface SDKCallBackListener {
    void callBack(int code, String msg);
}
