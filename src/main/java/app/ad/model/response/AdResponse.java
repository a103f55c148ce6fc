/*
 * Model of the ad server's reply: a code, and an action holding the ad list, which may be null.
 */
package app.ad.model.response;

import java.util.List;

/** The ad server's answer: code 0 with the ads in action, or no ads. */
public class AdResponse {
    /**
     * Starts at -1, so a reply missing code is never read as 0.
     */
    public int code = -1;
    public AdResponseAction action;

    public int getCode() {
        return code;
    }

    public AdResponseAction getAction() {
        return action;
    }

    public static class AdResponseAction {
        public List<AdItem> adList;

        public List<AdItem> getAdList() {
            return adList;
        }
    }
}
