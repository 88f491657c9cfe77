/*
 * Applies LocalLanguage before the help layout is inflated and keeps the returned value so back
 * can hand it on.
 */
package com.gmail.mekonenasgele.easyrouting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the help text of CallCenter. Back returns to CallCenter.
 */
public class Help extends AppCompatActivity {

    private static String lan = "en";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LocalLanguage localLanguage = new LocalLanguage();
        // Runs before super.onCreate, as in the other screens of this package.
        lan = localLanguage.changeLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
    }

    @Override
    public void onBackPressed() {
        Keys key = new KeyPressed();
        key.callBack(this, CallCenter.class, lan);
    }
}
