// Stand-in for Google's ads SDK (ad services are not rebuilt): the listener of an ad.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
