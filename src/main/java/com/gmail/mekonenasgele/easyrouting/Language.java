/*
 * Contract for applying a language to an activity and returning its value.
 */
package com.gmail.mekonenasgele.easyrouting;

import android.app.Activity;

public interface Language {
    public String changeLanguage(Activity activity);
}
