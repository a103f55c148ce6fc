/*
 * Stacks three children vertically: the connection row, the status line and a container of network
 * rows. Both update methods post their work to the main looper, so fields and views change only
 * when that post runs, in the order posted. A read of contentType or connectionType right after a
 * call may still see the old value. The item listener must be set before any network row is
 * clicked.
 */
package wifi.ui.page.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltara.ui.R;
import com.tencent.wifisdk.TMSDKFreeWifiInfo;

import java.util.List;

import wifi.list.WifiItemListener;
import wifi.ui.page.model.WifiItemModel;
import wifi.ui.page.model.WifiListItem;

/**
 * The Wi-Fi list page: a connection row (10 connecting, 11 connected, 12 failed, 13 none), a status
 * line for the content type (1 location asked, 2 GPS off, 3 Wi-Fi off, 4 loading, 5 can't scan,
 * 7 only free Wi-Fi, 9 nothing) and, for type 6, one row per network. Updates may come from any thread.
 */
public class WifiPageView extends LinearLayout {
    public final TextView connectionView;
    public final TextView statusView;
    public final LinearLayout rows;
    public WifiItemListener itemListener;
    public int contentType;
    /**
     * 13 matches connectionView starting out hidden.
     */
    public int connectionType = 13;

    private final Handler main = new Handler(Looper.getMainLooper());

    public WifiPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        connectionView = row(Color.rgb(0xE3, 0xF2, 0xFD));
        connectionView.setVisibility(GONE);
        statusView = row(Color.TRANSPARENT);
        rows = new LinearLayout(context);
        rows.setOrientation(VERTICAL);
        addView(connectionView);
        addView(statusView);
        addView(rows);
    }

    /**
     * Every row shares this padding and black text; only the background differs.
     */
    private TextView row(int background) {
        TextView view = new TextView(getContext());
        view.setPadding(32, 24, 32, 24);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(background);
        return view;
    }

    public void setItemListener(WifiItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void updateContent(int viewType, List<WifiListItem> list) {
        main.post(() -> {
            contentType = viewType;
            // Rows are cleared on every call, so any type but 6 leaves the list empty.
            rows.removeAllViews();
            // Unlisted types, 6 included, map to 0, which hides the status line; so type 6 shows
            // rows with no status text.
            int status = viewType == 1 ? R.string.tmps_wifi_page_location : viewType == 2 ? R.string.tmps_wifi_page_gps_off
                    : viewType == 3 ? R.string.tmps_wifi_page_wifi_off : viewType == 4 ? R.string.tmps_wifi_page_loading
                    : viewType == 5 ? R.string.tmps_wifi_page_scan_failed : viewType == 7 ? R.string.tmps_wifi_page_free_only
                    : viewType == 9 ? R.string.tmps_wifi_page_empty : 0;
            statusView.setVisibility(status == 0 ? GONE : VISIBLE);
            if (status != 0) {
                statusView.setText(status);
            }
            // For type 6 every item must be a WifiItemModel, or the cast throws; a null list just
            // shows no rows.
            if (viewType == 6 && list != null) {
                for (WifiListItem item : list) {
                    WifiItemModel model = (WifiItemModel) item;
                    TextView row = row(Color.TRANSPARENT);
                    // priority 1 picks the free row text and anything else the locked one; ssid
                    // and signal are the format arguments.
                    row.setText(getContext().getString(model.priority == 1 ? R.string.tmps_wifi_row_free : R.string.tmps_wifi_row_locked,
                            model.ssid, model.signal));
                    row.setOnClickListener(v -> itemListener.onItemClick(model));
                    rows.addView(row);
                }
            }
        });
    }

    public void updateConnection(int viewType, TMSDKFreeWifiInfo info) {
        main.post(() -> {
            connectionType = viewType;
            // Any value but 13 shows the row; values other than 10, 11 and 12 leave whatever text
            // it already had.
            connectionView.setVisibility(viewType == 13 ? GONE : View.VISIBLE);
            if (viewType == 12) {
                connectionView.setText(R.string.tmps_wifi_page_failed);
            } else if (viewType == 10 || viewType == 11) {
                // A null info shows an empty name.
                connectionView.setText(getContext().getString(viewType == 10 ? R.string.tmps_wifi_page_connecting
                        : R.string.tmps_wifi_page_connected, info == null ? "" : info.a));
            }
        });
    }
}
