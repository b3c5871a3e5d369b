/*
 * Supplies AppOpenAdManager objects. On each get() it resolves four providers (context, remote
 * data store, ad state holder and analytics) and passes them to newInstance in that order. create
 * returns a new factory on every call, unlike the no-argument factories, which share a single
 * instance.
 */
package com.ab.drinkwaterapp.ad;

import android.content.Context;

import com.ab.drinkwaterapp.analytics.AnalyticsHandler;
import com.ab.drinkwaterapp.data.RemoteDataStore;

import javax.inject.Provider;

public final class AppOpenAdManager_Factory implements Provider<AppOpenAdManager> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteDataStore> remoteDataStoreProvider;

  private final Provider<AdStateHolder> adStateHolderProvider;

  private final Provider<AnalyticsHandler> analyticsProvider;

  public AppOpenAdManager_Factory(Provider<Context> contextProvider,
      Provider<RemoteDataStore> remoteDataStoreProvider,
      Provider<AdStateHolder> adStateHolderProvider, Provider<AnalyticsHandler> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.adStateHolderProvider = adStateHolderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AppOpenAdManager get() {
    // Every call pulls a fresh value from each provider and builds a new manager, so any sharing
    // of AdStateHolder between this and other ad managers comes from the provider's scope, not
    // from this factory.
    return newInstance(contextProvider.get(), remoteDataStoreProvider.get(), adStateHolderProvider.get(), analyticsProvider.get());
  }

  public static AppOpenAdManager_Factory create(Provider<Context> contextProvider,
      Provider<RemoteDataStore> remoteDataStoreProvider,
      Provider<AdStateHolder> adStateHolderProvider, Provider<AnalyticsHandler> analyticsProvider) {
    return new AppOpenAdManager_Factory(contextProvider, remoteDataStoreProvider, adStateHolderProvider, analyticsProvider);
  }

  public static AppOpenAdManager newInstance(Context context, RemoteDataStore remoteDataStore,
      AdStateHolder adStateHolder, AnalyticsHandler analytics) {
    return new AppOpenAdManager(context, remoteDataStore, adStateHolder, analytics);
  }
}
