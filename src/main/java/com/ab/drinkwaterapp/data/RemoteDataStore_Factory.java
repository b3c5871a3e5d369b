/*
 * Supplies RemoteDataStore, which needs no arguments; create() returns one shared factory, and
 * each get() constructs a new store.
 */
package com.ab.drinkwaterapp.data;

import javax.inject.Provider;

public final class RemoteDataStore_Factory implements Provider<RemoteDataStore> {
  @Override
  public RemoteDataStore get() {
    return newInstance();
  }

  public static RemoteDataStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteDataStore newInstance() {
    return new RemoteDataStore();
  }

  /**
   * The holder defers building INSTANCE until create() first reads it.
   */
  public static final class InstanceHolder {
    private static final RemoteDataStore_Factory INSTANCE = new RemoteDataStore_Factory();

    private InstanceHolder() {
    }
  }
}
