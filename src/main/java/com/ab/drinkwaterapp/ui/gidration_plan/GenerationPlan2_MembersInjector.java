/*
 * Fills GenerationPlan2's mProfileManager field from a Provider. injectMembers fetches a value on
 * each call and passes it to the static injectMProfileManager, which assigns it directly, so that
 * setter can also serve an instance built elsewhere.
 */
package com.ab.drinkwaterapp.ui.gidration_plan;

import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenerationPlan2_MembersInjector implements MembersInjector<GenerationPlan2> {
  private final Provider<ProfileManager> mProfileManagerProvider;

  public GenerationPlan2_MembersInjector(Provider<ProfileManager> mProfileManagerProvider) {
    this.mProfileManagerProvider = mProfileManagerProvider;
  }

  public static MembersInjector<GenerationPlan2> create(
      Provider<ProfileManager> mProfileManagerProvider) {
    return new GenerationPlan2_MembersInjector(mProfileManagerProvider);
  }

  @Override
  public void injectMembers(GenerationPlan2 instance) {
    // A value is taken on each call, so instances share a ProfileManager only if the provider
    // returns the same one each time.
    injectMProfileManager(instance, mProfileManagerProvider.get());
  }

  public static void injectMProfileManager(GenerationPlan2 instance,
      ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }
}
