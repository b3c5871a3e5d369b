/*
 * Sets SubscriptionActivity's mProfileManager from a Provider held since construction. Each
 * injectMembers call fetches a value with get() and passes it to the static injectMProfileManager,
 * which does the plain field assignment.
 */
package com.ab.drinkwaterapp.ui.activity;

import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionActivity_MembersInjector implements MembersInjector<SubscriptionActivity> {
  private final Provider<ProfileManager> mProfileManagerProvider;

  public SubscriptionActivity_MembersInjector(Provider<ProfileManager> mProfileManagerProvider) {
    this.mProfileManagerProvider = mProfileManagerProvider;
  }

  public static MembersInjector<SubscriptionActivity> create(
      Provider<ProfileManager> mProfileManagerProvider) {
    return new SubscriptionActivity_MembersInjector(mProfileManagerProvider);
  }

  @Override
  public void injectMembers(SubscriptionActivity instance) {
    // A new get() per injection, so scoping of the ProfileManager is decided where the provider is
    // built.
    injectMProfileManager(instance, mProfileManagerProvider.get());
  }

  public static void injectMProfileManager(SubscriptionActivity instance,
      ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }
}
