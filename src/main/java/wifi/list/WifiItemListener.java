/*
 * Callbacks a wifi list item uses to get its view type, report a click and check for custom mode.
 */
package wifi.list;

import wifi.ui.page.model.WifiItemModel;

public interface WifiItemListener {

    int getViewType();

    void onItemClick(WifiItemModel item);

    boolean isCustomMode();
}
