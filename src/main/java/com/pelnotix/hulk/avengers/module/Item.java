package com.pelnotix.hulk.avengers.module;

/**
 * A grid entry of the main screen: its position, the name of its drawable and its title.
 */
public class Item {

    /**
     * These fields are package-private; GridsAdapter reads them directly.
     */
    int id;
    String picture;
    String title;

    public Item(int id, String picture, String title) {
        this.id = id;
        this.picture = picture;
        this.title = title;
    }
}
