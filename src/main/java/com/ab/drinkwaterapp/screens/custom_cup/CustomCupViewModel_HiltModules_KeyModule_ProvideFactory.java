/*
 * Provides the view model key string by delegating to KeyModule.provide and refusing a null
 * result. The factory has no state, so create returns a single instance from InstanceHolder. Every
 * get call yields the same constant key.
 */
package com.ab.drinkwaterapp.screens.custom_cup;

import java.util.Objects;

import javax.inject.Provider;

public final class CustomCupViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CustomCupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Objects.requireNonNull(CustomCupViewModel_HiltModules.KeyModule.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    /**
     * Built once, on first access to InstanceHolder, through JVM class initialization.
     */
    private static final CustomCupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomCupViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
