/*
 * Shows the favorite articles from the bundled SQLite database and lets the user narrow them by
 * title through the toolbar search view. onCreate sets the layout direction and back arrow, copies
 * the database from assets when the file is missing, loads banner and interstitial ads, then fills
 * the list and installs the click handler. adapterFavoritesArticles and
 * adapterArticlesFilterByName each replace mItemList and the adapter together, and the click
 * handler relies on that to map a row position to its item. onResume rebuilds the unfiltered list,
 * so on first start the list is loaded twice: once from onCreate and once from onResume.
 */
package com.pelnotix.hulk.avengers;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.pelnotix.hulk.avengers.adapter.ListFavoriteArticleAdapter;
import com.pelnotix.hulk.avengers.config.admob;
import com.pelnotix.hulk.avengers.database.DataBaseHelper;
import com.pelnotix.hulk.avengers.module.ItemListview;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class ListFavoriteArticles extends AppCompatActivity {

    /**
     * database
     */
    DataBaseHelper mDBHelper;
    /**
     * Rows currently shown. It is replaced together with adapter on every reload, so a clicked
     * position indexes the same list the adapter displays.
     */
    List<ItemListview> mItemList;

    /**
     * adapter
     */
    private ListFavoriteArticleAdapter adapter;

    /*
    listview article
     */
    ListView lvItem;

    /*
    id category selected
     */
    private int id_cat;

    /**
     * categories filter
     */

    private boolean currentListCategorie = false;


    /**
     * views of change page
     */

    LinearLayout noArticles;

    /**
     * admob views
     */

    InterstitialAd mInterstitialAd;
    AdRequest adRequest;

    /*
    Declare toolbar element
   */

    Toolbar toolbar;
    ActionBar actionBar;
    int ltr;
    int rtl;
    /**
     * Drawable id for the toolbar up indicator; it starts as ltr and switches to rtl when
     * SettingsClasse.supportRTL is set.
     */
    int arrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The StartApp SDK is initialised before the layout is set, and only when
        // SettingsClasse.EnableStartApp is true.
        if (SettingsClasse.EnableStartApp) {
            StartAppSDK.init(this, SettingsClasse.startAppID, true);
        }

        //set the correct arrow to the Ab
        ltr = R.drawable.ic_arrow_back;
        rtl = R.drawable.ic_arrow_back_rtl;
        arrow = ltr;

        // The decor view is forced right-to-left before setContentView, so the inflated layout is
        // mirrored, and the arrow switches to the mirrored drawable to match.
        if (SettingsClasse.supportRTL) {
            forceRTLIfSupported();
            arrow = rtl;
        }


        setContentView(R.layout.activity_favorite_articles_list);
        /*
    Toolbar and actionbar
     */
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getActionBar();
        // show the back arrow in the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up button built here arrives as android.R.id.home in onOptionsItemSelected, which
        // finishes the activity.
        getSupportActionBar().setHomeAsUpIndicator(arrow);

        //get title
        setTitle(getIntent().getStringExtra("title"));


         /*
        DB
         */
        mDBHelper = new DataBaseHelper(this);

        lvItem = findViewById(R.id.listViewtest);

        // check if database exists in app path, if not copy it from assets
        File database = getApplicationContext().getDatabasePath("db.sqlite");
        // When the database file is missing, an empty one is first created through the helper and
        // then overwritten by the asset copy; if the copy fails, the screen closes here.
        if (!database.exists()) {
            // Opening the database through the helper creates the file and its directory, so the
            // asset copy has a place to land and then overwrites it.
            mDBHelper.getReadableDatabase();
            if (!copyDatabase(this)) {
                Toast.makeText(this, "Copy data error" + DataBaseHelper.DBLOCATION, Toast.LENGTH_LONG).show();
                finish();
                // Returning here skips the rest of onCreate, so ad and list setup never run for a
                // screen that is already closing.
                return;
            }
        }

        /*
       admob
         */

        LinearLayout linearlayout = findViewById(R.id.unitads);
        admob.admobBannerCall(ListFavoriteArticles.this, linearlayout);

  /*
        set adlistener
     */
        mInterstitialAd = new InterstitialAd(this);

        // Reloading the interstitial each time one is closed keeps a fresh ad ready; the request
        // just after this block loads the first one.
        mInterstitialAd.setAdUnitId(SettingsClasse.Interstitial);
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        requestNewInterstitial();
        /*
        no aricles
         */
        noArticles = findViewById(R.id.noArticles);
        /*
        adapter articlesList
         */
        adapterFavoritesArticles();
        /*
        slected item
         */

        itemSelected();
    }

    /**
     * force the layout to be RTL if the sdk version support it.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }

    /**
     * display all favorites articles
     */

    public void adapterFavoritesArticles() {
        // When the result is empty, the list shows no rows and the no-articles panel is shown.
        mItemList = mDBHelper.getFavoritesItemsList();
        adapter = new ListFavoriteArticleAdapter(ListFavoriteArticles.this, mItemList);
        lvItem.setAdapter(adapter);
        if (mItemList.size() != 0) {
            noArticles.setVisibility(View.GONE);
        } else {
            currentListCategorie = false;
            noArticles.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Same flow as adapterFavoritesArticles, but the rows come from a title filter over the
     * favorites, and the search view runs it on every text change.
     */
    public void adapterArticlesFilterByName(String name) {

        mItemList = mDBHelper.getFavoritesItemsListFilterByTitle(name);
        adapter = new ListFavoriteArticleAdapter(ListFavoriteArticles.this, mItemList);
        lvItem.setAdapter(adapter);
        if (mItemList.size() != 0) {
            noArticles.setVisibility(View.GONE);
        } else {
            currentListCategorie = false;
            noArticles.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Streams the bundled "db.sqlite" asset into DataBaseHelper.DBLOCATION in 1024-byte chunks and
     * returns false on any exception, so callers only learn success or failure. Both streams are
     * closed either way.
     */
    private boolean copyDatabase(Context context) {
        // The directory and the file name are joined with no separator, so
        // DataBaseHelper.DBLOCATION has to end with one.
        String outFileName = DataBaseHelper.DBLOCATION + "db.sqlite";
        try (InputStream inputStream = context.getAssets().open("db.sqlite");
             OutputStream outputStream = new FileOutputStream(outFileName)) {
            byte[] buff = new byte[1024];
            int length = 0;
            // read returns -1 at end of stream, which ends the loop. Each pass writes only the
            // bytes actually read, so a final partial chunk, say 300 of 1024, is not padded.
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }
            outputStream.flush();
            Log.w("MainActivity2", "DB copied");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super, so back always closes this screen.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding here drops any search filter whenever the screen returns to the foreground,
        // for example after coming back from Details.
        adapterFavoritesArticles();

    }

    //method to request an add for interstitial
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /*
    actin method when user slect an item
     */

    private void itemSelected() {
        lvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position is used as an index into mItemList, which works because the current
                // adapter was built from this same list.
                ItemListview itemClicked = mItemList.get(position);
                Intent i;
                try {
                    i = new Intent(ListFavoriteArticles.this, Details.class);
                    // The favorite flag is read from the database at click time rather than from
                    // the row object.
                    i.putExtra("favorite", mDBHelper.isFavorite(itemClicked.getId()));
                    i.putExtra("id", itemClicked.getId());
                    // Concatenating with an empty string turns a null text or title into the
                    // string "null" instead of passing null.
                    i.putExtra("detail", itemClicked.getText() + "");
                    i.putExtra("title", itemClicked.getTitle() + "");
                    startActivityForResult(i, 1);

                    // admob.mCount is static, so it outlives this activity. Example with
                    // nbShowInterstitial at 3: a click that sees 3 shows the ad if it is loaded
                    // and resets the count to 0, and the increment makes it 1. The ad is then next
                    // due on the third click after that. The reset happens even when no ad was
                    // loaded, so the pending ad does not carry over to the next click.
                    if (admob.mCount == admob.nbShowInterstitial) {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        admob.mCount = 0;
                    }
                    admob.mCount++;

                } catch (Exception e) {
                    // Any exception, such as a failed activity start, is only printed. If it
                    // happens before the counter update, the counter stays unchanged.
                    e.printStackTrace();
                }


            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.articles, menu);

        // The action view comes from the freshly inflated menu, so this must follow inflate. Its
        // inner text field and clear button are then recoloured and re-iconed.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(Color.WHITE);
        searchEditText.setHintTextColor(Color.WHITE);
        ImageView searchViewIcon = searchView.findViewById(R.id.search_close_btn);
        searchViewIcon.setImageResource(R.drawable.ic_clear);
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getResources().getString(R.string.searchArticles));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false lets SearchView apply its default submit handling; filtering
                // already happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each change reloads the list from the database with the current text.
                adapterArticlesFilterByName(s);
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean itemSelected = true;
        // Handle item selection
        switch (item.getItemId()) {
            // The search item expands its own action view, so it only reports the event as
            // handled.
            case R.id.action_search:
                break;
            case R.id.action_settings:

                Intent i = new Intent(getApplicationContext(), SettingsActivity.class);
                i.putExtra("title", "Settings");
                startActivityForResult(i, 1);
                // Unlike article clicks, the settings action shows a loaded interstitial every
                // time and does not touch admob.mCount.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                break;
            case android.R.id.home:

                finish();
                break;
            default:
                Toast.makeText(this, "Sorry some Error block app", Toast.LENGTH_LONG).show();

                itemSelected = super.onOptionsItemSelected(item);
                break;

        }
        return itemSelected;
    }
}
