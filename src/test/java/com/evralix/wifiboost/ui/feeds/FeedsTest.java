/*
 * Drives the feeds screen end to end against the local API server. FeedsFragment is added to a
 * plain activity and creates one FeedsChannelFragment. That fragment's RecyclerView is checked
 * through refresh, load-more, a disliked ad, an article tap and a message with no layouts.
 * Gestures are real touch events sent to the refresh layout, and the list is measured and laid out
 * by hand so view holders exist for the clicks.
 */
package com.evralix.wifiboost.ui.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evralix.wifiboost.Clocks;
import com.intbull.base.api.bean.WuliFeedsMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedsTest {

    static int[] viewTypes(RecyclerView list) {
        // Collects the adapter's view type at each position, so a whole page's layout compares as
        // one string.
        int[] types = new int[list.getAdapter().getItemCount()];
        for (int i = 0; i < types.length; i++) {
            types[i] = list.getAdapter().getItemViewType(i);
        }
        return types;
    }

    /**
     * A down, a move by dy and an up at the same x, 50 and 60 ms after the down. A negative dy
     * drags up to load more at the bottom; a positive one pulls down to refresh at the top.
     */
    static void drag(ViewGroup view, float dy) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 500 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 10, 500 + dy, 0));
    }

    @Test
    public void channelRefreshesLoadsMoreShowsAdsAndOpensArticles() throws Exception {
        Clocks.startStandIns();
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        FeedsFragment feeds = new FeedsFragment();
        // commitNow attaches the fragment at once, so its child fragment can be awaited right
        // after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feeds).commitNow();
        assertTrue(Clocks.runUntil(5000, () -> feeds.getChildFragmentManager().getFragments().size() == 1));
        FeedsChannelFragment channel = (FeedsChannelFragment) feeds.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = channel.rvFeedsChannel;

        // refresh: six messages (THREE, SINGLE, BIG, ...) with express ads at 2 and 6
        assertTrue(Clocks.runUntil(5000, () -> list.getAdapter().getItemCount() == 8));
        // Eight rows are six messages plus two ads, with 15 as the ad view type.
        assertEquals("[2, 1, 15, 0, 2, 1, 15, 0]", java.util.Arrays.toString(viewTypes(list)));

        // at the bottom, load-more appends the next six, with ads at 10 and 14
        list.scrollToPosition(7);
        Clocks.runUntil(200, () -> false);
        drag(channel.refreshLayout, -200);
        assertTrue(Clocks.runUntil(5000, () -> list.getAdapter().getItemCount() == 16));
        assertEquals("[2, 1, 15, 0, 2, 1, 15, 0, 2, 1, 15, 0, 2, 1, 15, 0]", java.util.Arrays.toString(viewTypes(list)));

        // at the top, pull to refresh replaces the list with the next page
        list.scrollToPosition(0);
        Clocks.runUntil(200, () -> false);
        drag(channel.refreshLayout, 200);
        assertTrue(Clocks.runUntil(5000, () -> list.getAdapter().getItemCount() == 8));

        // a disliked ad leaves the list
        list.measure(1080, 100000);
        list.layout(0, 0, 1080, 100000);
        ViewGroup ad = (ViewGroup) ((ViewGroup) list.findViewHolderForAdapterPosition(2).itemView).getChildAt(0);
        // The ad row's second child opens a dialog of dislike reasons; choosing the first removes
        // the ad from the list.
        ad.getChildAt(1).performClick();
        ViewGroup reasons = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        reasons.getChildAt(0).performClick();
        assertEquals(7, list.getAdapter().getItemCount());
        // Position 2 now holds the message that followed the ad, type 0.
        assertEquals(0, list.getAdapter().getItemViewType(2));

        // a tap opens the article
        Clocks.runUntil(200, () -> false);
        list.measure(1080, 100000);
        list.layout(0, 0, 1080, 100000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent article = shadowOf(host).getNextStartedActivity();
        assertEquals(FeedsDetailActivity.class.getName(), article.getComponent().getClassName());
        // The article URL points at the local server's hot channel with a numeric id.
        assertTrue(article.getStringExtra("EXTRA_URL").matches("http://localhost:\\d+/article/hot/\\d+"));

        // a message without layouts shows as a single item
        WuliFeedsMessage bare = new WuliFeedsMessage();
        bare.title = "No pictures";
        // feedItems is private, so reflection inserts the bare message at the top without a
        // network load.
        java.lang.reflect.Field items = FeedsChannelFragment.class.getDeclaredField("feedItems");
        items.setAccessible(true);
        ((java.util.List<Object>) items.get(channel)).add(0, bare);
        list.getAdapter().notifyDataSetChanged();
        list.measure(1080, 100000);
        list.layout(0, 0, 1080, 100000);
        // With only a title set, the message falls back to type 1 instead of failing to bind.
        assertEquals(1, list.getAdapter().getItemViewType(0));
    }
}
