package com.umeng.analytics;

/**
 * Stand-in for the analytics SDK (not rebuilt here): it collects nothing.
 */
public final class MobclickAgent {
    private MobclickAgent() {
    }

    /**
     * The mode is ignored here, unlike Umeng's SDK, which applies it.
     */
    public static void setPageCollectionMode(PageMode mode) {
    }

    public enum PageMode {
        AUTO
    }
}
