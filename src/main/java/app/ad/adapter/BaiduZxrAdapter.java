/*
 * Loads self-rendered native ads from the Baidu SDK for the splash and native placements. The
 * constructor registers the app id and starts one native request. When it loads, a splash draws
 * the first response into the container through NativeAdView and keeps that view, while natives
 * receive every response as a NativeAdItem. showAd shows whichever of videoView and spreadView is
 * set and clears primaryHolder.adapter.
 */
package app.ad.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobads.AdView;

import com.rendatra.adpoymer.view.NativeAdView;

import ad.splash.VideoAdView;

import app.ad.callback.AdHolder;
import app.ad.callback.AdTracker;
import app.ad.callback.RewardVideoLoader;

import app.ad.util.ErrorReporter;

import app.ad.model.AdDataContainer;
import app.ad.model.NativeAdItem;

import java.util.ArrayList;
import java.util.List;

public class BaiduZxrAdapter extends BaseAdAdapter {
    public VideoAdView videoView;
    public NativeAdView spreadView;
    public BaiduNative nativeAd;

    public BaiduZxrAdapter(Context context, String slotId, Object adapterObject, String placement, AdDataContainer.AdConfig adSource,
                           ViewGroup container, List<AdDataContainer.AdConfig> adSources, AdHolder fmobiCallback,
                           RewardVideoLoader videoCallback, AdTracker tracker, ViewGroup backupContainer, int index) {
        super(context, slotId, placement, adSource, "bdzxr", adapterObject, adSources, container, fmobiCallback, videoCallback, tracker, backupContainer);
        // Exceptions here are only reported; no listener hears about a failure raised while the
        // request starts.
        try {
            AdView.setAppSid(context, this.appSid);
            requestNatives(placement, adSource, adSource.getThreadNum());
        } catch (Exception ex) {
            ErrorReporter.getInstance(context).report(ex);
        }
    }

    @Override
    public void showAd() {
        if (videoView != null) {
            videoView.show();
            primaryHolder.adapter = null;
        }
        // spreadView was already shown when the ad loaded; showAd shows it again through the same
        // view.
        if (spreadView != null) {
            spreadView.show();
            primaryHolder.adapter = null;
        }
    }

    /***
     * 请求原生
     */
    public final void requestNatives(final String placement, final AdDataContainer.AdConfig adSource, int threadNum) {
        // The ad unit id is used whole, with no comma splitting.
        nativeAd = new BaiduNative(context, adSource.getAdUnitId(), new BaiduNative.BaiduNativeNetworkListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                // A splash shows the first ad self-rendered in the container; natives get every
                // ad as an item.
                if (placement.equals("_open")) {
                    // A splash uses only the first response; the others are dropped.
                    spreadView = new NativeAdView(context, adSource, "bdzxr", nativeResponses.get(0), container, splashListener);
                    spreadView.show();
                } else if (placement.equals("_natives")) {
                    ArrayList<NativeAdItem> items = new ArrayList<>();
                    for (NativeResponse response : nativeResponses) {
                        items.add(new NativeAdItem("bdzxr", response));
                    }
                    nativeListener.onAdLoaded(items);
                }
            }

            @Override
            public void onNativeFail(int code, String reason) {
                // A failure goes to the splash listener if there is one, otherwise to the native
                // listener; for any other placement neither is set and nobody hears of it.
                if (splashListener != null) {
                    splashListener.onAdFailed(reason);
                } else if (nativeListener != null) {
                    nativeListener.onAdFailed(reason);
                }
            }
        });
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(1)
                .build();
        nativeAd.makeRequest(requestParameters);
    }
}
