/*
 * Builds a ProfileManager from a Context and SharedPreferences, and a DBManager from a Realm. The
 * @Singleton marks match DaggerAppComponent wrapping both factories in DoubleCheck, so each
 * manager is built once per component.
 */
package com.ab.drinkwaterapp.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.ab.drinkwaterapp.data.managers.DBManager;
import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.Provides;

import io.realm.Realm;

import javax.inject.Singleton;

@dagger.Module
public class ManagersModule {


  @Provides
  @Singleton
  ProfileManager provideProfileManager(final Context context
      , final SharedPreferences prefs) {
    return new ProfileManager(context, prefs);
  }

  @Provides
  @Singleton
  DBManager provideDbManager(final Realm realm) {
    return new DBManager(realm);
  }
}
