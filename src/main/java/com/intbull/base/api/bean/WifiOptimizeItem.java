/*
 * Models one boost-list step and adds static lookups from a section type to its icon and title
 * resources. Both lookups treat every type other than 0 and 1 as type 2.
 */
package com.intbull.base.api.bean;

import com.intbull.base.R;

/** One step of the Wi-Fi boost list; type is its section (0, 1, 2), status true once done. */
public class WifiOptimizeItem {
    public int type;
    public String title;
    public boolean status;

    /**
     * status starts false; only type and title are set here.
     */
    public WifiOptimizeItem(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public static int getTypeIcon(int type) {
        // Example: type 1 gives ic_optimize_type_1, while type 5 or -1 falls through to
        // ic_optimize_type_2.
        return type == 0 ? R.drawable.ic_optimize_type_0 : type == 1 ? R.drawable.ic_optimize_type_1 : R.drawable.ic_optimize_type_2;
    }

    public static int getTypeTitle(int type) {
        return type == 0 ? R.string.optimize_type_0 : type == 1 ? R.string.optimize_type_1 : R.string.optimize_type_2;
    }
}
