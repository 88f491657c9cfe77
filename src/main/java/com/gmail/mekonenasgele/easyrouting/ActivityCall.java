/*
 * Implements Activities with an explicit Intent from the current screen to the target class. Every
 * variant puts the language under "lan" and adds the "code", "caption", "company" or "phone"
 * extras its overload takes. It then starts the target and finishes the caller.
 */
package com.gmail.mekonenasgele.easyrouting;

import android.app.Activity;
import android.content.Intent;

public class ActivityCall implements Activities {

    public void call(final Activity ActivityOne, final Class<?> ActivityTwo, String lan, String ussdCode) {
        Intent next = new Intent(ActivityOne, ActivityTwo);
        next.putExtra("lan", lan);
        next.putExtra("code", ussdCode);
        ActivityOne.startActivity(next);
        // Finishing the caller keeps it from staying under the new screen, which is why each
        // screen's onBackPressed names its parent explicitly.
        ActivityOne.finish();
    }

    public void call(final Activity ActivityOne, final Class<?> ActivityTwo, String lan) {
        Intent next = new Intent(ActivityOne, ActivityTwo);
        next.putExtra("lan", lan);
        ActivityOne.startActivity(next);
        ActivityOne.finish();
    }

    public void dirCall(final Activity ActivityOne, final Class<?> ActivityTwo, String lan, String company, String phone) {
        Intent next = new Intent(ActivityOne, ActivityTwo);
        next.putExtra("lan", lan);
        next.putExtra("company", company);
        next.putExtra("phone", phone);
        ActivityOne.startActivity(next);
        ActivityOne.finish();
    }

    public void call(final Activity ActivityOne, final Class<?> ActivityTwo, String lan, String ussdCode, String caption) {
        Intent next = new Intent(ActivityOne, ActivityTwo);
        next.putExtra("lan", lan);
        next.putExtra("code", ussdCode);
        next.putExtra("caption", caption);
        ActivityOne.startActivity(next);
        ActivityOne.finish();
    }
}
