/*
 * Moves from one screen to another. Each overload carries the language code plus, where present, a
 * USSD code, a caption, or a company and phone.
 */
package com.gmail.mekonenasgele.easyrouting;

import android.app.Activity;

public interface Activities {
    void call(final Activity ActivityOne, final Class<?> ActivityTwo, String lan, String ussdCode);

    void call(final Activity ActivityOne, final Class<?> ActivityTwo, String lan, String ussdCode, String caption);

    void call(final Activity ActivityOne, final Class<?> ActivityTwo, String lan);

    void dirCall(final Activity ActivityOne, final Class<?> ActivityTwo, String lan,String company, String phone);
}
