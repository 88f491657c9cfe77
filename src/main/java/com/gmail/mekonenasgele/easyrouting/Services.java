/*
 * Top-level menu that lists the Services string array with six icons. Tapping a row opens the
 * activity at the same index in clss through ActivityCall, passing the language code read in
 * onCreate. Strings, icons and classes must keep one order. Back simply finishes this activity,
 * unlike the sub-screens, which route back here through KeyPressed.
 */
package com.gmail.mekonenasgele.easyrouting;

import CustomList.CustomList_2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class Services extends AppCompatActivity {

	private static String lan = "en";
	ListView list;
	String[] services = null;
	
	Integer[] imageId = {
		R.drawable.account,
		R.drawable.packages,
		R.drawable.crbt,
		R.drawable.directory,
		R.drawable.lan,
		R.drawable.callcenter
	};
	
	/**
	 * Adding a service means adding a string, an icon and a class at the same position in their
	 * arrays.
	 */
	Class<?> clss[]={Account.class, Packages.class, CRBT.class, DirectoryChange.class, ChangeLan.class, CallCenter.class};	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LocalLanguage localLanguage = new LocalLanguage();
		lan = localLanguage.changeLanguage(this);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity);
		
		services = getResources().getStringArray(R.array.Services);
		CustomList_2 adapter = new CustomList_2(this, services, imageId);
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
		activity.call(this, clss[position], lan);
		
	}
	
	@Override
    public void onBackPressed() {
		finish();
    }
}
