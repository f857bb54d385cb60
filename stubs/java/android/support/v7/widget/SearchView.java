// Stand-in for the support library's SearchView (not served here): the framework's SearchView,
// whose inner text box and close button take the support library's ids.
package android.support.v7.widget;

import android.content.Context;
import android.content.res.Resources;

public class SearchView extends android.widget.SearchView {

    public SearchView(Context context) {
        super(context);
        for (String name : new String[] {"search_src_text", "search_close_btn"}) {
            findViewById(Resources.getSystem().getIdentifier(name, "id", "android"))
                    .setId(getResources().getIdentifier(name, "id", context.getPackageName()));
        }
    }
}
