/*
 * Supplies AdStateHolder objects, which need no dependencies. create hands out one shared factory
 * held by InstanceHolder, while get and newInstance build a fresh AdStateHolder on every call.
 */
package com.ab.drinkwaterapp.ad;

import javax.inject.Provider;

public final class AdStateHolder_Factory implements Provider<AdStateHolder> {
  @Override
  public AdStateHolder get() {
    return newInstance();
  }

  public static AdStateHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdStateHolder newInstance() {
    return new AdStateHolder();
  }

  public static final class InstanceHolder {
    private static final AdStateHolder_Factory INSTANCE = new AdStateHolder_Factory();

    private InstanceHolder() {}
  }
}
