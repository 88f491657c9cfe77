/*
 * Starts the given screen with the language in the "lan" extra and finishes the current one, so
 * back moves to a fixed screen.
 */
package com.gmail.mekonenasgele.easyrouting;

import android.app.Activity;
import android.content.Intent;

public class KeyPressed implements Keys {

    @Override
    public void callBack(Activity activity, Class<?> clss, String lan) {
        Intent next = new Intent(activity, clss);
        next.putExtra("lan", lan);
        activity.startActivity(next);
        activity.finish();
    }
}
