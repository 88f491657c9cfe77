/*
 * Collects a recipient number, either typed or picked from the contacts app, and forwards a gift
 * USSD string to Confirm. onClickSelectContact starts the picker, and onActivityResult stores the
 * number normalised by MyContacts and shows the contact name. onClick checks the entry with
 * Accessory, builds the string from the "code" extra and resets the stored state. Editing the
 * field clears the error label.
 */
package com.gmail.mekonenasgele.easyrouting;

import android.annotation.SuppressLint;
import android.app.Activity;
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

public class Gift extends AppCompatActivity implements View.OnClickListener{

    private AutoCompleteTextView phone;
    private Button send, error;
    private static String lan= "en";
    /**
     * phoneNumber stays null until a contact is picked, and contactName stays empty unless a pick
     * supplies one; both are reset after each send.
     */
    private String phoneNumber= null, contactName= "";

    @Override
    public void onCreate(Bundle savedStateInstance) {

        LocalLanguage local = new LocalLanguage();
        lan = local.changeLanguage(this);

        super.onCreate(savedStateInstance);
        setContentView(R.layout.gift);

        phone = findViewById(R.id.textPhoneNumber);
        phone.setOnFocusChangeListener(myEditTextFocus);

        send = findViewById(R.id.ButtonSend);
        error = findViewById(R.id.labelError);

        send.setOnClickListener(this);
        send.setOnTouchListener(touch);

        // Disabled so the error text acts as a label.
        error.setEnabled(false);

        // clear the error message whenever the phone number text changes
        phone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                message(R.string.empty);
            }
        });

    }

    @Override
    public void onClick(View v) {

        Accessory acc = new Accessory();
        // The check receives the picked number, the typed text and the contact name, because after
        // a pick the field shows the name rather than the number.
        if(acc.checkPhone(phoneNumber, phone.getText().toString(), contactName)) {

            // A picked number wins; the typed text is taken as the number only when no contact was
            // picked.
            if(phoneNumber == null)
                phoneNumber = phone.getText().toString();

            // With no picked contact, the recipient label falls back to the number itself.
            if(contactName.equals(""))
                contactName= phoneNumber;

            Bundle bundle = getIntent().getExtras();
            String code = bundle.getString("code");
            String caption = bundle.getString("caption");

            // For code C and number N this gives C*N*1.
            String ussdCode= code+"*"+phoneNumber+"*1";

            Activities activity = new ActivityCall();
            // Confirm gets the USSD string and a caption made of the original caption, a new line,
            // the gifts string and the recipient's name or number.
            activity.call(this, Confirm.class, lan, ussdCode, caption + "\n" + getResources().getString(R.string.gifts) + " " + contactName);

            // Reset so the next send does not reuse a previously picked contact.
            contactName= "";
            phoneNumber= null;
        }else{
            message(R.string.phonemessage);
            send.setBackgroundResource(R.drawable.pressed);
        }

        // Runs in both branches, so the pressed look set by the touch listener or by the error
        // branch is cleared before the method returns.
        send.setBackgroundResource(R.drawable.button);

    }

    private void message(int resource){
        error.setText(resource);
    }

    @Override
    public void onBackPressed() {
        Keys key = new KeyPressed();
        key.callBack(this, GiftOrMe.sender, lan);
    }

    /**
     * shows the keyboard when the phone number field gains focus and holds no valid phone number
     */
    private View.OnFocusChangeListener myEditTextFocus = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            if (hasFocus) {
                Accessory acc = new Accessory();

                if (!acc.checkPhone(phoneNumber, phone.getText().toString(), contactName)) {
                    if (phone.requestFocus())
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        }

    };

    // the on touch method for buttons
    private View.OnTouchListener touch = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            send.setBackgroundResource(R.drawable.pressed);// send button on click effect
            return false;
        }
    };

    /**
     * Click action selection contact button
     *
     * @param view
     */
    public void onClickSelectContact(View view) {

        // using native contact selection
        // inserting complete user list
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // Request code 1 is the value onActivityResult checks before it reads the picked contact.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {

        super.onActivityResult(reqCode, resultCode, data);
        MyContacts contacts = new MyContacts();

        if (reqCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // the user has successfully picked a contact
                // we will now retrieve the phone number
                Uri contactData = data.getData();
                // Null when the contact has no usable mobile number; in that case the name and the
                // field stay unchanged.
                phoneNumber = contacts.retrieveContactNumber(this, contactData);

                if (phoneNumber != null) {
                    contactName = contacts.retrieveContactName(this, contactData);
                    // Shows the name rather than the number; setting the text also fires the text
                    // watcher, which clears the error label.
                    phone.setText(contactName);
                }
            }
        }
    }
}
