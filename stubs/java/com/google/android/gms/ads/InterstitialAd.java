// Stand-in for Google's ads SDK (ad services are not rebuilt): an interstitial that is loaded once
// asked for, shows nothing, and reports that it was closed when shown.
package com.google.android.gms.ads;

import android.content.Context;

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
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Calls onAdClosed at once, where the SDK calls it only after the user closes the ad.
     */
    public void show() {
        loaded = false;
        listener.onAdClosed();
    }
}
