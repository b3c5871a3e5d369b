/*
 * Supplies the view-model key string from KeyModule as a Provider. get and provide both return
 * KeyModule.provide after a null check. create returns one shared instance held in a nested holder
 * class.
 */
package com.ab.drinkwaterapp.screens.generation_plan;

import java.util.Objects;

import javax.inject.Provider;

public final class GenerationPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GenerationPlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // There is no per-call state, so one shared factory object is returned instead of a new one.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If KeyModule.provide ever returned null, this would throw a NullPointerException with the
    // given message instead of passing the null on.
    return Objects.requireNonNull(GenerationPlanViewModel_HiltModules.KeyModule.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first touched, which the JVM's class-initialisation rules make
     * lazy and done once.
     */
    private static final GenerationPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GenerationPlanViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
