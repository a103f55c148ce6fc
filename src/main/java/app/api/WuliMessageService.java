/*
 * Declares a GET for a channel's and user's wuli messages; the leading slash resolves the path
 * from the base URL's host root.
 */
package app.api;

import com.intbull.base.api.bean.WuliFeedsMessage;
import com.intbull.base.api.bean.WuliResp;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WuliMessageService {
    @GET("/v1/wuli/message")
    Observable<WuliResp<WuliFeedsMessage>> fetchWuliMessages(@Query("channelId") String channelId, @Query("userId") String userId);
}
