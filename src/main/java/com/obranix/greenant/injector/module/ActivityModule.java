/*
 * Hands one Activity to Dagger under two PerActivity bindings: the Activity itself, and the same
 * object as a Context qualified with ContextLife("Activity").
 */
package com.obranix.greenant.injector.module;

import android.app.Activity;
import android.content.Context;

import com.obranix.greenant.injector.ContextLife;
import com.obranix.greenant.injector.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the screen being injected, as Activity and as Context.
 */
@Module
public class ActivityModule {
    /**
     * Not checked for null here; a null only surfaces when a generated factory calls a provider.
     */
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    @PerActivity
    @ContextLife("Activity")
    public Context provideContext() {
        return mActivity;
    }

    @Provides
    @PerActivity
    public Activity provideActivity() {
        return mActivity;
    }
}
