/*
 * Contract for moving back to a chosen screen while passing the language along.
 */
package com.gmail.mekonenasgele.easyrouting;

import android.app.Activity;

public interface Keys {

    public void callBack(Activity activity, Class<?> clss, String lan);
}
