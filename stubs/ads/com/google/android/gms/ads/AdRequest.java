// Stand-in for Google Mobile Ads, which no registry here serves: only what the app calls, no ads.
package com.google.android.gms.ads;

/** Stand-in: an ad request carries nothing. */
public class AdRequest {

    public static class Builder {
        /**
         * Agent is ignored, unlike the SDK.
         */
        public Builder setRequestAgent(String agent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
