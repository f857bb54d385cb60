// Stand-in for the support library's AppCompatActivity (not served here): hands the toolbar on to
// the framework's own action bar.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        // Returns the framework's ActionBar, unlike the support library, which returns its own
        // ActionBar type.
        return getActionBar();
    }
}
