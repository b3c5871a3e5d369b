/*
 * Supplies a Realm by calling AppModule.provideRealm with a Context drawn from the context
 * provider. A null result is rejected with a NullPointerException. Nothing here caches the Realm,
 * so every get() draws a context and calls the module again.
 */
package com.ab.drinkwaterapp.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class AppModule_ProvideRealmFactory implements Factory<Realm> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideRealmFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Realm get() {
    return provideRealm(module, contextProvider.get());
  }

  public static AppModule_ProvideRealmFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideRealmFactory(module, contextProvider);
  }

  /**
   * This static form lets a caller that already holds the module and a Context skip the provider.
   */
  public static Realm provideRealm(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideRealm(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
