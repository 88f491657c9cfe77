/*
 * Searchable list of ring-back tones read from the Song table of the local EasyRoute database.
 * onCreate copies every row into songsList. StringSimilarity then turns that list into parallel
 * arrays of song names (music) and USSD codes (code) for the list view. Each edit to the search
 * box re-sorts songsList against the typed text and rebuilds both arrays and the adapter, so a
 * tapped position indexes matching entries in both. A tap sends the code and name to GiftOrMe with
 * CRBT recorded as the sender.
 */
package com.gmail.mekonenasgele.easyrouting;

import CustomList.CRBTList;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import java.util.ArrayList;

public class CRBTChange extends AppCompatActivity {

    private static String lan = "en";
    private AutoCompleteTextView changeCRBT;
    ArrayList<Songs> songsList;
    StringSimilarity similarity;

    Activity activity = null;
    String[] ussdCode = null;
    String[] code;
    String[] music;
    ListView list;
    /**
     * The fields id through history hold the current cursor row's columns while that row is copied
     * into a Songs object.
     */
    private int id;
    private String ussdCodes;
    private String singer;
    private String songName;
    private int history;

    Integer imageId = R.drawable.tone;

    Class<?>[] clss = {
            Recharge.class, ThirdParty.class,
            Transfer.class, CallMeBack.class
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LocalLanguage localLanguage = new LocalLanguage();
        lan = localLanguage.changeLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);


        changeCRBT = findViewById(R.id.textSearch);

        activity = CRBTChange.this;
        changeCRBT.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                similarity = new StringSimilarity();
                // The sorted result replaces songsList, so each keystroke sorts the list left by
                // the previous one.
                songsList = similarity.sort(songsList, changeCRBT.getText().toString());
                music = similarity.SongNames(songsList);
                // A new adapter is built on every edit. music and code come from the same sorted
                // list, so a name and its USSD code share a position.
                CRBTList adapter = new CRBTList(activity, music, imageId);
                list = findViewById(R.id.list);
                list.setAdapter(adapter);
                list.setOnItemClickListener(clicks);
                code = similarity.USSDCodes(songsList);
            }
        });


        songsList = new ArrayList<>();

        SQLiteDatabase db = CRBTChange.this.openOrCreateDatabase("EasyRoute", Context.MODE_PRIVATE, null);
        Cursor c = db.rawQuery(sql, null);

        // The do-while reads a row before moveToNext is tested, so the Song table must hold at
        // least one row.
        c.moveToFirst();
        do {
            id = c.getInt(c.getColumnIndex("ID"));
            ussdCodes = c.getString(c.getColumnIndex("codeNumber"));
            singer = c.getString(c.getColumnIndex("singer"));
            songName = c.getString(c.getColumnIndex("toneName"));
            history = c.getInt(c.getColumnIndex("history"));

            Songs song = new Songs(id, ussdCodes, singer, songName, history);
            songsList.add(song);

        } while (c.moveToNext());

        // Once every row has been copied, searches work only on the in-memory songsList.
        c.close();
        db.close();

        similarity = new StringSimilarity();
        music = similarity.SongNames(songsList);
        CRBTList adapter = new CRBTList(activity, music, imageId);
        list = findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(clicks);
        code = similarity.USSDCodes(songsList);

    }

    /**
     * Static and initialised at class load, so it is set before onCreate runs the query.
     */
    private static String sql = "select * from Song";

    private AdapterView.OnItemClickListener clicks = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CallUSSD(position);
        }
    };

    private void CallUSSD(int position) {
        // Sets the static sender to CRBT.class, not this class, before GiftOrMe starts.
        GiftOrMe.sender = CRBT.class;
        String ussdCode = code[position];
        Activities activity = new ActivityCall();
        // The song name at the tapped position becomes the caption.
        activity.call(this, GiftOrMe.class, lan, ussdCode, music[position]);
    }

    @Override
    public void onBackPressed() {
        Keys key = new KeyPressed();
        key.callBack(this, CRBT_buy.class, lan);
    }
}
