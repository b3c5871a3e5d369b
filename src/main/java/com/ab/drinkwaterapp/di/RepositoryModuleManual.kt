/*
 * Dagger module that creates one Database per component and hands out its DrinkDao and CupDao,
 * each taken from that shared Database and kept as a singleton.
 */
package com.ab.drinkwaterapp.di

import com.ab.drinkwaterapp.data.db.CupDao
import com.ab.drinkwaterapp.data.db.Database
import com.ab.drinkwaterapp.data.db.DrinkDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RepositoryModuleManual {

    @Provides
    @Singleton
    fun provideDbManager(): Database = Database()

    @Provides
    @Singleton
    fun provideDrinkDao(db: Database): DrinkDao = db.drinkDao()

    @Provides
    @Singleton
    fun provideCupDao(db: Database): CupDao = db.cupDao()
}
