// Stand-in for Google's ads SDK (ad services are not rebuilt): a banner that shows the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context) {
        super(context);
    }

    /**
     * This ignores the unit id, which the SDK's AdView keeps.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
