/*
 * Builds one shared Retrofit client whose OkHttp stack logs traffic and stamps every request with
 * user, app and time headers, then exposes one service proxy per API interface. getInstance
 * creates the client lazily on first use. All services share the same connection pool, Gson
 * converter and RxJava 2 call adapter, so each call returns an Observable whose body is parsed by
 * the app's converter.
 */
package app.api;

import com.intbull.base.base.BaseApp;

import app.api.account.UserAccount;
import app.api.convert.GsonConverterFactory;
import app.common.AppDetails;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiClient {

    public WuliMessageService wuliService;
    public DataService dataService;
    public ConfigService configService;
    public AdService adService;
    public ProductService productService;

    /**
     * Volatile so that the unlocked null check in getInstance sees a fully built client once
     * another thread has published it.
     */
    public volatile static ApiClient instance;

    public ApiClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Logging is added first, so as the outer application interceptor it records the request
        // before the header interceptor below adds its headers.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request original = chain.request();
                        // These values are read on every request rather than once at construction,
                        // so a changed login is picked up by the next call without rebuilding the
                        // client.
                        String userId = String.valueOf(UserAccount.getInstance().getUserId(BaseApp.getAppContext()));
                        Request request = original.newBuilder()
                                                   .addHeader("userId", userId)
                                                   .addHeader("token", UserAccount.getInstance().getToken(BaseApp.getAppContext()))
                                                   .addHeader("packageName", "com.example.wifiboostpro")
                                                   .addHeader("packageVersion", AppDetails.AppVersionInfo.getVersionName())
                                                   .addHeader("timestamp", String.valueOf(System.currentTimeMillis()))
                                                   .addHeader("channel",
                                                           String.valueOf(AppDetails.AppVersionInfo.getChannel()))
                                                   .build();
                        return chain.proceed(request);
                    }
                })
                .connectTimeout(15L, TimeUnit.SECONDS);

        OkHttpClient client = builder.build();

        // The base URL can be overridden through a system property, with the fallback used
        // otherwise; relative service paths resolve against it.
        Retrofit retrofit = new Retrofit.Builder()
                                    .client(client)
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                    .baseUrl(System.getProperty("wifiboost.api.url", "https://api.example"))
                                    .build();

        wuliService = retrofit.create(WuliMessageService.class);

        dataService = retrofit.create(DataService.class);

        configService = retrofit.create(ConfigService.class);
        adService = retrofit.create(AdService.class);
        productService = retrofit.create(ProductService.class);
    }

    public static ApiClient getInstance() {
        // The outer check avoids locking after the first call, and the inner check stops two
        // threads that both saw null from building two clients.
        if (instance == null) {
            synchronized(Object.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }

        return instance;
    }

    public ProductService getProductService() {
        return productService;
    }

    public DataService getDataService() {
        return dataService;
    }

    public WuliMessageService getWuliService() {
        return wuliService;
    }
}
