/*
 * Registers SwitchCupViewModel with Hilt's ViewModel lookup: BindsModule puts it into the
 * ViewModel map, and KeyModule adds its key to the key set.
 */
package com.ab.drinkwaterapp.screens.switch_cup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SwitchCupViewModel_HiltModules {
  /**
   * Private constructor; the class only nests the two modules.
   */
  private SwitchCupViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string KeyModule provides, which is the class's fully qualified
     * name.
     */
    @Binds
    @IntoMap
    @StringKey("com.ab.drinkwaterapp.screens.switch_cup.SwitchCupViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SwitchCupViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ab.drinkwaterapp.screens.switch_cup.SwitchCupViewModel";
    }
  }
}
