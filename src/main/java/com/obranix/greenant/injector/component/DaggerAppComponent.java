/*
 * An instance is obtained only through Builder, which requires an AppModule; initialize then
 * builds the providers in dependency order, and each getter simply calls the matching provider.
 */
package com.obranix.greenant.injector.component;

import android.content.Context;

import com.obranix.greenant.injector.module.AppModule;
import com.obranix.greenant.injector.module.AppModule_ProvideAppUrlFactory;
import com.obranix.greenant.injector.module.AppModule_ProvideContextFactory;
import com.obranix.greenant.injector.module.AppModule_ProvideOkHttpClientFactory;
import com.obranix.greenant.network.AppUrl;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.network.DataManager_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Wires the AppComponent to one AppModule. Context, OkHttpClient and AppUrl are singletons of this
 * component; DataManager is unscoped, so each getDataManager() builds one over the same AppUrl.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<AppUrl> provideAppUrlProvider;

  private Provider<DataManager> dataManagerProvider;

  // Private, so instances come only from Builder.build().
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters here: the AppUrl factory receives the OkHttpClient provider and the DataManager
  // factory receives the AppUrl provider, so each must exist before the next is built. DoubleCheck
  // caches the first get() result, filled under a lock, and returns it for the rest of this
  // component's life.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.provideOkHttpClientProvider =
        DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(builder.appModule));

    this.provideAppUrlProvider =
        DoubleCheck.provider(
            AppModule_ProvideAppUrlFactory.create(builder.appModule, provideOkHttpClientProvider));

    this.dataManagerProvider = DataManager_Factory.create(provideAppUrlProvider);
  }

  @Override
  public Context getContext() {
    // The first call runs the AppModule method; later calls return the cached Context.
    return provideContextProvider.get();
  }

  @Override
  public DataManager getDataManager() {
    return dataManagerProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // build() refuses to go on without a module and names the missing class in the exception
      // message.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull rejects a null module at once, so the null check in build() only catches a
      // builder on which appModule was never called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
