/*
 * Takes a recharge code and sends it as a USSD request. A click checks the typed text with
 * Accessory.checkCode. If the check passes, the text is joined to the rechargenumber string with
 * "*" and sent through USSDCall with the current language. Otherwise an error text appears in the
 * disabled error button. isSend allows one request per visit.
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

public class Recharge extends AppCompatActivity implements View.OnClickListener {

	private EditText code;
	private Button send, error;
	/**
	 * Cleared after a successful send; later clicks only restore the button background until
	 * onBackPressed sets it true again.
	 */
	private boolean isSend=true;
	private static String lan = "en";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		LocalLanguage localLanguage = new LocalLanguage();
		lan = localLanguage.changeLanguage(this);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge);
		
		code = findViewById(R.id.textViewCode);
		code.setOnFocusChangeListener(myEditTextFocus);
		send = findViewById(R.id.ButtonSend);
		error = findViewById(R.id.labelError);
		send.setOnClickListener(this);
		send.setOnTouchListener(touch);
		
		error.setEnabled(false);

		code.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				// Any edit to the code clears the earlier error message.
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
			if(acc.checkCode(code.getText().toString())){
				// For a typed code 1234 the request is the rechargenumber resource text followed
				// by "*1234".
				String ussdCode=getString(R.string.rechargenumber)+"*"+ code.getText().toString();
				USSD ussd=new USSDCall();
				ussd.call(this, ussdCode, lan);
				isSend=false;
			} else {
				message(R.string.codemessage);
			}
		}
		send.setBackgroundResource(R.drawable.button);
	}

	private void message(int index) {
		error.setText(index);
	}


	private View.OnFocusChangeListener myEditTextFocus = new View.OnFocusChangeListener() {

		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus) {
				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
			}
		}
	};

	@SuppressLint("ClickableViewAccessibility")
	private View.OnTouchListener touch = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Returning false lets the click still reach onClick, which swaps the pressed
			// background back to the normal one.
			send.setBackgroundResource(R.drawable.pressed);
			return false;
		}
	};

	@Override
	public void onBackPressed() {
		Keys key = new KeyPressed();
		key.callBack(this, Account.class, lan);
		isSend=true;
    }
}
