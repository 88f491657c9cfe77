/*
 * Sends a SIM block request by USSD for a phone number, either typed in or picked from contacts.
 * Picking a contact stores its number in phoneNumber and shows its name in the phone field. For
 * this reason Accessory.checkPhone always receives phoneNumber, the field text and contactName
 * together. A successful click sends one request, and only back resets isSend and the static fault
 * flag. Both focus listeners keep sending the cursor to the phone field until checkPhone passes.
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
import android.widget.EditText;

public class SimBlock extends AppCompatActivity implements View.OnClickListener {
	
    private AutoCompleteTextView phone;
	private EditText code;
	private Button send, error;
	private boolean isSend=true;
	/**
	 * Static, so it survives across instances. The first redirected focus only sets it, and the
	 * phone error text appears from the second one on.
	 */
	private static boolean fault = false;
	private static String lan = "en";
	/**
	 * phoneNumber stays null and contactName empty until a contact pick returns a number.
	 */
	private String phoneNumber = null, contactName = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		LocalLanguage localLanguage = new LocalLanguage();
		lan = localLanguage.changeLanguage(this);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simrestoreorblock);
		
		phone = findViewById(R.id.textPhoneNumber);
		code = findViewById(R.id.textViewCode);
		phone.setOnFocusChangeListener(myEditTextFocus);
		code.setOnFocusChangeListener(myEditTextFocus);
		send = findViewById(R.id.ButtonSend);
		error = findViewById(R.id.labelError);
		send.setOnClickListener(this);
		send.setOnTouchListener(touch);
		
		error.setEnabled(false);

		code.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				message(R.string.empty);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		
		phone.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				message(R.string.empty);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
		});
	}


	@Override
	public void onClick(View v) {
		if(isSend){
			Accessory acc = new Accessory();
			
			if(acc.checkPhone(phoneNumber,phone.getText().toString(),contactName) && acc.checkCode(code.getText().toString())){
				// With no contact picked, the typed text is used as the number.
				if (phoneNumber == null) {
					phoneNumber = phone.getText().toString();
				}
				// For a number N, the request is the rechargenumber text, "*", N, "*", and then
				// element 1 of the ussdcallcenter array.
				String ussdCode=getString(R.string.rechargenumber)+"*"+phoneNumber+"*"+ getResources().getStringArray(R.array.ussdcallcenter)[1];

				USSD ussd=new USSDCall();
				ussd.call(this, ussdCode, lan);
				isSend=false;
				
			} else {
				message(R.string.codemessage);
				send.setBackgroundResource(R.drawable.pressed);
			}
		}
		send.setBackgroundResource(R.drawable.button);
	}

	private void message(int index) {
		error.setText(index);
	}


	@SuppressLint("ClickableViewAccessibility")
	private View.OnTouchListener touch = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			send.setBackgroundResource(R.drawable.pressed);
			return false;
		}
	};

	// Sends focus back to the phone field while its content is not a valid number
	private View.OnFocusChangeListener myEditTextFocus = new View.OnFocusChangeListener() {

		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus) {
				Accessory acc = new Accessory();
				if(!acc.checkPhone(phoneNumber,phone.getText().toString(),contactName)) {
					// The field switch happens only when requestFocus succeeds, so code loses
					// focus only once the phone field actually holds it.
					if(phone.requestFocus()){
						getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
						code.clearFocus();
						if(fault){message(R.string.phone);}
						fault=true;
						}
				}
			}
		}
	};

	@Override
	public void onBackPressed() {
		Keys key = new KeyPressed();
		key.callBack(this, Account.class, lan);
		// Lets a new request be sent, and lets the next invalid focus pass without the phone error
		// text.
		isSend=true;
		fault=false;
    }
	
	/**
	 * Opens the contacts picker with request code 1, the code that onActivityResult checks.
	 */
	public void onClickSelectContact(View btnSelectContact) {
		Intent intent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyContacts contacts = new MyContacts();
        // A cancelled pick or another request code leaves phoneNumber and the field unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri uriContact = data.getData();
            phoneNumber = contacts.retrieveContactNumber(this, uriContact);
            
            // When the contact has no number, phoneNumber becomes null and onClick falls back to
            // whatever is typed.
            if (phoneNumber != null) {
            	contactName = contacts.retrieveContactName(this, uriContact);
            	phone.setText(contactName);
            	code.requestFocus();
            }
        }
    }
	
}
