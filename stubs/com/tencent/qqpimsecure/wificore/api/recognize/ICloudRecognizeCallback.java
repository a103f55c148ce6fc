package com.tencent.qqpimsecure.wificore.api.recognize;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public interface ICloudRecognizeCallback {
    void onFinish(RecognizeResult result);

    class RecognizeResult {
        /** How many of the scanned networks were recognized as free. */
        public int mResult;

        public RecognizeResult(int result) {
            mResult = result;
        }

        @Override
        public String toString() {
            return "RecognizeResult{free=" + mResult + "}";
        }
    }
}
