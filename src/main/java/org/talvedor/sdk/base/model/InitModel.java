package org.talvedor.sdk.base.model;

import java.util.Map;

public class InitModel {
    /** The channel's keys, here "Appid" and "Appkey". */
    public Map<String, String> initMaps;
}
