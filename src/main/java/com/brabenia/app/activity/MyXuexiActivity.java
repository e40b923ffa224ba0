/*
 * Activity that only shows the activity_my_xuexi layout and adds no behaviour of its own.
 */
package com.brabenia.app.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brabenia.app.R;

public class MyXuexiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_xuexi);
    }
}
