package com.gmail.mekonenasgele.easyrouting;

import android.app.Activity;

/*Interface for USSD call except for entertainment part*/
public interface USSD {

    // Call USSD and stay on an activity
    void call(Activity activity, String code);

    // Call USSD and wait about 2.5 sec. and go back to 'Services'
    void call(Activity activity, String code, String lan);
}
