/*
 * Gives ReportsTodayFragment its ProfileManager and DBManager by pulling one value from each
 * stored provider whenever injectMembers runs. The profile field is set before the database field.
 */
package com.ab.drinkwaterapp.ui.main.reports;

import com.ab.drinkwaterapp.data.managers.DBManager;
import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportsTodayFragment_MembersInjector implements MembersInjector<ReportsTodayFragment> {
  private final Provider<ProfileManager> mProfileManagerProvider;

  private final Provider<DBManager> mDBManagerProvider;

  public ReportsTodayFragment_MembersInjector(Provider<ProfileManager> mProfileManagerProvider,
      Provider<DBManager> mDBManagerProvider) {
    this.mProfileManagerProvider = mProfileManagerProvider;
    this.mDBManagerProvider = mDBManagerProvider;
  }

  public static MembersInjector<ReportsTodayFragment> create(
      Provider<ProfileManager> mProfileManagerProvider, Provider<DBManager> mDBManagerProvider) {
    return new ReportsTodayFragment_MembersInjector(mProfileManagerProvider, mDBManagerProvider);
  }

  @Override
  public void injectMembers(ReportsTodayFragment instance) {
    // Provider get() is called anew on each injection rather than once at construction, so the
    // providers decide whether instances are shared.
    injectMProfileManager(instance, mProfileManagerProvider.get());
    injectMDBManager(instance, mDBManagerProvider.get());
  }

  public static void injectMProfileManager(ReportsTodayFragment instance,
      ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }

  /**
   * A static setter that can be used on an already created fragment and bypasses the providers
   * entirely.
   */
  public static void injectMDBManager(ReportsTodayFragment instance, DBManager mDBManager) {
    instance.mDBManager = mDBManager;
  }
}
