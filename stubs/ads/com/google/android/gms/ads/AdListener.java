// Stand-in for Google Mobile Ads, which no registry here serves: only what the app calls, no ads.
package com.google.android.gms.ads;

/** Stand-in: the callbacks of a full-screen ad. */
public abstract class AdListener {
    /**
     * Lacks the SDK's onAdOpened callback.
     */
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
