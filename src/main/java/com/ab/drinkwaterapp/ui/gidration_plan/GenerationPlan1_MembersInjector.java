/*
 * Fills GenerationPlan1's mProfileManager field from a Provider. create or the constructor stores
 * the provider, and injectMembers fetches a value from it on each call and passes it to the static
 * injectMProfileManager, which assigns the field directly. Because it writes the field directly,
 * that field cannot be private.
 */
package com.ab.drinkwaterapp.ui.gidration_plan;

import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenerationPlan1_MembersInjector implements MembersInjector<GenerationPlan1> {
  private final Provider<ProfileManager> mProfileManagerProvider;

  public GenerationPlan1_MembersInjector(Provider<ProfileManager> mProfileManagerProvider) {
    this.mProfileManagerProvider = mProfileManagerProvider;
  }

  public static MembersInjector<GenerationPlan1> create(
      Provider<ProfileManager> mProfileManagerProvider) {
    return new GenerationPlan1_MembersInjector(mProfileManagerProvider);
  }

  @Override
  public void injectMembers(GenerationPlan1 instance) {
    // get is called on every injection, so whether instances share one ProfileManager depends on
    // the provider's scope.
    injectMProfileManager(instance, mProfileManagerProvider.get());
  }

  public static void injectMProfileManager(GenerationPlan1 instance,
      ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }
}
