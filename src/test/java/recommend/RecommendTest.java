/*
 * Robolectric tests of the recommend layer: RecommendCacheWorker saving item lists and reading
 * them from memory and from its database, Tars round trips of ItemListResponse, ReportManager's
 * sync count and requeue, and ReportCodeMapper's code mapping. list, request and ids build the
 * fixtures and the compact "list-N"/"miss" string that the cache assertions compare.
 */
package recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evralix.wifiboost.Clocks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import com.qq.tars.protocol.tars.TarsInputStream;
import framework.sdk.app.data.RecommendReport;
import framework.sdk.app.data.RcmdItem;

@RunWith(RobolectricTestRunner.class)
public class RecommendTest {

    static RecommendItemList list(int cid, long expire) {
        RecommendItemList list = new RecommendItemList();
        list.itemListId = "list-" + cid;
        list.cid = cid;
        // An expire of -1 is used for lists that must never lapse, while a time already past makes
        // the list read back as a miss.
        list.expire = expire;
        list.context = new HashMap<>(Collections.singletonMap("scene", "home"));
        RecommendItem item = new RecommendItem();
        item.itemId = "item-" + cid;
        item.rating = 4.5;
        item.itemContext = new HashMap<>(Collections.singletonMap("k", "v"));
        list.vecItem = new ArrayList<>(Collections.singletonList(item));
        return list;
    }

    static ReportContextReq request(int cid, String contextValue) {
        ReportContextReq request = new ReportContextReq();
        request.cid = cid;
        // A null contextValue leaves context null, which is how the saved lists 1 to 3 are asked
        // for; a list put with a context is found only under that same context.
        request.context = contextValue == null ? null : new HashMap<>(Collections.singletonMap("a", contextValue));
        return request;
    }

    static String ids(ArrayList<RecommendItemList> lists) {
        StringBuilder ids = new StringBuilder();
        for (RecommendItemList list : lists) {
            // A null entry prints as "miss", so the positions of hits and misses stay visible;
            // trim drops the trailing space.
            ids.append(list == null ? "miss" : list.itemListId).append(' ');
        }
        return ids.toString().trim();
    }

    @Test
    public void cacheSavesAndReadsBackFromMemoryThenTheDatabase() throws Exception {
        RecommendCacheWorker worker = new RecommendCacheWorker();
        worker.start();
        long now = System.currentTimeMillis();
        // List 1 never expires, list 2 expires in ten minutes and list 3 expired a millisecond
        // ago, so only lists 1 and 2 should be found.
        worker.postSave(new ArrayList<>(Arrays.asList(list(1, -1), list(2, now + 600000), list(3, now - 1))));
        worker.postPut(new ArrayList<>(Collections.singletonList(request(4, "x"))), new ArrayList<>(Collections.singletonList(list(4, -1))));
        ArrayList<ReportContextReq> requests = new ArrayList<>(Arrays.asList(request(1, null), request(2, null), request(3, null),
                request(4, "x"), request(4, "y")));
        // Saves and puts run on the worker's own thread, so the test polls until the list put
        // under context x, posted last, is readable at index 3.
        assertTrue(Clocks.runUntil(3000, () -> worker.cache.getItemLists(requests).get(3) != null));
        // Request (4, "y") misses because list 4 was put under context x only.
        assertEquals("list-1 list-2 miss list-4 miss", ids(worker.cache.getItemLists(requests)));

        // Emptying the memory map makes the next reads go further, and they must still give the
        // same hits and misses and the item inside list 2.
        worker.cache.itemListCache.clear();
        ArrayList<RecommendItemList> fromDb = worker.cache.getItemLists(requests);
        assertEquals("list-1 list-2 miss list-4 miss", ids(fromDb));
        assertEquals("item-2", fromDb.get(1).vecItem.get(0).itemId);
    }

    @Test
    public void structsRoundTripThroughTheirBytes() {
        ItemListResponse response = new ItemListResponse();
        response.retCode = 3;
        response.itemList = new ArrayList<>(Collections.singletonList(list(7, -1)));
        ItemListResponse read = new ItemListResponse();
        // readFrom parses what toByteArray wrote; the equality check and the nested itemContext
        // lookup cover both the list and its items.
        read.readFrom(new TarsInputStream(response.toByteArray()));
        assertEquals(3, read.retCode);
        assertEquals(response.itemList.get(0), read.itemList.get(0));
        assertEquals("v", read.itemList.get(0).vecItem.get(0).itemContext.get("k"));
        assertTrue(read.toString().contains("list-7"));
    }

    @Test
    public void reportSyncCountsWhatTheServerAcceptedAndRequeuesTheRest() {
        ReportManager manager = new ReportManager();
        RecommendReport report = new RecommendReport();
        report.eventType = 1;
        report.eventCnt = 1;
        report.retryEnabled = true;
        RcmdItem good = new RcmdItem();
        good.itemId = "item-1";
        RcmdItem bad = new RcmdItem();
        bad.itemId = "";
        manager.reportEvent(good, report);
        manager.reportEvent(bad, report);
        // the start's flush, when the report thread gets to it after the reports, loses none
        manager.handler.handleMessage(manager.handler.obtainMessage(0));
        // Of the two reports, only the one with a non-empty itemId is accepted, so the sync counts
        // 1, the other stays pending, and a second sync accepts nothing.
        assertEquals(1, manager.reportSync(3000));
        assertEquals(1, manager.cache.getPending().size());
        assertEquals(0, manager.reportSync(3000));
    }

    @Test
    public void serverCodesMapToReportCodes() {
        // Each case changes one argument: a non-zero third argument, or a request list in place of
        // a response list, gives -3, while server codes -1006, -1004 and -1099 give -1, -4 and -2.
        ReportCodeMapper mapper = new ReportCodeMapper(6004, new ReportEventRespList());
        assertEquals(0, mapper.mapResponseCode(0, 0, 0, new ReportEventRespList()));
        assertEquals(-3, mapper.mapResponseCode(0, 0, 5, new ReportEventRespList()));
        assertEquals(-3, mapper.mapResponseCode(0, 0, 0, new ReportEventReqList()));
        assertEquals(-1, mapper.mapResponseCode(0, -1006, 0, null));
        assertEquals(-4, mapper.mapResponseCode(0, -1004, 0, null));
        assertEquals(-2, mapper.mapResponseCode(0, -1099, 0, null));
        assertNotEquals(0, mapper.mapResponseCode(0, 0, 0, null));
    }
}
