/*
 * Gives a SetupActivity its ProfileManager by storing a Provider and, on each injectMembers call,
 * writing one value from that provider into the activity's mProfileManager field through the
 * static helper.
 */
package com.ab.drinkwaterapp.ui.activity;

import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupActivity_MembersInjector implements MembersInjector<SetupActivity> {
  private final Provider<ProfileManager> mProfileManagerProvider;

  public SetupActivity_MembersInjector(Provider<ProfileManager> mProfileManagerProvider) {
    this.mProfileManagerProvider = mProfileManagerProvider;
  }

  public static MembersInjector<SetupActivity> create(
      Provider<ProfileManager> mProfileManagerProvider) {
    return new SetupActivity_MembersInjector(mProfileManagerProvider);
  }

  @Override
  public void injectMembers(SetupActivity instance) {
    // The provider is asked again on every call, so whether repeated injections share one
    // ProfileManager depends on the provider, not on this class.
    injectMProfileManager(instance, mProfileManagerProvider.get());
  }

  public static void injectMProfileManager(SetupActivity instance,
      ProfileManager mProfileManager) {
    // The field is written directly, so it must stay non-private in SetupActivity and in the same
    // package.
    instance.mProfileManager = mProfileManager;
  }
}
