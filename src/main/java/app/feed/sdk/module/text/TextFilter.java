/*
 * Decides which feed entries get their text filtered and strips that text.
 */
package app.feed.sdk.module.text;

public class TextFilter {
    /** Sources of user-made entries (source type 2) are shown filtered. */
    public static boolean shouldFilter(int channel, int sourceType) {
        // The channel is not consulted; only source type 2 is filtered.
        return sourceType == 2;
    }

    /** The source without links or handles: only letters, digits, spaces and CJK. */
    public static CharSequence filter(CharSequence source) {
        // Removes @handles and every other non-letter, non-digit, non-space character, then trims.
        // So "Hi @bob! ok." becomes "Hi  ok", with the double space kept.
        return source == null ? null : source.toString().replaceAll("(https?://\\S+)|@\\S+|[^\\p{L}\\p{N}\\s]", "").trim();
    }
}
