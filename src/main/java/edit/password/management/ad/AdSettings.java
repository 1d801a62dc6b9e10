/*
 * Starts the ad SDK with the application context and hands out its manager, and stores the
 * personalized-ads choice in the private preferences file ad_settings so it lasts across starts.
 */
package edit.password.management.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import edit.password.management.App;

/**
 * The ad SDK's start, and the personalized-ads setting, kept across starts.
 */
public final class AdSettings {

    /**
     * Preference key; when it has never been written, isPersonalizedEnabled reads true.
     */
    private static final String PERSONALIZED = "personalized";

    private AdSettings() {
    }

    public static void initSdk(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getContext(), callback);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    public static boolean isPersonalizedEnabled() {
        return preferences().getBoolean(PERSONALIZED, true);
    }

    public static void setPersonalizedEnabled(boolean enabled) {
        preferences().edit().putBoolean(PERSONALIZED, enabled).apply();
    }

    private static SharedPreferences preferences() {
        // Opened per call from the App instance, so it needs App.onCreate to have run.
        return App.getContext().getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }
}
