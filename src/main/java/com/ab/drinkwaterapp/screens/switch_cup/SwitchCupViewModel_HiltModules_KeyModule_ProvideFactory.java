/*
 * Supplies the SwitchCupViewModel key string as a Provider. create returns one shared instance
 * held in a nested class, and every get or provide call returns KeyModule's string after a null
 * check.
 */
package com.ab.drinkwaterapp.screens.switch_cup;

import java.util.Objects;

import javax.inject.Provider;

public final class SwitchCupViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SwitchCupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException with this message if the module ever returns null.
    return Objects.requireNonNull(SwitchCupViewModel_HiltModules.KeyModule.provide(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    private static final SwitchCupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SwitchCupViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
