/*
 * Provides BackNavigationHandler objects, which take no dependencies. create returns a single
 * factory instance kept in InstanceHolder, while get and newInstance each build a fresh handler.
 * Sharing one handler would therefore need a scope applied outside this class.
 */
package com.ab.drinkwaterapp.screens;

import javax.inject.Provider;

public final class BackNavigationHandler_Factory implements Provider<BackNavigationHandler> {
  @Override
  public BackNavigationHandler get() {
    return newInstance();
  }

  public static BackNavigationHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BackNavigationHandler newInstance() {
    return new BackNavigationHandler();
  }

  public static final class InstanceHolder {
    /**
     * Initialized lazily on first access to InstanceHolder, and the JVM guarantees it happens only
     * once.
     */
    private static final BackNavigationHandler_Factory INSTANCE = new BackNavigationHandler_Factory();

    private InstanceHolder() {
    }
  }
}
