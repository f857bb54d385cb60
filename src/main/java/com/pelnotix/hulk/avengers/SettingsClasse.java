package com.pelnotix.hulk.avengers;

import android.app.Activity;

/**
 * Static app-wide settings read by the activities; changes take effect on next use.
 */
public class SettingsClasse  extends Activity {


    // =====Your-Application-Settings=======================================

    //If your app support RTL languages.
    public static boolean supportRTL = false;

    //the email address users can write to
     public static String contactMail = "contact@developer.example" ;


//========================StartApp=====================
    //enable StartApp ads
    public static boolean EnableStartApp = true;

    /**
     * Used only when EnableStartApp is true.
     */
    public static String startAppID = "YOUR_STARTAPP_APP_ID"; //your app id

//=======================Admob======================

//put add mob account ids banner
        public static String admBanner = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
        //Interstitial
        public static String Interstitial = "ca-app-pub-XXXXXXXXXXXXXXXX/ZZZZZZZZZZ";
        public static String Native = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";

    //the link of the 'privacy policy'
    public static String privacy_policy_url = "https://www.google.com/policies/privacy/";

    //the link of the publisher's apps list
    public static String more_apps_link = "https://play.google.com/store/apps/developer?id=xxxxxxx";

}
