package com.tencent.ep.feeds.feed.transfer.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The feeds screens' base activity. */
public class BaseFeedsActivity extends AppCompatActivity {
}
