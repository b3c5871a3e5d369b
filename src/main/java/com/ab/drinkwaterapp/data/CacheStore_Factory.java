/*
 * Builds CacheStore instances from five dependencies for injection. The constructor or create()
 * keeps one Provider per dependency; each get() then asks every provider for a value and passes
 * the results to newInstance, which calls the CacheStore constructor. No instance is cached here,
 * so whether separate CacheStore objects share a DAO, store or billing handler depends only on
 * what the supplied providers return.
 */
package com.ab.drinkwaterapp.data;

import com.ab.drinkwaterapp.ad.AdManager;
import com.ab.drinkwaterapp.data.db.DrinkDao;
import com.ab.drinkwaterapp.utils.BillingHandler;
import com.ab.drinkwaterapp.utils.SubscriptionFormatter;

import javax.inject.Provider;

public final class CacheStore_Factory implements Provider<CacheStore> {
  private final Provider<DrinkDao> drinkDaoProvider;

  private final Provider<RemoteDataStore> remoteDataStoreProvider;

  private final Provider<SubscriptionFormatter> remoteFormatterProvider;

  private final Provider<BillingHandler> billingHandlerProvider;

  private final Provider<AdManager> adManagerProvider;

  public CacheStore_Factory(Provider<DrinkDao> drinkDaoProvider,
      Provider<RemoteDataStore> remoteDataStoreProvider,
      Provider<SubscriptionFormatter> remoteFormatterProvider,
      Provider<BillingHandler> billingHandlerProvider, Provider<AdManager> adManagerProvider) {
    this.drinkDaoProvider = drinkDaoProvider;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.remoteFormatterProvider = remoteFormatterProvider;
    this.billingHandlerProvider = billingHandlerProvider;
    this.adManagerProvider = adManagerProvider;
  }

  @Override
  public CacheStore get() {
    // Every provider is resolved on each call, in the order DAO, remote store, formatter, billing,
    // ads, matching the CacheStore constructor's parameter order.
    return newInstance(drinkDaoProvider.get(), remoteDataStoreProvider.get(), remoteFormatterProvider.get(), billingHandlerProvider.get(), adManagerProvider.get());
  }

  public static CacheStore_Factory create(Provider<DrinkDao> drinkDaoProvider,
      Provider<RemoteDataStore> remoteDataStoreProvider,
      Provider<SubscriptionFormatter> remoteFormatterProvider,
      Provider<BillingHandler> billingHandlerProvider, Provider<AdManager> adManagerProvider) {
    return new CacheStore_Factory(drinkDaoProvider, remoteDataStoreProvider, remoteFormatterProvider, billingHandlerProvider, adManagerProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold all five objects.
   */
  public static CacheStore newInstance(DrinkDao drinkDao, RemoteDataStore remoteDataStore,
      SubscriptionFormatter remoteFormatter, BillingHandler billingHandler, AdManager adManager) {
    return new CacheStore(drinkDao, remoteDataStore, remoteFormatter, billingHandler, adManager);
  }
}
