/*
 * Plain reply fields read through getters; any key absent from the parsed text keeps its Java
 * default, 0 or null.
 */
package app.ad.sdk.model;

/** The distribute server's answer: code 0 with the slot's config encrypted in payload under key. */
public class ConfigResponse {
    public int code;
    public long key;
    public String payload;
    public String extra;

    public int getCode() {
        return code;
    }

    public long getKey() {
        return key;
    }

    public String getPayload() {
        return payload;
    }

    public String getExtra() {
        return extra;
    }
}
