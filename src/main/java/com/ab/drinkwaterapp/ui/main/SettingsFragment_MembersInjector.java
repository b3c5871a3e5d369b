/*
 * Fills SettingsFragment's mProfileManager from a Provider. injectMembers fetches one value per
 * call and passes it to the static injectMProfileManager, which assigns the field directly, so the
 * setter also works for an instance built elsewhere.
 */
package com.ab.drinkwaterapp.ui.main;

import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<ProfileManager> mProfileManagerProvider;

  public SettingsFragment_MembersInjector(Provider<ProfileManager> mProfileManagerProvider) {
    this.mProfileManagerProvider = mProfileManagerProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<ProfileManager> mProfileManagerProvider) {
    return new SettingsFragment_MembersInjector(mProfileManagerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // get is called on each injection, so whether instances share one ProfileManager depends on
    // the provider's scope.
    injectMProfileManager(instance, mProfileManagerProvider.get());
  }

  public static void injectMProfileManager(SettingsFragment instance,
      ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }
}
