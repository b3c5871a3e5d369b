/*
 * Exposes KeyModule.provide() as a Provider<String>. Both get() and the static provide() return
 * the module's key after a null check, and create() returns one shared instance held in a nested
 * class.
 */
package com.ab.drinkwaterapp.screens.gender_setup;

import java.util.Objects;

import javax.inject.Provider;

public final class GenderSetupViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GenderSetupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = GenderSetupViewModel_HiltModules.KeyModule.provide();
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, which the JVM does once, on the first create()
     * call.
     */
    private static final GenderSetupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GenderSetupViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
