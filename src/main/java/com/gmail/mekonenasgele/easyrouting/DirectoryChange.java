/*
 * Loads every row of the directory table from the EasyRoute database, lists the company names
 * through CRBTList and reorders them by similarity to the search text as the user types. The
 * contacts and phones arrays stay parallel to directoryList, so a tapped position picks the
 * matching name and phone, which submit passes on to the Phone screen.
 */
package com.gmail.mekonenasgele.easyrouting;

import CustomList.CRBTList;

import android.app.Activity;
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

public class DirectoryChange extends AppCompatActivity {

    private AutoCompleteTextView directory;
    Activity activity=null;
    ArrayList<Directory> directoryList;
    ListView list;
    private static String lan= "en";
    private static String sql= "select * from directory";
    private int id;
    private String company, contact, phone;
    Integer imageId = R.drawable.user;
    String[] contacts;
    String[] phones;
    StringSimilarity similarity;
    /**
     * Holds the single target screen that submit reads as clss[0].
     */
    Class<?>[] clss={Phone.class};

    @Override
    public void onCreate(Bundle savedStateInstance) {

        LocalLanguage local = new LocalLanguage();
        lan = local.changeLanguage(this);

        super.onCreate(savedStateInstance);
        setContentView(R.layout.search);

        directory= findViewById(R.id.textSearch);

        activity= this;

        directory.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                similarity = new StringSimilarity();

                // The list, already sorted by earlier edits, is sorted again against the whole
                // current text and replaces directoryList, so later taps index into the new order.
                directoryList = similarity.sortDirectory(directoryList, directory.getText().toString());

                contacts = similarity.CompanyNames(directoryList);

                CRBTList adapter= new CRBTList(activity, contacts, imageId);

                list = findViewById(R.id.list);

                list.setAdapter(adapter);
                list.setOnItemClickListener(clicks);

                // Rebuilt after the sort so that phones[i] still matches contacts[i] for the row
                // shown at position i.
                phones = similarity.phones(directoryList);
            }
        });

        directoryList = new ArrayList<>();

        // Opened in private mode and closed once the rows are read; the list then lives in memory
        // for the rest of the screen.
        SQLiteDatabase db= openOrCreateDatabase("EasyRoute", MODE_PRIVATE, null);

        Cursor c = db.rawQuery(sql, null);

        c.moveToFirst();

        // Reads id, company, contact and phone by column name into one Directory per row, keeping
        // the query order.
        do{
            id = c.getInt(c.getColumnIndex("id"));
            company = c.getString(c.getColumnIndex("company"));
            contact = c.getString(c.getColumnIndex("contact"));
            phone = c.getString(c.getColumnIndex("phone"));

            Directory dir = new Directory(id, company, contact, phone);
            directoryList.add(dir);
        }while(c.moveToNext());

        c.close();
        db.close();

        similarity = new StringSimilarity();

        contacts = similarity.CompanyNames(directoryList);

        CRBTList adapter= new CRBTList(activity, contacts, imageId);

        list = findViewById(R.id.list);

        list.setAdapter(adapter);
        list.setOnItemClickListener(clicks);

        // Same steps as in the text watcher, so the first display and each search result keep
        // names and phones in step.
        phones = similarity.phones(directoryList);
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
        // Passes the company name shown at this position together with its phone and the language.
        activity.dirCall(this, clss[0], lan, contacts[position], phones[position]);
    }

    @Override
    public void onBackPressed() {
        Keys key = new KeyPressed();
        key.callBack(this, Services.class, lan);
    }
}
