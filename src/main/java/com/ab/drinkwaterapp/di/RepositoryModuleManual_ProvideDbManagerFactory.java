/*
 * Supplies the Database by delegating each get call to provideDbManager on the module held since
 * construction. Nothing is cached here, so whether the same Database comes back each time is left
 * to the module or to whatever wraps this provider.
 */
package com.ab.drinkwaterapp.di;

import com.ab.drinkwaterapp.data.db.Database;

import java.util.Objects;

import javax.inject.Provider;

public final class RepositoryModuleManual_ProvideDbManagerFactory implements Provider<Database> {
  private final RepositoryModuleManual module;

  public RepositoryModuleManual_ProvideDbManagerFactory(RepositoryModuleManual module) {
    this.module = module;
  }

  @Override
  public Database get() {
    return provideDbManager(module);
  }

  public static RepositoryModuleManual_ProvideDbManagerFactory create(
      RepositoryModuleManual module) {
    return new RepositoryModuleManual_ProvideDbManagerFactory(module);
  }

  public static Database provideDbManager(RepositoryModuleManual instance) {
    // A null return from the module is reported as a NullPointerException with this message.
    return Objects.requireNonNull(instance.provideDbManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
