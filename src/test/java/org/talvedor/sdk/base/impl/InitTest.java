package org.talvedor.sdk.base.impl;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.util.CallbackCode;

@RunWith(RobolectricTestRunner.class)
public class InitTest {
    @Test
    public void initWithAppidAndAppkeyStarts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> told = new ArrayList<>();
        InitModel model = new InitModel();
        model.initMaps = new HashMap<>();
        model.initMaps.put("Appid", "1001");
        model.initMaps.put("Appkey", "k");
        new SdkImplHaiYou().init(activity, model, (code, msg) -> told.add(code + " " + msg));
        assertEquals(List.of(CallbackCode.CallBack_Start + " 初始化成功"), told);
    }
}
