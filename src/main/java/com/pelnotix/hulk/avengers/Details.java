/*
 * Shows one article whose title, text, id and favorite flag all arrive as intent extras, and
 * writes each change of the favorite box straight to the database. The box starts from the extra
 * rather than from a database read, so the caller must pass the current flag. The up arrow simply
 * finishes the activity.
 */
package com.pelnotix.hulk.avengers;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pelnotix.hulk.avengers.database.DataBaseHelper;

/**
 * Shows an article, and adds it to the favorites or removes it.
 */
public class Details extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.detail)).setText(getIntent().getStringExtra("detail"));

        final DataBaseHelper mDBHelper = new DataBaseHelper(this);
        final int id = getIntent().getIntExtra("id", 0);
        CheckBox favorite = findViewById(R.id.favorite);
        // setChecked runs before the listener is attached, so setting the first state does not
        // cause a database write.
        favorite.setChecked(getIntent().getBooleanExtra("favorite", false));
        favorite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                mDBHelper.setFavorite(id, checked);
            }
        });
    }

    @Override
    public boolean onNavigateUp() {
        finish();
        return true;
    }
}
