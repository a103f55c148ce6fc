/*
 * Declares a POST with no body to v1/product/info, whose reply is parsed into a BaseResp wrapping
 * AppInfo.
 */
package app.api;

import com.intbull.base.api.bean.AppInfo;
import com.intbull.base.api.resp.BaseResp;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface ProductService {
    @POST("v1/product/info")
    Observable<BaseResp<AppInfo>> fetchProductInfo();
}
