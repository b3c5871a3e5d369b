/*
 * Builds the asset pack object graph once, in the constructor, and keeps each provider in a public
 * field. Every provider except the context provider is wrapped in a DoubleCheck unless it already
 * is one, so each component produces at most one instance of each object. The service and
 * dispatcher are both needed by objects they themselves depend on. DelegateFactory placeholders
 * stand in for them until their real providers exist. That makes the statement order a dependency
 * order: each factory must be built after every provider it receives, and each placeholder is
 * filled only after its real provider is built.
 */
package app.bundle;

import android.content.Context;

import binding.BoundProvider;
import common.CommonService;
import defaults.DefaultBindings;
import device.DeviceInfo;
import listeners.ListenerHolder;
import support.DelegateFactory;
import support.DoubleCheck;
import support.Provider;
import sync.CoordinatorFactory;
import tasks.CheckerFactory;

import java.util.concurrent.Executor;

/** Wires the providers of the asset delivery objects, each one cached behind a {@link DoubleCheck}. */
public final class AppComponent {
    /**
     * Only used to create the ApplicationContextProvider; every other provider comes from that
     * context, from other providers here, or from static shared bindings.
     */
    public final AppModule module;
    public Provider<Context> contextProvider;
    public Provider<PackageMetadata> metadataProvider;
    public Provider<PackStorage> storageProvider;
    public Provider<SharedRegistry> registryProvider;
    public Provider<AssetPackStore> storeProvider;
    public Provider<String> packageNameProvider;
    /**
     * Stays the DelegateFactory placeholder for the component's lifetime; the real service is
     * reached through the delegate set near the end of the constructor.
     */
    public Provider<PackService> serviceProvider;
    public Provider<Executor> executorProvider;
    public Provider<PackCoordinator> coordinatorProvider;
    /**
     * Also a placeholder, filled once the dispatcher factory exists.
     */
    public Provider<PackDispatcher> dispatcherProvider;
    public Provider<PackChecker> checkerProvider;
    public Provider<StorageCleaner> cleanerProvider;
    public Provider<StorageReader> readerProvider;
    public Provider<PackExtractor> extractorProvider;
    public Provider<CommonService> commonProvider;
    public Provider<PackMerger> mergerProvider;
    public Provider<TaskRunner> runnerProvider;
    public Provider<ProgressTracker> trackerProvider;
    public Provider<AlternatePackService> alternateServiceProvider;
    public Provider<DeviceInfo> deviceInfoProvider;
    public Provider<PackUpdater> updaterProvider;

