/*
 * Supplies Database objects as a javax.inject Provider. The factory is one shared instance,
 * created when InstanceHolder is first used, while each get() builds a new Database.
 */
package com.ab.drinkwaterapp.data.db;

import javax.inject.Provider;

public final class Database_Factory implements Provider<com.ab.drinkwaterapp.data.db.Database> {
  @Override
  public Database get() {
    return newInstance();
  }

  public static Database_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Database newInstance() {
    return new Database();
  }

  public static final class InstanceHolder {
    private static final Database_Factory INSTANCE = new Database_Factory();

    private InstanceHolder() {
    }
  }
}
