/*
 * Shows a two-item list from the giftorme array and, for the tapped item, prefixes the received
 * code and opens Confirm for position 0 or Gift for position 1, passing the same caption. The
 * static sender names the screen that started this flow, and back from here, from Gift and from
 * Confirm returns to it.
 */
package com.gmail.mekonenasgele.easyrouting;

import CustomList.CustomList_2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class GiftOrMe extends AppCompatActivity {

    ListView list;
    String[] giftorme = null;
    Integer[] imageId= {
            R.drawable.me,
            R.drawable.gift
    };
    Class<?>[] clss = {Confirm.class, Gift.class};
    private static String lan= "en";
    /**
     * Holds the screen that started this flow; the back handling here, in Gift and in Confirm
     * reads it.
     */
    public static Class<?> sender = null;

    @Override
    public void onCreate(Bundle savedStateInstance) {

        LocalLanguage local = new LocalLanguage();
        lan = local.changeLanguage(this);

        super.onCreate(savedStateInstance);
        setContentView(R.layout.activity);

        giftorme = getResources().getStringArray(R.array.giftorme);

        CustomList_2 adapter= new CustomList_2(this, giftorme, imageId);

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

        String ussdCode;

        Bundle bundle = getIntent().getExtras();
        String code = bundle.getString("code");
        String caption = bundle.getString("caption");

        // With code X, position 0 gives 999*1*1X and position 1 gives 999*1*2X; the code is
        // appended with no separator.
        if(position == 0)
            ussdCode= "999*1*1"+code;
        else
            ussdCode= "999*1*2"+code;

        Activities activity = new ActivityCall();
        // The position also indexes clss, so the list order must match Confirm first and Gift
        // second.
        activity.call(this, clss[position], lan, ussdCode, caption);
    }

    @Override
    public void onBackPressed() {
        Keys key = new KeyPressed();
        key.callBack(this, sender, lan);
    }
}
