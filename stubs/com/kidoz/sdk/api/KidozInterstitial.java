// Stand-in for the Kidoz ad SDK's interstitial, which is not built here: "loading" marks an ad as
// ready and "showing" uses it up; no network, and nothing is drawn.
package com.kidoz.sdk.api;

import android.app.Activity;

public class KidozInterstitial {

    public enum AD_TYPE { INTERSTITIAL }

    private final Activity activity;
    private final AD_TYPE adType;
    private boolean loaded;

    /** Only keeps its arguments: the app builds it before the activity is created. */
    public KidozInterstitial(Activity activity, AD_TYPE adType) {
        this.activity = activity;
        this.adType = adType;
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad once; there is nothing to show until loadAd is called again. */
    public void show() {
        loaded = false;
    }
}
