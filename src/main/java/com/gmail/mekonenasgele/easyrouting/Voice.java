package com.gmail.mekonenasgele.easyrouting;

import CustomList.CustomList_2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/*Voice is one part of creative package which includes 'Night','month' part*/
public class Voice extends AppCompatActivity {

    // language
    private static String lan = "en";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // initialization
        LocalLanguage localLanguage = new LocalLanguage();
        // The language is set before super.onCreate, and its code is kept for later navigation.
        lan = localLanguage.changeLanguage(this);

        // When activity is restarting, initialize all the view
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity); // R(Resources) set your content view depending on activity layout
        // The position of a tapped row indexes clss. pakagevoice must therefore match clss and
        // imageId, two entries, in the same order.
        voice = getResources().getStringArray(R.array.pakagevoice);

        // in 'CustomList' class we have 'Activity' argument in the constructor
        // Handle each element in a list and set imageId manually to the list(voicePack)
        CustomList_2 adapter = new CustomList_2(this, voice, imageId);
        // list: will (R)ecieve the id from a layout which a user will set
        list = findViewById(R.id.list);
        // The adapter pairs each label in voice with the image at the same index.
        list.setAdapter(adapter);
        // At the end or at the bottom of onCreate section because we need to collect
        // also imageId or other value from the manual part
        list.setOnItemClickListener(clicks); // registration (object) call back method and gave both view and pattern
    }

    // On clikced object call back method: collect tow parameter like 'view'
    // and it type and everything will be reported by event(id)
    // inside here you need w specify what you want (it will be call automatically from setOnItemClicked method)
    private AdapterView.OnItemClickListener clicks = new AdapterView.OnItemClickListener() {
        public void onItemClick(
                AdapterView<?> parent,
                View view,
                int position,
                long id) {
            // The row position picks the next screen from clss.
            submit(position);
        }
    };

    // list of voices to be integrated with list and Custom list and ImageId
    String[] voice = null;
    // picture which will align with list
    Integer[] imageId = {
            R.drawable.night,
            R.drawable.monthly,
    };
    // define class type list
    Class<?>[] clss = {
            Voice_night.class,
            Voice_month.class
    };

    // it is the big menu part'
    ListView list;

    /**
     * Opens Voice_night for position 0 and Voice_month for position 1. A position past the end of
     * clss throws.
     */
    private void submit(int position) {
        // go to 'Voice_' class depending on position
        Activities activity = new ActivityCall();
        activity.call(this, clss[position], lan);
    }
    // handle back button operation/behaviour
    @Override
    public void onBackPressed() {
        // It go back for the previous activity ('Packages')
        Keys key = new KeyPressed();
        // Back goes to Packages with the current language.
        key.callBack(this, Packages.class, lan);
    }
}
