package com.obranix.greenant.injector.component;

import android.content.Context;

import com.obranix.greenant.injector.ContextLife;
import com.obranix.greenant.injector.module.AppModule;
import com.obranix.greenant.network.DataManager;

import javax.inject.Singleton;

import dagger.Component;

/**
 * Application-wide component: the application Context and the DataManager over the network API.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    @ContextLife("Application")
    Context getContext();

    DataManager getDataManager();
}
