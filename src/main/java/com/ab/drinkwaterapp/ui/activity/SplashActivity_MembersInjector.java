/*
 * Fills a SplashActivity's mProfileManager field. The static create and the constructor both keep
 * a Provider, and each injectMembers call takes one value from it and assigns it through
 * injectMProfileManager.
 */
package com.ab.drinkwaterapp.ui.activity;

import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<ProfileManager> mProfileManagerProvider;

  public SplashActivity_MembersInjector(Provider<ProfileManager> mProfileManagerProvider) {
    this.mProfileManagerProvider = mProfileManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<ProfileManager> mProfileManagerProvider) {
    return new SplashActivity_MembersInjector(mProfileManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The static setter is separate so callers that already hold a ProfileManager can assign it
    // without a provider.
    injectMProfileManager(instance, mProfileManagerProvider.get());
  }

  public static void injectMProfileManager(SplashActivity instance,
      ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }
}
