/*
 * Registers GenerationPlanViewModel with Hilt's view-model lookup through two modules. BindsModule
 * puts the view model into the HiltViewModelMap under a string key. KeyModule adds the same string
 * to the key set. The two literals are identical, so the key-set entry names the map entry;
 * changing one without the other breaks the pairing.
 */
package com.ab.drinkwaterapp.screens.generation_plan;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GenerationPlanViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class from being instantiated; only its nested
   * modules are used.
   */
  private GenerationPlanViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model as a plain ViewModel map value, keyed by its fully qualified class
     * name.
     */
    @Binds
    @IntoMap
    @StringKey("com.ab.drinkwaterapp.screens.generation_plan.GenerationPlanViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(GenerationPlanViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must match the StringKey on BindsModule.binds character for character.
      return "com.ab.drinkwaterapp.screens.generation_plan.GenerationPlanViewModel";
    }
  }
}
