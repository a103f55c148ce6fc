/*
 * Offers two choices. Each one closes the screen with RESULT_OK and an ACTION_TYPE extra that
 * tells the caller which was picked.
 */
package com.evralix.wifiboost.ui.misc;

import android.content.Intent;
import android.view.View;

import com.evralix.wifiboost.R;
import com.intbull.base.base.BaseNormalActivity;

/**
 * The message center: opens the news (ACTION_TYPE 1) or the speed test (ACTION_TYPE 2) on the
 * home screen, which started it for result.
 */
public class SettingActivity extends BaseNormalActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        findViewById(R.id.setting_open_feeds).setOnClickListener(this::returnAction);
        findViewById(R.id.setting_open_speed).setOnClickListener(this::returnAction);
    }

    public void returnAction(View view) {
        // Any view other than setting_open_feeds maps to 2; for example, a tap on
        // setting_open_speed returns ACTION_TYPE 2.
        setResult(RESULT_OK, new Intent().putExtra("ACTION_TYPE", view.getId() == R.id.setting_open_feeds ? 1 : 2));
        finish();
    }
}
