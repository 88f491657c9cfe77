/*
 * Shows a read-only caption from the "code" and "caption" extras with OK and Cancel buttons. OK
 * runs the USSD code through USSDCall and Cancel opens Services. Back returns to the screen stored
 * in GiftOrMe.sender, so it skips any Gift or GiftOrMe screen that came in between.
 */
package com.gmail.mekonenasgele.easyrouting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class Confirm extends AppCompatActivity implements View.OnClickListener {
    private EditText confirm;
    private Button ok, cancel;
    /**
     * Static, so the code read in onCreate is shared by every instance and is replaced each time
     * the screen starts.
     */
    private static String code, lan = "en";

    @Override
    public void onCreate(Bundle savedStateInstance) {

        LocalLanguage local = new LocalLanguage();
        lan = local.changeLanguage(this);

        super.onCreate(savedStateInstance);
        setContentView(R.layout.confirm);

        Bundle bundle = getIntent().getExtras();
        code = bundle.getString("code");
        String caption = bundle.getString("caption");

        ok = findViewById(R.id.ButtonOK);
        cancel = findViewById(R.id.ButtonCancel);
        confirm = findViewById(R.id.labelConfirm);
        // Disabled so the caption reads as a label the user cannot edit.
        confirm.setEnabled(false);

        confirm.setText(caption);

        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);

        ok.setOnTouchListener(touch);
        cancel.setOnTouchListener(touch);
    }

    @Override
    public void onClick(View v) {

        // Compares the clicked view by identity with the OK button, so any other clicked view is
        // treated as Cancel.
        if (v == findViewById(R.id.ButtonOK)) {
            USSD ussd = new USSDCall();
            ussd.call(this, code, lan);
            ok.setBackgroundResource(R.drawable.pressed);
        } else {
            Activities activity = new ActivityCall();
            activity.call(this, Services.class, lan);
            cancel.setBackgroundResource(R.drawable.pressed);
        }

        ok.setBackgroundResource(R.drawable.button);
        cancel.setBackgroundResource(R.drawable.button);
    }

    @Override
    public void onBackPressed() {
        Keys key = new KeyPressed();
        key.callBack(this, GiftOrMe.sender, lan);
    }

    // the on touch method for buttons
    private View.OnTouchListener touch = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            view.setBackgroundResource(R.drawable.pressed);// button on click effect
            // Returning false leaves the event unconsumed, so onClick still fires after the
            // pressed background is set.
            return false;
        }
    };
}
