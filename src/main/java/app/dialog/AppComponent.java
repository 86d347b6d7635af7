/*
 * Builds and caches the app's Dagger Hilt object graph and hands out nested components for the
 * activity-retained, activity, fragment and view-model scopes. Each scope is reached from the one
 * above it. retainedComponentBuilder gives ApplicationComponentBuilder, whose build gives
 * ActivityComponentBuilder. That hands out ActivityComponentImpl, which builds
 * FragmentComponentBuilder, which hands out FragmentComponentImpl, which builds FragmentInjector.
 * ServiceComponentBuilder builds ViewModelComponentImpl. Every nested object keeps the same
 * AppComponent, so all scopes share its singletons: RadioManager, WallpaperModelManager,
 * RootInfoManager, the wallpaper cache DAO and one RadioCallbackRelay. Each of these is built
 * once, on first request, under double-checked locking.
 */
package app.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.example.dabclient.MyApplication;
import com.example.dabclient.activity.RadioMain;
import com.example.dabclient.common.controller.AppDatabase;
import com.example.dabclient.common.manager.RadioManager;
import com.example.dabclient.fragment.RadioFragment;
import com.example.dabclient.vmdel.DataManagerViewModel;
import com.example.wallpaperlibrary.activity.WallpaperFragmentActivity;
import com.example.wallpaperlibrary.activity.WallpaperSettingsActivity;
import com.example.wallpaperlibrary.fragment.WallpaperSettingsFragment;
import com.example.wallpaperlibrary.viewModel.OtherWallpaperViewModel;
import com.example.wallpaperlibrary.viewModel.WallpaperViewModel;

import app.wallpaper2.WallPaperCacheDao;
import app.carkey.RadioCallbackRelay;
import di.WallpaperModule;
import modules.RadioModule;
import app.wallpaper.RootInfoManager;
import app.wallpaper.WallpaperModelManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Application-wide object graph. Each lazy field holds an dagger.internal.MemoizedSentinel until its first use, and every
 * getter's instanceof check treats that as "not yet built".
 */
public final class AppComponent extends BaseAppComponent {
    /**
     * Supplies the Application and the Context whenever a getter or view-model provider needs one.
     */
    public final dagger.hilt.android.internal.modules.ApplicationContextModule appContextModule;
    /**
     * Only null-checked before RootInfoManager, the DAO and WallpaperModelManager are built; none
     * of its methods are called here.
     */
    public final WallpaperModule moduleA;
    /**
     * Only null-checked; RadioManager itself comes from RadioManager.Companion.getInstance().
     */
    public final RadioModule moduleC;
    public final AppComponent self = this;
    /**
     * Cache for getDatabaseDao; after the first call it can hold null.
     */
    public volatile Object lazyDatabaseDao = new dagger.internal.MemoizedSentinel();
    /**
     * Caches the WallpaperModelManager built by getSettings, not a RootInfoManager.
     */
    public volatile Object lazyRootInfoManager = new dagger.internal.MemoizedSentinel();
    /**
     * Caches the RootInfoManager returned by getRootInfoManager.
     */
    public volatile Object lazyRootInfoRepository = new dagger.internal.MemoizedSentinel();
    /**
     * Caches the RadioManager returned by getRadioManager.
     */
    public volatile Object lazyRadioManager = new dagger.internal.MemoizedSentinel();
    /**
     * Caches the RadioCallbackRelay shared by every DataManagerViewModel; only ViewModelProvider
     * id 0 fills it.
     */
    public volatile Object lazyDataManager = new dagger.internal.MemoizedSentinel();

    /**
     * Activity-retained component created by ApplicationComponentBuilder.build. It caches its own
     * ActivityRetainedLifecycle and returns a new ActivityComponentImpl on each
     * activityComponentBuilder call.
     */
    public static final class ActivityComponentBuilder extends BaseActivityComponentBuilder {
        public final AppComponent appComponent;
        public final ActivityComponentBuilder self = this;
        /**
         * After the first getActivityRetainedLifecycle call this holds that lifecycle, not a
         * view-model builder.
         */
        public volatile Object lazyViewModelComponentBuilder = new dagger.internal.MemoizedSentinel();

