/*
 * Supplies DrinkDao instances. Each get call first obtains a Database from dbProvider, then passes
 * it to the module's provideDrinkDao. The static provideDrinkDao lets callers that already hold a
 * Database skip the provider. Both paths reject a null DAO with a NullPointerException.
 */
package com.ab.drinkwaterapp.di;

import com.ab.drinkwaterapp.data.db.Database;
import com.ab.drinkwaterapp.data.db.DrinkDao;

import java.util.Objects;

import javax.inject.Provider;

public final class RepositoryModuleManual_ProvideDrinkDaoFactory implements Provider<DrinkDao> {
  private final RepositoryModuleManual module;

  private final Provider<Database> dbProvider;

  public RepositoryModuleManual_ProvideDrinkDaoFactory(RepositoryModuleManual module,
      Provider<Database> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DrinkDao get() {
    // dbProvider.get runs on every request, so the DAO is built against whatever Database that
    // provider yields at that moment.
    return provideDrinkDao(module, dbProvider.get());
  }

  public static RepositoryModuleManual_ProvideDrinkDaoFactory create(RepositoryModuleManual module,
      Provider<Database> dbProvider) {
    return new RepositoryModuleManual_ProvideDrinkDaoFactory(module, dbProvider);
  }

  public static DrinkDao provideDrinkDao(RepositoryModuleManual instance, Database db) {
    return Objects.requireNonNull(instance.provideDrinkDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
