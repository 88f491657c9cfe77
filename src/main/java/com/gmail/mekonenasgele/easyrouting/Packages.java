/*
 * Shows the package categories as a list and opens the activity for the tapped row. Each row's
 * label comes from the Packages string array, its icon from imageId and its target from clss, all
 * looked up by the same position. The three arrays must therefore keep one order. The language
 * code stored in onCreate is passed on every navigation, including the back route to Services.
 */
package com.gmail.mekonenasgele.easyrouting;

import CustomList.CustomList_2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class Packages extends AppCompatActivity {

	private static String lan = "en";
	ListView list;
	String[] packages = null;
	
	Integer[] imageId = {
		R.drawable.internet,
		R.drawable.voice,
		R.drawable.sms
	};
	
	Class<?> clss[]={Internet.class, Voice.class, SMS.class};	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LocalLanguage localLanguage = new LocalLanguage();
		lan = localLanguage.changeLanguage(this);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity);
		
		packages = getResources().getStringArray(R.array.Packages);
		CustomList_2 adapter = new CustomList_2(this, packages, imageId);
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
		// The row position indexes clss directly, so a position of three or more throws
		// ArrayIndexOutOfBoundsException.
		activity.call(this, clss[position], lan);
	}
	
	@Override
    public void onBackPressed() {
		Keys key = new KeyPressed();
		key.callBack(this, Services.class, lan);
    }
}
