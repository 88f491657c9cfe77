/*
 * Call-center menu that lists the callcenter labels with five icons. Row 2 dials the entry at
 * index 2 of ussdcallcenter. Every other row opens the screen at the same index in clss, so clss
 * needs five entries aligned with the rows. Back leads to Services with the language code from
 * onCreate.
 */
package com.gmail.mekonenasgele.easyrouting;

import CustomList.CustomList_2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class CallCenter extends AppCompatActivity {

    private static String lan = "en";

    String[] callCenter = null;
    String[] ussdNumber = null;
    ListView list;
    Integer[] imageId = {
            R.drawable.simrestore,
            R.drawable.simblock,
            R.drawable.puk,
            R.drawable.directory,
            R.drawable.help
    };

    /**
     * Entry 2 is never opened because row 2 dials instead, but it keeps Help at index 4.
     */
    Class<?>[] clss = {
            SimRestore.class,
            SimBlock.class,
            DirectoryChange.class,
            DirectoryChange.class,
            Help.class
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LocalLanguage localLanguage = new LocalLanguage();
        lan = localLanguage.changeLanguage(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity);

        // Read only at index 2, since only that row reaches CallUSSD.
        this.ussdNumber = this.getResources().getStringArray(R.array.ussdcallcenter);
        this.callCenter = this.getResources().getStringArray(R.array.callcenter);

        CustomList_2 adapter = new CustomList_2(this, callCenter, imageId);
        list = findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(clicks);
    }

    private AdapterView.OnItemClickListener clicks = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only this position dials; for example, row 4 opens Help.
            if (position == 2) {
                CallUSSD(position);
            } else {
                submit(position);
            }

        }
    };

    private void CallUSSD(int position) {
        USSD ussd = new USSDCall();
        ussd.call(this, ussdNumber[position], lan);
    }

    private void submit(int position) {
        Activities activity = new ActivityCall();
        activity.call(this, clss[position], lan);

    }

    @Override
    public void onBackPressed() {
        Keys key = new KeyPressed();
        key.callBack(this, Services.class, lan);
    }

}
