package app.ad.callback;

/** The banner's holder, handed along the fallback chain; no banner loader keeps one yet. */
public class AdTracker {
}
