/*
 * Fills CustomizeFragment's mProfileManager from a Provider. The constructor and create only store
 * the provider, and injectMembers fetches one value per call and hands it to the static
 * injectMProfileManager, which assigns the field directly.
 */
package com.ab.drinkwaterapp.ui.main;

import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomizeFragment_MembersInjector implements MembersInjector<CustomizeFragment> {
  private final Provider<ProfileManager> mProfileManagerProvider;

  public CustomizeFragment_MembersInjector(Provider<ProfileManager> mProfileManagerProvider) {
    this.mProfileManagerProvider = mProfileManagerProvider;
  }

  public static MembersInjector<CustomizeFragment> create(
      Provider<ProfileManager> mProfileManagerProvider) {
    return new CustomizeFragment_MembersInjector(mProfileManagerProvider);
  }

  @Override
  public void injectMembers(CustomizeFragment instance) {
    // The value is fetched at injection time, not when the provider is stored.
    injectMProfileManager(instance, mProfileManagerProvider.get());
  }

  public static void injectMProfileManager(CustomizeFragment instance,
      ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }
}
