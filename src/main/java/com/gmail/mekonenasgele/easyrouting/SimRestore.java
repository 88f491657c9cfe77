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

/*It is about Simcard restoreing: either simcard is breaked or
 or at least someone lost his simcard for some reason*/
public class SimRestore extends AppCompatActivity implements
        View.OnClickListener{
    // Defines members

    // True when Send/Cancel button is in Send mode, false when Cancel mode
    private boolean isSend = true;
    /**
     * Set by the first failed phone check, so the phone error shows only from the second failed
     * check on. Being static, it keeps its value between visits until onBackPressed resets it.
     */
    private static boolean fault = false; // true phone not match
    private static String lan = "en"; // language
    /**
     * A picked contact's number, until another pick replaces it. Null means no contact was picked,
     * and onClick then takes the typed text.
     */
    private String phoneNumber = null;
    /**
     * Shown in the phone field after a pick, and passed with phoneNumber to checkPhone so the
     * field can be matched against the picked contact.
     */
    private String contactName = "";
    private EditText code;
    private AutoCompleteTextView phone;
    private Button send, error;

    /* It main component access phone number and avoid
      mistaken phone input */
    private View.OnFocusChangeListener myEditTextFocus = new View.OnFocusChangeListener() {
        public void onFocusChange(View v, boolean hasFocus) {
            // Only gaining focus is checked. Losing focus does nothing.
            if (hasFocus) {
                // Phone number validation
                Accessory acc = new Accessory();
                // Not valid everytime we need to clear focus
                if (!acc.checkPhone(phoneNumber, phone.getText().toString(), contactName))
                    if (phone.requestFocus()) {
                        // Focus is sent back to the phone field with the keypad shown, so the code
                        // field cannot be typed into while the phone check fails.
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        code.clearFocus();
                        // The first failure stays silent. Each failure after it shows the phone
                        // message.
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
            // Returning false lets the touch go on to onClick, which puts the default background
            // back.
            return false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Change language if the user change it
        LocalLanguage localLanguage = new LocalLanguage();
        // This runs before super.onCreate and setContentView. The returned code is kept in lan for
        // every later call and callBack.
        lan = localLanguage.changeLanguage(this);
        // When activity is restarting, initialize all the view
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simrestoreorblock);
        phone = findViewById(R.id.textPhoneNumber);
        // Link the value of a TextView to a TextField (EditText)
        code = findViewById(R.id.textViewCode);
        // Avoid phone/code mistaken input
        phone.setOnFocusChangeListener(myEditTextFocus);
        // Both fields share one listener, so focus entering either of them runs the phone check.
        code.setOnFocusChangeListener(myEditTextFocus);
        // Link the value of a TextView to a TextField (EditText)
        send = findViewById(R.id.ButtonSend);
        // Link the value of a TextView
        error = findViewById(R.id.labelError);
        // Monitor send button click
        send.setOnClickListener(this);
        send.setOnTouchListener(touch);
        // The error label is a Button. Disabling it stops it reacting to taps, while setText still
        // shows messages.
        error.setEnabled(false); // disable the error label
        // Clear error text on any input
        code.addTextChangedListener(new TextWatcher(){
            public void afterTextChanged(Editable s) {
                // Any edit clears the shown message.
                message(R.string.empty);
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Clear error text on any input
        phone.addTextChangedListener(new TextWatcher(){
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
            // Validate phone number and code
            Accessory acc = new Accessory();
            // checkCode runs only when checkPhone passes. Both must pass to send.
            if (acc.checkPhone(phoneNumber, phone.getText().toString(), contactName)
                    && acc.checkCode(code.getText().toString()) ){
                // A picked contact number comes first. The typed text is used only when nothing
                // was picked.
                if (phoneNumber == null) phoneNumber = phone.getText().toString();
                // Gain phone number and call
                String ussdCode = getString(R.string.rechargenumber)+"*"+
                        phoneNumber+"*"+getResources().getStringArray(R.array.ussdcallcenter)[0];
                // Call USSD
                USSD ussd = new USSDCall();
                // The string is rechargenumber*phone*first ussdcallcenter entry. USSDCall adds a
                // leading "*" and a trailing "#". For example, with parts R, 0911 and E the dial
                // is *R*0911*E#.
                ussd.call(this, ussdCode, lan);
                // From here on, clicks on this screen only reset the button colour.
                isSend = false; // not in send mode
            } else {
                // The same message is used whichever check failed.
                message(R.string.codemessage);
                // This background is replaced straight away by the default one set after the if.
                send.setBackgroundResource(R.drawable.pressed);
            }
        }
        // Set to default color
        send.setBackgroundResource(R.drawable.button);
    }
    // Give error message
    private void message(int index){ error.setText(index); }
    // Handle back button
    @Override
    public void onBackPressed() {
        // Only the two flags are reset here.
        Keys key = new KeyPressed();
        // It go back for the previous activity
        key.callBack(this, Account.class, lan);
        // Set to default (on activity viewing)
        isSend = true; fault = false;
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
        // The request code 1 must match the one used in onClickSelectContact.
        super.onActivityResult(reqCode, resCode, data);
        // Contact retrieving about name and number
        MyContacts contacts = new MyContacts();
        /* Request code 1 is the contact pick; the returned data is a URI
         in the Contacts content provider that points to the selected contact.*/
        if (reqCode == 1  && resCode == RESULT_OK) {
            Uri contactData = data.getData();
            // Retrieve contact number
            phoneNumber = contacts.retrieveContactNumber(this, contactData);
            // A contact with no number leaves phoneNumber null, dropping any earlier pick, and
            // leaves the field unchanged.
            if (phoneNumber != null) { // be sure it exists
                contactName = contacts.retrieveContactName(this, contactData);
                // The field shows the name, not the number. This also fires the phone TextWatcher,
                // which clears the message.
                phone.setText(contactName);
                // Move to next focus
                code.requestFocus();
            }
        }
    }
}
