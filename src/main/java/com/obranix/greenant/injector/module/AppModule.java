/*
 * Builds the app-wide Application Context and network stack as Singletons. provideOkHttpClient
 * sets the timeouts and a header interceptor, and Dagger passes that client into provideAppUrl.
 * provideAppUrl builds a Retrofit instance with Gson JSON conversion and RxJava call adapters,
 * then returns the generated AppUrl implementation.
 */
package com.obranix.greenant.injector.module;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obranix.greenant.MyApplication;
import com.obranix.greenant.injector.ContextLife;
import com.obranix.greenant.network.AppUrl;
import com.obranix.greenant.util.SharedUtil;
import com.obranix.greenant.util.Url;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Application Context and the network API: OkHttp + Retrofit (Gson, RxJava) on Url.BASE_URL.
 */
@Module
public class AppModule {
    private final MyApplication application;

    public AppModule(MyApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    @ContextLife("Application")
    public Context provideContext() {
        return application.getApplicationContext();
    }

    /**
     * Requests whose body carries no member_id are identified by the stored member token.
     */
    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        // A connect taking over 15 seconds, or a read stalling over 20 seconds, fails the call
        // with an IOException.
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Read on every request rather than when the client is built, so a token
                        // stored after login applies to later calls on this same Singleton client.
                        String memberToken = SharedUtil.getMemberToken();
                        // With a null or empty token the request goes out unchanged.
                        if (!TextUtils.isEmpty(memberToken)) {
                            // header() replaces any member_token header already on the request
                            // instead of adding a second one.
                            request = request.newBuilder().header("member_token", memberToken).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
    }

    @Provides
    @Singleton
    public AppUrl provideAppUrl(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(Url.BASE_URL + "/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(AppUrl.class);
    }
}
