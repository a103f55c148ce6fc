/*
 * Plain holder of an app's market details; picUrls starts as an empty list, and toString shows
 * only version and download count.
 */
package common;

import java.util.ArrayList;

/** The market's details of an app. */
public class SoftInfo {
    public String slogan;
    public String version;
    public String downloadTimes;
    public String publishTime;
    public String description;
    public ArrayList<String> picUrls = new ArrayList<>();

    @Override
    public String toString() {
        return "SoftInfo{" + version + ", " + downloadTimes + "}";
    }
}
