/*
 * Hosts the Wi-Fi boost flow in a single container. BoostFragment is placed first, and when it
 * reports completion through OnBoostFinishedListener the container is swapped to
 * BoostResultFragment.
 */
package com.evralix.wifiboost.ui.boost;

import com.evralix.wifiboost.R;
import com.intbull.base.base.BaseNormalActivity;

/**
 * Runs the boost list, then shows its result.
 */
public class WifiBoostActivity extends BaseNormalActivity implements BoostFragment.OnBoostFinishedListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    public void initView() {
        // initView runs after the base class has set the layout, so fragment_container already
        // exists here.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new BoostFragment()).commit();
    }

    @Override
    public void onFinished() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new BoostResultFragment()).commit();
    }
}
