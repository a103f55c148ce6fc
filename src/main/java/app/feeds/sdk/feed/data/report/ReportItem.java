/*
 * Holds a download report's address and state type, handed to state listeners.
 */
package app.feeds.sdk.feed.data.report;

/** A download's report: its address and its state type (5 installed). */
public class ReportItem {
    public String url;
    public int type;
}
