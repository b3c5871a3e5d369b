/*
 * Supplies CupDao instances by asking RepositoryModuleManual to build one from the Database that
 * dbProvider yields. Each get call pulls a Database first and then calls the module, so any reuse
 * of instances depends on those providers. A null DAO from the module is rejected with a
 * NullPointerException.
 */
package com.ab.drinkwaterapp.di;

import com.ab.drinkwaterapp.data.db.CupDao;
import com.ab.drinkwaterapp.data.db.Database;

import java.util.Objects;

import javax.inject.Provider;

public final class RepositoryModuleManual_ProvideCupDaoFactory implements Provider<CupDao> {
  private final RepositoryModuleManual module;

  private final Provider<Database> dbProvider;

  public RepositoryModuleManual_ProvideCupDaoFactory(RepositoryModuleManual module,
      Provider<Database> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CupDao get() {
    return provideCupDao(module, dbProvider.get());
  }

  public static RepositoryModuleManual_ProvideCupDaoFactory create(RepositoryModuleManual module,
      Provider<Database> dbProvider) {
    return new RepositoryModuleManual_ProvideCupDaoFactory(module, dbProvider);
  }

  public static CupDao provideCupDao(RepositoryModuleManual instance, Database db) {
    // requireNonNull turns a null result into an immediate NullPointerException here, instead of a
    // later failure wherever the DAO is used.
    return Objects.requireNonNull(instance.provideCupDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
