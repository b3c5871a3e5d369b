/*
 * Injects ReportsWeekFragment's ProfileManager and DBManager from two providers held in final
 * fields. injectMembers sets the profile field first and then the database field, each from a
 * fresh get() call.
 */
package com.ab.drinkwaterapp.ui.main.reports;

import com.ab.drinkwaterapp.data.managers.DBManager;
import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportsWeekFragment_MembersInjector implements MembersInjector<ReportsWeekFragment> {
  private final Provider<ProfileManager> mProfileManagerProvider;

  private final Provider<DBManager> mDBManagerProvider;

  public ReportsWeekFragment_MembersInjector(Provider<ProfileManager> mProfileManagerProvider,
      Provider<DBManager> mDBManagerProvider) {
    this.mProfileManagerProvider = mProfileManagerProvider;
    this.mDBManagerProvider = mDBManagerProvider;
  }

  public static MembersInjector<ReportsWeekFragment> create(
      Provider<ProfileManager> mProfileManagerProvider, Provider<DBManager> mDBManagerProvider) {
    return new ReportsWeekFragment_MembersInjector(mProfileManagerProvider, mDBManagerProvider);
  }

  @Override
  public void injectMembers(ReportsWeekFragment instance) {
    // Both providers are asked again each time this runs, so calling it twice on one fragment may
    // replace the existing managers.
    injectMProfileManager(instance, mProfileManagerProvider.get());
    injectMDBManager(instance, mDBManagerProvider.get());
  }

  public static void injectMProfileManager(ReportsWeekFragment instance,
      ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }

  /**
   * Assigns the given DBManager directly, which lets an instance be set up without a provider.
   */
  public static void injectMDBManager(ReportsWeekFragment instance, DBManager mDBManager) {
    instance.mDBManager = mDBManager;
  }
}
