/*
 * Dagger factory for DataManager: create wraps an AppUrl provider, and each get call asks that
 * provider for an AppUrl and builds a new DataManager, so nothing is cached here.
 */
package com.obranix.greenant.network;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 描述：数据管理（工厂创建）
 */
public final class DataManager_Factory implements Factory<DataManager> {

    private final Provider<AppUrl> appApiProvider;

    public DataManager_Factory(Provider<AppUrl> appApiProvider) {
        this.appApiProvider = appApiProvider;
    }

    @Override
    public DataManager get() {
        return new DataManager(appApiProvider.get());
    }

    public static Factory<DataManager> create(Provider<AppUrl> appApiProvider) {
        return new DataManager_Factory(appApiProvider);
    }
}
