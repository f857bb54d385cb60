/*
 * Sends the user to the app's store page, whose address is built from the activity's package name,
 * and asks first in a dialog whether to go there. Both of the dialog's buttons end the calling
 * activity; the positive one starts the store intent first.
 */
package com.pelnotix.hulk.avengers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Leads the user to this app's store page.
 */
public class AppRater {

    public static void rateLink(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    /**
     * Asks the user to rate the app; either answer closes the activity.
     */
    public static void app_launched(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage("If you enjoy this app, please take a moment to rate it.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The store intent is started before finish, so the store page opens as
                        // the activity closes.
                        rateLink(activity);
                        activity.finish();
                    }
                })
                .setNegativeButton("No thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }
}
