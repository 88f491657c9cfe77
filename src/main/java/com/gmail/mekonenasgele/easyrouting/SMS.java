/*
 * Lists the SMS package lengths from the pakagesms array. Tapping a row opens the activity at the
 * same position in clss. Icons and targets are matched to the strings by index, so reordering one
 * array means reordering all three. Back returns to Packages with the language code stored in
 * onCreate.
 */
package com.gmail.mekonenasgele.easyrouting;

import CustomList.CustomList_2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class SMS extends AppCompatActivity {

	private static String lan = "en";
	ListView list;
	String[] sms = null;
	
	Integer[] imageId = {
			R.drawable.daily,
			R.drawable.weekly,
			R.drawable.monthly
	};
	
	Class<?> clss[]={SMS_daily.class, SMS_weekly.class, SMS_monthly.class};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LocalLanguage localLanguage = new LocalLanguage();
		lan = localLanguage.changeLanguage(this);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity);
		
		sms = getResources().getStringArray(R.array.pakagesms);
		CustomList_2 adapter = new CustomList_2(this, sms, imageId);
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
		Activities activity = new ActivityCall();
		// A position of three or more has no entry in clss and throws
		// ArrayIndexOutOfBoundsException.
		activity.call(this, clss[position], lan);
	}
	
	@Override
    public void onBackPressed() {
		Keys key = new KeyPressed();
		key.callBack(this, Packages.class, lan);
    }
}
