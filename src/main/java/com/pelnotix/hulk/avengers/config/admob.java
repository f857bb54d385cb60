package com.pelnotix.hulk.avengers.config;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pelnotix.hulk.avengers.SettingsClasse;

/**
 * Puts the ads into their slots, and counts the articles opened between two interstitials.
 */
public class admob {

    // articles opened since the last interstitial, counted from 1
    public static int mCount = 1;

    // an interstitial is shown at every nbShowInterstitial-th article opened
    public static int nbShowInterstitial = 3;

    public static void admobBannerCall(Activity activity, LinearLayout layout) {
        // The banner and the native slot differ only in their unit id.
        addAd(activity, layout, SettingsClasse.admBanner);
    }

    public static void admobNative(Activity activity, LinearLayout layout) {
        addAd(activity, layout, SettingsClasse.Native);
    }

    /**
     * Each call adds a new AdView, so two calls on one layout show two ads.
     */
    private static void addAd(Activity activity, LinearLayout layout, String adUnitId) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
