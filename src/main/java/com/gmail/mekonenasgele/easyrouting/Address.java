package com.gmail.mekonenasgele.easyrouting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the address text. ChangeLan stays open beneath it, so Back returns there.
 */
public class Address extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address);
    }
}
