/*
 * Adapts AppModule.provideAppUrl to Dagger's Factory. Each get() first pulls an OkHttpClient from
 * the injected provider, passes it to the module, and throws NullPointerException if the module
 * returns null. Nothing is cached here, so every get() builds a new Retrofit service unless the
 * component wraps this factory in a scope.
 */
package com.obranix.greenant.injector.module;

import com.obranix.greenant.network.AppUrl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for AppModule.provideAppUrl(OkHttpClient); scoping is left to the component.
 */
public final class AppModule_ProvideAppUrlFactory implements Factory<AppUrl> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideAppUrlFactory(
      AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AppUrl get() {
    return Preconditions.checkNotNull(
        module.provideAppUrl(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppUrl> create(
      AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideAppUrlFactory(module, okHttpClientProvider);
  }
}
