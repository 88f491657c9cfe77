package com.gmail.mekonenasgele.easyrouting;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The launcher: sets up the "EasyRoute" database that ChangeLan, CRBTChange and DirectoryChange
 * use, and opens Services in the language stored in settings.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Starting rows of the Song table: codeNumber, singer, toneName.
     */
    private static final String[][] songs = {
            {"10011", "Selam Band", "Morning Light"},
            {"10012", "Lomi Trio", "Rainy Day"},
            {"10013", "Abay Choir", "Blue River"},
            {"10014", "Selam Band", "Harvest Song"}
    };

    /**
     * Starting rows of the directory table: company, contact, phone.
     */
    private static final String[][] directory = {
            {"City Hospital", "Reception", "0111234567 / 0117654321"},
            {"Water Office", "Customer service", "0112345678"},
            {"Bus Station", "Tickets", "0113456789/0119876543"},
            {"Post Office", "Front desk", "0114567890"}
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SQLiteDatabase db = openOrCreateDatabase("EasyRoute", MODE_PRIVATE, null);
        db.execSQL("create table if not exists settings (lan integer)");
        db.execSQL("create table if not exists Song (ID integer primary key, codeNumber text, singer text, toneName text, history integer)");
        db.execSQL("create table if not exists directory (id integer primary key, company text, contact text, phone text)");
        // The first start stores English (ChangeLan's row 4) and the starting rows.
        if (DatabaseUtils.queryNumEntries(db, "settings") == 0) {
            db.execSQL("insert into settings (lan) values (?)", new Object[]{4});
            for (String[] song : songs) {
                db.execSQL("insert into Song (codeNumber, singer, toneName, history) values (?, ?, ?, 0)", song);
            }
            for (String[] row : directory) {
                db.execSQL("insert into directory (company, contact, phone) values (?, ?, ?)", row);
            }
        }

        // settings.lan is the ChangeLan row that was chosen last.
        Cursor c = db.rawQuery("select lan from settings", null);
        c.moveToFirst();
        String lan = ChangeLan.lan[c.getInt(0)];
        c.close();
        db.close();

        Activities activity = new ActivityCall();
        activity.call(this, Services.class, lan);
    }
}
