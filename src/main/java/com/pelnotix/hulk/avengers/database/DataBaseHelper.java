/*
 * Opens a prebuilt SQLite file copied from the assets and returns its contents as ItemListview
 * rows. setmDatabase has to run before the first query so the file exists where SQLiteOpenHelper
 * opens it, since onCreate builds no tables. Every read goes through query, and the only write
 * sets an article's favorite column.
 */
package com.pelnotix.hulk.avengers.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelnotix.hulk.avengers.module.ItemListview;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the categories and articles of the bundled database "db.sqlite" and keeps the favorites
 * in its articles' favorite column.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    public static final String DBNAME = "db.sqlite";

    // the databases folder, ending in "/"
    public static String DBLOCATION;

    public DataBaseHelper(Context context) {
        super(context, DBNAME, null, 1);
    }

    /**
     * Sets DBLOCATION and copies the bundled database there when it is missing.
     */
    public static void setmDatabase(Context context) {
        File database = context.getDatabasePath(DBNAME);
        DBLOCATION = database.getParent() + "/";
        // The copy happens only when the file is missing, so favorites saved in an earlier run
        // survive; a failed copy is only printed, not rethrown.
        if (!database.exists()) {
            database.getParentFile().mkdirs();
            try (InputStream inputStream = context.getAssets().open(DBNAME)) {
                Files.copy(inputStream, database.toPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<ItemListview> getCategories() {
        // NULL fills the third column so categories fit the same three-column mapping, which gives
        // rows with null text.
        return query("SELECT id, name, NULL FROM categories ORDER BY id");
    }

    /**
     * The articles of a category, or all of them when idCat is -1, whose title holds the given text.
     */
    public List<ItemListview> getArticlesFilterByTitle(int idCat, String title) {
        // Through the CAST, an idCat of -1 matches every row while idCat 2 keeps only category_id
        // 2. A title of "ou" becomes the pattern %ou%, and SQLite's LIKE ignores ASCII case.
        return query("SELECT id, title, text FROM articles WHERE title LIKE ? AND CAST(? AS INTEGER) IN (-1, category_id) ORDER BY id",
                "%" + title + "%", String.valueOf(idCat));
    }

    public List<ItemListview> getFavoritesItemsList() {
        return getFavoritesItemsListFilterByTitle("");
    }

    public List<ItemListview> getFavoritesItemsListFilterByTitle(String title) {
        return query("SELECT id, title, text FROM articles WHERE favorite = 1 AND title LIKE ? ORDER BY id", "%" + title + "%");
    }

    public boolean isFavorite(int id) {
        return !query("SELECT id, title, text FROM articles WHERE favorite = 1 AND id = ?", String.valueOf(id)).isEmpty();
    }

    public void setFavorite(int id, boolean favorite) {
        // Stores 1 or 0, so the favorite = 1 filters see the change on their next query.
        getWritableDatabase().execSQL("UPDATE articles SET favorite = ? WHERE id = ?", new Object[] {favorite ? 1 : 0, id});
    }

    private List<ItemListview> query(String sql, String... args) {
        List<ItemListview> items = new ArrayList<ItemListview>();
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            items.add(new ItemListview(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
        }
        // The cursor is closed after reading, so the returned list holds plain objects and no open
        // cursor.
        cursor.close();
        return items;
    }
}
