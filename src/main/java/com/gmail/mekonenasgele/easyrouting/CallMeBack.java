/*
 * Sends a call-me-back request over USSD to a phone number that is typed in or picked from
 * contacts. Picking a contact stores its number in phoneNumber and shows its name in the field.
 * Accessory.checkPhone then accepts that name, while typed text must look like a ten-digit number.
 * On send the code is callmebacknumber, "*", and the number. isSend blocks repeat requests until
 * back, which leads to Account.
 */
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

public class CallMeBack extends AppCompatActivity implements View.OnClickListener {

    /**
     * An instance field, so a recreated screen starts able to send again.
     */
    private boolean isSend = true;
    private AutoCompleteTextView phone;
    private Button send;
    private static String lan = "en";
    /**
     * A non-null phoneNumber means the field shows a contact name, not a number.
     */
    private String phoneNumber = null;
    /**
     * Stays empty until a contact with a number is picked. While phoneNumber is non-null,
     * checkPhone accepts any text when this is empty.
     */
    private String contactName = "";
    private Button error;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LocalLanguage localLanguage = new LocalLanguage();
        lan = localLanguage.changeLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.callmeback);
        phone = findViewById(R.id.textPhoneNumber);
        phone.setOnFocusChangeListener(myEditTextFocus);

        this.send = findViewById(R.id.ButtonSend);
        this.error = findViewById(R.id.labelError);
        send.setOnClickListener(this);
        send.setOnTouchListener(touch);
        error.setEnabled(false);

        phone.addTextChangedListener(new TextWatcher() {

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
            // When the field gains focus and its text fails checkPhone, focus is requested again
            // and the keyboard is forced visible.
            if (gainFocus) {
                Accessory acc = new Accessory();
                if (!acc.checkPhone(phoneNumber, phone.getText().toString(), contactName)) {
                    if (phone.requestFocus())
                        CallMeBack.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        }
    };

    private View.OnTouchListener touch = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            send.setBackgroundResource(R.drawable.pressed);
            return false;
        }
    };

    @Override
    public void onClick(View v) {
        // isSend becomes false after one request, so later taps on this screen send nothing.
        if (isSend) {
            Accessory acc = new Accessory();
            if (acc.checkPhone(phoneNumber, phone.getText().toString(), contactName)) {
                // Copies a typed number into phoneNumber. After that, checkPhone uses the contact
                // branch for any later check.
                if (phoneNumber == null) {
                    phoneNumber = phone.getText().toString();
                }
                // For example, typed "0912345678" gives the callmebacknumber string followed by
                // "*0912345678".
                String ussdCode = this.getString(R.string.callmebacknumber) + "*" + phoneNumber;
                USSD ussd = new USSDCall();
                ussd.call(this, ussdCode, lan);
                isSend = false;
            } else {
                message(R.string.phonemessage);
                send.setBackgroundResource(R.drawable.pressed);
            }
        }
        send.setBackgroundResource(R.drawable.button);
    }

    private void message(int index) {
        error.setText(index);
    }

    @Override
    public void onBackPressed() {
        Keys key = new KeyPressed();
        key.callBack(this, Account.class, lan);
        isSend = true;
    }

    public void onClickSelectContact(View btnSelectContact) {
        // The picked contact returns to onActivityResult under request code 1.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        MyContacts contacts = new MyContacts();
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Uri uriContact = data.getData();
                // If the contact has no number this becomes null and the field keeps its text, so
                // the typed-number rules apply again.
                phoneNumber = contacts.retrieveContactNumber(this, uriContact);
                if (phoneNumber != null) {
                    contactName = contacts.retrieveContactName(this, uriContact);
                    // Setting the text fires the TextWatcher, which clears the error label.
                    phone.setText(contactName);
                }
            }
        }
    }
}
