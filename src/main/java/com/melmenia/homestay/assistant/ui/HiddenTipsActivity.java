/*
 * Shows the activity_hidden_tips layout and nothing else; it has no fields, listeners or data
 * loading.
 */
package com.melmenia.homestay.assistant.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melmenia.homestay.assistant.R;

/**
 * 隐藏的提示Activity
 */
public class HiddenTipsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hidden_tips);
    }
}
