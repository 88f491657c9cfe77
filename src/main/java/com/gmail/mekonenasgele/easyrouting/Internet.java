/*
 * Shows three internet package periods from the pakageinternet array and opens the daily, weekly
 * or monthly list for the tapped row. The language from LocalLanguage is passed on to the next
 * screen, and back returns to Packages.
 */
package com.gmail.mekonenasgele.easyrouting;

import CustomList.CustomList_2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class Internet extends AppCompatActivity {

    ListView list;
    String[] internet = null;
    Integer[] imageId = {
            R.drawable.daily,
            R.drawable.weekly,
            R.drawable.monthly
    };
    /**
     * Indexed by list position, so its order must match the string array and imageId: daily,
     * weekly, monthly.
     */
    Class<?>[] clss = {
            Internet_daily.class,
            Internet_weekly.class,
            Internet_monthly.class
    };
    private static String lan= "en";

    @Override
    protected void onCreate(Bundle savedStateInstance) {

        LocalLanguage local = new LocalLanguage();
        lan = local.changeLanguage(this);

        super.onCreate(savedStateInstance);
        setContentView(R.layout.activity);

        internet = getResources().getStringArray(R.array.pakageinternet);

        CustomList_2 adapter= new CustomList_2(this, internet, imageId);

        list = findViewById(R.id.list);

        list.setAdapter(adapter);
        list.setOnItemClickListener(clicks);
    }

    //the on click method for list items
    private AdapterView.OnItemClickListener clicks = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            submit(position);
        }
    };

    private void submit(int position) {
        Activities activity = new ActivityCall();
        // Passes only the target screen and the language; no code or caption is needed at this
        // level.
        activity.call(this, clss[position], lan);
    }

    @Override
    public void onBackPressed() {
        Keys key = new KeyPressed();
        key.callBack(this, Packages.class, lan);
    }
}
