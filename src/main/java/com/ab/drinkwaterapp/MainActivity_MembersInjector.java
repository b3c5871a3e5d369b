/*
 * Fills the ProfileManager field of a MainActivity. The instance form asks its stored provider for
 * a value on each injectMembers call. The static injectMProfileManager writes a value it is given,
 * and DaggerAppComponent calls that form directly.
 */
package com.ab.drinkwaterapp;

import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ProfileManager> mProfileManagerProvider;

  public MainActivity_MembersInjector(Provider<ProfileManager> mProfileManagerProvider) {
    this.mProfileManagerProvider = mProfileManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ProfileManager> mProfileManagerProvider) {
    return new MainActivity_MembersInjector(mProfileManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // This asks the provider on every call. Whether callers get a shared ProfileManager depends on
    // how that provider was built.
    injectMProfileManager(instance, mProfileManagerProvider.get());
  }

  public static void injectMProfileManager(MainActivity instance, ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }
}
