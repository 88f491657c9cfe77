package com.gmail.mekonenasgele.easyrouting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

/*It's all about giving airtime for others*/
public class ThirdParty extends AppCompatActivity implements
        View.OnClickListener {
    // Defines members
    // True when Send/Cancel button is in Send mode, false when Cancel mode
    private boolean isSend = true;
    /**
     * Set by the first failed phone check. After that, every further failure shows the phone
     * message. It is static and is reset only in onBackPressed.
     */
    private static boolean fault = false; // true phone not match
    /**
     * Language code from LocalLanguage, passed on to the USSD call and to back navigation.
     */
    private static String lan = "en"; // language
    /**
     * A picked contact's number, until a new pick replaces it. Null means the typed text is used
     * instead.
     */
    private String phoneNumber = null;
    /**
     * Name of the picked contact. It goes into the phone field and is given to checkPhone together
     * with phoneNumber.
     */
    private String contactName = "";
    private EditText code;
    private AutoCompleteTextView phone;
    private Button send, error;
    /* It main component access phone number and avoid
      mistaken phone input */
    private View.OnFocusChangeListener myEditTextFocus = new View.OnFocusChangeListener() {
        public void onFocusChange(View v, boolean hasFocus) {
            // Only gaining focus triggers the check, whichever of the two fields receives it.
            if (hasFocus) {
                // Phone validation
                Accessory acc = new Accessory();
                // Not valid
                if (!acc.checkPhone(phoneNumber, phone.getText().toString(), contactName))
                    if (phone.requestFocus()) { // don't allow to type another value
                        // Keypad visible
                        getWindow().setSoftInputMode(WindowManager.
                                LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        // Focus goes back to the phone field, so the code cannot be entered until
                        // the phone check passes.
                        code.clearFocus(); // clear focus
                        // The first failed check shows nothing, since fault is still false then.
                        if (fault) message(R.string.phone);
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
            // Returning false lets the click reach onClick, which sets the default background
            // back.
            return false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Change language if the user change it
        LocalLanguage localLanguage = new LocalLanguage();
        // The language is applied before super.onCreate and setContentView, and the result is kept
        // for later navigation.
        lan = localLanguage.changeLanguage(this);
        // When activity is restarting, initialize all the view
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thirdparty);
        // Link the value of a TextView to a TextField (EditText)
        phone = findViewById(R.id.textPhoneNumber);
        code = findViewById(R.id.textViewCode);
        // Avoid phone/code mistaken input
        phone.setOnFocusChangeListener(myEditTextFocus);
        // The phone check also runs when the code field gains focus.
        code.setOnFocusChangeListener(myEditTextFocus);
        // Link the value of a TextView to a TextField (EditText)
        send = findViewById(R.id.ButtonSend);
        // Link the value of a TextView
        error = findViewById(R.id.labelError);
        // Monitor send button click
        send.setOnClickListener(this);
        // Monitor send button category and apply conclusion based on it
        send.setOnTouchListener(touch);
        // The label is a Button. Disabled, it ignores taps but still shows setText messages.
        error.setEnabled(false); // disable the error label
        // Clear error text on any input
        code.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Typing in either field clears the message.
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
        if (isSend) { // send display mode
            // Validate phone number and code
            Accessory acc = new Accessory();
            // checkCode is evaluated only after checkPhone passes.
            if (acc.checkPhone(phoneNumber, phone.getText().toString(), contactName)
                    && acc.checkCode(code.getText().toString())) {
                // A picked number comes before the typed text. The field holds the contact name in
                // that case.
                if (phoneNumber == null)
                    phoneNumber = phone.getText().toString();
                // Gain phone number and call
                String ussdCode = getString(R.string.rechargenumber) + "*" +
                        phoneNumber + "*" + code.getText().toString();
                // Call USSD
                USSD ussd = new USSDCall();
                // Here the typed code itself is the last part: rechargenumber*phone*code. After
                // USSDCall wraps it, parts R, 0911 and 1234 dial *R*0911*1234#.
                ussd.call(this, ussdCode, lan);
                // Later clicks on this screen skip sending and only reset the colour.
                isSend = false; // cancel mode
            } else {
                // One message covers both a bad phone and a bad code.
                message(R.string.codemessage);
                // Modified button clicked color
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
        // The back button returns to Account and restores Send mode.
        Keys key = new KeyPressed();
        /* It go back for the previous activity ('Account')
         since back button is pressed*/
        key.callBack(this, Account.class, lan);
        // Set to default (on activity viewing)
        isSend = true;
        fault = false;
    }

    // Select contact
    public void onClickSelectContact(View btnSelectContact) {
        // Using the contact provider (an existing Android app), create an Intent.
        // Intent.ACTION_PICK = returns at what we pick
        Intent intent = new Intent(Intent.ACTION_PICK,
                // Contact data uri = path of the content to select a contact
                ContactsContract.Contacts.CONTENT_URI);
        // Relies on onActivityResult method
        startActivityForResult(intent, 1);
    }

    // Continue with onClickSelectcontact
    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent data) {
        // Only results for request code 1 with RESULT_OK are used.
        super.onActivityResult(reqCode, resCode, data);
        // Contact retrieving about name and number
        MyContacts contacts = new MyContacts();
        /* Request code 1 is the contact pick; the returned data is a URI
         in the Contacts content provider that points to the selected contact.*/
        if (reqCode == 1 && resCode == RESULT_OK) {
            Uri contactData = data.getData(); // get uri address of the content
            // Retrieve contact number
            phoneNumber = contacts.retrieveContactNumber(this, contactData);
            // If the contact has no number, phoneNumber is left null, overwriting any earlier
            // pick, and the field is not changed.
            if (phoneNumber != null) { // be sure it exists
                contactName = contacts.retrieveContactName(this, contactData);
                // This fires the phone TextWatcher, clearing the message, and then focus moves to
                // the code field.
                phone.setText(contactName);
                // Move to next focus
                code.requestFocus();
            }
        }
    }
}