    public AppComponent(AppModule module) {
        this.module = module;
        ApplicationContextProvider appContext = new ApplicationContextProvider(module);
        this.contextProvider = appContext;
        // Wrapping metadata lets storage and the alternate service share one instance instead of
        // each building its own.
        Provider metadata = new IndexedProvider(appContext, 1);
        Object uninitialized = DoubleCheck.UNINITIALIZED;
        // The instanceof test avoids wrapping a provider that already caches; the same test guards
        // every wrap below.
        if (!(metadata instanceof DoubleCheck)) {
            metadata = new DoubleCheck<>(metadata);
        }
        this.metadataProvider = metadata;

        // Storage combines the context with the cached metadata and is passed to most factories
        // that follow.
        Provider storage = new ContextPairProvider(this.contextProvider, metadata, 1);
        this.storageProvider = !(storage instanceof DoubleCheck) ? new DoubleCheck<>(storage) : storage;

        // The static factory instance is shared, but this DoubleCheck is per component, so each
        // component caches its own registry.
        Provider registry = SharedRegistryFactory.INSTANCE;
        if (!(registry instanceof DoubleCheck)) {
            registry = new DoubleCheck<>(registry);
        }
        this.registryProvider = registry;

        Provider store = new ContextPairProvider(this.contextProvider, registry, 0);
        this.storeProvider = !(store instanceof DoubleCheck) ? new DoubleCheck<>(store) : store;

        Provider packageName = new IndexedProvider(this.contextProvider, 2);
        this.packageNameProvider = !(packageName instanceof DoubleCheck) ? new DoubleCheck<>(packageName) : packageName;

        // Filled in below, once the service implementations exist.
        this.serviceProvider = new DelegateFactory<>();

        Provider executor = ExecutorProviders.EXECUTOR;
        if (!(executor instanceof DoubleCheck)) {
            executor = new DoubleCheck<>(executor);
        }
        this.executorProvider = executor;

        // The coordinator receives the still-empty service placeholder, which resolves to the real
        // service only after its delegate is assigned below.
        Provider coordinator = new CoordinatorFactory(this.storageProvider, this.serviceProvider, this.registryProvider, executor);
        this.coordinatorProvider = !(coordinator instanceof DoubleCheck) ? new DoubleCheck<>(coordinator) : coordinator;

        // Filled in below, once the dispatcher's own dependencies exist.
        DelegateFactory<PackDispatcher> dispatcherFactory = new DelegateFactory<>();
        this.dispatcherProvider = dispatcherFactory;

        // Passing the dispatcher placeholder breaks a cycle: the dispatcher needs the runner, the
        // runner needs this checker, and the checker needs the dispatcher.
        Provider checker = new CheckerFactory(this.storageProvider, this.serviceProvider, dispatcherFactory, this.registryProvider);
        this.checkerProvider = !(checker instanceof DoubleCheck) ? new DoubleCheck<>(checker) : checker;

        Provider cleaner = new CleanerFactory(this.storageProvider);
        this.cleanerProvider = !(cleaner instanceof DoubleCheck) ? new DoubleCheck<>(cleaner) : cleaner;

        Provider reader = new IndexedProvider(this.storageProvider, 0);
        this.readerProvider = !(reader instanceof DoubleCheck) ? new DoubleCheck<>(reader) : reader;

        Provider extractor = new ExtractorFactory(
                this.storageProvider, this.serviceProvider, this.coordinatorProvider, this.executorProvider, this.registryProvider);
        this.extractorProvider = !(extractor instanceof DoubleCheck) ? new DoubleCheck<>(extractor) : extractor;

        Provider common = DefaultBindings.COMMON;
        if (!(common instanceof DoubleCheck)) {
            common = new DoubleCheck<>(common);
        }
        this.commonProvider = common;

        Provider merger = new IndexedTripleProvider(this.storageProvider, this.serviceProvider, common, 1);
        this.mergerProvider = !(merger instanceof DoubleCheck) ? new DoubleCheck<>(merger) : merger;

        // The cached listener holder only feeds the status provider below and is not kept in a
        // field.
        Provider listenerHolder = new ListenerHolder(this.serviceProvider);
        Provider cachedListenerHolder = !(listenerHolder instanceof DoubleCheck) ? new DoubleCheck<>(listenerHolder) : listenerHolder;
        // Kept local because only the task runner consumes it.
        IndexedTripleProvider packStatus = new IndexedTripleProvider(this.coordinatorProvider, this.storageProvider, cachedListenerHolder, 0);
        Provider cachedPackStatus = (Object) packStatus instanceof DoubleCheck ? packStatus : new DoubleCheck<>(packStatus);

        // Built only after all eight of its inputs exist, since the factory holds these provider
        // references.
        Provider runner = new TaskRunnerFactory(
                this.coordinatorProvider,
                this.serviceProvider,
                this.checkerProvider,
                this.cleanerProvider,
                this.readerProvider,
                this.extractorProvider,
                this.mergerProvider,
                cachedPackStatus);
        this.runnerProvider = !(runner instanceof DoubleCheck) ? new DoubleCheck<>(runner) : runner;

        Provider tracker = TrackerFactory.INSTANCE;
        this.trackerProvider = !(tracker instanceof DoubleCheck) ? new DoubleCheck<>(tracker) : tracker;

        BoundProvider bound = DefaultBindings.BOUND;
        Provider cachedBound = (Object) bound instanceof DoubleCheck ? bound : new DoubleCheck<>(bound);
        // Can be built now that the runner exists; it still receives the service placeholder,
        // which is filled further down.
        Provider dispatcher = new DispatcherFactory(
                this.contextProvider,
                this.coordinatorProvider,
                this.runnerProvider,
                this.serviceProvider,
                this.registryProvider,
                this.trackerProvider,
                this.commonProvider,
                this.executorProvider,
                cachedBound);
        if (!(dispatcher instanceof DoubleCheck)) {
            dispatcher = new DoubleCheck<>(dispatcher);
        }
        // Filling the placeholder completes the checker–runner–dispatcher cycle; the null check
        // makes a second assignment throw IllegalStateException instead of replacing a delegate
        // already handed out.
        DelegateFactory dispatcherDelegate = (DelegateFactory) this.dispatcherProvider;
        if (dispatcherDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        dispatcherDelegate.delegate = dispatcher;

        // Receives the dispatcher placeholder, which is already filled at this point.
        Provider alternateService = new AlternateServiceFactory(
                this.packageNameProvider,
                this.dispatcherProvider,
                this.registryProvider,
                this.contextProvider,
                this.metadataProvider,
                this.executorProvider);
        if (!(alternateService instanceof DoubleCheck)) {
            alternateService = new DoubleCheck<>(alternateService);
        }
        this.alternateServiceProvider = alternateService;

        // ServiceProvider.get resolves both the store and the alternate service lazily and picks
        // one depending on whether AppModule.isEnabled returns null, so only the chosen one is
        // built.
        Provider service = new ServiceProvider(this.contextProvider, this.storeProvider, alternateService);
        if (!(service instanceof DoubleCheck)) {
            service = new DoubleCheck<>(service);
        }
        // Filling this placeholder lets every earlier factory that received serviceProvider reach
        // the real service, including the coordinator, checker, extractor, merger and dispatcher.
        DelegateFactory serviceDelegate = (DelegateFactory) this.serviceProvider;
        if (serviceDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        serviceDelegate.delegate = service;

        IndexedProvider deviceInfo = new IndexedProvider(this.contextProvider, 3);
        Provider cachedDeviceInfo;
        if ((Object) deviceInfo instanceof DoubleCheck) {
            cachedDeviceInfo = deviceInfo;
        } else {
            cachedDeviceInfo = new DoubleCheck<>(deviceInfo);
        }
        this.deviceInfoProvider = cachedDeviceInfo;

        // Created last, after both placeholders are filled.
        Provider updater = new UpdaterFactory(
                this.storageProvider,
                this.serviceProvider,
                this.dispatcherProvider,
                cachedDeviceInfo,
                this.coordinatorProvider,
                this.registryProvider,
                this.trackerProvider,
                this.executorProvider);
        if (!(updater instanceof DoubleCheck)) {
            updater = new DoubleCheck<>(updater);
        }
        this.updaterProvider = updater;

        new IndexedPairProvider(updater, this.contextProvider, 2);
    }
}
