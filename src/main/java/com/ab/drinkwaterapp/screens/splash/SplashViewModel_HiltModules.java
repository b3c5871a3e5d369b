package com.ab.drinkwaterapp.screens.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static String provide() {
      // The key must equal the view model's fully qualified class name or the lookup fails, so
      // keep it in step when renaming or moving the class.
      return "com.ab.drinkwaterapp.screens.splash.SplashViewModel";
    }
  }
}
