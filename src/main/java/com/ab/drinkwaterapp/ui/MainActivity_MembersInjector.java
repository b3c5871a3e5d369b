/*
 * Fills twelve fields of MainActivity, each from its own Provider. The constructor and the static
 * create take the providers in one fixed order: database, migration, remote store, banner ads,
 * permissions, update, billing, ads, state holder, system events, analytics, cache. That order is
 * not the order the fields are declared in, though the distinct Provider types turn a mismatch
 * into a compile error. injectMembers asks every provider for a value on each call and hands it to
 * the matching static setter in that same order. Each setter writes one field and can be called
 * alone with a value already at hand.
 */
package com.ab.drinkwaterapp.ui;

import com.ab.drinkwaterapp.ad.AdManager;
import com.ab.drinkwaterapp.ad.BannerAdManager;
import com.ab.drinkwaterapp.analytics.AnalyticsHandler;
import com.ab.drinkwaterapp.data.CacheStore;
import com.ab.drinkwaterapp.data.RemoteDataStore;
import com.ab.drinkwaterapp.data.StateHolder;
import com.ab.drinkwaterapp.data.SystemEventHandler;
import com.ab.drinkwaterapp.data.db.Database;
import com.ab.drinkwaterapp.managers.ProfileMigration;
import com.ab.drinkwaterapp.utils.BillingHandler;
import com.ab.drinkwaterapp.utils.UpdateManager;
import com.ab.drinkwaterapp.utils.permission.PermissionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implementing dagger.MembersInjector lets injection code use it through that interface without
 * knowing the field list.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    /**
     * Providers are held rather than values, so each injectMembers call draws values anew instead
     * of reusing ones from construction.
     */
    private final Provider<AdManager> adManagerProvider;
    private final Provider<AnalyticsHandler> analyticsHandlerProvider;
    private final Provider<BannerAdManager> bannerAdManagerProvider;
    private final Provider<BillingHandler> billingHandlerProvider;
    private final Provider<CacheStore> cacheStoreProvider;
    private final Provider<Database> dbProvider;
    private final Provider<PermissionHandler> permissionManagerProvider;
    private final Provider<ProfileMigration> migrationProvider;
    private final Provider<RemoteDataStore> remoteDataStoreProvider;
    private final Provider<StateHolder> stateHolderProvider;
    private final Provider<SystemEventHandler> systemEventHandlerProvider;
    private final Provider<UpdateManager> updateManagerProvider;

    /**
     * Only stores the providers; none is asked for a value until injectMembers runs.
     */
    public MainActivity_MembersInjector(Provider<Database> dbProvider, Provider<ProfileMigration> migrationProvider, Provider<RemoteDataStore> remoteDataStoreProvider, Provider<BannerAdManager> bannerAdManagerProvider, Provider<PermissionHandler> permissionManagerProvider, Provider<UpdateManager> updateManagerProvider, Provider<BillingHandler> billingHandlerProvider, Provider<AdManager> adManagerProvider, Provider<StateHolder> stateHolderProvider, Provider<SystemEventHandler> systemEventHandlerProvider, Provider<AnalyticsHandler> analyticsHandlerProvider, Provider<CacheStore> cacheStoreProvider) {
        this.dbProvider = dbProvider;
        this.migrationProvider = migrationProvider;
        this.remoteDataStoreProvider = remoteDataStoreProvider;
        this.bannerAdManagerProvider = bannerAdManagerProvider;
        this.permissionManagerProvider = permissionManagerProvider;
        this.updateManagerProvider = updateManagerProvider;
        this.billingHandlerProvider = billingHandlerProvider;
        this.adManagerProvider = adManagerProvider;
        this.stateHolderProvider = stateHolderProvider;
        this.systemEventHandlerProvider = systemEventHandlerProvider;
        this.analyticsHandlerProvider = analyticsHandlerProvider;
        this.cacheStoreProvider = cacheStoreProvider;
    }

    /**
     * Forwards its arguments in the same order to the constructor and returns the result as the
     * MembersInjector interface type.
     */
    public static MembersInjector<MainActivity> create(Provider<Database> dbProvider, Provider<ProfileMigration> migrationProvider, Provider<RemoteDataStore> remoteDataStoreProvider, Provider<BannerAdManager> bannerAdManagerProvider, Provider<PermissionHandler> permissionManagerProvider, Provider<UpdateManager> updateManagerProvider, Provider<BillingHandler> billingHandlerProvider, Provider<AdManager> adManagerProvider, Provider<StateHolder> stateHolderProvider, Provider<SystemEventHandler> systemEventHandlerProvider, Provider<AnalyticsHandler> analyticsHandlerProvider, Provider<CacheStore> cacheStoreProvider) {
        return new MainActivity_MembersInjector(dbProvider, migrationProvider, remoteDataStoreProvider, bannerAdManagerProvider, permissionManagerProvider, updateManagerProvider, billingHandlerProvider, adManagerProvider, stateHolderProvider, systemEventHandlerProvider, analyticsHandlerProvider, cacheStoreProvider);
    }

    /**
     * Runs the setters one after another with no rollback. For example, if the billing provider
     * throws, db through updateManager are already set while billingHandler, adManager,
     * stateHolder, systemEventHandler, analyticsHandler and cacheStore stay as they were.
     */
    @Override
    public void injectMembers(MainActivity instance) {
        injectDb(instance, this.dbProvider.get());
        injectMigration(instance, this.migrationProvider.get());
        injectRemoteDataStore(instance, this.remoteDataStoreProvider.get());
        injectBannerAdManager(instance, this.bannerAdManagerProvider.get());
        injectPermissionManager(instance, this.permissionManagerProvider.get());
        injectUpdateManager(instance, this.updateManagerProvider.get());
        injectBillingHandler(instance, this.billingHandlerProvider.get());
        injectAdManager(instance, this.adManagerProvider.get());
        injectStateHolder(instance, this.stateHolderProvider.get());
        injectSystemEventHandler(instance, this.systemEventHandlerProvider.get());
        injectAnalyticsHandler(instance, this.analyticsHandlerProvider.get());
        injectCacheStore(instance, this.cacheStoreProvider.get());
    }

    /**
     * Every setter assigns straight to a MainActivity field, so those fields must be visible from
     * this package; a null argument is stored as given.
     */
    public static void injectDb(MainActivity instance, Database db) {
        instance.db = db;
    }

    public static void injectMigration(MainActivity instance, ProfileMigration migration) {
        instance.migration = migration;
    }

    public static void injectRemoteDataStore(MainActivity instance, RemoteDataStore remoteDataStore) {
        instance.remoteDataStore = remoteDataStore;
    }

    public static void injectBannerAdManager(MainActivity instance, BannerAdManager bannerAdManager) {
        instance.bannerAdManager = bannerAdManager;
    }

    /**
     * The target field is named permissionManager while its type is PermissionHandler; both names
     * appear as they stand in the setter.
     */
    public static void injectPermissionManager(MainActivity instance, PermissionHandler permissionManager) {
        instance.permissionManager = permissionManager;
    }

    public static void injectUpdateManager(MainActivity instance, UpdateManager updateManager) {
        instance.updateManager = updateManager;
    }

    public static void injectBillingHandler(MainActivity instance, BillingHandler billingHandler) {
        instance.billingHandler = billingHandler;
    }

    public static void injectAdManager(MainActivity instance, AdManager adManager) {
        instance.adManager = adManager;
    }

    public static void injectStateHolder(MainActivity instance, StateHolder stateHolder) {
        instance.stateHolder = stateHolder;
    }

    public static void injectSystemEventHandler(MainActivity instance, SystemEventHandler systemEventHandler) {
        instance.systemEventHandler = systemEventHandler;
    }

    public static void injectAnalyticsHandler(MainActivity instance, AnalyticsHandler analyticsHandler) {
        instance.analyticsHandler = analyticsHandler;
    }

    public static void injectCacheStore(MainActivity instance, CacheStore cacheStore) {
        instance.cacheStore = cacheStore;
    }
}
