package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK (not rebuilt here): progress of an app download that an ad started.
 */
public interface TTAppDownloadListener {
    void onIdle();

    void onDownloadActive(long current, long total, String fileName, String appName);

    void onDownloadPaused(long current, long total, String fileName, String appName);

    void onDownloadFailed(long current, long total, String fileName, String appName);

    void onDownloadFinished(long total, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
