/*
 * Fills HistoryFragment's backNavigationHandler and analytics fields from two providers. The
 * static setters assign the fields directly, so those fields must be visible within this package.
 */
package com.ab.drinkwaterapp.screens.reports;

import com.ab.drinkwaterapp.analytics.AnalyticsHandler;
import com.ab.drinkwaterapp.screens.BackNavigationHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
    private final Provider<AnalyticsHandler> analyticsProvider;
    private final Provider<BackNavigationHandler> backNavigationHandlerProvider;

    /**
     * Parameter order is back-navigation provider first, then analytics; create takes the same
     * order.
     */
    public HistoryFragment_MembersInjector(Provider<BackNavigationHandler> backNavigationHandlerProvider, Provider<AnalyticsHandler> analyticsProvider) {
        this.backNavigationHandlerProvider = backNavigationHandlerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<HistoryFragment> create(Provider<BackNavigationHandler> backNavigationHandlerProvider, Provider<AnalyticsHandler> analyticsProvider) {
        return new HistoryFragment_MembersInjector(backNavigationHandlerProvider, analyticsProvider);
    }

    /**
     * Each call asks both providers for a value, back navigation before analytics, so a provider
     * may return a fresh object per injection.
     */
    public void injectMembers(HistoryFragment instance) {
        injectBackNavigationHandler(instance, this.backNavigationHandlerProvider.get());
        injectAnalytics(instance, this.analyticsProvider.get());
    }

    /**
     * Plain field assignment with no null check; whatever the provider returned is stored as is.
     */
    public static void injectBackNavigationHandler(HistoryFragment instance, BackNavigationHandler backNavigationHandler) {
        instance.backNavigationHandler = backNavigationHandler;
    }

    public static void injectAnalytics(HistoryFragment instance, AnalyticsHandler analytics) {
        instance.analytics = analytics;
    }
}
