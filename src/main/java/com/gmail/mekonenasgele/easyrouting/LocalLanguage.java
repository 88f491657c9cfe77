package com.gmail.mekonenasgele.easyrouting;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocalLanguage implements Language {

    /**
     * Applies the "lan" extra that the screen was given (English when it has none) to the
     * activity's resources, so the layout set after this call shows that language.
     */
    @Override
    public String changeLanguage(Activity activity) {
        String lan = activity.getIntent().getStringExtra("lan");
        if (lan == null) {
            lan = "en";
        }
        Resources resources = activity.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(new Locale(lan));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return lan;
    }
}
