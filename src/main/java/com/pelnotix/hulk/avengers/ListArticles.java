package com.pelnotix.hulk.avengers;

import android.view.View;

import com.pelnotix.hulk.avengers.adapter.ListFavoriteArticleAdapter;
import com.pelnotix.hulk.avengers.module.ItemListview;

import java.util.List;

/**
 * Lists the articles of the category given by the "id_cat" extra, or all of them, as
 * ListFavoriteArticles lists the favorites: with its search, ads and details.
 */
public class ListArticles extends ListFavoriteArticles {

    /**
     * With no "id_cat" extra this passes -1, which the query takes as every category.
     * ListCategories overrides this method.
     */
    List<ItemListview> loadItems(String name) {
        return mDBHelper.getArticlesFilterByTitle(getIntent().getIntExtra("id_cat", -1), name);
    }

    @Override
    public void adapterFavoritesArticles() {
        adapterArticlesFilterByName("");
    }

    @Override
    public void adapterArticlesFilterByName(String name) {
        mItemList = loadItems(name);
        lvItem.setAdapter(new ListFavoriteArticleAdapter(this, mItemList));
        // The panel shows only for an empty list, also when a search matches nothing.
        noArticles.setVisibility(mItemList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
