// Stand-in for Google Mobile Ads, which no registry here serves: only what the app calls, no ads.
package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in: loading always succeeds, and showing is at once opening and closing. */
public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        // Closes at once; the SDK waits for the user.
        listener.onAdClosed();
    }
}
