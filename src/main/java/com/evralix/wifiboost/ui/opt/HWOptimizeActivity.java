/*
 * Hosts OptimizeResultFragment in the shared single-container layout; nothing else happens on this
 * screen.
 */
package com.evralix.wifiboost.ui.opt;

import com.evralix.wifiboost.R;
import com.intbull.base.base.BaseNormalActivity;

/**
 * Shows the optimize result.
 */
public class HWOptimizeActivity extends BaseNormalActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    public void initView() {
        // Runs after setContentView in the base class, so the container is present.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new OptimizeResultFragment()).commit();
    }
}
