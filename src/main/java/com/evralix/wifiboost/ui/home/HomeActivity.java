/*
 * Hosts the main screen, where three fragments share one container and a TabLayout decides which
 * one is visible. initView adds all three fragments and builds the wifi and speed tabs. It then
 * shows the wifi fragment and starts a request whose answer may insert a feeds tab between those
 * two tabs. Tab selection, and results from a message-centre screen, reach showFragment through
 * string tags on each tab, so those strings must match across setupTabs, loadAuditInfo,
 * onTabSelected and selectTab. A back press exits only when it follows another within two seconds.
 */
package com.evralix.wifiboost.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.intbull.base.api.bean.AppInfo;
import com.intbull.base.api.resp.BaseResp;
import com.intbull.base.base.BaseNormalActivity;
import com.evralix.wifiboost.R;
import com.evralix.wifiboost.ui.feeds.FeedsFragment;

import app.api.ApiClient;
import app.api.ProductService;
import app.common.AppDetails;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class HomeActivity extends BaseNormalActivity {

    @BindView(R.id.tab_home)
    public TabLayout mHomeTab;

    public FeedsFragment feedsFragment = null;

    public FreeWifiFragment freeWifiFragment = null;

    public SpeedTestFragment speedTestFragment = null;

    /**
     * Created along with the activity, before initView; only loadAuditInfo uses it.
     */
    public ProductService appInfoApi = ApiClient.getInstance().getProductService();

    /**
     * Time of the last back press that showed the exit hint; 0 means none yet, so the first press
     * always shows it.
     */
    public long lastBackPressTime = 0;

    @Override
    public void initView() {

        super.initView();

        // The request runs asynchronously. Any tab it adds goes in at index 1, which falls between
        // the wifi and speed tabs once setupTabs has added them.
        loadAuditInfo();

        // All three fragments stay added for the activity's life, and switching only hides and
        // shows them, so each keeps its state.
        feedsFragment = new FeedsFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, feedsFragment).commit();

        freeWifiFragment = new FreeWifiFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, freeWifiFragment).commit();

        speedTestFragment = new SpeedTestFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, speedTestFragment).commit();

        setupTabs();

        // Shown directly rather than through the tab listener, so the wifi fragment is visible
        // before any tab event.
        showFragment(TAB_HOME);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    public void handleBackPress() {
        // Example: a press at 10,000 ms shows the hint, and one at 11,500 ms (1,500 ms later)
        // finishes. A press at 12,500 ms instead (2,500 ms later) would show the hint again and
        // restart the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            AppDetails.toast.show(getString(R.string.exit_pop));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(tag, String.format("onActivityResult:%d, %d", requestCode, resultCode));
        // Only the message-centre request with RESULT_OK is handled. ACTION_TYPE defaults to 1; 1
        // selects the feeds tab, 2 the speed tab, and any other value changes nothing.
        if(requestCode == REQ_MESSAGE_CENTER && resultCode == Activity.RESULT_OK){
            int actionType = data.getExtras().getInt("ACTION_TYPE", 1);
            Log.i(tag, "onActivityResult:REQ_MESSAGE_CENTER" + actionType);
            if (actionType == 1) {
                selectTab(TAB_FEEDS);
            } else if (actionType == 2) {
                selectTab(TAB_SPEED);
            }
        }
    }

    static final int REQ_MESSAGE_CENTER = 226;

    /**
     * These values are only compared with one another, so TAB_HOME needs only to differ from 1 and
     * 2.
     */
    public static final int TAB_SPEED = 2;
    public static final int TAB_FEEDS = 1;
    public static final int TAB_HOME = 170;

    public final void setupTabs() {
        TabLayout.Tab homeTab = createTabView(R.string.main_wifi, R.drawable.ic_menu_wifi);
        // Tags, not positions, identify tabs, because a feeds tab inserted at index 1 later shifts
        // the speed tab.
        mHomeTab.addTab(homeTab.setTag("tag_tab_freewifi"));

        TabLayout.Tab speedTab = createTabView(R.string.main_speed, R.drawable.ic_menu_speed);
        mHomeTab.addTab(speedTab.setTag("tag_tab_speed"));

        mHomeTab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Marks the custom view selected so its selected state follows the tab;
                // onTabUnselected clears it.
                tab.getCustomView().setSelected(true);

                // A tag matching none of the three leaves the visible fragment unchanged.
                if (tab.getTag().equals("tag_tab_feeds")) {
                    showFragment(TAB_FEEDS);
                } else if (tab.getTag().equals("tag_tab_freewifi")) {
                    showFragment(TAB_HOME);
                } else if (tab.getTag().equals("tag_tab_speed")) {
                    showFragment(TAB_SPEED);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void loadAuditInfo() {
        appInfoApi.fetchProductInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResp<AppInfo>>() {
                    @Override
                    public void onNext(BaseResp<AppInfo> appInfoBaseResp) {
                        Log.e(HomeActivity.this.tag, "audit mode :" + (appInfoBaseResp.data.audit));

                        // The feeds tab is added only when the response reports audit off; in
                        // audit mode or on error the bar keeps two tabs.
                        if (!appInfoBaseResp.data.audit) {
                            TabLayout.Tab feedsTab = createTabView(R.string.main_feeds, R.drawable.ic_menu_video);
                            mHomeTab.addTab(feedsTab.setTag("tag_tab_feeds"), 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged and is not retried.
                        Log.e(HomeActivity.this.tag, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.i(HomeActivity.this.tag, "onComplete");
                    }
                });
    }


    /**
     * Inflates a fresh custom view for each tab; the caller adds the returned tab and sets its
     * tag.
     */
    public final TabLayout.Tab createTabView(int titleId, int iconId) {
        TabLayout.Tab tab = mHomeTab.newTab();
        View tabView = LayoutInflater.from(this).inflate(R.layout.layout_tab_custom_view, null);
        AppCompatImageView tabIcon = tabView.findViewById(R.id.tab_ic);
        AppCompatTextView tabTxt = tabView.findViewById(R.id.tab_txt);
        tabTxt.setText(titleId);
        tabIcon.setImageResource(iconId);
        tab.setCustomView(tabView);
        return tab;
    }

    /**
     * Each branch hides the other two fragments and shows one. commitAllowingStateLoss lets this
     * run even after state has been saved, where commit would throw. An unknown type does nothing.
     */
    public void showFragment(int type) {
        if (type == TAB_FEEDS) {
            getSupportFragmentManager().beginTransaction()
                    .hide(freeWifiFragment)
                    .hide(speedTestFragment)
                    .show(feedsFragment)
                    .commitAllowingStateLoss();
        } else if (type == TAB_HOME) {
            getSupportFragmentManager().beginTransaction()
                    .hide(speedTestFragment)
                    .hide(feedsFragment)
                    .show(freeWifiFragment)
                    .commitAllowingStateLoss();
        } else if (type == TAB_SPEED) {
            getSupportFragmentManager().beginTransaction()
                    .hide(feedsFragment)
                    .hide(freeWifiFragment)
                    .show(speedTestFragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Any type other than 1 or 2 maps to the wifi tag. Selection works by tag, so TAB_FEEDS
     * selects nothing while no feeds tab exists. A selected tab then reaches showFragment through
     * the listener.
     */
    public void selectTab(int tabType) {
        String selectTag = "tag_tab_freewifi";
        if (tabType == TAB_FEEDS) {
            selectTag = "tag_tab_feeds";
        } else if (tabType == TAB_SPEED) {
            selectTag = "tag_tab_speed";
        }
        for (int i = 0; i < mHomeTab.getTabCount(); i++) {
            if (selectTag.equals(mHomeTab.getTabAt(i).getTag())) {
                mHomeTab.getTabAt(i).select();
            }
        }
    }

}
