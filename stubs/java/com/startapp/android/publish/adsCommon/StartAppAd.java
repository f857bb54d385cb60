// Stand-in for the StartApp ads SDK (ad services are not rebuilt): shows no ad on back.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    public static void onBackPressed(Context context) {
    }
}
