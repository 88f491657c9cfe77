package com.gmail.mekonenasgele.easyrouting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the shared activity layout. Back goes to Services.
 */
public class VAS extends AppCompatActivity {

    // language
    private static String lan = "en";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initialization
        LocalLanguage localLanguage = new LocalLanguage();
        // The language code is kept for back navigation.
        lan = localLanguage.changeLanguage(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity); // R(Resources) set your content view depending on activity layout
    }

    @Override
    public void onBackPressed() {
        // It will go back to 'services' activity
        Keys key = new KeyPressed();
        // Passes the stored language on to Services.
        key.callBack(this, Services.class, lan);
    }

}
