package com.tencent.qqpimsecure.wificore.api.connect;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public class ConnectResult {
    public enum FinalState { SUCCESS, CANCEL, TIMEOUT, STOP }

    public enum StopReason {
        NONE, DISABLED_AUTH_FAILURE;

        public int toInt() {
            return ordinal();
        }
    }

    public final FinalState mState;
    public final int mReason;

    public ConnectResult(FinalState state, StopReason reason) {
        mState = state;
        mReason = reason.toInt();
    }

    @Override
    public String toString() {
        return "ConnectResult{" + mState + ", reason=" + mReason + "}";
    }
}
