/*
 * Builds an AnalyticsHandler for dependency injection: get() pulls a Context from the stored
 * provider and hands it to newInstance, which calls the constructor directly.
 */
package com.ab.drinkwaterapp.analytics;

import android.content.Context;

import javax.inject.Provider;

/**
 * Factory class for injecting dependencies into the AnalyticsHandler.
 */
public final class AnalyticsHandler_Factory implements Provider<AnalyticsHandler> {
  private final Provider<Context> contextProvider;

  public AnalyticsHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsHandler get() {
    // A fresh Context is requested and a new handler built on every call, since nothing is cached
    // here.
    return newInstance(contextProvider.get());
  }

  public static AnalyticsHandler_Factory create(Provider<Context> contextProvider) {
    return new AnalyticsHandler_Factory(contextProvider);
  }

  public static AnalyticsHandler newInstance(Context context) {
    return new AnalyticsHandler(context);
  }
}
