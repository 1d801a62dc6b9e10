package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK (not rebuilt here): init only notes that it was started.
 */
public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        // Only logs, unlike Umeng's init, which starts the SDK with appKey.
        Log.i("UMConfigure", "stand-in analytics started for channel " + channel);
    }
}
