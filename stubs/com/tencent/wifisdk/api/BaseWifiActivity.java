package com.tencent.wifisdk.api;

import androidx.appcompat.app.AppCompatActivity;

/*
 * Stand-in for the Tencent Wi-Fi SDK shell, which is not served: only the members the app calls.
 */
public class BaseWifiActivity extends AppCompatActivity {
}
