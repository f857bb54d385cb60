package com.pelnotix.hulk.avengers.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.pelnotix.hulk.avengers.module.ItemListview;

import java.util.List;

/**
 * Shows the title of each row of a list screen.
 */
public class ListFavoriteArticleAdapter extends ArrayAdapter<ItemListview> {

    /**
     * simple_list_item_1 shows each item's toString, which for ItemListview is its title.
     */
    public ListFavoriteArticleAdapter(Context context, List<ItemListview> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }
}
