/*
 * Shows the activity_prohibitedact layout and adds no other behaviour.
 */
package com.melmenia.homestay.assistant.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melmenia.homestay.assistant.R;

public class ProhibitedactActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prohibitedact);
    }
}
