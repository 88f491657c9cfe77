/*
 * Lists monthly SMS bundles and passes the chosen one to GiftOrMe. The USSD codes (ussdsmsmonthly)
 * and labels (pakagesmsmonthly) are two resource arrays read at the same position, so they must
 * match in order and length. Before the call, this class is stored in the static GiftOrMe.sender.
 * Back goes to SMS.
 */
package com.gmail.mekonenasgele.easyrouting;

import CustomList.CustomList_2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class SMS_monthly extends AppCompatActivity {

	private static String lan = "en";
	ListView list;
	String[] smsMonthly = null;
	
	Integer[] imageId = {
			R.drawable.sms,
			R.drawable.sms
	};
	
	String[] ussdNumber = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LocalLanguage localLanguage = new LocalLanguage();
		lan = localLanguage.changeLanguage(this);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity);
		
		ussdNumber = getResources().getStringArray(R.array.ussdsmsmonthly);
		smsMonthly = getResources().getStringArray(R.array.pakagesmsmonthly);
		CustomList_2 adapter = new CustomList_2(this, smsMonthly, imageId);
		list = findViewById(R.id.list);
		list.setAdapter(adapter);
		
		list.setOnItemClickListener(clicks);
	}
	
	 private AdapterView.OnItemClickListener clicks = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				submit(position);
			}
		};
		
	private void submit(int position) {
		// Must be set before activity.call, because the daily and weekly screens overwrite this
		// shared static field with their own class.
		GiftOrMe.sender = this.getClass();
		Activities activity = new ActivityCall();
		activity.call(this, GiftOrMe.class, lan, ussdNumber[position], smsMonthly[position]);
		
	}
	
	@Override
    public void onBackPressed() {
		Keys key = new KeyPressed();
		key.callBack(this, SMS.class, lan);
    }
}
