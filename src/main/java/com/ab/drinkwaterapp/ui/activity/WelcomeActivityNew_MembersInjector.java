/*
 * Assigns a ProfileManager to WelcomeActivityNew. A Provider is kept from construction, and on
 * every injectMembers call one value is taken from it and written to the activity's
 * mProfileManager through injectMProfileManager.
 */
package com.ab.drinkwaterapp.ui.activity;

import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivityNew_MembersInjector implements MembersInjector<WelcomeActivityNew> {
  private final Provider<ProfileManager> mProfileManagerProvider;

  public WelcomeActivityNew_MembersInjector(Provider<ProfileManager> mProfileManagerProvider) {
    this.mProfileManagerProvider = mProfileManagerProvider;
  }

  public static MembersInjector<WelcomeActivityNew> create(
      Provider<ProfileManager> mProfileManagerProvider) {
    return new WelcomeActivityNew_MembersInjector(mProfileManagerProvider);
  }

  @Override
  public void injectMembers(WelcomeActivityNew instance) {
    // Each call fetches from the provider again rather than reusing an earlier value.
    injectMProfileManager(instance, mProfileManagerProvider.get());
  }

  public static void injectMProfileManager(WelcomeActivityNew instance,
      ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }
}
