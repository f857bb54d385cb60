package com.pelnotix.hulk.avengers.module;

/**
 * A row of the list screens: an article, or a category with no text.
 */
public class ItemListview {

    /**
     * ListCategories passes a category's id on as "id_cat".
     */
    private int id;
    private String title;
    /**
     * This is null for categories, whose query selects NULL as the text.
     */
    private String text;

    public ItemListview(int id, String title, String text) {
        this.id = id;
        this.title = title;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    // the text of the row that shows this item
    @Override
    public String toString() {
        return title;
    }
}
