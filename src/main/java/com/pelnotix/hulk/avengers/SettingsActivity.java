/*
 * Screen titled from the "title" extra whose entries are handled in onClick, which maps each view
 * id to an outside intent. The contact entry opens a mailto: compose for the contact address, and
 * the other two open plain views of the policy and more-apps addresses held in SettingsClasse. The
 * up arrow finishes the activity.
 */
package com.pelnotix.hulk.avengers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Offers to write to the developer, and opens the privacy policy and the publisher's apps.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getIntent().getStringExtra("title"));
    }

    public void onClick(View view) {
        // Ids other than the three cases fall through the switch and start nothing.
        switch (view.getId()) {
            case R.id.contact:
                // ACTION_SENDTO with a mailto: URI limits the handlers to mail apps.
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SettingsClasse.contactMail)));
                break;
            case R.id.privacy_policy:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SettingsClasse.privacy_policy_url)));
                break;
            case R.id.more_apps:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SettingsClasse.more_apps_link)));
                break;
        }
    }

    @Override
    public boolean onNavigateUp() {
        finish();
        return true;
    }
}
