/*
 * Serializable, cloneable report of an event on a recommended item, with count, extras, request
 * context and retry flag.
 */
package framework.sdk.app.data;

import java.io.Serializable;
import java.util.Map;

/** An event on a recommended item, to report. */
public class RecommendReport implements Serializable, Cloneable {
    public int eventType;
    public long eventCnt;
    public Map<Integer, String> extras;
    public Map<String, String> reqContext;
    public boolean retryEnabled;

    @Override
    public RecommendReport clone() {
        try {
            // Shallow: the clone shares the extras and reqContext maps with the original.
            // Cloneable is implemented, so the catch never runs.
            return (RecommendReport) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return "RecommendReport{eventType=" + eventType + ", eventCnt=" + eventCnt + ", extras=" + extras
                + ", reqContext=" + reqContext + ", retryEnabled=" + retryEnabled + "}";
    }
}
