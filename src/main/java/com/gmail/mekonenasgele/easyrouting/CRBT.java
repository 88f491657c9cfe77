/*
 * Ring-back tone menu built from the crbt string array with three icons. Row 0 opens CRBT_buy.
 * Every other row dials the entry at the same index in ussdcrbt. The language code from onCreate
 * travels with each hop, and back returns to Services.
 */
package com.gmail.mekonenasgele.easyrouting;

import CustomList.CustomList_2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class CRBT extends AppCompatActivity {

    private static String lan = "en";

    String[] crbt = null;
    String[] ussdNumber = null;
    ListView list;
    /**
     * Three icons, one for each row of crbt by index.
     */
    Integer[] imageId = {R.drawable.tone, R.drawable.registor, R.drawable.deregistor};

    /**
     * Holds only index 0, which matches the click handler sending only row 0 to submit.
     */
    Class<?>[] clss = {
            CRBT_buy.class
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LocalLanguage localLanguage = new LocalLanguage();
        lan = localLanguage.changeLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity);

        // Indexed by row position in CallUSSD, so its entries must line up with the crbt rows.
        this.ussdNumber = this.getResources().getStringArray(R.array.ussdcrbt);
        this.crbt = this.getResources().getStringArray(R.array.crbt);

        CustomList_2 adapter = new CustomList_2(this, crbt, imageId);
        list = findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(clicks);
    }

    private AdapterView.OnItemClickListener clicks = new AdapterView.OnItemClickListener() {
        // Row 0 opens CRBT_buy. Every other row dials the USSD code at the same position.
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position == 0) {
                submit(position);
            } else {
                CallUSSD(position);
            }
        }
    };

    private void submit(int position) {
        Activities activity = new ActivityCall();
        activity.call(this, clss[position], lan);

    }

    private void CallUSSD(int position) {
        USSD ussd = new USSDCall();
        // For example, tapping row 2 dials ussdNumber[2].
        ussd.call(this, ussdNumber[position], lan);
    }

    @Override
    public void onBackPressed() {
        Keys key = new KeyPressed();
        key.callBack(this, Services.class, lan);
    }
}
