/*
 * Fills the backNavigationHandler field of WelcomeFragment from a Provider. injectMembers asks the
 * provider for a value on every call and passes it to the static setter, which other code can also
 * call directly with a value it already holds.
 */
package com.ab.drinkwaterapp.screens.welcome;

import com.ab.drinkwaterapp.screens.BackNavigationHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
    private final Provider<BackNavigationHandler> backNavigationHandlerProvider;

    public WelcomeFragment_MembersInjector(Provider<BackNavigationHandler> backNavigationHandlerProvider) {
        this.backNavigationHandlerProvider = backNavigationHandlerProvider;
    }

    public static MembersInjector<WelcomeFragment> create(Provider<BackNavigationHandler> backNavigationHandlerProvider) {
        return new WelcomeFragment_MembersInjector(backNavigationHandlerProvider);
    }

    @Override
    public void injectMembers(WelcomeFragment instance) {
        injectBackNavigationHandler(instance, this.backNavigationHandlerProvider.get());
    }

    /**
     * Assigns the field directly, so it must stay visible from this package; a null argument is
     * stored as given.
     */
    public static void injectBackNavigationHandler(WelcomeFragment instance, BackNavigationHandler backNavigationHandler) {
        instance.backNavigationHandler = backNavigationHandler;
    }
}
