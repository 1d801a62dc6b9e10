package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK (not rebuilt here): loads ads for a slot.
 */
public interface TTAdNative {

    void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout);

    interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
