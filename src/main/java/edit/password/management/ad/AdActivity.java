package edit.password.management.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import edit.password.management.base.BaseActivity;

/**
 * A screen whose actions wait for the ad step: showAd asks for an ad when ads are on and the
 * cooldown has passed, then runs the pending action (onViewReady and afterCreate).
 */
public abstract class AdActivity extends BaseActivity {

    /** When the last in-app ad was asked for, in milliseconds. */
    public static long lastAdTime;
    public static boolean adLaunched;
    /** The cooldown between two in-app ads, in milliseconds. */
    public static long splashTimeout = 60 * 1000;

    /**
     * Asks the ad SDK for an ad when ads are on and the cooldown has passed, then runs the action
     * on the activity's thread whatever the ad did.
     */
    public static void showAd(Activity activity, Runnable action) {
        // The cooldown counts from the ask, not from an ad shown: lastAdTime is set before
        // loading, so a failed load also starts it.
        long now = System.currentTimeMillis();
        // Ads off or inside the cooldown: the action runs at once, on the caller's thread.
        if (AdConfig.isAdClosed || now - lastAdTime < splashTimeout) {
            action.run();
            return;
        }
        lastAdTime = now;
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.getCodeId()).build();
        // Error, timeout and load each run the action on the UI thread; the 3000 passed last is
        // the load timeout, in milliseconds.
        AdSettings.getAdManager().createAdNative(activity).loadSplashAd(slot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", message);
                activity.runOnUiThread(action);
            }

            @Override
            public void onTimeout() {
                activity.runOnUiThread(action);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                activity.runOnUiThread(action);
            }
        }, 3000);
    }

    /**
     * onViewReady runs before afterCreate.
     */
    public void showAd() {
        showAd(this, () -> {
            onViewReady();
            afterCreate();
        });
    }

    /** The pending action, once the ad step is done. */
    protected void onViewReady() {
    }

    /** The pending action, once the ad step is done. */
    protected void afterCreate() {
    }

    /** The ad SDK gives no banners here: the banner frame shows only while ads are on. */
    protected void showBanner(FrameLayout container, ViewGroup frame) {
        frame.setVisibility(AdConfig.isAdClosed ? View.GONE : View.VISIBLE);
    }
}
