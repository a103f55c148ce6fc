package app.base.core.net;

/** Posted on the RxBus when the device's connectivity changes. */
public class WifiConnectedEvent {
}
