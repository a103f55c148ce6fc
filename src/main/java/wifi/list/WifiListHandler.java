/*
 * Builds the wifi list for display, with a Handler that runs posted work on the looper it is
 * given. fetchWifiList turns access points into WifiItemModel entries. refreshList, for view mode
 * 2, fetches every access point, drops empty and repeated SSIDs, sorts priority-1 entries first
 * and then by score, and stores the result in fetchedList before copying it into displayList.
 * deleteFromUsingList then removes one SSID from displayList, and getUsingList hands out a copy of
 * what remains.
 */
package wifi.list;

import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.qqpimsecure.wificore.api.wifilist.AccessPoint;
import com.tencent.qqpimsecure.wificore.util.Log;
import com.tencent.wifisdk.TMSDKFreeWifiInfo;

import sdk.wifi.CollectionUtil;
import sdk.wifi.FreeWifiHelper;
import wifi.ui.page.model.WifiItemModel;
import wifi.ui.page.model.WifiListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class WifiListHandler extends Handler {

    public static final String TAG = WifiListHandler.class.getSimpleName();

    /**
     * Result of the last refreshList; it is cleared first, so it stays empty unless view mode is
     * 2.
     */
    public List<WifiListItem> fetchedList = Collections.synchronizedList(new ArrayList<WifiListItem>());

    /**
     * Copy of fetchedList that deleteFromUsingList may shrink; it is rebuilt on every refreshList.
     */
    public List<WifiListItem> displayList = Collections.synchronizedList(new ArrayList<WifiListItem>());

    /**
     * @param wifiManager handle for wifi, not used
     */
    public WifiListHandler(Looper looper, WifiManager wifiManager) {
        super(looper);
    }

    /**
     * View mode 1 reads the free wifi list and applies the threshold if one is given; any other
     * mode reads the full access point list and ignores the threshold. An empty free list gives an
     * empty result.
     */
    public static LinkedList<WifiItemModel> fetchWifiList(int viewMode, SignalThreshold signalThreshold) {
        LinkedList<WifiItemModel> wifiItemModelList = new LinkedList<>();
        if (viewMode == 1) {
            List<AccessPoint> wifiList = FreeWifiHelper.getFreeWifiList();
            if (CollectionUtil.isNotEmpty(wifiList)) {
                for (AccessPoint accessPoint : wifiList) {
                    WifiItemModel wifiItemModel = new WifiItemModel(accessPoint);
                    if (signalThreshold != null) {
                        // The bound is inclusive: with a minimum of 0, signal 0 is kept and a
                        // negative signal is dropped.
                        if (wifiItemModel.signal >= signalThreshold.getMinSignal()) {
                            wifiItemModelList.add(wifiItemModel);
                        }
                    } else {
                        wifiItemModelList.add(wifiItemModel);
                    }
                }
            }
        } else {
            List<AccessPoint> allList = FreeWifiHelper.getWifiListManager().fetchAccessPointList(true);
            for (AccessPoint accessPoint : allList) {
                wifiItemModelList.add(new WifiItemModel(accessPoint));
            }
        }
        return wifiItemModelList;
    }

    /**
     * Passing 2 to fetchWifiList takes its else branch, so the threshold object built here is
     * never consulted on this path.
     */
    public void refreshList(int viewMode, int count) {
        fetchedList.clear();
        if (viewMode == 2) {
            LinkedList<WifiItemModel> wifiItemModelList = fetchWifiList(viewMode, new SignalThreshold() {
                @Override
                public int getMinSignal() {
                    return 0;
                }
            });
            if (CollectionUtil.isNotEmpty(wifiItemModelList)) {
                // Deduplication runs before sorting, so for each SSID the first model in fetch
                // order is kept, not the strongest one.
                removeDuplicateSsid(wifiItemModelList);
                sortWifiList(wifiItemModelList);
                fetchedList.addAll(wifiItemModelList);
            }
        }
        // Rebuilding from fetchedList undoes any earlier deleteFromUsingList removal.
        displayList.clear();
        displayList.addAll(fetchedList);
    }

    /**
     * Finds the first display entry whose ssid equals freeWifiInfo.a, writes its level bucketed by
     * calcSignalLevel with 4 into freeWifiInfo.d, and removes it. freeWifiInfo must be non-null,
     * and every entry must be a WifiItemModel or the cast throws.
     */
    public void deleteFromUsingList(TMSDKFreeWifiInfo freeWifiInfo) {
        for (WifiListItem wifiListItem : displayList) {
            if (wifiListItem == null) {
                continue;
            }
            WifiItemModel wifiItemModel = (WifiItemModel) wifiListItem;
            if (TextUtils.equals(wifiItemModel.ssid, freeWifiInfo.a)) {
                freeWifiInfo.d = FreeWifiHelper.calcSignalLevel(wifiItemModel.level, 4);
                displayList.remove(wifiListItem);
                Log.i(TAG, "deleteOneModelFromUsingData, delete ssid: " + wifiItemModel.ssid);
                // Leaving the loop right after the removal keeps the for-each iterator from
                // stepping over the changed list.
                break;
            }
        }
    }

    /**
     * Puts items of priority 1 first; each group is sorted by score.
     */
    public final void sortWifiList(LinkedList<WifiItemModel> otherWifiList) {
        final LinkedList<WifiItemModel> priorityList = new LinkedList<>();
        final LinkedList<WifiItemModel> othersList = new LinkedList<>();
        // contains relies on WifiItemModel equality, so an equal entry that appears twice is kept
        // only once within its group.
        for (WifiItemModel itemModel : otherWifiList) {
            if (itemModel.priority == 1) {
                if (!priorityList.contains(itemModel)) {
                    priorityList.add(itemModel);
                }
            } else {
                if (!othersList.contains(itemModel)) {
                    othersList.add(itemModel);
                }
            }
        }
        Comparator<WifiItemModel> compare = new Comparator<WifiItemModel>() {
            @Override
            public int compare(WifiItemModel o1, WifiItemModel o2) {
                // Score weights level 0.6 and signal 0.4. For example, level 3 and signal 80 give
                // 1.8 + 32 = 33.8. Priority 1 sorts first, then a higher score; equal entries
                // compare as equal.
                double o1Score = o1.level * 0.6d +o1.signal * 0.4d;
                double o2Score = o2.level * 0.6d + o2.signal * 0.4d;

                // Each group holds only priority-1 or only non-priority-1 items, so inside these
                // sorts the priority check never decides and order comes from the score alone.
                if (o1.priority == 1 && o2.priority != 1) {
                    return -1;
                } else if (o2.priority == 1 && o1.priority != 1) {
                    return 1;
                }

                // Arguments are swapped so a higher score sorts first.
                return Double.compare(o2Score, o1Score);
            }
        };

        // Collections.sort is stable, so equal scores keep their fetch order.
        Collections.sort(priorityList, compare);
        Collections.sort(othersList, compare);

        // The caller's list is rewritten in place: priority group first, then the rest.
        otherWifiList.clear();
        otherWifiList.addAll(priorityList);
        otherWifiList.addAll(othersList);
    }


    /**
     * Returns true if ssid is empty or already included by otherWifiList.
     */
    public final boolean containsSsid(String ssid, LinkedList<WifiItemModel> otherWifiList) {
        // Reporting an empty or null ssid as present is what makes removeDuplicateSsid drop
        // nameless networks.
        if (TextUtils.isEmpty(ssid)) {
            return true;
        }
        for (WifiItemModel model : otherWifiList) {
            String modelSsid = model.ssid;
            if (!TextUtils.isEmpty(modelSsid) && modelSsid.equals(ssid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes wifis with a duplicate or empty ssid from wifiList.
     */
    public void removeDuplicateSsid(LinkedList<WifiItemModel> wifiList) {
        // Matching is exact and case-sensitive and scans tempList for each model: "Home", "home",
        // "Home" keeps the first two.
        LinkedList<WifiItemModel> tempList = new LinkedList<>();
        for (WifiItemModel model : wifiList) {
            if (!containsSsid(model.ssid, tempList)) {
                tempList.add(model);
            }
        }
        wifiList.clear();
        wifiList.addAll(tempList);
    }

    public List<WifiListItem> getUsingList() {
        // Callers get a copy, so removeConnectedFromList can delete from it without touching
        // displayList.
        return new ArrayList<>(displayList);
    }

    /**
     * Supplies the minimum signal that fetchWifiList filters on; it is read only in view mode 1.
     */
    public interface SignalThreshold {
        int getMinSignal();
    }

}
