/*
 * Creates a DataStore from a Context for injection: get() fetches the Context from the stored
 * provider and passes it to newInstance, building a new store on each call.
 */
package com.ab.drinkwaterapp.data;

import android.content.Context;

import javax.inject.Provider;

public final class DataStore_Factory implements Provider<DataStore> {
  private final Provider<Context> contextProvider;

  public DataStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore get() {
    return newInstance(contextProvider.get());
  }

  public static DataStore_Factory create(Provider<Context> contextProvider) {
    return new DataStore_Factory(contextProvider);
  }

  public static DataStore newInstance(Context context) {
    return new DataStore(context);
  }
}
