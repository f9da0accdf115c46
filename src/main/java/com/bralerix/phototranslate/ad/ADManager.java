/*
 * Process-wide singleton holding reward-video ad state. Loading only clears the ad reference and
 * sets mIsLoaded to false.
 */
package com.bralerix.phototranslate.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 激励视频广告管理
 */
public class ADManager {
    private static ADManager instance;
    public TTRewardVideoAd mttRewardVideoAd;
    public boolean mIsLoaded;

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized ADManager getInstance() {
        if (instance == null) {
            instance = new ADManager();
        }
        return instance;
    }

    public void loadRewardVideoAd(Context context) {
        // 未接入广告平台，没有可加载的广告
        mttRewardVideoAd = null;
        mIsLoaded = false;
    }
}
