/*
 * Turns feed response entries into FeedItem objects ready for display. buildItemList walks a
 * response list, drops blocked entries and dispatches each by its type code to a builder for short
 * video groups, text or small video items, ads or manual banners. The ad, banner and group
 * builders first decode the entry's binary payload with ProtoParser. Most builders copy common
 * fields through createItem, gather image URLs with extractUrls and precompute title and source
 * StaticLayouts through TextLayoutFactory. Ads also get a FeedAdInfo from createAdInfo and are
 * recorded with ExposureTracker, while the static registeredItems list, filled by remember,
 * filters items out of later buildItemList results.
 */
package app.feed.ads;

import android.text.StaticLayout;
import android.text.TextUtils;

import app.feed.sdk.base.codec.ProtoParser;
import framework.util.AppContext;
import app.feed.sdk.module.block.BlockChecker;
import app.feed.sdk.module.config.ConfigManager;
import app.feed.sdk.module.experiment.config.ExpConfig;
import app.feed.sdk.module.image.ImageUrlBuilder;
import app.feed.sdk.module.list.data.ad.FeedAdInfo;
import app.feed.sdk.module.report.ExposureTracker;
import app.feed.sdk.module.text.TextFilter;
import proto.feed.AdData;
import proto.feed.AdResponseItem;
import proto.feed.BannerGroup;
import proto.feed.FeedItemData;
import proto.feed.ImageUrl;
import proto.feed.ShortVideoGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FeedAdFactory {
    /**
     * Shared, unsynchronized state read by isAdded and written only by remember; the capacity of 5
     * is only an initial size, not a limit.
     */
    public static List<FeedItem> registeredItems = new ArrayList<>(5);

    /**
     * Adding an item here makes buildItemList drop any later item that List.contains considers
     * equal to it; nothing shown ever removes entries.
     */
    public static void remember(FeedItem feedItem) {
        registeredItems.add(feedItem);
    }

    /**
     * Returns null at the first failing step: the ad config's disabled flag is set, the payload is
     * missing or empty, decoding yields no item, the style code is not handled, or the
     * style-specific builder rejects the ad. Otherwise every path builds the item through
     * createItem and records one exposure before returning.
     */
    public static FeedItem createAdItem(int channel, AdResponseItem response, long requestTime) {
        ExpConfig expConfig = ConfigManager.getInstance().getExpConfig();
        // Ads are switched off by the experiment config.
        if (expConfig != null && expConfig.getAdConfig() != null && expConfig.getAdConfig().disabled) {
            return null;
        }
        // The ad body travels as a serialized AdData inside the payload, not in response.item, so
        // it must be decoded here.
        byte[] payload = response.payload;
        if (payload == null || payload.length == 0) {
            return null;
        }
        AdData adData = ProtoParser.parse(payload, new AdData(), false);
        if (adData == null || adData.item == null) {
            return null;
        }
        FeedItem feedItem = null;
        FeedAdInfo adInfo = null;
        FeedItemType feedItemType = null;
        // Style codes not listed leave adInfo null, which ends the method with null below. Codes 8
        // and 11 map to the three-image type, while code 13 uses the same builder but a long-image
        // item type.
        switch (adData.style) {
            case 2:
            case 6:
            case 9:
                adInfo = createImageAd(adData, channel, requestTime);
                // The big-image item type depends on the declared image size, giving one of the
                // three big-image types checked below.
                feedItemType = getAdImageType(adData);
                break;
            case 7:
            case 10:
                adInfo = createVideoAd(adData, channel, requestTime);
                feedItemType = FeedItemType.AD_BIG_VIDEO;
                break;
            case 8:
            case 11:
                adInfo = createThreeImageAd(adData, channel, requestTime);
                feedItemType = FeedItemType.AD_THREE_IMG;
                break;
            case 13:
                adInfo = createThreeImageAd(adData, channel, requestTime);
                feedItemType = FeedItemType.AD_THREE_LONG_IMG;
                break;
            case 14:
                adInfo = createSmallImageAd(adData, channel, requestTime);
                feedItemType = FeedItemType.AD_SMALL_IMG;
                break;
        }
        if (adInfo == null) {
            return null;
        }
        // Each branch differs only in the TextKey used for title and source; the source text is
        // always the same fixed label rather than the ad's own source.
        if (feedItemType == FeedItemType.AD_BIG_IMG_UNFIXED || feedItemType == FeedItemType.AD_BIG_IMG_FIXED1 || feedItemType == FeedItemType.AD_BIG_IMG_FIXED2) {
            feedItem = createItem(feedItemType, channel, adData.item, requestTime);
            feedItem.titleLayout = TextLayoutFactory.getInstance().createLayout(adData.item.title, TextLayoutFactory.TextKey.AD_BIG_IMAGE_TITLE);
            feedItem.sourceLayout = TextLayoutFactory.getInstance().createLayout("广告", TextLayoutFactory.TextKey.AD_BIG_IMAGE_SOURCE);
            feedItem.titleStyle = TextLayoutFactory.TextKey.AD_BIG_IMAGE_TITLE;
            feedItem.sourceStyle = TextLayoutFactory.TextKey.AD_BIG_IMAGE_SOURCE;
            feedItem.adInfo = adInfo;
            feedItem.imageUrls = adInfo.imageUrls;
        } else if (feedItemType == FeedItemType.AD_BIG_VIDEO) {
            feedItem = createItem(feedItemType, channel, adData.item, requestTime);
            feedItem.titleLayout = TextLayoutFactory.getInstance().createLayout(adData.item.title, TextLayoutFactory.TextKey.AD_BIG_VIDEO_TITLE);
            feedItem.sourceLayout = TextLayoutFactory.getInstance().createLayout("广告", TextLayoutFactory.TextKey.AD_BIG_VIDEO_SOURCE);
            feedItem.titleStyle = TextLayoutFactory.TextKey.AD_BIG_VIDEO_TITLE;
            feedItem.sourceStyle = TextLayoutFactory.TextKey.AD_BIG_VIDEO_SOURCE;
            feedItem.adInfo = adInfo;
            feedItem.imageUrls = adInfo.imageUrls;
        } else if (feedItemType == FeedItemType.AD_THREE_IMG) {
            feedItem = createItem(feedItemType, channel, adData.item, requestTime);
            feedItem.titleLayout = TextLayoutFactory.getInstance().createLayout(adData.item.title, TextLayoutFactory.TextKey.AD_THREE_IMAGE_TITLE);
            feedItem.sourceLayout = TextLayoutFactory.getInstance().createLayout("广告", TextLayoutFactory.TextKey.AD_THREE_IMAGE_SOURCE);
            feedItem.titleStyle = TextLayoutFactory.TextKey.AD_THREE_IMAGE_TITLE;
            feedItem.sourceStyle = TextLayoutFactory.TextKey.AD_THREE_IMAGE_SOURCE;
            feedItem.adInfo = adInfo;
            feedItem.imageUrls = adInfo.imageUrls;
        } else if (feedItemType == FeedItemType.AD_THREE_LONG_IMG) {
            feedItem = createItem(feedItemType, channel, adData.item, requestTime);
            feedItem.titleLayout = TextLayoutFactory.getInstance().createLayout(adData.item.title, TextLayoutFactory.TextKey.AD_THREE_IMAGE_TITLE);
            feedItem.sourceLayout = TextLayoutFactory.getInstance().createLayout("广告", TextLayoutFactory.TextKey.AD_THREE_LONG_IMAGE_SOURCE);
            feedItem.titleStyle = TextLayoutFactory.TextKey.AD_THREE_IMAGE_TITLE;
            feedItem.sourceStyle = TextLayoutFactory.TextKey.AD_THREE_LONG_IMAGE_SOURCE;
            feedItem.adInfo = adInfo;
            feedItem.imageUrls = adInfo.imageUrls;
        } else if (feedItemType == FeedItemType.AD_SMALL_IMG) {
            feedItem = createItem(feedItemType, channel, adData.item, requestTime);
            feedItem.titleLayout = TextLayoutFactory.getInstance().createLayout(adData.item.title, TextLayoutFactory.TextKey.AD_SMALL_IMAGE_TITLE);
            feedItem.sourceLayout = TextLayoutFactory.getInstance().createLayout("广告", TextLayoutFactory.TextKey.AD_SMALL_IMAGE_SOURCE);
            feedItem.titleStyle = TextLayoutFactory.TextKey.AD_SMALL_IMAGE_TITLE;
            feedItem.sourceStyle = TextLayoutFactory.TextKey.AD_SMALL_IMAGE_SOURCE;
            feedItem.adInfo = adInfo;
            feedItem.imageUrls = adInfo.imageUrls;
        }
        if (feedItem != null) {
            // The exposure is recorded under the item's channel with reportInfo copied from
            // adData.item by createItem.
            ExposureTracker.forChannel(feedItem.channelId).record(feedItem.reportInfo, feedItem.requestTime, feedItem.title);
        }
        return feedItem;
    }

    /**
     * Starts from createAdInfo, so it inherits its null cases. Action type 3 swaps the default
     * button label for a different fixed label, but only when the ad supplies no button text,
     * because createAdInfo already copied any non-empty text.
     */
    public static FeedAdInfo createImageAd(AdData adData, int channel, long requestTime) {
        FeedAdInfo adInfo = createAdInfo(adData, channel, requestTime);
        if (adInfo == null) {
            return null;
        }
        if (adInfo.actionType == 3) {
            adInfo.buttonText = TextUtils.isEmpty(adData.buttonText) ? "领取" : adData.buttonText;
        }
        return adInfo;
    }

    /**
     * A video ad needs a non-empty videoUrl and, through createAdInfo, at least one non-empty
     * image URL; failing either gives null.
     */
    public static FeedAdInfo createVideoAd(AdData adData, int channel, long requestTime) {
        if (TextUtils.isEmpty(adData.videoUrl)) {
            return null;
        }
        FeedAdInfo adInfo = createAdInfo(adData, channel, requestTime);
        return adInfo;
    }

    /**
     * Expects adData.item to be non-null, which createAdItem checks before calling. Returns null
     * when no non-empty image URL exists or when status is 1.
     */
    public static FeedAdInfo createAdInfo(AdData adData, int channel, long requestTime) {
        List<String> extractUrls = extractUrls(adData.item.images);
        if (extractUrls.isEmpty()) {
            return null;
        }
        if (adData.status == 1) {
            return null;
        }
        FeedAdInfo adInfo = new FeedAdInfo(channel, requestTime, adData.item.title);
        adInfo.imageUrls = extractUrls;
        adInfo.landingUrl = adData.landingUrl;
        adInfo.videoUrl = adData.videoUrl;
        adInfo.appId = adData.appId;
        adInfo.appName = adData.appName;
        adInfo.reportInfo = adData.item.reportInfo;
        // appUrl is not copied from the payload but built from appId with the application context.
        adInfo.appUrl = ImageUrlBuilder.build(AppContext.getContext(), adData.appId);
        adInfo.detailUrl = adData.item.url;
        adInfo.iconUrl = adData.iconUrl;
        adInfo.downloadUrl = adData.downloadUrl;
        adInfo.deepLink = adData.deepLink;
        // Default button label when the ad gives none; the image, small-image and three-image
        // builders may overwrite it for action type 3.
        adInfo.buttonText = TextUtils.isEmpty(adData.buttonText) ? "查看" : adData.buttonText;
        adInfo.actionType = adData.actionType;
        adInfo.trackingUrl = adData.trackingUrl;
        adInfo.status = adData.status;
        return adInfo;
    }

    /**
     * Expects response.item to be non-null, as buildItemList guarantees, and returns null when the
     * item has no url.
     */
    public static FeedItem createTextItem(int channel, AdResponseItem response, long requestTime) {
        FeedItemData feedItemData = response.item;
        if (TextUtils.isEmpty(feedItemData.url)) {
            return null;
        }
        List<String> urls = extractUrls(feedItemData.images);
        FeedItemType type;
        // When filtering applies to this channel and source type, the source shown is the filtered
        // text, and the flag is kept on the item below.
        boolean filtered = TextFilter.shouldFilter(channel, feedItemData.sourceType);
        CharSequence refer = filtered ? TextFilter.filter(feedItemData.source) : feedItemData.source;
        StaticLayout titleLayout;
        StaticLayout sourceLayout;
        // Layout choice, for example: 0 URLs gives the no-picture type; 5 URLs with displayMode 0
        // gives three pictures, keeping the first 3; 5 URLs with displayMode 1, or 2 URLs with any
        // mode, gives one picture, keeping only the first.
        if (urls.size() < 3 || feedItemData.displayMode != 0) {
            if (urls.size() == 0) {
                titleLayout = TextLayoutFactory.getInstance().createLayout(feedItemData.title, TextLayoutFactory.TextKey.NO_PIC_ITEM_TITLE);
                sourceLayout = TextLayoutFactory.getInstance().createLayout(refer, TextLayoutFactory.TextKey.NO_PIC_ITEM_SOURCE);
                type = FeedItemType.TEXT_NO_PIC;
            } else {
                if (urls.size() > 1) {
                    // A fresh ArrayList is made because subList is only a view over the original
                    // list.
                    urls = new ArrayList<>(urls.subList(0, 1));
                }
                titleLayout = TextLayoutFactory.getInstance().createLayout(feedItemData.title, TextLayoutFactory.TextKey.ONE_PIC_ITEM_TITLE);
                sourceLayout = TextLayoutFactory.getInstance().createLayout(refer, TextLayoutFactory.TextKey.ONE_PIC_ITEM_SOURCE);
                type = FeedItemType.TEXT_ONE_PIC;
            }
        } else {
            if (urls.size() > 3) {
                urls = new ArrayList<>(urls.subList(0, 3));
            }
            titleLayout = TextLayoutFactory.getInstance().createLayout(feedItemData.title, TextLayoutFactory.TextKey.THREE_PIC_ITEM_TITLE);
            sourceLayout = TextLayoutFactory.getInstance().createLayout(refer, TextLayoutFactory.TextKey.THREE_PIC_ITEM_SOURCE);
            type = FeedItemType.TEXT_THREE_PIC;
        }
        FeedItem createItem = createItem(type, channel, feedItemData, requestTime);
        createItem.titleLayout = titleLayout;
        createItem.sourceLayout = sourceLayout;
        // These chains pick the same keys the branches above used for the layouts, so style and
        // layout stay in step.
        createItem.titleStyle = type == FeedItemType.TEXT_THREE_PIC ? TextLayoutFactory.TextKey.THREE_PIC_ITEM_TITLE : type == FeedItemType.TEXT_ONE_PIC ? TextLayoutFactory.TextKey.ONE_PIC_ITEM_TITLE : TextLayoutFactory.TextKey.NO_PIC_ITEM_TITLE;
        createItem.sourceStyle = type == FeedItemType.TEXT_THREE_PIC ? TextLayoutFactory.TextKey.THREE_PIC_ITEM_SOURCE : type == FeedItemType.TEXT_ONE_PIC ? TextLayoutFactory.TextKey.ONE_PIC_ITEM_SOURCE : TextLayoutFactory.TextKey.NO_PIC_ITEM_SOURCE;
        createItem.imageUrls = urls;
        createItem.publishInfo = feedItemData.publishInfo;
        createItem.filtered = filtered;
        return createItem;
    }

    /**
     * Needs at least one image URL and either a videoUrl or a videoId; when only videoId is
     * present, url ends up as the empty or null videoUrl.
     */
    public static FeedItem createSmallVideoItem(int channel, AdResponseItem response, long requestTime) {
        FeedItemData feedItemData = response.item;
        List<String> urls = extractUrls(feedItemData.images);
        if (urls.isEmpty()) {
            return null;
        }
        if (TextUtils.isEmpty(feedItemData.videoUrl) && TextUtils.isEmpty(feedItemData.videoId)) {
            return null;
        }
        FeedItem createItem = createItem(FeedItemType.SMALL_VIDEO_ITEM, channel, feedItemData, requestTime);
        createItem.titleLayout = TextLayoutFactory.getInstance().createLayout(feedItemData.title, TextLayoutFactory.TextKey.SMALL_VIDEO_ITEM_TITLE);
        createItem.sourceLayout = TextLayoutFactory.getInstance().createLayout(feedItemData.source, TextLayoutFactory.TextKey.SMALL_VIDEO_ITEM_SOURCE);
        createItem.titleStyle = TextLayoutFactory.TextKey.SMALL_VIDEO_ITEM_TITLE;
        createItem.sourceStyle = TextLayoutFactory.TextKey.SMALL_VIDEO_ITEM_SOURCE;
        createItem.imageUrls = urls;
        // Overwrites the page url set by createItem with the video url.
        createItem.url = feedItemData.videoUrl;
        return createItem;
    }

    /**
     * Copies the fields shared by every item kind from FeedItemData; layouts, image URLs and style
     * keys are left for the caller to set.
     */
    public static FeedItem createItem(FeedItemType feedItemType, int channel, FeedItemData feedItemData, long requestTime) {
        FeedItem feedItem = new FeedItem(channel, feedItemType);
        feedItem.requestTime = requestTime;
        feedItem.displayMode = feedItemData.displayMode;
        feedItem.sourceType = feedItemData.sourceType;
        feedItem.authorInfo = feedItemData.authorInfo;
        feedItem.tagInfo = feedItemData.tagInfo;
        feedItem.id = feedItemData.id;
        feedItem.title = feedItemData.title;
        feedItem.duration = feedItemData.duration;
        // Negative durations are clamped to 0, so they format as "00:00".
        feedItem.durationText = formatDuration(Math.max(feedItem.duration, 0));
        feedItem.popularity = feedItemData.popularity;
        feedItem.reportInfo = feedItemData.reportInfo;
        feedItem.url = feedItemData.url;
        feedItem.videoId = feedItemData.videoId;
        feedItem.source = feedItemData.source;
        feedItem.extraInfo = feedItemData.extraInfo;
        feedItem.contentType = feedItemData.contentType;
        // Badge fields stay unset when the item carries no badge.
        if (feedItemData.badge != null) {
            feedItem.badgeTextColor = feedItemData.badge.textColor;
            feedItem.badgeBgColor = feedItemData.badge.bgColor;
            feedItem.badgeText = feedItemData.badge.text;
        }
        return feedItem;
    }

    /**
     * Always returns a list, empty for null or empty input, keeping the input order. Entries with
     * no item, entries blocked for their (type, subType) pair, unknown type codes, builder
     * failures and already registered items are all skipped.
     */
    public static List<FeedItem> buildItemList(int channel, List<AdResponseItem> list, long requestTime) {
        FeedItem manualBanner;
        List<FeedItem> arrayList = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            System.currentTimeMillis();
            for (int index = 0; index < list.size(); index++) {
                AdResponseItem adResponseItem = list.get(index);
                if (adResponseItem.item != null && !BlockChecker.get(channel).isBlocked(adResponseItem.type, adResponseItem.item.subType)) {
                    if (adResponseItem.type == 17) {
                        manualBanner = createShortVideoGroup(channel, adResponseItem, requestTime);
                    } else if (adResponseItem.type == 1) {
                        // Within type 1, sub-type 12 is built as a small video; any other sub-type
                        // goes through the text builder.
                        manualBanner = adResponseItem.item.subType == 12 ? createSmallVideoItem(channel, adResponseItem, requestTime) : createTextItem(channel, adResponseItem, requestTime);
                    } else if (adResponseItem.type == 2) {
                        manualBanner = createAdItem(channel, adResponseItem, requestTime);
                    } else if (adResponseItem.type == 9) {
                        manualBanner = createManualBanner(channel, adResponseItem, requestTime);
                    } else {
                        manualBanner = null;
                    }
                    // Builder nulls and items already in registeredItems are dropped; this method
                    // does not register the items it returns.
                    if (!(manualBanner == null || isAdded(manualBanner))) {
                        arrayList.add(manualBanner);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns null for an empty payload, a failed decode, a group with no items, or a state other
     * than 1.
     */
    public static FeedItem createManualBanner(int channel, AdResponseItem response, long requestTime) {
        byte[] payload = response.payload;
        FeedItem createItem;
        if (payload == null || payload.length == 0) {
            return null;
        }
        BannerGroup bannerGroup = ProtoParser.parse(payload, new BannerGroup(), false);
        if (bannerGroup == null) {
            return null;
        }
        ArrayList<FeedItemData> arrayList = bannerGroup.items;
        if (arrayList == null || arrayList.isEmpty() || bannerGroup.state != 1) {
            return null;
        }
        // Only the first item that has at least one non-empty image URL is used; the rest of the
        // group is ignored, and null results if none has an image.
        Iterator<FeedItemData> it = bannerGroup.items.iterator();
        while (it.hasNext()) {
            FeedItemData feedItemData = it.next();
            List<String> extractUrls = extractUrls(feedItemData.images);
            if (extractUrls != null && !extractUrls.isEmpty()) {
                createItem = createItem(FeedItemType.MANUAL_BANNER, channel, feedItemData, requestTime);
                // The group's title and source replace those copied from the chosen item by
                // createItem.
                createItem.title = bannerGroup.title;
                createItem.source = bannerGroup.source;
                // Keeps only the first image URL as a new list.
                createItem.imageUrls = new ArrayList<>(extractUrls.subList(0, 1));
                return createItem;
            }
        }
        createItem = null;
        return createItem;
    }

    /**
     * The group item is built directly rather than through createItem, so only the fields set here
     * are filled. It is rejected when buildShortVideoItems gives null or an empty list.
     */
    public static FeedItem createShortVideoGroup(int channel, AdResponseItem response, long requestTime) {
        byte[] payload = response.payload;
        if (payload == null || payload.length == 0) {
            return null;
        }
        ShortVideoGroup shortVideoGroup = ProtoParser.parse(payload, new ShortVideoGroup(), false);
        if (shortVideoGroup == null) {
            return null;
        }
        List<String> arrayList = new ArrayList<>();
        // A missing cover becomes an empty string, so imageUrls always holds exactly one entry.
        arrayList.add(TextUtils.isEmpty(shortVideoGroup.coverUrl) ? "" : shortVideoGroup.coverUrl);
        FeedItem feedItem = new FeedItem(channel, FeedItemType.SHORT_VIDEO_GROUP);
        feedItem.requestTime = requestTime;
        feedItem.url = shortVideoGroup.url;
        feedItem.imageUrls = arrayList;
        feedItem.title = shortVideoGroup.title;
        feedItem.reportInfo = shortVideoGroup.reportInfo;
        List<FeedItem> buildShortVideoItems = buildShortVideoItems(channel, shortVideoGroup, requestTime);
        if (buildShortVideoItems == null || buildShortVideoItems.isEmpty()) {
            return null;
        }
        feedItem.subItems = buildShortVideoItems;
        // A null or empty title is laid out as an empty string instead of being passed through.
        feedItem.titleLayout = TextLayoutFactory.getInstance().createLayout(TextUtils.isEmpty(shortVideoGroup.title) ? "" : shortVideoGroup.title, TextLayoutFactory.TextKey.SHORT_VIDEO_GROUP_TITLE);
        return feedItem;
    }

    /**
     * Returns null for a missing group or item list, and an empty list when no item has content
     * type 7, since only those become sub-items.
     */
    public static List<FeedItem> buildShortVideoItems(int channel, ShortVideoGroup shortVideoGroup, long requestTime) {
        if (shortVideoGroup == null) {
            return null;
        }
        List<FeedItemData> list = shortVideoGroup.items;
        if (list == null || list.isEmpty()) {
            return null;
        }
        List<FeedItem> arrayList = new ArrayList<>();
        for (FeedItemData feedItemData : list) {
            if (feedItemData.contentType == 7) {
                List<String> extractUrls = extractUrls(feedItemData.images);
                // extractUrls returns a new mutable list, so an empty string can be added to give
                // each sub-item one image slot.
                if (extractUrls.isEmpty()) {
                    extractUrls.add("");
                }
                FeedItem createItem = createItem(FeedItemType.SHORT_VIDEO_ITEM, channel, feedItemData, requestTime);
                createItem.imageUrls = extractUrls;
                createItem.titleLayout = TextLayoutFactory.getInstance().createLayout(feedItemData.title, TextLayoutFactory.TextKey.SHORT_VIDEO_ITEM_TITLE);
                createItem.titleStyle = TextLayoutFactory.TextKey.SHORT_VIDEO_ITEM_TITLE;
                // Replaces the page url from createItem with the video url.
                createItem.url = feedItemData.videoUrl;
                arrayList.add(createItem);
            }
        }
        return arrayList;
    }

    /**
     * Same rules as createImageAd: createAdInfo's null cases, then the action type 3 label used
     * only when the ad has no button text.
     */
    public static FeedAdInfo createSmallImageAd(AdData adData, int channel, long requestTime) {
        FeedAdInfo createAdInfo = createAdInfo(adData, channel, requestTime);
        if (createAdInfo == null) {
            return null;
        }
        if (createAdInfo.actionType == 3) {
            createAdInfo.buttonText = TextUtils.isEmpty(adData.buttonText) ? "领取" : adData.buttonText;
        }
        return createAdInfo;
    }

    /**
     * Requires at least 3 image URLs; for example, 2 URLs give null, which makes createAdItem
     * return null. With 3 or more, the action type 3 label rule is applied as in createImageAd.
     */
    public static FeedAdInfo createThreeImageAd(AdData adData, int channel, long requestTime) {
        FeedAdInfo createAdInfo = createAdInfo(adData, channel, requestTime);
        if (createAdInfo == null || createAdInfo.imageUrls.size() >= 3) {
            if (createAdInfo == null) {
                return createAdInfo;
            }
            if (createAdInfo.actionType == 3) {
                createAdInfo.buttonText = TextUtils.isEmpty(adData.buttonText) ? "领取" : adData.buttonText;
            }
            return createAdInfo;
        }
        return null;
    }

    /**
     * Uses List.contains, so the match depends on FeedItem's equals, and the cost grows with the
     * size of registeredItems.
     */
    public static boolean isAdded(FeedItem feedItem) {
        return registeredItems.contains(feedItem);
    }

    // Formats a duration in seconds as "mm:ss".
    public static String formatDuration(long seconds) {
        // Example: 754 seconds gives minuteTens 1, remainder 154, minuteOnes 2, then remainder 34,
        // producing "12:34". minuteTens is not capped, so 6000 seconds gives "100:00".
        long minuteTens = seconds / 600;
        long remainder = seconds % 600;
        long minuteOnes = remainder / 60;
        remainder %= 60;
        return minuteTens + "" + minuteOnes + ":" + (remainder / 10) + (remainder % 10);
    }

    /**
     * Only the exact sizes 640x288 and 1000x560 select the two fixed types; any other size, or no
     * size, gives the unfixed type.
     */
    public static FeedItemType getAdImageType(AdData adData) {
        FeedItemType feedItemType = FeedItemType.AD_BIG_IMG_UNFIXED;
        if (adData.imageSize == null) {
            return feedItemType;
        }
        return (adData.imageSize.width == 640 && adData.imageSize.height == 288) ? FeedItemType.AD_BIG_IMG_FIXED1 : (adData.imageSize.width == 1000 && adData.imageSize.height == 560) ? FeedItemType.AD_BIG_IMG_FIXED2 : feedItemType;
    }

    /**
     * Always returns a new mutable list, never null, holding the non-empty URLs in their original
     * order; null or empty URLs are skipped.
     */
    public static List<String> extractUrls(ArrayList<ImageUrl> images) {
        List<String> urls = new ArrayList<>();
        if (images == null || images.isEmpty()) {
            return urls;
        }
        Iterator<ImageUrl> it = images.iterator();
        while (it.hasNext()) {
            ImageUrl imageUrl = it.next();
            if (!TextUtils.isEmpty(imageUrl.url)) {
                urls.add(imageUrl.url);
            }
        }
        return urls;
    }
}
