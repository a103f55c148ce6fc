/*
 * Serializable record of a recommended item; toString leaves out context.
 */
package framework.sdk.app.data;

import java.io.Serializable;

/** A recommended item (the report's "RCMDItem"). */
public class RcmdItem implements Serializable {
    public int categoryId;
    public String context;
    public String itemId;
    public int itemType;

    @Override
    public String toString() {
        return "RCMDItem{itemId=" + itemId + ", itemType=" + itemType + ", categoryId=" + categoryId + "}";
    }
}
