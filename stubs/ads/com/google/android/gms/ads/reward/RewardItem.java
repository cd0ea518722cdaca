// Stand-in for Google Mobile Ads, which no registry here serves: only what the app calls, no ads.
package com.google.android.gms.ads.reward;

/** Stand-in: the app takes the reward and reads nothing from it. */
public interface RewardItem {
}
