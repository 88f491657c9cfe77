/*
 * Shows the account menu as an icon list built from the Account string array. A tap on any of the
 * first four rows opens the screen at the same index in clss. Any later row dials the
 * checkbalancenumber USSD string. The language code obtained in onCreate is passed on every hop,
 * and back leads to Services.
 */
package com.gmail.mekonenasgele.easyrouting;

import CustomList.CustomList_2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class Account extends AppCompatActivity {

    /**
     * Static, so the code set by the latest onCreate is shared by every instance of this screen.
     */
    private static String lan = "en";
    String[] account = null;
    ListView list;
    /**
     * Icons match the rows by index. The fifth icon has no clss entry, so its row goes to
     * CallUSSD.
     */
    Integer[] imageId = {
            R.drawable.recharge,
            R.drawable.rechargethird,
            R.drawable.transfer,
            R.drawable.callmeback,
            R.drawable.balance
    };

    Class<?>[] clss = {
            Recharge.class,
            ThirdParty.class,
            Transfer.class,
            CallMeBack.class
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so the layout and the Account array load
        // under the chosen language.
        LocalLanguage localLanguage = new LocalLanguage();
        lan = localLanguage.changeLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity);

        this.account = this.getResources().getStringArray(R.array.Account);

        CustomList_2 adapter = new CustomList_2(this, account, imageId);
        list = findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(clicks);
    }

    private AdapterView.OnItemClickListener clicks = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The bound 4 equals the length of clss, so submit never indexes past it.
            if (position < 4) {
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
        // The same balance code is dialled whichever row led here.
        String ussdCode = this.getString(R.string.checkbalancenumber);
        USSD ussd = new USSDCall();
        ussd.call(this, ussdCode, lan);
    }

    @Override
    public void onBackPressed() {
        Keys key = new KeyPressed();
        key.callBack(this, Services.class, lan);
    }
}
