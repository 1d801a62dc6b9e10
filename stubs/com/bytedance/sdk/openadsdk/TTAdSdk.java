package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the ad SDK (not rebuilt here): init succeeds and gives the manager.
 */
public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static boolean initialized;

    private TTAdSdk() {
    }

    public static void init(Context context, InitCallback callback) {
        // Init always succeeds at once in this stub, unlike the real SDK.
        initialized = true;
        callback.success();
    }

    public static boolean isInitSuccess() {
        return initialized;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }
}
