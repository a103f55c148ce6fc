/*
 * Tests parts of the feed SDK: the feedback panel, the proxy content provider and ExtendableDB.
 * tap and find act as a user would: they find visible text and click the nearest clickable view
 * holding it. The proxy test registers a provider with fixed answers under "notes" and checks that
 * each call through the proxy URI reaches it and comes back. The database test checks that the
 * callback's onCreate builds the table on first use.
 */
package com.tencent.ep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.ep.feeds.delegate.feedback.view.FeedbackDialogView;
import com.tencent.ep.storage.api.ExtendableDB;
import com.tencent.ep.storage.impl.storage.DataProcessContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import sdk.shared.core.storage.api.DBCallback;
import sdk.shared.core.storage.impl.provider.ProviderRegistry;

@RunWith(RobolectricTestRunner.class)
public class FeedSdkPartsTest {

    /** Clicks the row that shows this text, as a person taps it. */
    static void tap(View root, String text) {
        View view = find(root, text);
        // The loop climbs from the matched text to its nearest clickable ancestor, the view that
        // handles the tap.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Depth-first, this returns the first shown TextView whose text matches exactly, or null.
     * isShown skips copies that are on a hidden branch.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Each call builds a new activity and panel, but all panels write to the same reasons list; a
     * cancel adds -1.
     */
    static FeedbackDialogView panel(List<Integer> reasons) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FeedbackDialogView panel = new FeedbackDialogView(activity);
        activity.setContentView(panel);
        panel.setCallback(new FeedbackDialogView.FeedbackListener() {
            public void onReasonSelected(int reason) { reasons.add(reason); }
            public void onCancel() { reasons.add(-1); }
        });
        return panel;
    }

    @Test
    public void feedbackReportsTheChosenReason() {
        List<Integer> reasons = new ArrayList<>();
        // On a new panel, tapping this entry reports 5 at once.
        tap(panel(reasons), "不感兴趣");
        FeedbackDialogView panel = panel(reasons);
        // On the second panel, the first select-and-confirm reports -1 through onCancel, and the
        // second reports 3. The expected list fixes this order.
        tap(panel, "屏蔽垃圾内容");
        tap(panel, "确定");
        tap(panel, "虚假内容");
        tap(panel, "确定");
        assertEquals("[5, -1, 3]", reasons.toString());
    }

    /**
     * Each method gives a fixed, distinct answer so each call through the proxy can be recognised.
     * query returns the URI it received, insert appends "1", delete returns 2 and update returns
     * 3.
     */
    public static class NotesProvider extends android.content.ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"uri"});
            cursor.addRow(new Object[]{uri.toString()});
            return cursor;
        }
        public String getType(Uri uri) { return "vnd.android.cursor.dir/note"; }
        public Uri insert(Uri uri, ContentValues values) { return Uri.withAppendedPath(uri, "1"); }
        public int delete(Uri uri, String s, String[] a) { return 2; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 3; }
    }

    @Test
    public void proxyProviderRoutesToTheRegisteredProvider() {
        // The provider is registered under "notes", the original authority that the proxy URI
        // carries as its first path segment.
        ProviderRegistry.register("notes", new NotesProvider());
        DataProcessContentProvider proxy = Robolectric.setupContentProvider(DataProcessContentProvider.class, "com.evralix.wifiboost.dataprocess");
        // toPiUri puts the proxy's authority in place and keeps the original authority as the
        // first path segment.
        Uri uri = DataProcessContentProvider.toPiUri(Uri.parse("content://notes/items"));
        assertEquals("content://com.evralix.wifiboost.dataprocess/notes/items", uri.toString());
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals("content://notes/items", cursor.getString(0));
        assertEquals("vnd.android.cursor.dir/note", proxy.getType(uri));
        // The insert result is turned back into proxy form, with the inner provider's "1"
        // appended.
        assertEquals("content://com.evralix.wifiboost.dataprocess/notes/items/1", proxy.insert(uri, new ContentValues()).toString());
        assertEquals(2, proxy.delete(uri, null, null));
        assertEquals(3, proxy.update(uri, new ContentValues(), null, null));
    }

    @Test
    public void extendableDbCreatesItsTablesThroughItsCallback() {
        // The callback's onCreate runs when the version-1 database is first opened, so the table
        // exists before the insert.
        ExtendableDB db = new ExtendableDB("notes.db", 1, new DBCallback() {
            public void onCreate(SQLiteDatabase db) { db.execSQL("create table note (text)"); }
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
        });
        ContentValues values = new ContentValues();
        values.put("text", "hello");
        db.getWritableDatabase().insert("note", null, values);
        // try-with-resources closes the cursor once the row has been read.
        try (Cursor cursor = db.getReadableDatabase().query("note", null, null, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("hello", cursor.getString(0));
        }
    }
}
