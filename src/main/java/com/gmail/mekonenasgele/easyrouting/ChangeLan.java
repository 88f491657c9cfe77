/*
 * Language picker. Tapping any of the first five rows stores that row's index in the settings
 * table of the EasyRoute database. It then opens Services with the matching code from lan and
 * closes this screen. The sixth row opens Address and leaves this screen in place.
 */
package com.gmail.mekonenasgele.easyrouting;

import CustomList.CustomLists;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class ChangeLan extends AppCompatActivity {

    ListView list;
    String[] languages = null;
    /**
     * Icons match the Languages array rows by index.
     */
    Integer[] imageId = {
            R.drawable.tigray,
            R.drawable.somali,
            R.drawable.oromia,
            R.drawable.amhara,
            R.drawable.english,
            R.drawable.address
    };

    /**
     * Language codes match the list rows by index. The sixth row opens Address, so its "en" is
     * never sent. MainActivity reads the stored row index through it.
     */
    static String[] lan = {"ti", "so", "om", "am", "en", "en"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity);
        this.languages = this.getResources().getStringArray(R.array.Languages);
        CustomLists adapter = new CustomLists(this, languages, imageId);
        list = findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(clicks);
    }

    private AdapterView.OnItemClickListener clicks = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position == 5) {
                // Started without finish and without a "lan" extra, so back from Address returns
                // here.
                Intent next = new Intent(ChangeLan.this, Address.class);
                startActivity(next);
            } else {
                changeLan(position);
            }
        }
    };

    private void changeLan(int position) {
        SQLiteDatabase db = ChangeLan.this.openOrCreateDatabase("EasyRoute", Context.MODE_PRIVATE, null);
        // Stores the row index, not the code; for example, row 3 stores 3, which maps back to "am"
        // through lan[3]. With no WHERE clause, every settings row gets the value. position is an
        // int, so only digits reach the SQL.
        db.execSQL("update  OR IGNORE settings set lan = " + position);
        db.close();
        Intent next = new Intent(ChangeLan.this, Services.class);
        // Services receives the code directly in the "lan" extra.
        next.putExtra("lan", lan[position]);
        startActivity(next);
        finish();
    }
}
