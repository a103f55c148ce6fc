/*
 * Inflates the main layout as this activity's content when it is created; nothing else is defined
 * here.
 */
package com.evralix.wifiboost;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
