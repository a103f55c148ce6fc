/*
 * Declares the callback a page runs when it is shown.
 */
package uilib.templates;

public class PageView {
    public interface PageCallback {
        void onPageShow();
    }
}
