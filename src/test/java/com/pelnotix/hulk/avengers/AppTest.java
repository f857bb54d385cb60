/*
 * Drives the app end to end under Robolectric, starting each screen from the intent the previous
 * screen fired, so the tests check both the intents and the screens they lead to. The helpers
 * launch from the manifest, tap grid or list entries, read list rows through toString and type
 * into the toolbar search. The database tests depend on the bundled data, such as three categories
 * and seven articles, and on favorites staying in the database file across the activities of one
 * test.
 */
package com.pelnotix.hulk.avengers;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.pelnotix.hulk.avengers.config.admob;
import com.pelnotix.hulk.avengers.database.DataBaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Equals what AppRater.rateLink builds for this package, so the rate tests compare URIs
     * directly.
     */
    static final Uri STORE = Uri.parse("market://details?id=com.pelnotix.hulk.avengers");

    /** Starts the activity that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws Exception {
        // Class.forName on the component's class name turns a started intent back into an
        // activity; setup runs create, start, resume and visible.
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Starts the app from the manifest's launcher intent. */
    static MainActivity launch() throws Exception {
        return start(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.pelnotix.hulk.avengers"));
    }

    /** Taps an entry of the grid or list with that id and returns the intent that it started. */
    static Intent tap(Activity screen, int id, int position) {
        ((AdapterView<?>) screen.findViewById(id)).performItemClick(null, position, position);
        // getNextStartedActivity pops the oldest started intent not yet read, and returns null
        // when none is left.
        return shadowOf(screen).getNextStartedActivity();
    }

    static List<String> rows(Activity list) {
        AdapterView<?> listView = list.findViewById(R.id.listViewtest);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < listView.getCount(); i++) {
            // ItemListview's toString is its title, so the rows come back as titles in list order.
            rows.add(listView.getItemAtPosition(i).toString());
        }
        return rows;
    }

    static void search(Activity list, String query) {
        // Runs pending main-looper work first so the toolbar menu exists when the search item is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = list.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, false);
    }

    static boolean noArticlesShown(Activity list) {
        return list.findViewById(R.id.noArticles).getVisibility() == View.VISIBLE;
    }

    @Test
    public void launchShowsTheSixEntriesAndTheAds() throws Exception {
        MainActivity main = launch();
        AdapterView<?> grid = main.findViewById(R.id.gridbuttons);
        List<String> names = asList("Categories", "Articles", "Favorites", "Settings", "Rate", "Share");
        assertEquals(names.size(), grid.getCount());
        for (int i = 0; i < names.size(); i++) {
            TextView cell = (TextView) grid.getAdapter().getView(i, null, grid);
            assertEquals(names.get(i), cell.getText().toString());
            // Index 1 of getCompoundDrawables is the top drawable, which is present only when the
            // drawable name resolved.
            assertTrue(cell.getCompoundDrawables()[1] != null);
        }
        assertTrue(((ViewGroup) main.findViewById(R.id.NativeadView)).getChildAt(0) instanceof AdView);
        assertTrue(main.mInterstitialAd.isLoaded());
    }

    @Test
    public void rateOpensTheStorePage() throws Exception {
        Intent rate = tap(launch(), R.id.gridbuttons, 4);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getData());
    }

    @Test
    public void shareOffersTheShareText() throws Exception {
        Intent chooser = tap(launch(), R.id.gridbuttons, 5);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.pelnotix.hulk.avengers"));
    }

    @Test
    public void backAsksToRateAndEitherAnswerCloses() throws Exception {
        // Each pass launches a fresh activity, since the first answer leaves the previous one
        // finishing.
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            MainActivity main = launch();
            main.onBackPressed();
            // Back must only show the dialog and not close the activity yet.
            assertFalse(main.isFinishing());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            // The button's click handling is posted, so the looper is idled before checking.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(main.isFinishing());
            Intent started = shadowOf(main).getNextStartedActivity();
            if (button == AlertDialog.BUTTON_NEGATIVE) {
                // The negative answer finishes without starting anything, so no started intent is
                // left to read.
                assertNull(started);
            } else {
                assertEquals(STORE, started.getData());
            }
        }
    }

    @Test
    public void settingsOffersMailPrivacyPolicyAndMoreApps() throws Exception {
        SettingsActivity settings = start(tap(launch(), R.id.gridbuttons, 3));
        assertEquals("Settings", settings.getTitle().toString());
        String[] targets = {"mailto:" + SettingsClasse.contactMail, SettingsClasse.privacy_policy_url, SettingsClasse.more_apps_link};
        int[] entries = {R.id.contact, R.id.privacy_policy, R.id.more_apps};
        for (int i = 0; i < entries.length; i++) {
            settings.findViewById(entries[i]).performClick();
            // Each click's intent is popped in turn, so targets and entries must stay in the same
            // order.
            assertEquals(Uri.parse(targets[i]), shadowOf(settings).getNextStartedActivity().getData());
        }
    }

    @Test
    public void categoriesOpenOnlyTheirOwnArticles() throws Exception {
        ListCategories categories = start(tap(launch(), R.id.gridbuttons, 0));
        assertEquals("All categories", categories.getTitle().toString());
        assertEquals(asList("Nature", "Science", "Travel"), rows(categories));
        // Position 1 is Science, so its id goes out as id_cat and only its three articles are
        // listed.
        ListArticles science = start(tap(categories, R.id.listViewtest, 1));
        assertEquals("Science", science.getTitle().toString());
        assertEquals(asList("Light", "Magnets", "Sound"), rows(science));
    }

    @Test
    public void articlesSearchNarrowsAndNoMatchShowsThePanel() throws Exception {
        ListArticles articles = start(tap(launch(), R.id.gridbuttons, 1));
        // Without id_cat the category filter gets -1, so every one of the seven articles is
        // listed.
        assertEquals(7, rows(articles).size());
        assertTrue(((ViewGroup) articles.findViewById(R.id.unitads)).getChildAt(0) instanceof AdView);
        search(articles, "ou");
        // The pattern %ou% matches Sound and Mountains, kept in id order.
        assertEquals(asList("Sound", "Mountains"), rows(articles));
        assertFalse(noArticlesShown(articles));
        search(articles, "nothing like this");
        assertEquals(asList(), rows(articles));
        assertTrue(noArticlesShown(articles));
        shadowOf(articles).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(articles).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFavoriteMarkedInDetailsIsListedUntilRemoved() throws Exception {
        MainActivity main = launch();
        // Position 2 of the unfiltered article list is Light.
        Details details = start(tap(start(tap(main, R.id.gridbuttons, 1)), R.id.listViewtest, 2));
        assertEquals("Light", details.getTitle().toString());
        assertTrue(((TextView) details.findViewById(R.id.detail)).getText().toString().startsWith("Light travels"));
        CheckBox favorite = details.findViewById(R.id.favorite);
        assertFalse(favorite.isChecked());
        // performClick toggles the box, which writes favorite = 1 through setFavorite.
        favorite.performClick();
        shadowOf(details).clickMenuItem(android.R.id.home);
        assertTrue(details.isFinishing());

        // A controller is kept so the favorites screen can be paused and resumed later.
        ActivityController<ListFavoriteArticles> favorites = Robolectric.buildActivity(ListFavoriteArticles.class, tap(launch(), R.id.gridbuttons, 2)).setup();
        assertEquals(asList("Light"), rows(favorites.get()));
        search(favorites.get(), "nothing like this");
        assertEquals(asList(), rows(favorites.get()));
        // Clearing the query restores the full list, so position 0 is Light again.
        search(favorites.get(), "");
        // The box reflects the flag saved by the first Details screen.
        favorite = start(tap(favorites.get(), R.id.listViewtest, 0)).findViewById(R.id.favorite);
        assertTrue(favorite.isChecked());
        favorite.performClick();
        // After resume the rows must reflect the database: with the favorite cleared, the list is
        // empty and the no-articles panel shows.
        favorites.pause().resume();
        assertEquals(asList(), rows(favorites.get()));
        assertTrue(noArticlesShown(favorites.get()));

        // Deleting the file and pointing DBLOCATION at a missing folder leaves no database to
        // read, and the favorites screen is expected to finish during create.
        main.deleteDatabase(DataBaseHelper.DBNAME);
        DataBaseHelper.DBLOCATION = "/no such folder/";
        assertTrue(Robolectric.buildActivity(ListFavoriteArticles.class, tap(main, R.id.gridbuttons, 2)).create().get().isFinishing());
    }

    @Test
    public void everyThirdArticleOpenedShowsTheInterstitial() throws Exception {
        // The counter is static, so it is reset to keep earlier tests from shifting the count.
        admob.mCount = 1;
        final ListArticles articles = start(tap(launch(), R.id.gridbuttons, 1));
        final int[] shown = {0};
        articles.mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                shown[0]++;
                // Reloading after each close means the next scheduled show finds a loaded ad.
                articles.mInterstitialAd.loadAd(null);
            }
        });
        // With an interstitial on every third article opened, counting from 1, the third and sixth
        // taps each show one, so the totals go 0, 0, 1, 1, 1, 2.
        int[] expected = {0, 0, 1, 1, 1, 2};
        for (int i = 0; i < expected.length; i++) {
            tap(articles, R.id.listViewtest, i);
            assertEquals(expected[i], shown[0]);
        }
    }
}
