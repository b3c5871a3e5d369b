/*
 * Sets SwitchCupFragment's mProfileManager field from a Provider that is stored at construction
 * and queried again on every injectMembers call.
 */
package com.ab.drinkwaterapp.ui.main;

import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwitchCupFragment_MembersInjector implements MembersInjector<SwitchCupFragment> {
  private final Provider<ProfileManager> mProfileManagerProvider;

  public SwitchCupFragment_MembersInjector(Provider<ProfileManager> mProfileManagerProvider) {
    this.mProfileManagerProvider = mProfileManagerProvider;
  }

  public static MembersInjector<SwitchCupFragment> create(
      Provider<ProfileManager> mProfileManagerProvider) {
    return new SwitchCupFragment_MembersInjector(mProfileManagerProvider);
  }

  @Override
  public void injectMembers(SwitchCupFragment instance) {
    // get() runs on each call; whether it returns a shared or a new ProfileManager depends on how
    // the provider was built.
    injectMProfileManager(instance, mProfileManagerProvider.get());
  }

  /**
   * A static helper that assigns an already obtained manager to an existing instance without using
   * a provider.
   */
  public static void injectMProfileManager(SwitchCupFragment instance,
      ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }
}
