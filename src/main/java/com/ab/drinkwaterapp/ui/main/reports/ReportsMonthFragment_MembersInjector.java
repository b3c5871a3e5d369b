/*
 * Fills ReportsMonthFragment's two manager fields from providers held since construction.
 * injectMembers fetches a ProfileManager and assigns it, then does the same with a DBManager. The
 * static inject methods each set one field and can be called directly on an existing instance.
 */
package com.ab.drinkwaterapp.ui.main.reports;

import com.ab.drinkwaterapp.data.managers.DBManager;
import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportsMonthFragment_MembersInjector implements MembersInjector<ReportsMonthFragment> {
  private final Provider<ProfileManager> mProfileManagerProvider;

  private final Provider<DBManager> mDBManagerProvider;

  public ReportsMonthFragment_MembersInjector(Provider<ProfileManager> mProfileManagerProvider,
      Provider<DBManager> mDBManagerProvider) {
    this.mProfileManagerProvider = mProfileManagerProvider;
    this.mDBManagerProvider = mDBManagerProvider;
  }

  public static MembersInjector<ReportsMonthFragment> create(
      Provider<ProfileManager> mProfileManagerProvider, Provider<DBManager> mDBManagerProvider) {
    return new ReportsMonthFragment_MembersInjector(mProfileManagerProvider, mDBManagerProvider);
  }

  @Override
  public void injectMembers(ReportsMonthFragment instance) {
    // Each provider's get() runs on every call, so injecting the same fragment twice queries both
    // providers twice.
    injectMProfileManager(instance, mProfileManagerProvider.get());
    injectMDBManager(instance, mDBManagerProvider.get());
  }

  public static void injectMProfileManager(ReportsMonthFragment instance,
      ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }

  public static void injectMDBManager(ReportsMonthFragment instance, DBManager mDBManager) {
    instance.mDBManager = mDBManager;
  }
}
