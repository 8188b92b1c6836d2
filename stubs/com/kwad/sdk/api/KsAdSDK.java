// Stand-in for Kuaishou's ad SDK entry: start() and the one load manager; no network.
package com.kwad.sdk.api;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    public static void start() {
        // 无需初始化：本地替身不连网
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
