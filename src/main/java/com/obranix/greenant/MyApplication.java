/*
 * Sets up the app process: attachBaseContext installs MultiDex before onCreate. onCreate
 * initializes the bike BLE SDK, sets Static.CONTEXT, builds the Dagger AppComponent, stores the
 * application context, then configures GalleryFinal, JPush and Bugly. The static getters give
 * other classes the component, context and gallery config, which stay null until onCreate has set
 * them. loadImageView and initJiGuangUser are static helpers; loadImageView depends on the
 * component built here.
 */
package com.obranix.greenant;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.obranix.greenant.adapter.SecretProtocolAdapter;
import com.obranix.greenant.injector.component.AppComponent;
import com.obranix.greenant.injector.component.DaggerAppComponent;
import com.obranix.greenant.injector.module.AppModule;
import com.obranix.greenant.util.GlideImageLoader;
import com.obranix.greenant.util.Static;
import com.tbit.tbitblesdk.Bike.TbitBle;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Set;

/**
 * Application基类
 */
public class MyApplication extends Application {

    private static final String TAG = "MyApplication";
    /**
     * Set in onCreate; getContext returns null before that.
     */
    private static Context mContext;
    private  ImageLoader imageloader;
    /**
     * Static so the gallery configuration is built once per process; initCameraConfig skips all
     * setup once it is non-null.
     */
    private  static FunctionConfig functionConfig;
    private CoreConfig coreConfig;//GalleryFinal 的全局配置
    private   static   AppComponent appComponent;
    /**
     * Logs when the component is missing and returns null anyway, so callers must run only after
     * onCreate has called initComponent.
     */
    public static AppComponent getAppComponent() {
        if (appComponent == null) {
            Log.e("----", "getAppComponent: 为空" );
        }
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TbitBle.initialize(this.getApplicationContext(), new SecretProtocolAdapter());
        //数据
        Static.CONTEXT = this;
        // Runs early in onCreate, so the later setup steps can use getAppComponent.
        initComponent();
        //上下文
        mContext = getApplicationContext();
       //初始化图库
        initCameraConfig();
        //初始化极光推送
        initJiGuang();
        //初始化异常捕捉工具，在调试阶段方便开发者快速发现bug
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        //捕获异常后上传用以定位问题
        CrashReport.setIsDevelopmentDevice(getApplicationContext(), false);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so secondary dex files are loaded before any of
        // the setup code.
        MultiDex.install(this);
    }

    private  void initComponent(){
        // AppModule receives this Application instance.
        appComponent= DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public static Context getContext() {
        return mContext;
    }

    /***
     * 选择图片 工具 初始化
     */
    public void  initCameraConfig() {
        // The builder allows up to 9 selected images and square cropping, with the camera and
        // rotation turned off.
        if (functionConfig == null) {
            functionConfig = new FunctionConfig.Builder()
                    .setMutiSelectMaxSize(9)
                    .setEnableEdit(true)
                    .setEnableCrop(true)
                    .setEnableRotate(false)
                    .setEnableCamera(false)
                    .setCropSquare(true)
                    .setRotateReplaceSource(false)
                    .setCropReplaceSource(false)
                    .setForceCrop(false)
                    .setForceCropEdit(true)
                    .setEnablePreview(true)
                    .build();
            imageloader = new GlideImageLoader();
            //设置主题
            ThemeConfig theme = new ThemeConfig.Builder()
                    .setTitleBarBgColor(getResources().getColor(R.color.green))
                    .build();
            coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                    .setFunctionConfig(functionConfig)
                    .build();
            // GalleryFinal receives the Glide-based loader, a theme whose title bar uses
            // R.color.green, and the function config.
            GalleryFinal.init(coreConfig);
        }
    }
    public static FunctionConfig getFunctionConfig() {
        return functionConfig;
    }

    /**
     * 加载图片工具类
     * @param img
     * @param url
     */
    public static void loadImageView(ImageView img, String url) {
        // Uses the component's context, not mContext, so it needs initComponent to have run.
        Glide.with(MyApplication.getAppComponent().getContext())
                .load(url)
                .into(img);
    }



    /**
     * 初始化极光推送
     * 推送初始化
     */
    public void initJiGuang() {
        JPushInterface.init(this);
        JPushInterface.setDebugMode(false); //关闭调试
    }

    /**
     * 注册极光推送用户
     * 推送初始化
     */
    public static void initJiGuangUser(final String account, Context context) {
        // Registers the account as the push alias. Response 0 is logged as success and 6002 as
        // failure; any other code produces no log.
        JPushInterface.setAlias(context, account, new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String alias, Set<String> tags) {
                switch (responseCode) {
                    case 0:
                        Log.e(account + "别名注册成功", alias);
                        break;

                    case 6002:
                        Log.e(account + "别名注册失败了", alias);
                        break;
                }

            }
        });
    }
}
