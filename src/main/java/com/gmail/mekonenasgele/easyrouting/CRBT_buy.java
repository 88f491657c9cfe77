/*
 * Lets the user buy a ring-back tone by typing its code, or open CRBTChange to search for one.
 * Pressing Send with more than four characters passes the text to GiftOrMe as both the USSD code
 * and the caption, with CRBT recorded as sender. Shorter text shows a message on the error label,
 * which clears on the next edit. The static isSend flag gates sending and is set true again on
 * back, which returns to CRBT.
 */
package com.gmail.mekonenasgele.easyrouting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

public class CRBT_buy extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so its value is shared across instances and survives recreation of the screen.
     */
    private static boolean isSend = true;
    private EditText code;
    private Button send;
    private Button search;
    /**
     * A Button used as a text label for validation messages.
     */
    private Button error;

    private static String lan = "en";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LocalLanguage localLanguage = new LocalLanguage();
        lan = localLanguage.changeLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crbt_buy);

        code = findViewById(R.id.textViewCode);
        code.setOnFocusChangeListener(myEditTextFocus);

        this.send = findViewById(R.id.ButtonSend);
        this.search = findViewById(R.id.ButtonSearch);
        this.error = findViewById(R.id.labelError);

        send.setOnClickListener(this);
        search.setOnClickListener(this);
        send.setOnTouchListener(touch);
        // Disabled so the label only shows text and cannot be clicked.
        error.setEnabled(false);

        code.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                message(R.string.empty);
            }

        });

    }

    private View.OnFocusChangeListener myEditTextFocus = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean gainFocus) {
            if (gainFocus) {
                // Keeps the soft keyboard showing whenever the code field takes focus.
                CRBT_buy.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }
    };

    private View.OnTouchListener touch = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Any touch shows the pressed background. Returning false lets the normal click still
            // reach onClick, which restores the normal background.
            send.setBackgroundResource(R.drawable.pressed);
            return false;
        }
    };

    @Override
    public void onClick(View v) {
        // Any view other than Send, here the Search button, falls to the else branch.
        if (v == findViewById(R.id.ButtonSend)) {
            if (isSend) {
                // For example, "12345" (5 characters) is sent, while "1234" shows codemessage.
                if (code.length() > 4) {
                    String ussdCode = code.getText().toString();
                    GiftOrMe.sender = CRBT.class;
                    Activities activity = new ActivityCall();
                    activity.call(this, GiftOrMe.class, lan, ussdCode, code.getText().toString());

                } else {
                    message(R.string.codemessage);
                }
            }
            // Runs whether or not the code was sent, undoing the pressed background set by the
            // touch listener.
            send.setBackgroundResource(R.drawable.button);
        } else {
            Activities activity = new ActivityCall();
            activity.call(this, CRBTChange.class, lan);
        }
    }

    private void message(int index) {
        error.setText(index);
    }

    @Override
    public void onBackPressed() {
        Keys key = new KeyPressed();
        key.callBack(this, CRBT.class, lan);
        isSend = true;
    }
}
