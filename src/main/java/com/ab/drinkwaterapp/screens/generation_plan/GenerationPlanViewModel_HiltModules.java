package com.ab.drinkwaterapp.screens.generation_plan;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Holder for the two modules that register GenerationPlanViewModel with Hilt's view-model map.
 */
public final class GenerationPlanViewModel_HiltModules {
  private GenerationPlanViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the view model as a plain ViewModel so it can be looked up by key.
     */
    @Binds
    public abstract ViewModel binds(GenerationPlanViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static String provide() {
      // The key must equal the view model's fully qualified class name; renaming or moving the
      // class without changing this string breaks the lookup.
      return "com.ab.drinkwaterapp.screens.generation_plan.GenerationPlanViewModel";
    }
  }
}
