// Stand-in for Google Mobile Ads, which no registry here serves: only what the app calls, no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in: the banner is a plain grey placeholder of the layout's size. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Empty, unlike the SDK, which fetches a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
