/*
 * Supplies a ProfileManager by drawing a Context and SharedPreferences from their providers and
 * handing both to ManagersModule.provideProfileManager. A null result raises a
 * NullPointerException. Each get() would build a new manager, but DaggerAppComponent wraps this
 * factory in DoubleCheck, so one manager serves the whole component.
 */
package com.ab.drinkwaterapp.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagersModule_ProvideProfileManagerFactory implements Factory<ProfileManager> {
  private final ManagersModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> prefsProvider;

  public ManagersModule_ProvideProfileManagerFactory(ManagersModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ProfileManager get() {
    // Both dependencies are drawn on every call. In DaggerAppComponent the context provider is
    // cached and the SharedPreferences one is not, but the outer DoubleCheck means this line runs
    // only once there.
    return provideProfileManager(module, contextProvider.get(), prefsProvider.get());
  }

  public static ManagersModule_ProvideProfileManagerFactory create(ManagersModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> prefsProvider) {
    return new ManagersModule_ProvideProfileManagerFactory(module, contextProvider, prefsProvider);
  }

  public static ProfileManager provideProfileManager(ManagersModule instance, Context context,
      SharedPreferences prefs) {
    // The static form lets a caller pass a Context and prefs directly and still get the null
    // check.
    return Preconditions.checkNotNull(instance.provideProfileManager(context, prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
