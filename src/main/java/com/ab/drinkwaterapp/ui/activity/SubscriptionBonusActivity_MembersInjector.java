/*
 * Provides SubscriptionBonusActivity with a ProfileManager. The injector keeps the Provider given
 * to create or the constructor, and injectMembers reads one instance from it, then hands it to the
 * static setter that writes mProfileManager.
 */
package com.ab.drinkwaterapp.ui.activity;

import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionBonusActivity_MembersInjector implements MembersInjector<SubscriptionBonusActivity> {
  private final Provider<ProfileManager> mProfileManagerProvider;

  public SubscriptionBonusActivity_MembersInjector(Provider<ProfileManager> mProfileManagerProvider) {
    this.mProfileManagerProvider = mProfileManagerProvider;
  }

  public static MembersInjector<SubscriptionBonusActivity> create(
      Provider<ProfileManager> mProfileManagerProvider) {
    return new SubscriptionBonusActivity_MembersInjector(mProfileManagerProvider);
  }

  @Override
  public void injectMembers(SubscriptionBonusActivity instance) {
    // Expects a non-null instance. The provider's result is assigned as is, with no check.
    injectMProfileManager(instance, mProfileManagerProvider.get());
  }

  public static void injectMProfileManager(SubscriptionBonusActivity instance,
      ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }
}
