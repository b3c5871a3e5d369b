/*
 * Entry point that Hilt_MainActivity.inject casts its component to.
 */
package com.ab.drinkwaterapp.ui;

public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
