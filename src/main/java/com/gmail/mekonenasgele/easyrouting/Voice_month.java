package com.gmail.mekonenasgele.easyrouting;

import CustomList.CustomList_2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Lists monthly voice packages. Picking one opens GiftOrMe with that package's USSD code and
 * label.
 */
public class Voice_month extends AppCompatActivity {

    // language
    private static String lan = "en";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initialization
        LocalLanguage localLanguage = new LocalLanguage();
        // The language is set before super.onCreate and kept in lan for GiftOrMe and back
        // navigation.
        lan = localLanguage.changeLanguage(this);
        // When activity is restarting, initialize all the view
        super.onCreate(savedInstanceState);
        // set the layout
        setContentView(R.layout.activity); // R(Resources) set your content view depending on activity layout
        // set ussd number list and voice list
        ussdNumber = getResources().getStringArray(R.array.ussdvoicemonth);
        // ussdvoicemonth and pakagevoicemonth are read at the same position. They must have the
        // same length and order, so each label gets its own code.
        voiceMonth = getResources().getStringArray(R.array.pakagevoicemonth);

        // in 'CustomList' class we have 'Activity' argument in the constructor
        // Handle each element in a list and set imageId manually to the list(voicePack)
        CustomList_2 adapter = new CustomList_2(this, voiceMonth, imageId);
        // list: will (R)ecieve the id from a layout which a user will set
        list = findViewById(R.id.list);
        // The adapter matches labels with imageId by index. imageId has two entries, one for each
        // label.
        list.setAdapter(adapter);
        // At the end or at the bottom of onCreate section because we need to collect
        // also imageId or other value from the manual part
        list.setOnItemClickListener(clicks); // registration (object) call back method and gave both view and pattern
    }

    // On clicked object call back method: collect tow parameter like 'view'
    // and it type and everything will be reported by event(id)
    // inside here you need w specify what you want (it will be call automatically from setOnItemClicked method)
    private AdapterView.OnItemClickListener clicks = new AdapterView.OnItemClickListener() {
        public void onItemClick(
                AdapterView<?> parent,
                View view,
                int position,
                long id) {
            // The row position selects both the USSD code and the label in submit.
            submit(position);
        }
    };

    // list of voices to be integrated with list and Custom list and ImageId
    String[] voiceMonth = null;
    // pictures which will align with list
    Integer[] imageId = {
            R.drawable.voice,
            R.drawable.voice,
    };
    // collect the ussdCode
    String[] ussdNumber = null;

    // it is the big menu part'
    ListView list;

    /**
     * GiftOrMe.sender is set before GiftOrMe starts, so its back button can return to this class.
     * The code and label at the position are passed on together.
     */
    private void submit(int position) {
        // go to 'GiftOrMe' with the selected package
        GiftOrMe.sender = getClass(); // gain back button
        Activities activity = new ActivityCall();
        // Send activity as a parameter
        activity.call(this, GiftOrMe.class, lan,
                ussdNumber[position], voiceMonth[position]); // transfer activity class
    }
    // handle back button operation/behaviour
    @Override
    public void onBackPressed() {
        // It go back for the previous activity ('Voice')
        Keys key = new KeyPressed();
        // Back goes to Voice, the list of voice package kinds.
        key.callBack(this, Voice.class, lan);
    }
}
