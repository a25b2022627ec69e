/*
 * Serves as the base activity for screens that share back, home and screenshot buttons. It
 * re-applies the app-wide language in both onCreate and onResume. Back only finishes. Home brings
 * an existing Home to the front, finishing the activities above it. Screenshots are handed to
 * SuperActivity.takeScreenshot.
 */
package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.Locale;

/**
 * This class is created to archive following task.
 * 1. To perform common functionality to perform tasks across all Activities.
 *
 * */
public class ParentActivity extends Activity {


    public void Pback(View v) {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so a subclass that calls super first, as
        // NotificationsActivity does, inflates its layout with the chosen locale.
        setLocale("");
    }

    public void Phome(View v) {
        Intent intent = new Intent(getApplicationContext(), Home.class);
        intent.putExtra("finish_all", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public void captureScreen(View view) {
        SuperActivity.takeScreenshot(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applying it again on resume picks up a language changed in GlobalVariable while this
        // activity was in the background.
        setLocale("");
    }

    /**
     * This method is use for registering language change over whole session,Application wise.
     *
     * */
    public void setLocale(String lang) {
        // The language code comes from GlobalVariable.getLocale(), so the Application object must
        // be a GlobalVariable or this cast throws.
        String locale=((GlobalVariable)this.getApplication()).getLocale();
        Locale myLocale = new Locale(locale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        // This updates the shared Resources of this context, so string lookups made afterwards use
        // the new locale.
        res.updateConfiguration(conf, dm);

    }
}
