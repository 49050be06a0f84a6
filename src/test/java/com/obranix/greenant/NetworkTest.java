/*
 * Checks how BaseSubscriber sorts replies into its callbacks, and what DataManager puts into its
 * requests. Rec writes each callback down as a string and sets done on completion or error. run
 * subscribes one Rec and waits until done, then returns the calls in order. Most requests use the
 * app's injected DataManager against the test server. over() builds a DataManager on a Retrofit
 * with any base URL and the app's own OkHttp client, which is how transport failures are caused.
 */
package com.obranix.greenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.injector.module.AppModule;
import com.obranix.greenant.network.AppUrl;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;

import org.junit.Test;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

/** The network layer: BaseSubscriber's routing of the server's statuses and of transport errors, and the bodies DataManager sends. */
public class NetworkTest extends AppTest {
    /**
     * Records callbacks in the order they fire. done is volatile because the thread that waits in
     * waitFor is not always the one that sets it.
     */
    private static final class Rec<T> extends BaseSubscriber<T> {
        final List<String> calls = new ArrayList<>();
        volatile boolean done;

        @Override public void onSuccess(T result, String msg) { calls.add("success " + msg); }
        @Override public void onFailureData(T result, String msg) { calls.add("data " + msg); }
        @Override public void onFailure(String msg, int status) { calls.add("failure " + msg + " " + status); }
        @Override public void onLoginError(int status, String msg) { calls.add("login " + status + " " + msg); }
        @Override public void onCompleted() { done = true; }
        /**
         * Lets BaseSubscriber's own onError turn the throwable into an onFailure call first. done
         * is set only after that, so the failure is already recorded when run returns.
         */
        @Override public void onError(Throwable e) { super.onError(e); done = true; }
    }

    private static <T> List<String> run(Observable<T> request) {
        Rec<T> rec = new Rec<>();
        request.subscribe(rec);
        waitFor("the reply", () -> rec.done);
        return rec.calls;
    }

    private static DataManager data() {
        return MyApplication.getAppComponent().getDataManager();
    }

    /**
     * Builds a reply envelope straight from JSON, with a chosen status and a fixed message, for
     * statuses the test server is not asked to return.
     */
    private static Observable<BaseResponse> envelope(int status) {
        return Observable.just(new Gson().fromJson("{\"status\":" + status + ",\"message\":\"已在其他设备登录\"}", BaseResponse.class));
    }

    @Test
    public void routesEachStatus() {
        assertEquals(List.of("success 请求成功"), run(data().getAd("1")));
        // Status 1001 calls onFailureData and then onFailure with the status. 1002 and 9999 go
        // only to onLoginError, with the server's message. 1003 calls no callback at all.
        assertEquals(List.of("data 请输入正确的手机号", "failure 请输入正确的手机号 1001"), run(data().getSms("123", "1")));
        assertEquals(List.of("login 1002 登录已失效，请重新登录"), run(data().getMy("99999")));
        assertEquals(List.of("login 9999 已在其他设备登录"), run(envelope(9999)));
        assertEquals(List.of(), run(envelope(1003)));
    }

    private static DataManager over(String base) {
        return new DataManager(new Retrofit.Builder().baseUrl(base)
                .client(new AppModule((MyApplication) app()).provideOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(AppUrl.class));
    }

    @Test
    public void reportsTransportErrors() throws IOException {
        int port;
        // Binds port 0 to get a free port and then closes it, so later connections to it are
        // refused. That failure is reported as a network break with status -1.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        DataManager closed = over("http://127.0.0.1:" + port + "/");
        assertEquals(List.of("failure 网络中断，请检查您的网络状态 -1"), run(closed.getAd("1")));
        // the server answers, but with an HTTP error
        assertEquals(List.of("failure 服务器异常，请稍后重试 -1"), run(over(server.baseUrl() + "/gone/").getAd("1")));
        // With no active network, the same refused request gives the open-your-network message
        // instead. The connectivity check wins over the connection error.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(List.of("failure 请打开手机网络 -1"), run(closed.getAd("1")));
    }

    @Test
    public void instanceAskedForBeforeTheInjectorBuiltOne() throws ReflectiveOperationException {
        Field instance = DataManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        // Clears the static sInstance by reflection. getInstance must then make its own instance,
        // and that instance still reaches the server.
        instance.set(null, null);
        assertEquals(List.of("success 请求成功"), run(DataManager.getInstance().getAd("1")));
    }

    @Test
    public void sendsTheBodiesTheServerReads() {
        run(data().getStation(new LatLng(30.2741, 120.1551)));
        // GPS is sent as longitude then latitude. LatLng(30.2741, 120.1551) becomes
        // "120.1551,30.2741".
        assertEquals("120.1551,30.2741", server.received.get("Vehicle/network").get("gps").getAsString());
        run(data().getMainArea("", 30.2741, 120.1551, "西湖区", "杭州市", "浙江省"));
        JsonObject area = server.received.get("Area/into");
        assertEquals("120.1551,30.2741", area.get("gps").getAsString());
        // An empty member id leaves member_id out of the body. A given id is sent as it is.
        assertFalse(area.has("member_id"));
        run(data().getMainArea("101", 30.2741, 120.1551, "西湖区", "杭州市", "浙江省"));
        assertEquals("101", server.received.get("Area/into").get("member_id").getAsString());
        assertEquals(List.of("success 请求成功"), run(data().updateApp()));
        // The version check puts its values in the URL path and has no body. On failure the
        // message lists every path the server received.
        assertTrue(server.received.keySet().toString(), server.received.containsKey("Apply/update/version_code/1.0.0/apply_type/1"));
    }
}
