// Stand-in for Google Mobile Ads, which no registry here serves: only what the app calls, no ads.
package com.google.android.gms.ads.reward;

/** Stand-in: the callbacks of a rewarded video. */
public interface RewardedVideoAdListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoAdClosed();

    void onRewarded(RewardItem reward);

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoCompleted();

    void onRewardedVideoAdFailedToLoad(int errorCode);
}
