package wifi.ui.page.model;

/** A row of the Wi-Fi list page. */
public interface WifiListItem {
}
