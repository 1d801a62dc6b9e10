package edit.password.management.ad;

import edit.password.management.App;

/**
 * What the config server's answers set for ads, kept for the rest of the process.
 */
public final class AdConfig {

    /**
     * Ads start off: nothing is asked for until a config answer turns them on.
     */
    public static boolean isAdClosed = true;
    public static int vacationMode;
    public static String umengAppKey = "";

    private static String appName;
    private static String huaweiKey;
    private static String vivoKey;
    private static String xiaomiKey;
    private static String oppoKey;
    private static String threeKey;

    private AdConfig() {
    }

    /** The ad code id that the app config gave for this build's channel; empty until then. */
    public static String getCodeId() {
        String key;
        // The channel is the build's channel string; any channel but the four named uses threeKey.
        switch (App.getContext().getChannel()) {
            case "huawei":
                key = huaweiKey;
                break;
            case "vivo":
                key = vivoKey;
                break;
            case "xiaomi":
                key = xiaomiKey;
                break;
            case "oppo":
                key = oppoKey;
                break;
            default:
                key = threeKey;
                break;
        }
        // A key never set, or set to null, gives an empty id rather than null.
        return key == null ? "" : key;
    }

    /** The key of the channel config: the app name that the app config gave; empty until then. */
    public static String getConfigKey() {
        return appName == null ? "" : appName;
    }

    public static void setAppName(String appName) {
        AdConfig.appName = appName;
    }

    public static void setHuaweiKey(String huaweiKey) {
        AdConfig.huaweiKey = huaweiKey;
    }

    public static void setVivoKey(String vivoKey) {
        AdConfig.vivoKey = vivoKey;
    }

    public static void setXiaomiKey(String xiaomiKey) {
        AdConfig.xiaomiKey = xiaomiKey;
    }

    public static void setOppoKey(String oppoKey) {
        AdConfig.oppoKey = oppoKey;
    }

    public static void setThreeKey(String threeKey) {
        AdConfig.threeKey = threeKey;
    }
}
