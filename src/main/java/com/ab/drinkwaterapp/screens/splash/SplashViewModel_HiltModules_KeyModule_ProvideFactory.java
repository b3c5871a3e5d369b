/*
 * Supplies the SplashViewModel key string by delegating to KeyModule.provide, through one
 * stateless shared instance held in a lazily loaded holder class.
 */
package com.ab.drinkwaterapp.screens.splash;

import java.util.Objects;

import javax.inject.Provider;

public final class SplashViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SplashViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = SplashViewModel_HiltModules.KeyModule.provide();
    // Throws a NullPointerException at once if the module returns null, because the provide method
    // is not marked nullable.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final SplashViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
