package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the ad SDK (not rebuilt here): it has no ads, so every request is answered with
 * an error.
 */
public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        // This stub always errors and ignores the timeout; the real SDK loads ads.
        return (slot, listener, timeout) ->
                listener.onError(-1, "stand-in ad SDK: no ad for code id " + slot.getCodeId());
    }
}
