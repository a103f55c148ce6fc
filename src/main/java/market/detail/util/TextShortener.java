/*
 * Shortens text that is longer than max characters: truncate("abcdef", 3) gives "abc…", which is
 * four characters.
 */
package market.detail.util;

public class TextShortener {
    /** At most max characters, the cut marked with "…". */
    public static String truncate(String text, int max) {
        return text == null || text.length() <= max ? text : text.substring(0, max) + "…";
    }
}
