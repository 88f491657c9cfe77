package com.gmail.mekonenasgele.easyrouting;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/* USSDCall allow integration of ussd code view and call it with user requested
   value. It is integrated within the entire activities of the application except
   'entertainment'*/
public class USSDCall implements USSD {

    // Fields for callActivity
    private static Activity lastActivity;
    /**
     * Static, so the last call sets which activity and language callActivity uses.
     */
    private static String lastLan;

    // Implements the logic of USSDCall
    Thread thread = new Thread() {
        @Override
        public void run() {
            try {
                // Waits 2500 ms after the dial intent starts before handing over to Services.
                sleep(2500); // make the phone pause by 2.5 sec
                callActivity(); // call Services activity
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // Implements the logic of USSD
    @Override
    public void call(Activity activity, String code, String lan) {
        try {
            // Gain phone number and call
            String phoneNumber = "*" + code + Uri.encode("#");
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + phoneNumber));
            activity.startActivity(callIntent);
            lastActivity = activity;
            lastLan = lan;
            // Runs on this instance's own thread. Services is opened from there after the pause.
            thread.start(); // Wait 2.5 sec. go to Services part
        } catch (ActivityNotFoundException ex) {
            // Do Nothing
        }
    }

    private void callActivity() {
        // After 2.5 sec activity screen hand to 'Services'
        Keys key = new KeyPressed();
        // Uses the activity and language stored by the last three-argument call.
        key.callBack(lastActivity, Services.class, lastLan);
    }

    // Call USSD and stay on an activity
    @Override
    public void call(Activity activity, String code) {
        // Gain phone number and call
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        // The code is dialled exactly as given, with no "*" or "#" added, and the screen does not
        // return to Services.
        callIntent.setData(Uri.parse("tel:" + code));
        activity.startActivity(callIntent);
    }

}