        /**
         * Builder for the activity component, used as activity() then build(). build() does not
         * check that an activity was set, and FragmentComponentBuilder does not keep the activity
         * it receives.
         */
        public static final class ActivityComponentImpl implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
            public final AppComponent appComponent;
            public final ActivityComponentBuilder activityBuilder;
            public Activity activity;

            public ActivityComponentImpl(AppComponent appComponent, ActivityComponentBuilder activityComponentBuilder, ActivityComponentImplMarker marker) {
                this.appComponent = appComponent;
                this.activityBuilder = activityComponentBuilder;
            }

            @Override
            public ActivityComponentImpl activity(Activity activity) {
                this.activity = Objects.requireNonNull(activity);
                return this;
            }

            @Override
            public FragmentComponentBuilder build() {
                return new FragmentComponentBuilder(this.appComponent, this.activityBuilder, this.activity);
            }
        }

        /**
         * Activity component. It handles injection for RadioMain and the two wallpaper activities,
         * creates the view-model factory and hands out fragment component builders.
         */
        public static final class FragmentComponentBuilder extends BaseActivityInjector {
            public final AppComponent appComponent;
            public final ActivityComponentBuilder activityBuilder;
            public final FragmentComponentBuilder self = this;

            /**
             * Builder for the fragment component, used as fragment() then build(). The fragment is
             * passed to FragmentInjector but is not stored there.
             */
            public static final class FragmentComponentImpl implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
                public final AppComponent appComponent;
                public final ActivityComponentBuilder activityBuilder;
                public final FragmentComponentBuilder fragmentBuilder;
                public androidx.fragment.app.Fragment fragment;

                public FragmentComponentImpl(AppComponent appComponent, ActivityComponentBuilder activityComponentBuilder, FragmentComponentBuilder fragmentComponentBuilder, FragmentComponentImplMarker marker) {
                    this.appComponent = appComponent;
                    this.activityBuilder = activityComponentBuilder;
                    this.fragmentBuilder = fragmentComponentBuilder;
                }

                @Override
                public FragmentComponentImpl fragment(androidx.fragment.app.Fragment fragment) {
                    this.fragment = Objects.requireNonNull(fragment);
                    return this;
                }

                @Override
                public FragmentInjector build() {
                    return new FragmentInjector(this.appComponent, this.activityBuilder, this.fragmentBuilder, this.fragment);
                }
            }

            /**
             * Fragment component that sets shared singletons from AppComponent on RadioFragment
             * and WallpaperSettingsFragment.
             */
            public static final class FragmentInjector extends BaseFragmentInjector {
                public final AppComponent appComponent;
                public final FragmentComponentBuilder fragmentBuilder;

                public FragmentInjector(AppComponent appComponent, ActivityComponentBuilder activityComponentBuilder, FragmentComponentBuilder fragmentComponentBuilder, androidx.fragment.app.Fragment fragment) {
                    this.appComponent = appComponent;
                    this.fragmentBuilder = fragmentComponentBuilder;
                }

                @Override
                public void onFragmentReady(RadioFragment radioFragment) {
                    // Sets the same RadioManager instance that every other fragment and every
                    // WallpaperViewModel receive.
                    radioFragment.radioManager = AppComponent.getRadioManager(this.appComponent);
                }

                @Override
                public void inject(WallpaperSettingsFragment wallpaperSettingsFragment) {
                    // getSettings returns the shared WallpaperModelManager; on first use it builds
                    // that object, together with its RootInfoManager and DAO.
                    wallpaperSettingsFragment.wallpaperModelManager = this.appComponent.getSettings();
                }

