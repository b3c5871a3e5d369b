/*
 * Fills HistoryOldFragment's mProfileManager and mDBManager from two Providers. injectMembers
 * fetches the profile manager first and then the DB manager, and passes each to a static setter
 * that writes the field directly. Either setter can also be used on its own with a value built
 * elsewhere.
 */
package com.ab.drinkwaterapp.ui.main;

import com.ab.drinkwaterapp.data.managers.DBManager;
import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryOldFragment_MembersInjector implements MembersInjector<HistoryOldFragment> {
  private final Provider<ProfileManager> mProfileManagerProvider;

  private final Provider<DBManager> mDBManagerProvider;

  public HistoryOldFragment_MembersInjector(Provider<ProfileManager> mProfileManagerProvider,
      Provider<DBManager> mDBManagerProvider) {
    this.mProfileManagerProvider = mProfileManagerProvider;
    this.mDBManagerProvider = mDBManagerProvider;
  }

  public static MembersInjector<HistoryOldFragment> create(
      Provider<ProfileManager> mProfileManagerProvider, Provider<DBManager> mDBManagerProvider) {
    return new HistoryOldFragment_MembersInjector(mProfileManagerProvider, mDBManagerProvider);
  }

  @Override
  public void injectMembers(HistoryOldFragment instance) {
    injectMProfileManager(instance, mProfileManagerProvider.get());
    // A new get is made for each injected instance, so sharing depends on the provider.
    injectMDBManager(instance, mDBManagerProvider.get());
  }

  public static void injectMProfileManager(HistoryOldFragment instance,
      ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }

  public static void injectMDBManager(HistoryOldFragment instance, DBManager mDBManager) {
    instance.mDBManager = mDBManager;
  }
}
