/*
 * Holds the empty callback type passed along with permission requests.
 */
package wifi.sdk.core;

public class PermissionRequests {
    /** Told of the answer by the activity that asked; nothing needs it here. */
    public interface PermissionCallback {
    }
}