                @Override
                public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                    // Delegates to the activity component, so fragments get a factory with the
                    // same view-model key set; each call builds a new factory.
                    return this.fragmentBuilder.getHiltInternalFactoryFactory();
                }
            }

            /**
             * The activity argument is accepted but not kept.
             */
            public FragmentComponentBuilder(AppComponent appComponent, ActivityComponentBuilder activityComponentBuilder, Activity activity) {
                this.appComponent = appComponent;
                this.activityBuilder = activityComponentBuilder;
            }

            /**
             * Bundles the application, the set of view-model class names and a new
             * ServiceComponentBuilder. These three names must stay identical to the map keys built
             * in ViewModelComponentImpl.getHiltViewModelMap().
             */
            @Override
            public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.appContextModule);
                Object[] viewModelKeys = new Object[3];
                viewModelKeys[0] = "com.example.dabclient.vmdel.DataManagerViewModel";
                viewModelKeys[1] = "com.example.wallpaperlibrary.viewModel.OtherWallpaperViewModel";
                viewModelKeys[2] = "com.example.wallpaperlibrary.viewModel.WallpaperViewModel";
                java.util.Set viewModelKeySet = com.google.common.collect.ImmutableSet.copyOf(viewModelKeys);
                // A fresh ServiceComponentBuilder per factory, from which the factory can build
                // ViewModelComponentImpl instances.
                ServiceComponentBuilder serviceComponentBuilder = new ServiceComponentBuilder(this.appComponent, this.activityBuilder, null);
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeySet, serviceComponentBuilder);
            }

            /**
             * The two wallpaper activities and RadioMain get no fields set here; these bodies
             * exist only to satisfy the injector interfaces.
             */
            @Override
            public void injectWallpaperSettingsActivity(WallpaperSettingsActivity wallpaperSettingsActivity) {
            }

            @Override
            public void injectWallpaperFragmentActivity(WallpaperFragmentActivity wallpaperFragmentActivity) {
            }

            @Override
            public void inject(RadioMain radioMain) {
            }

            @Override
            public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
                // Each call returns a new fragment builder tied to this activity component through
                // self.
                return new FragmentComponentImpl(this.appComponent, this.activityBuilder, this.self, null);
            }
        }

        /**
         * Builder for the view-model component, used as savedStateHandle() then build(). The
         * handle is null-checked, but ViewModelComponentImpl does not keep it.
         */
        public static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
            public final AppComponent appComponent;
            public final ActivityComponentBuilder activityBuilder;
            public androidx.lifecycle.SavedStateHandle lifecycle;

            public ServiceComponentBuilder(AppComponent appComponent, ActivityComponentBuilder activityComponentBuilder, ServiceComponentBuilderMarker marker) {
                this.appComponent = appComponent;
                this.activityBuilder = activityComponentBuilder;
            }

            @Override
            public ServiceComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
                this.lifecycle = Objects.requireNonNull(handle);
                return this;
            }

            @Override
            public ViewModelComponentImpl build() {
                return new ViewModelComponentImpl(this.appComponent, this.activityBuilder, this.lifecycle);
            }
        }

        /**
         * View-model component that holds one provider per Hilt view model; the providers are
         * created on the first getHiltViewModelMap call and reused after that.
         */
        public static final class ViewModelComponentImpl extends BaseViewModelComponent {
            public final AppComponent appComponent;
            public final ActivityComponentBuilder activityBuilder;
            public final ViewModelComponentImpl self = this;
            public volatile javax.inject.Provider<DataManagerViewModel> dataManagerProvider;
            public volatile javax.inject.Provider<OtherWallpaperViewModel> otherWallpaperProvider;
            public volatile javax.inject.Provider<WallpaperViewModel> wallpaperViewModelProvider;

            /**
             * The id selects what get() builds: 0 builds DataManagerViewModel, 1 builds
             * OtherWallpaperViewModel, 2 builds WallpaperViewModel. Each get() returns a new view
             * model, while its dependencies come from AppComponent's shared caches.
             */
            public static final class ViewModelProvider<T> implements javax.inject.Provider<T> {
                public final ViewModelComponentImpl viewModelComponent;
                public final int id;

                public ViewModelProvider(AppComponent appComponent, ActivityComponentBuilder activityComponentBuilder, ViewModelComponentImpl viewModelComponentImpl, int i) {
                    this.viewModelComponent = viewModelComponentImpl;
                    this.id = i;
                }

                @Override
                public T get() {
                    int i = this.id;
                    if (i == 0) {
                        AppComponent appComponent = this.viewModelComponent.appComponent;
                        Object obj = appComponent.lazyDataManager;
                        if (obj instanceof dagger.internal.MemoizedSentinel) {
                            // Lock on the object currently held and re-read it. Only the first
                            // thread builds the relay, and later callers skip the lock because the
                            // field no longer holds an dagger.internal.MemoizedSentinel. The field must stay volatile for
                            // this to publish safely.
                            synchronized (obj) {
                                obj = appComponent.lazyDataManager;
                                if (obj instanceof dagger.internal.MemoizedSentinel) {
                                    obj = new RadioCallbackRelay();
                                    // reentrantCheck throws if the field already holds a different
                                    // finished value, which would mean building the value recursed
                                    // back into this same getter.
                                    dagger.internal.DoubleCheck.reentrantCheck(appComponent.lazyDataManager, obj);
                                    appComponent.lazyDataManager = obj;
                                }
                            }
                        }
                        // Each call returns a new view model, but all of them wrap the one relay
                        // cached in lazyDataManager.
                        return (T) new DataManagerViewModel((RadioCallbackRelay) obj);
                    }
                    // For id 1 this test is false, so control falls to the OtherWallpaperViewModel
                    // branch below. For id 5 both tests are true, so AssertionError(5) is thrown.
                    if (i != 1) {
                        if (i != 2) {
                            throw new AssertionError(this.id);
                        }
                        ViewModelComponentImpl viewModelComponentImpl = this.viewModelComponent;
                        AppComponent appComponent2 = viewModelComponentImpl.appComponent;
                        RootInfoManager rootInfoManager = appComponent2.getRootInfoManager();
                        WallpaperModelManager wallpaperModelManager = viewModelComponentImpl.appComponent.getSettings();
                        RadioManager radioManager = AppComponent.getRadioManager(viewModelComponentImpl.appComponent);
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponentImpl.appComponent.appContextModule);
                        // If the context module yields null, this fails with a
                        // NullPointerException carrying this message.
                        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                        // Three of the four arguments are application-wide singletons, so every
                        // WallpaperViewModel shares them.
                        return (T) new WallpaperViewModel(rootInfoManager, wallpaperModelManager, radioManager, context);
                    }
                    WallpaperModelManager wallpaperModelManager2 = this.viewModelComponent.appComponent.getSettings();
                    return (T) new OtherWallpaperViewModel(wallpaperModelManager2);
                }
            }

            /**
             * The SavedStateHandle is accepted but not stored.
             */
            public ViewModelComponentImpl(AppComponent appComponent, ActivityComponentBuilder activityComponentBuilder, androidx.lifecycle.SavedStateHandle savedStateHandle) {
                this.appComponent = appComponent;
                this.activityBuilder = activityComponentBuilder;
            }

            @Override
            public Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
                // Reuses the provider that an earlier call on this same component stored, so
                // repeated calls return the same provider objects.
                javax.inject.Provider<DataManagerViewModel> viewModelProvider = this.dataManagerProvider;
                if (viewModelProvider == null) {
                    viewModelProvider = new ViewModelProvider<>(this.appComponent, this.activityBuilder, this.self, 0);
                    this.dataManagerProvider = viewModelProvider;
                }
                javax.inject.Provider<OtherWallpaperViewModel> viewModelProvider2 = this.otherWallpaperProvider;
                if (viewModelProvider2 == null) {
                    viewModelProvider2 = new ViewModelProvider<>(this.appComponent, this.activityBuilder, this.self, 1);
                    this.otherWallpaperProvider = viewModelProvider2;
                }
                javax.inject.Provider<WallpaperViewModel> viewModelProvider3 = this.wallpaperViewModelProvider;
                if (viewModelProvider3 == null) {
                    viewModelProvider3 = new ViewModelProvider<>(this.appComponent, this.activityBuilder, this.self, 2);
                    this.wallpaperViewModelProvider = viewModelProvider3;
                }
                // The raw Map cast lets the three typed providers stand as Provider<ViewModel>
                // values.
                return (Map) com.google.common.collect.ImmutableMap.of("com.example.dabclient.vmdel.DataManagerViewModel", viewModelProvider,
                        "com.example.wallpaperlibrary.viewModel.OtherWallpaperViewModel", viewModelProvider2,
                        "com.example.wallpaperlibrary.viewModel.WallpaperViewModel", viewModelProvider3);
            }
        }

        public ActivityComponentBuilder(AppComponent appComponent, ActivityComponentBuilderMarker marker) {
            this.appComponent = appComponent;
        }

        @Override
        public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Same double-checked pattern as the AppComponent getters, but scoped to this
            // instance, so each ActivityComponentBuilder keeps its own lifecycle.
            Object obj = this.lazyViewModelComponentBuilder;
            if (obj instanceof dagger.internal.MemoizedSentinel) {
                synchronized (obj) {
                    obj = this.lazyViewModelComponentBuilder;
                    if (obj instanceof dagger.internal.MemoizedSentinel) {
                        obj = dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                        dagger.internal.DoubleCheck.reentrantCheck(this.lazyViewModelComponentBuilder, obj);
                        this.lazyViewModelComponentBuilder = obj;
                    }
                }
            }
            return (dagger.hilt.android.ActivityRetainedLifecycle) obj;
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // Each call returns a new activity builder; all of them share this retained component
            // through self.
            return new ActivityComponentImpl(this.appComponent, this.self, null);
        }
    }

    /**
     * Builder returned by retainedComponentBuilder; each build() creates a separate
     * ActivityComponentBuilder with its own lifecycle cache.
     */
    public static final class ApplicationComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        public final AppComponent appComponent;

        public ApplicationComponentBuilder(AppComponent appComponent, ApplicationComponentBuilderMarker marker) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityComponentBuilder build() {
            return new ActivityComponentBuilder(this.appComponent, null);
        }
    }

    /**
     * Only stores the three modules; every lazy field already starts as a sentinel from its
     * initializer.
     */
    public AppComponent(dagger.hilt.android.internal.modules.ApplicationContextModule appContextModule, WallpaperModule wallpaperModule, RadioModule radioModule, AppComponentMarker marker) {
        this.moduleA = wallpaperModule;
        this.appContextModule = appContextModule;
        this.moduleC = radioModule;
    }

    // Lazily creates the single RadioManager with double-checked locking
    public static RadioManager getRadioManager(AppComponent appComponent) {
        // Static, with the component as an argument, so nested classes call it as
        // AppComponent.getRadioManager(component); the cache holds whatever
        // RadioManager.Companion.getInstance() returns.
        Object obj = appComponent.lazyRadioManager;
        if (obj instanceof dagger.internal.MemoizedSentinel) {
            synchronized (obj) {
                obj = appComponent.lazyRadioManager;
                if (obj instanceof dagger.internal.MemoizedSentinel) {
                    // The module is checked to be present, but it does not supply the
                    // RadioManager.
                    Objects.requireNonNull(appComponent.moduleC);
                    RadioManager radioManager = RadioManager.Companion.getInstance();
                    dagger.internal.DoubleCheck.reentrantCheck(appComponent.lazyRadioManager, radioManager);
                    appComponent.lazyRadioManager = radioManager;
                    obj = radioManager;
                }
            }
        }
        return (RadioManager) obj;
    }

    @Override
    public WallpaperModelManager getSettings() {
        // Holds this field's sentinel lock while getRootInfoManager and getDatabaseDao take their
        // own sentinel locks. Neither of them calls back into getSettings, so the locks always
        // nest in that one order.
        Object obj = this.lazyRootInfoManager;
        if (obj instanceof dagger.internal.MemoizedSentinel) {
            synchronized (obj) {
                obj = this.lazyRootInfoManager;
                if (obj instanceof dagger.internal.MemoizedSentinel) {
                    WallpaperModule wallpaperModule = this.moduleA;
                    RootInfoManager rootInfoManager = getRootInfoManager();
                    Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appContextModule);
                    WallPaperCacheDao databaseDao = getDatabaseDao();
                    Objects.requireNonNull(wallpaperModule);
                    u0.d_2.h(rootInfoManager, "rootInfoManager");
                    u0.d_2.h(application, "application");
                    // The DAO passed here is null when AppDatabase returned null, and
                    // WallpaperModelManager receives that null as it is.
                    WallpaperModelManager wallpaperModelManager = new WallpaperModelManager(rootInfoManager, application, databaseDao);
                    dagger.internal.DoubleCheck.reentrantCheck(this.lazyRootInfoManager, wallpaperModelManager);
                    this.lazyRootInfoManager = wallpaperModelManager;
                    obj = wallpaperModelManager;
                }
            }
        }
        return (WallpaperModelManager) obj;
    }

    public RootInfoManager getRootInfoManager() {
        // Both getSettings and the WallpaperViewModel provider call this, so they get the same
        // RootInfoManager.
        Object obj = this.lazyRootInfoRepository;
        if (obj instanceof dagger.internal.MemoizedSentinel) {
            synchronized (obj) {
                obj = this.lazyRootInfoRepository;
                if (obj instanceof dagger.internal.MemoizedSentinel) {
                    Objects.requireNonNull(this.moduleA);
                    RootInfoManager rootInfoManager = new RootInfoManager();
                    dagger.internal.DoubleCheck.reentrantCheck(this.lazyRootInfoRepository, rootInfoManager);
                    this.lazyRootInfoRepository = rootInfoManager;
                    obj = rootInfoManager;
                }
            }
        }
        return (RootInfoManager) obj;
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder bound to this component.
        return new ApplicationComponentBuilder(this.self, null);
    }

    public final WallPaperCacheDao getDatabaseDao() {
        Object obj = this.lazyDatabaseDao;
        if (obj instanceof dagger.internal.MemoizedSentinel) {
            synchronized (obj) {
                obj = this.lazyDatabaseDao;
                if (obj instanceof dagger.internal.MemoizedSentinel) {
                    WallpaperModule wallpaperModule = this.moduleA;
                    Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appContextModule);
                    Objects.requireNonNull(wallpaperModule);
                    u0.d_2.h(application, "application");
                    AppDatabase appDatabase = AppDatabase.Companion.getInstance(application);
                    // When AppDatabase returns null, the DAO is null. That null is cached, because
                    // null is not an dagger.internal.MemoizedSentinel, so every later call returns null without retrying.
                    WallPaperCacheDao dao = appDatabase != null ? appDatabase.getDao() : null;
                    dagger.internal.DoubleCheck.reentrantCheck(this.lazyDatabaseDao, dao);
                    this.lazyDatabaseDao = dao;
                    obj = dao;
                }
            }
        }
        return (WallPaperCacheDao) obj;
    }

    /**
     * No fields are set on MyApplication, though BaseApplication.onCreate still calls this before
     * super.onCreate.
     */
    @Override
    public void inject(MyApplication myApplication) {
    }
}
