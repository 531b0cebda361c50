/*
 * Shows the activity_noticeedit layout in a plain AppCompatActivity, with no handlers or data
 * loading beyond setting the content view.
 */
package com.melmenia.homestay.assistant.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melmenia.homestay.assistant.R;

public class NoticeeditActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noticeedit);
    }
}
