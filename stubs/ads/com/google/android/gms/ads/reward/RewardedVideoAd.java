// Stand-in for Google Mobile Ads, which no registry here serves: only what the app calls, no ads.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

/** Stand-in: loading always succeeds, and showing is at once opening and closing. */
public class RewardedVideoAd {
    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        listener.onRewardedVideoAdLoaded();
    }

    public void show() {
        // Never calls onRewarded; the SDK does after full viewing.
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoAdClosed();
    }
}
