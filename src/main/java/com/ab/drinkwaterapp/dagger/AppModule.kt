/*
 * Supplies the Application as the singleton Context, plus default SharedPreferences and a Realm,
 * both obtained again on each injection.
 */
package com.ab.drinkwaterapp.dagger

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import dagger.Module
import dagger.Provides

import io.realm.Realm

import javax.inject.Singleton

@Module
class AppModule(private val mApplication: Application) {

    @Provides
    @Singleton
    fun provideContext(): Context {
        return mApplication
    }

    @Provides
    fun provideSharedPreferences(context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * The Context parameter is unused; Realm's default instance needs Realm to have been
     * initialised earlier.
     */
    @Provides
    fun provideRealm(context: Context): Realm {
        return Realm.getDefaultInstance()
    }

}
