/*
 * Reuses the article list screen for categories: loadItems is overridden to return every category
 * and ignore the search text, and the search action is removed from the menu. Tapping a row opens
 * ListArticles with the category's name as its title and its id as "id_cat", which that screen
 * uses to filter its articles.
 */
package com.pelnotix.hulk.avengers;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;

import com.pelnotix.hulk.avengers.module.ItemListview;

import java.util.List;

/**
 * Lists the categories; a category opens the list of its articles.
 */
public class ListCategories extends ListArticles {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because this runs after super.onCreate, it replaces any item listener installed by the
        // parent.
        lvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(ListCategories.this, ListArticles.class);
                i.putExtra("title", mItemList.get(position).getTitle());
                i.putExtra("id_cat", mItemList.get(position).getId());
                startActivity(i);
            }
        });
    }

    @Override
    List<ItemListview> loadItems(String name) {
        return mDBHelper.getCategories();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.removeItem(R.id.action_search);
        return true;
    }
}
