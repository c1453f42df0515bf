/*
 * Activity that only shows the activity_agreement layout and has no logic of its own.
 */
package com.taltevan.app.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.taltevan.app.R;

/**
 * 用户协议, shown as plain text.
 */
public class AgreementActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
    }
}
