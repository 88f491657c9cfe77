package com.gmail.mekonenasgele.easyrouting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

/**
 * Sends an amount to another number over USSD as transfernumber*phone*amount. The phone and amount
 * rules are the same as in the other send screens.
 */
public class Transfer extends AppCompatActivity implements
        View.OnClickListener {
    // Defines members
    // True when Send/Cancel button is in Send mode, false when Cancel mode
    private boolean isSend = true;
    /**
     * Set by the first failed phone check. From then on, failures show the phone message. It is
     * static and reset in onBackPressed.
     */
    private static boolean fault = false; // true phone not match
    private static String lan = "en"; // language
    /**
     * A picked contact's number, until replaced. Null means the typed number is used.
     */
    private String phoneNumber = null;
    /**
     * Shown in the phone field after a pick and passed to checkPhone with phoneNumber.
     */
    private String contactName = "";
    private EditText amount;
    private AutoCompleteTextView phone;
    private Button send, error;

    /* Limit the field width when the number starts with 0*/
    private View.OnKeyListener keys = new View.OnKeyListener() {
        // Runs on each key event from the phone field.
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Once the text starts with "0", the width is capped at 10 ems. setMaxEms limits the
            // view width, not the number of characters, and nothing resets it later in this
            // activity.
            if (phone.getText().toString().startsWith("0"))
                phone.setMaxEms(10);
            // Returning false lets the key still reach the field.
            return false;
        }
    };

    /* It main component access phone number and avoid
      mistaken phone input */
    private View.OnFocusChangeListener myEditTextFocus = new View.OnFocusChangeListener() {
        public void onFocusChange(View v, boolean hasFocus) {
            // Only gaining focus is checked, on either the phone or the amount field.
            if (hasFocus) {
                // Phone number validation
                Accessory acc = new Accessory();
                // Not valid
                if (!acc.checkPhone(phoneNumber, phone.getText().toString(), contactName))
                    if (phone.requestFocus()) {
                        // Focus returns to the phone field with the keypad forced visible, so an
                        // amount cannot be entered while the phone check fails.
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        amount.clearFocus();
                        // Silent on the first failure, because fault becomes true only after this
                        // check.
                        if (fault)
                            message(R.string.phone);
                        fault = true;
                    }
            }
        }
    };
    // Controll when Send button clicked
    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener touch = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            // Modify button clicked color when clicked otherwise default
            send.setBackgroundResource(R.drawable.pressed);
            // Returning false lets the click go on to onClick, which sets the default background
            // back.
            return false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Change language if the user change it
        LocalLanguage localLanguage = new LocalLanguage();
        // The language is set before super.onCreate and setContentView, and the code is kept for
        // later calls.
        lan = localLanguage.changeLanguage(this);
        // When activity is restarting, initialize all the view
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer);
        // Link the value of a TextView to a TextField (EditText)
        phone = findViewById(R.id.textPhoneNumber);
        // Link the value of a TextView to a TextField (EditText)
        amount = findViewById(R.id.textViewAmount);
        // Avoid phone/amount mistaken input
        phone.setOnFocusChangeListener(myEditTextFocus);
        // Adjust the phone field on key input
        phone.setOnKeyListener(keys);
        // The amount field shares the phone check, so an invalid phone pulls focus back.
        amount.setOnFocusChangeListener(myEditTextFocus);
        // Link the value of a TextView to a TextField (EditText)
        send = findViewById(R.id.ButtonSend);
        // Link the value of a TextView
        error = findViewById(R.id.labelError);
        // Monitor send button click
        send.setOnClickListener(this);
        send.setOnTouchListener(touch);
        // The label is a Button, disabled so taps do nothing while text is still shown.
        error.setEnabled(false); // disable the error label
        // Clear error text on any input
        amount.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Any edit in either field clears the message.
                message(R.string.empty);
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Clear error text on any input
        phone.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                message(R.string.empty);
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    // Respond to click events
    public void onClick(View v) {
        // Set label to display correct values and set status flags
        if (isSend) { // result of send button click
            // Validate phone number and amount
            Accessory acc = new Accessory();
            // checkAmount runs only when checkPhone passes.
            if (acc.checkPhone(phoneNumber, phone.getText().toString(), contactName)
                    && acc.checkAmount(amount.getText().toString())) {
                // Gain phone number and call
                if (phoneNumber == null)
                    phoneNumber = phone.getText().toString();
                // The parts are transfernumber*phone*amount. After USSDCall wraps them, parts T,
                // 0911 and 50 dial *T*0911*50#.
                String ussdCode = getString(R.string.transfernumber) + "*" +
                        phoneNumber + "*" + amount.getText().toString();
                // Call USSD
                USSD ussd = new USSDCall();
                ussd.call(this, ussdCode, lan);
                // Further clicks on this screen only reset the colour.
                isSend = false; // not in send mode
            } else {
                // The same message is used whether the phone or the amount failed.
                message(R.string.amountmessage);
                // This is replaced at once by the default background set after the if.
                send.setBackgroundResource(R.drawable.pressed);
            }
        }
        // Set to default color
        send.setBackgroundResource(R.drawable.button);
    }

    // Give error message
    private void message(int index) {
        error.setText(index);
    }

    // Handle back button
    @Override
    public void onBackPressed() {
        Keys key = new KeyPressed();
        // It go back for the previous activity
        key.callBack(this, Account.class, lan);
        // Set to default (on activity viewing)
        isSend = true;
        fault = false;
    }

    // Select contact
    public void onClickSelectContact(View btnSelectContact) {
        // Using the contact provider (an existing Android app), create an Intent.
        Intent intent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        // Relies on onActivityResult method
        startActivityForResult(intent, 1);
    }

    // Continue with onClickSelectcontact
    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        // Contact retrieving about name and number
        MyContacts contacts = new MyContacts();
        /* Request code 1 is the contact pick; the returned data is a URI
         in the Contacts content provider that points to the selected contact.*/
        if (reqCode == 1  && resCode == RESULT_OK) {
            Uri contactData = data.getData();
            // Retrieve contact number
            phoneNumber = contacts.retrieveContactNumber(this, contactData);
            // A contact with no number leaves phoneNumber null and the field unchanged.
            if (phoneNumber != null) { // be sure it exists
                contactName = contacts.retrieveContactName(this, contactData);
                // The field shows the name. The phone TextWatcher clears the message, then focus
                // moves to the amount field.
                phone.setText(contactName);
                // Move to next focus
                amount.requestFocus();
            }
        }
    }
}
