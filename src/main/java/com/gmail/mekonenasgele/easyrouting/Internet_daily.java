/*
 * Lists daily internet packages and starts the gift-or-self choice for the tapped one. Two
 * resource arrays are read side by side, ussdinternetdaily for the codes and pakageinternetdaily
 * for the captions, so entry i of each must describe the same package.
 */
package com.gmail.mekonenasgele.easyrouting;

import CustomList.CustomList_2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class Internet_daily extends AppCompatActivity {

    ListView list;
    String[] internetDaily = null;
    /**
     * Three identical icons, one for each row of the daily list.
     */
    Integer[] imageId= {
            R.drawable.internet,
            R.drawable.internet,
            R.drawable.internet
    };
    String[] ussdNumber = null;
    private static String lan= "en";

    @Override
    protected void onCreate(Bundle savedStateInstance) {

        LocalLanguage local = new LocalLanguage();
        lan = local.changeLanguage(this);

        super.onCreate(savedStateInstance);
        setContentView(R.layout.activity);

        ussdNumber = getResources().getStringArray(R.array.ussdinternetdaily);
        internetDaily = getResources().getStringArray(R.array.pakageinternetdaily);

        CustomList_2 adapter= new CustomList_2(this, internetDaily, imageId);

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

        // Records this screen so that GiftOrMe, Gift and Confirm can return here on back.
        GiftOrMe.sender = getClass();

        Activities activity = new ActivityCall();
        // Passes the USSD code and caption at the tapped position, together with the language.
        activity.call(this, GiftOrMe.class, lan, ussdNumber[position], internetDaily[position]);
    }

    @Override
    public void onBackPressed() {
        Keys key = new KeyPressed();
        // Back goes to the period menu, not to GiftOrMe.
        key.callBack(this, Internet.class, lan);
    }
}
