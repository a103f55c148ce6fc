/*
 * Feeds FeedAdFactory.buildItemList one entry of each kind plus a blocked one, then checks the
 * resulting item types, their order and the derived fields. data builds an item with a title, a
 * link and the given number of images. entry wraps an item with a type and an optional serialized
 * payload, which the ad, banner and short-video entries carry instead.
 */
package app.feed.ads;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import proto.feed.AdData;
import proto.feed.AdResponseItem;
import proto.feed.BannerGroup;
import proto.feed.FeedItemData;
import proto.feed.ImageUrl;
import proto.feed.ShortVideoGroup;

@RunWith(RobolectricTestRunner.class)
public class FeedAdFactoryTest {

    static FeedItemData data(String title, int images) {
        FeedItemData item = new FeedItemData();
        item.title = title;
        item.url = "http://news/" + title;
        item.images = new ArrayList<>();
        for (int i = 0; i < images; i++) {
            ImageUrl image = new ImageUrl();
            image.url = "http://img/" + title + "/" + i;
            item.images.add(image);
        }
        return item;
    }

    static AdResponseItem entry(int type, FeedItemData item, byte[] payload) {
        AdResponseItem entry = new AdResponseItem();
        entry.type = type;
        entry.item = item;
        entry.payload = payload;
        return entry;
    }

    @Test
    public void buildsItemsOfEveryEntryKindAndSkipsBlockedOnes() {
        FeedItemData video = data("clip", 1);
        video.subType = 12;
        video.videoUrl = "http://video/clip";
        video.duration = 125;
        AdData ad = new AdData();
        ad.item = data("ad", 1);
        ad.style = 7;
        ad.videoUrl = "http://video/ad";
        ad.appId = "maps";
        BannerGroup banner = new BannerGroup();
        banner.state = 1;
        banner.title = "banner";
        banner.items = new ArrayList<>(Arrays.asList(data("b1", 0), data("b2", 2)));
        ShortVideoGroup shorts = new ShortVideoGroup();
        shorts.title = "shorts";
        FeedItemData shortItem = data("s1", 1);
        shortItem.contentType = 7;
        shorts.items = new ArrayList<>(Arrays.asList(shortItem, data("not-a-video", 1)));
        FeedItemData blocked = data("blocked", 1);
        blocked.subType = 3;
        // Sets the preference in the file suffixed with the first argument, 5. Its key "1:3"
        // matches the last entry's type 1 and subType 3, so that entry yields no item.
        RuntimeEnvironment.getApplication().getSharedPreferences("feeds_block_5", Context.MODE_PRIVATE).edit().putBoolean("1:3", true).commit();

        List<FeedItem> items = FeedAdFactory.buildItemList(5, Arrays.asList(
                entry(1, data("three", 4), null), entry(1, data("none", 0), null), entry(1, video, null),
                entry(2, new FeedItemData(), ad.toByteArray()), entry(9, new FeedItemData(), banner.toByteArray()),
                entry(17, new FeedItemData(), shorts.toByteArray()), entry(1, blocked, null)), 99);

        List<FeedItemType> types = new ArrayList<>();
        for (FeedItem item : items) types.add(item.type);
        // Six items from seven entries, in entry order, with the blocked one missing.
        assertEquals(Arrays.asList(FeedItemType.TEXT_THREE_PIC, FeedItemType.TEXT_NO_PIC, FeedItemType.SMALL_VIDEO_ITEM,
                FeedItemType.AD_BIG_VIDEO, FeedItemType.MANUAL_BANNER, FeedItemType.SHORT_VIDEO_GROUP), types);
        // The four images are cut to three for the three-picture layout.
        assertEquals(3, items.get(0).imageUrls.size());
        assertEquals("three", items.get(0).titleLayout.getText().toString());
        // 125 seconds renders as 2 minutes 5 seconds.
        assertEquals("02:05", items.get(2).durationText);
        assertEquals("http://video/ad", items.get(3).adInfo.videoUrl);
        assertEquals("广告", items.get(3).sourceLayout.getText().toString());
        assertEquals("banner", items.get(4).title);
        // b1 has no images, so the banner's first image URL is b2's first.
        assertEquals("http://img/b2/0", items.get(4).imageUrls.get(0));
        // Only the short item with contentType 7 survives; the other one is dropped.
        assertEquals(1, items.get(5).subItems.size());
    }
}
