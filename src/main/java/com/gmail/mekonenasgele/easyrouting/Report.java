/*
 * Shows the shared list layout with no adapter or click handling. Back starts MainActivity and
 * finishes this one, so it leaves the back stack.
 */
package com.gmail.mekonenasgele.easyrouting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class Report extends AppCompatActivity implements View.OnClickListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LocalLanguage localLanguage = new LocalLanguage();
		// The returned language code is not kept.
		localLanguage.changeLanguage(this);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity);
	}
	
	public void onClick(View v) {
		
	}

	@Override
    public void onBackPressed() {
		Intent next = new Intent(this, MainActivity.class);  
		startActivity(next);
		finish();
    }
}
