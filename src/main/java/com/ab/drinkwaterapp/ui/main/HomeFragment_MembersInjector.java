/*
 * Fills HomeFragment's mDBManager and mProfileManager fields from two Providers. injectMembers
 * fetches the DB manager first and the profile manager second, and passes each to a static setter
 * that assigns the field directly. Each setter can also be called alone with a value from
 * elsewhere.
 */
package com.ab.drinkwaterapp.ui.main;

import com.ab.drinkwaterapp.data.managers.DBManager;
import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<DBManager> mDBManagerProvider;

  private final Provider<ProfileManager> mProfileManagerProvider;

  public HomeFragment_MembersInjector(Provider<DBManager> mDBManagerProvider,
      Provider<ProfileManager> mProfileManagerProvider) {
    this.mDBManagerProvider = mDBManagerProvider;
    this.mProfileManagerProvider = mProfileManagerProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<DBManager> mDBManagerProvider,
      Provider<ProfileManager> mProfileManagerProvider) {
    return new HomeFragment_MembersInjector(mDBManagerProvider, mProfileManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The order of the two get calls only matters if one provider's work depends on the other's.
    injectMDBManager(instance, mDBManagerProvider.get());
    injectMProfileManager(instance, mProfileManagerProvider.get());
  }

  public static void injectMDBManager(HomeFragment instance, DBManager mDBManager) {
    instance.mDBManager = mDBManager;
  }

  public static void injectMProfileManager(HomeFragment instance, ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }
}
