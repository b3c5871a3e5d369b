/*
 * Supplies a DBManager by drawing a Realm from its provider and passing it to
 * ManagersModule.provideDbManager, which wraps it in a new DBManager. A null result raises a
 * NullPointerException. On its own this factory builds a new manager on each get(), but
 * DaggerAppComponent wraps it in DoubleCheck so only the first call runs.
 */
package com.ab.drinkwaterapp.dagger;

import com.ab.drinkwaterapp.data.managers.DBManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class ManagersModule_ProvideDbManagerFactory implements Factory<DBManager> {
  private final ManagersModule module;

  private final Provider<Realm> realmProvider;

  public ManagersModule_ProvideDbManagerFactory(ManagersModule module,
      Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public DBManager get() {
    return provideDbManager(module, realmProvider.get());
  }

  public static ManagersModule_ProvideDbManagerFactory create(ManagersModule module,
      Provider<Realm> realmProvider) {
    return new ManagersModule_ProvideDbManagerFactory(module, realmProvider);
  }

  /**
   * The static form lets a caller with a Realm in hand get the same null check without the
   * provider.
   */
  public static DBManager provideDbManager(ManagersModule instance, Realm realm) {
    return Preconditions.checkNotNull(instance.provideDbManager(realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
