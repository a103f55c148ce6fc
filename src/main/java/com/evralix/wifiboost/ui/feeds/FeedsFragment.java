/*
 * Builds the feeds tab bar from two parallel string arrays and shows a FeedsChannelFragment for
 * whichever tab is selected. Each tab carries its WuliFeedsChannel as its tag. Selecting a tab
 * hands that channel to showChannel, which replaces the child container with a fresh fragment
 * holding the channel in its arguments.
 */
package com.evralix.wifiboost.ui.feeds;

import android.os.Bundle;

import com.evralix.wifiboost.R;
import com.google.android.material.tabs.TabLayout;
import com.intbull.base.api.bean.WuliFeedsChannel;
import com.intbull.base.base.BaseNormalFragment;

/**
 * The feeds tab: one tab per channel the app ships (R.array.feeds_channel_ids and _names), each
 * showing a FeedsChannelFragment for its channel.
 */
public class FeedsFragment extends BaseNormalFragment {

    public TabLayout channelTabs;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feeds;
    }

    @Override
    public void initView() {
        channelTabs = getView().findViewById(R.id.feeds_channel_tabs);
        String[] ids = getResources().getStringArray(R.array.feeds_channel_ids);
        String[] names = getResources().getStringArray(R.array.feeds_channel_names);
        // The listener is attached before any tab is added because TabLayout selects the first tab
        // added to an empty bar; that selection is what shows the first channel on start.
        channelTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showChannel((WuliFeedsChannel) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        for (int i = 0; i < ids.length; i++) {
            WuliFeedsChannel channel = new WuliFeedsChannel();
            channel.id = ids[i];
            // names must have at least as many entries as ids; a shorter names array throws
            // ArrayIndexOutOfBoundsException at this index.
            channel.name = names[i];
            channelTabs.addTab(channelTabs.newTab().setText(channel.name).setTag(channel));
        }
    }

    public void showChannel(WuliFeedsChannel channel) {
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_CHANNEL", channel);
        FeedsChannelFragment fragment = new FeedsChannelFragment();
        fragment.setArguments(args);
        // A new fragment replaces the old one on every selection, so switching from tab 2 back to
        // tab 1 rebuilds channel 1 from its arguments.
        getChildFragmentManager().beginTransaction().replace(R.id.feeds_channel_container, fragment).commit();
    }
}
