/*
 * Lists the numbers that MyContacts.phones returns for the "phone" extra of the launching intent,
 * each row with the same voice icon. Tapping a row sends a USSD call to that number. Back goes to
 * Services with the language code stored at startup.
 */
package com.gmail.mekonenasgele.easyrouting;

import CustomList.CRBTList;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class Phone extends AppCompatActivity {

	private static String lan = "en";
	ListView list;
	String[] phones = null;
	int imageId = R.drawable.voice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LocalLanguage localLanguage = new LocalLanguage();
		lan = localLanguage.changeLanguage(this);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity);
		
		Intent mIntent = getIntent();
		// getExtras() returns null when the intent carries no extras, and this line would then
		// throw, so every caller must put the "phone" extra.
		String phone = mIntent.getExtras().getString("phone");
		MyContacts contact = new MyContacts();
		phones = contact.phones(phone);

		CRBTList adapter = new CRBTList(this, phones, imageId);
		list = findViewById(R.id.list);
		list.setAdapter(adapter);
		
		list.setOnItemClickListener(clicks);
	}
	
	 private AdapterView.OnItemClickListener clicks = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				CallUSSD(position);
			}
		};
		
	private void CallUSSD(int position) {
		USSD ussd = new USSDCall();
		ussd.call(this,  phones[position]);
	}
	
	@Override
    public void onBackPressed() {
		Keys key = new KeyPressed();
		key.callBack(this, Services.class, lan);
    }
}
