/*
 * Fills HistoryFragment's mProfileManager and mDBManager fields from two Providers. injectMembers
 * gets the profile manager first and then the DB manager, each through a static setter that
 * assigns the field directly. The setters can also be called one at a time with values built
 * elsewhere.
 */
package com.ab.drinkwaterapp.ui.main;

import com.ab.drinkwaterapp.data.managers.DBManager;
import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<ProfileManager> mProfileManagerProvider;

  private final Provider<DBManager> mDBManagerProvider;

  public HistoryFragment_MembersInjector(Provider<ProfileManager> mProfileManagerProvider,
      Provider<DBManager> mDBManagerProvider) {
    this.mProfileManagerProvider = mProfileManagerProvider;
    this.mDBManagerProvider = mDBManagerProvider;
  }

  public static MembersInjector<HistoryFragment> create(
      Provider<ProfileManager> mProfileManagerProvider, Provider<DBManager> mDBManagerProvider) {
    return new HistoryFragment_MembersInjector(mProfileManagerProvider, mDBManagerProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    // Each get runs on every injection, so the fragment receives whatever the providers return at
    // that moment.
    injectMProfileManager(instance, mProfileManagerProvider.get());
    injectMDBManager(instance, mDBManagerProvider.get());
  }

  public static void injectMProfileManager(HistoryFragment instance,
      ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }

  public static void injectMDBManager(HistoryFragment instance, DBManager mDBManager) {
    instance.mDBManager = mDBManager;
  }
}
