package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's entry point. The real SDK is an ad service that no registry serves;
 * this one does no network work and serves every request with a plain placeholder ad.
 */
public class TTAdSdk {
    private static final TTAdManager adManager = new TTAdManager();

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
