/*
 * Wraps KeyModule.provide as a Provider: one shared factory instance returns the view model key
 * string, and the value is checked so that a null key fails at once.
 */
package com.ab.drinkwaterapp.core;

import java.util.Objects;

import javax.inject.Provider;

public final class BlankViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BlankViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = BlankViewModel_HiltModules.KeyModule.provide();
    // A null key throws NullPointerException with this message instead of reaching the key set.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final BlankViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BlankViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
