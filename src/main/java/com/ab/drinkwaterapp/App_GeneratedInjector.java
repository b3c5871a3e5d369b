/*
 * Lets Hilt_App.onCreate inject App by casting SingletonC to it.
 */
package com.ab.drinkwaterapp;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
