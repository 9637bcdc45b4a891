/*
 * Only inflates activity_about; MainActivityTest opens it from the main menu and finds about_text
 * as its content's first view.
 */
package com.app.alanam;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the app's about text.
 */
public class About_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
