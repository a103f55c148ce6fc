package app.api;

import com.intbull.base.api.bean.AppInfo;
import com.intbull.base.api.resp.BaseResp;

import o.a.l_2;

import retrofit2.http.POST;

public interface ProductService {
    @POST("v1/product/info")
    l_2<BaseResp<AppInfo>> fetchProductInfo();
}
