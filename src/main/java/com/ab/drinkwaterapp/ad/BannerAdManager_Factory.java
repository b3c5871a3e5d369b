/*
 * Supplies BannerAdManager objects, which take no dependencies. The JVM creates the single factory
 * instance when InstanceHolder is first accessed, yet each get() still returns a new manager.
 */
package com.ab.drinkwaterapp.ad;

import javax.inject.Provider;

public final class BannerAdManager_Factory implements Provider<BannerAdManager> {
  @Override
  public BannerAdManager get() {
    return newInstance();
  }

  public static BannerAdManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BannerAdManager newInstance() {
    return new BannerAdManager();
  }

  public static final class InstanceHolder {
    private static final BannerAdManager_Factory INSTANCE = new BannerAdManager_Factory();

    private InstanceHolder() {}
  }
}
