/*
 * Home screen that shows six tiles in a grid and routes each tap by its position. onCreate
 * optionally initialises StartApp, passes the activity to DataBaseHelper.setmDatabase, prepares an
 * interstitial that reloads after each close, and fills the native ad container. Only after that
 * does it attach the grid adapter and click listener. The first four tiles open the categories,
 * articles, favorites and settings screens with a title extra and show the interstitial when one
 * is loaded; the last two start the rating flow and a share chooser.
 */
package com.pelnotix.hulk.avengers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.pelnotix.hulk.avengers.config.admob;
import com.pelnotix.hulk.avengers.database.DataBaseHelper;
import com.pelnotix.hulk.avengers.module.GridsAdapter;
import com.pelnotix.hulk.avengers.module.Item;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * grids of activites
     */
    GridView grids;

    /**
     * admobStuff
     */

    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (SettingsClasse.EnableStartApp) {
            StartAppSDK.init(this, SettingsClasse.startAppID, true);
        }

        setContentView(R.layout.activity_main);
        /**
         * init database
         */
        DataBaseHelper.setmDatabase(this);


  /*
        set adlistener
     */
        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId(SettingsClasse.Interstitial);
        // Reloading on close keeps an ad ready for the next tile tap; the call below this listener
        // requests the first one.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        requestNewInterstitial();

        /**
         * admob
         */

        LinearLayout adView = findViewById(R.id.NativeadView);
        admob.admobNative(this, adView);

        /**
         * grids
         */

        grids = findViewById(R.id.gridbuttons);
        // The click handler switches on position, so the order of the list returned by addGrids
        // must match its cases.
        grids.setAdapter(new GridsAdapter(MainActivity.this, addGrids()));
        selectGridItem();

    }


    //method to request an add for interstitial
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }


    /**
     * Build the list of main menu grid items
     */

    public List<Item> addGrids() {
        List<Item> listbuttons = new ArrayList<Item>();
        // The first value equals the tile's position, 0 to 5; the two strings are handed to
        // GridsAdapter along with it.
        listbuttons.add(new Item(0, "grid_categories", "Categories"));
        listbuttons.add(new Item(1, "grid_articles", "Articles"));
        listbuttons.add(new Item(2, "grid_favorite", "Favorites"));
        listbuttons.add(new Item(3, "grid_settings", "Settings"));
        listbuttons.add(new Item(4, "grid_rate", "Rate"));
        listbuttons.add(new Item(5, "grid_share", "Share"));
        return listbuttons;
    }

    /**
     * action when user choose a grid
     */

    private void selectGridItem() {
        grids.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions outside 0 to 5 match no case, so such a tap does nothing.
                switch (position) {
                    case 0:
                        Intent i = new Intent(getApplicationContext(), ListCategories.class);
                        i.putExtra("title", "All categories");
                        startActivityForResult(i, 1);
                        // The interstitial is shown right after the new screen starts, and only if
                        // an ad has finished loading; otherwise the tap just navigates.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        break;
                    case 1:
                        Intent j = new Intent(getApplicationContext(), ListArticles.class);
                        j.putExtra("title", "All articles");
                        startActivityForResult(j, 1);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        break;
                    case 2:
                        Intent k = new Intent(getApplicationContext(), ListFavoriteArticles.class);
                        k.putExtra("title", "Favorites");
                        startActivityForResult(k, 1);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        break;
                    case 3:
                        Intent t = new Intent(getApplicationContext(), SettingsActivity.class);
                        t.putExtra("title", "Settings");
                        startActivityForResult(t, 1);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        break;
                    case 4:
                        AppRater.rateLink(MainActivity.this);
                        break;
                    case 5:
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        // The store link is built from getPackageName, so the shared text points
                        // to the package running this code.
                        String shareBody = "Hey my friend check out this free app\n https://play.google.com/store/apps/details?id=" + getPackageName() + " \n";
                        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Get new app");
                        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                        // The chooser lets the user pick among the apps that accept a plain-text
                        // send.
                        startActivity(Intent.createChooser(sharingIntent, "Share via"));
                        break;
                }

            }

        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so what the back key does here is left to
        // StartAppAd.onBackPressed and AppRater.app_launched.
        StartAppAd.onBackPressed(this);
        AppRater.app_launched(this);
    }
}
