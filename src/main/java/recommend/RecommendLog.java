/*
 * Writes info lines to logcat under the tag "RECOMMEND_SDK" only while the static flag is on; it
 * is off by default. Example: logInfo("put", "cache", "ok") logs "[put][cache] ok".
 */
package recommend;

import android.util.Log;

public class RecommendLog {
	
	public static boolean enabled = false;
	
	public static void logInfo(String methodName, String taskType, String tips){
        if (!isEnabled()) {
        	return;
    	}
    	StringBuilder sb = new StringBuilder();
    	sb.append('[');
    	sb.append(methodName);
    	sb.append("][");
    	sb.append(taskType);
    	sb.append("] ");
    	sb.append(tips);
    	Log.i("RECOMMEND_SDK", sb.toString());
    }
	
	public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
    	RecommendLog.enabled = enabled;
    }
}
