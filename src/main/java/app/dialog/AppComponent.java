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

import j7.b0_2;
import j7.e0_2;
import j7.z_2;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Application-wide object graph. Each lazy field holds an a8.b_2 until its first use, and every
 * getter's instanceof check treats that as "not yet built".
 */
public final class AppComponent extends BaseAppComponent {
    public final y7.a_2 appContextModule;
    public final WallpaperModule moduleA;
    public final RadioModule moduleC;
    public final AppComponent self = this;
    /**
     * Field names differ from their contents. lazyRootInfoManager holds the WallpaperModelManager,
     * lazyRootInfoRepository holds the RootInfoManager, and lazyDataManager holds the
     * RadioCallbackRelay.
     */
    public volatile Object lazyDatabaseDao = new a8.b_2();
    public volatile Object lazyRootInfoManager = new a8.b_2();
    public volatile Object lazyRootInfoRepository = new a8.b_2();
    public volatile Object lazyRadioManager = new a8.b_2();
    public volatile Object lazyDataManager = new a8.b_2();

    /**
     * Per-activity builder. It caches one view-model component builder and creates a new
     * ActivityComponentImpl on every a() call.
     */
    public static final class ActivityComponentBuilder extends BaseActivityComponentBuilder {
        public final AppComponent appComponent;
        public final ActivityComponentBuilder self = this;
        public volatile Object lazyViewModelComponentBuilder = new a8.b_2();

        public static final class ActivityComponentImpl implements v7.a_2 {
            public final AppComponent appComponent;
            public final ActivityComponentBuilder activityBuilder;
            public Activity activity;

            public ActivityComponentImpl(AppComponent appComponent, ActivityComponentBuilder activityComponentBuilder, ActivityComponentImplMarker marker) {
                this.appComponent = appComponent;
                this.activityBuilder = activityComponentBuilder;
            }
        }

        /**
         * This class extends BaseActivityInjector, so it is the activity-level injector. It also
         * hands out fragment components and the view-model key set.
         */
        public static final class FragmentComponentBuilder extends BaseActivityInjector {
            public final AppComponent appComponent;
            public final ActivityComponentBuilder activityBuilder;
            public final FragmentComponentBuilder self = this;

            public static final class FragmentComponentImpl implements v7.c_2 {
                public final AppComponent appComponent;
                public final ActivityComponentBuilder activityBuilder;
                public final FragmentComponentBuilder fragmentBuilder;
                public androidx.fragment.app.k_2 fragment;

                public FragmentComponentImpl(AppComponent appComponent, ActivityComponentBuilder activityComponentBuilder, FragmentComponentBuilder fragmentComponentBuilder, FragmentComponentImplMarker marker) {
                    this.appComponent = appComponent;
                    this.activityBuilder = activityComponentBuilder;
                    this.fragmentBuilder = fragmentComponentBuilder;
                }
            }

            public static final class FragmentInjector extends BaseFragmentInjector {
                public final AppComponent appComponent;
                public final FragmentComponentBuilder fragmentBuilder;

                public FragmentInjector(AppComponent appComponent, ActivityComponentBuilder activityComponentBuilder, FragmentComponentBuilder fragmentComponentBuilder, androidx.fragment.app.k_2 fragment) {
                    this.appComponent = appComponent;
                    this.fragmentBuilder = fragmentComponentBuilder;
                }

                @Override
                public void injectRadioFragment(RadioFragment radioFragment) {
                    // Fragments and view models share the single RadioManager held by the app
                    // component.
                    radioFragment.radioManager = AppComponent.getRadioManager(this.appComponent);
                }

                @Override
                public void injectWallpaperSettingsFragment(WallpaperSettingsFragment wallpaperSettingsFragment) {
                    // Same WallpaperModelManager instance that the view models receive.
                    wallpaperSettingsFragment.wallpaperModelManager = this.appComponent.getSettings();
                }

                @Override
                public w7.a_2.c_2 a() {
                    // Delegates to the enclosing builder, so fragments get exactly the same
                    // view-model key set as their activity.
                    return this.fragmentBuilder.a();
                }
            }

            public FragmentComponentBuilder(AppComponent appComponent, ActivityComponentBuilder activityComponentBuilder, Activity activity) {
                this.appComponent = appComponent;
                this.activityBuilder = activityComponentBuilder;
            }

            /**
             * Bundles the application, the set of view-model class names and a new
             * ServiceComponentBuilder. These three names must stay identical to the map keys built
             * in ViewModelComponentImpl.a().
             */
            @Override
            public w7.a_2.c_2 a() {
                Application application = x5.b_2.b(this.appComponent.appContextModule);
                int ignored = j7.u_2.g;
                Object[] viewModelKeys = new Object[3];
                int i = 0;
                viewModelKeys[0] = "com.example.dabclient.vmdel.DataManagerViewModel";
                viewModelKeys[1] = "com.example.wallpaperlibrary.viewModel.OtherWallpaperViewModel";
                viewModelKeys[2] = "com.example.wallpaperlibrary.viewModel.WallpaperViewModel";
                j7.u_2.c_2 keyBuilder = new j7.u_2.b_2<>(4);
                for (; i < 3; i++) {
                    Object key = viewModelKeys[i];
                    Objects.requireNonNull(key);
                    keyBuilder = keyBuilder.a(key);
                }
                j7.u_2 viewModelKeySet = keyBuilder.d().c();
                ServiceComponentBuilder serviceComponentBuilder = new ServiceComponentBuilder(this.appComponent, this.activityBuilder, null);
                return new w7.a_2.c_2(application, viewModelKeySet, serviceComponentBuilder);
            }

            /**
             * Nothing is injected into the three activities below.
             */
            @Override
            public void injectWallpaperSettingsActivity(WallpaperSettingsActivity wallpaperSettingsActivity) {
            }

            @Override
            public void injectWallpaperFragmentActivity(WallpaperFragmentActivity wallpaperFragmentActivity) {
            }

            @Override
            public void injectRadioMain(RadioMain radioMain) {
            }

            @Override
            public v7.c_2 e() {
                // A new fragment component is created on every call; none is cached.
                return new FragmentComponentImpl(this.appComponent, this.activityBuilder, this.self, null);
            }
        }

        public static final class ServiceComponentBuilder implements v7.d_2 {
            public final AppComponent appComponent;
            public final ActivityComponentBuilder activityBuilder;
            public v1.s_2 lifecycle;

            public ServiceComponentBuilder(AppComponent appComponent, ActivityComponentBuilder activityComponentBuilder, ServiceComponentBuilderMarker marker) {
                this.appComponent = appComponent;
                this.activityBuilder = activityComponentBuilder;
            }
        }

        public static final class ViewModelComponentImpl extends BaseViewModelComponent {
            public final AppComponent appComponent;
            public final ActivityComponentBuilder activityBuilder;
            public final ViewModelComponentImpl self = this;
            public volatile b8.a_2<DataManagerViewModel> dataManagerProvider;
            public volatile b8.a_2<OtherWallpaperViewModel> otherWallpaperProvider;
            public volatile b8.a_2<WallpaperViewModel> wallpaperViewModelProvider;

            /**
             * The id picks the view model: 0 is DataManagerViewModel, 1 OtherWallpaperViewModel, 2
             * WallpaperViewModel. Any other id throws AssertionError. Each a() call builds a new
             * view model around shared dependencies.
             */
            public static final class ViewModelProvider<T> implements b8.a_2<T> {
                public final ViewModelComponentImpl viewModelComponent;
                public final int id;

                public ViewModelProvider(AppComponent appComponent, ActivityComponentBuilder activityComponentBuilder, ViewModelComponentImpl viewModelComponentImpl, int i) {
                    this.viewModelComponent = viewModelComponentImpl;
                    this.id = i;
                }

                @Override
                public T a() {
                    int i = this.id;
                    if (i == 0) {
                        AppComponent appComponent = this.viewModelComponent.appComponent;
                        Object obj = appComponent.lazyDataManager;
                        if (obj instanceof a8.b_2) {
                            // Lock on the object currently held and re-read it. Only the first
                            // thread builds the relay, and later callers skip the lock because the
                            // field no longer holds an a8.b_2. The field must stay volatile for
                            // this to publish safely.
                            synchronized (obj) {
                                obj = appComponent.lazyDataManager;
                                if (obj instanceof a8.b_2) {
                                    obj = new RadioCallbackRelay();
                                    a8.a_2.b(appComponent.lazyDataManager, obj);
                                    appComponent.lazyDataManager = obj;
                                }
                            }
                        }
                        // A new DataManagerViewModel per call, all wrapping the one cached relay.
                        return (T) new DataManagerViewModel((RadioCallbackRelay) obj);
                    }
                    if (i != 1) {
                        if (i != 2) {
                            throw new AssertionError(this.id);
                        }
                        ViewModelComponentImpl viewModelComponentImpl = this.viewModelComponent;
                        AppComponent appComponent2 = viewModelComponentImpl.appComponent;
                        RootInfoManager rootInfoManager = appComponent2.getRootInfoManager();
                        WallpaperModelManager wallpaperModelManager = viewModelComponentImpl.appComponent.getSettings();
                        RadioManager radioManager = AppComponent.getRadioManager(viewModelComponentImpl.appComponent);
                        Context context = viewModelComponentImpl.appComponent.appContextModule.a;
                        // Fails at once with this message if the context module holds no context.
                        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) new WallpaperViewModel(rootInfoManager, wallpaperModelManager, radioManager, context);
                    }
                    WallpaperModelManager wallpaperModelManager2 = this.viewModelComponent.appComponent.getSettings();
                    return (T) new OtherWallpaperViewModel(wallpaperModelManager2);
                }
            }

            public ViewModelComponentImpl(AppComponent appComponent, ActivityComponentBuilder activityComponentBuilder, v1.s_2 savedStateHandle) {
                this.appComponent = appComponent;
                this.activityBuilder = activityComponentBuilder;
            }

            /**
             * Maps each view-model class name to its provider. The providers are created on the
             * first call and reused afterwards.
             */
            @Override
            public Map<String, b8.a_2<v1.u_2>> a() {
                b8.a_2<DataManagerViewModel> viewModelProvider = this.dataManagerProvider;
                int index = 0;
                if (viewModelProvider == null) {
                    viewModelProvider = new ViewModelProvider<>(this.appComponent, this.activityBuilder, this.self, 0);
                    this.dataManagerProvider = viewModelProvider;
                }
                b8.a_2<OtherWallpaperViewModel> viewModelProvider2 = this.otherWallpaperProvider;
                if (viewModelProvider2 == null) {
                    viewModelProvider2 = new ViewModelProvider<>(this.appComponent, this.activityBuilder, this.self, 1);
                    this.otherWallpaperProvider = viewModelProvider2;
                }
                b8.a_2<WallpaperViewModel> viewModelProvider3 = this.wallpaperViewModelProvider;
                if (viewModelProvider3 == null) {
                    viewModelProvider3 = new ViewModelProvider<>(this.appComponent, this.activityBuilder, this.self, 2);
                    this.wallpaperViewModelProvider = viewModelProvider3;
                }
                Map.Entry[] entries = {j7.n_2.f("com.example.dabclient.vmdel.DataManagerViewModel", viewModelProvider),
                        j7.n_2.f("com.example.wallpaperlibrary.viewModel.OtherWallpaperViewModel", viewModelProvider2),
                        j7.n_2.f("com.example.wallpaperlibrary.viewModel.WallpaperViewModel", viewModelProvider3)};
                j7.n_2<Object, Object> emptyMap = e0_2.l;
                n4.i_2.i(3, 3);
                // Hash table sized to the next power of two for the entries
                int max = Math.max(3, 2);
                int tableSize = Integer.highestOneBit(max);
                // Grow the table when the entries would exceed 1.2 per slot. With 3 entries,
                // highestOneBit gives 2 and 3 > (int) 2.4 = 2, so the table becomes 4 slots with
                // mask 3.
                if (max > (int) (tableSize * 1.2)) {
                    int doubled = tableSize << 1;
                    // A doubling that overflows to zero or below is capped at 2^30.
                    tableSize = doubled <= 0 ? 1073741824 : doubled;
                }
                j7.o_2[] table = new j7.o_2[tableSize];
                int mask = tableSize - 1;
                int entryIndex = 0;
                while (entryIndex < 3) {
                    Map.Entry entry = entries[entryIndex];
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    n4.i_2.f(key, value);
                    // Masking selects a slot only because tableSize is a power of two.
                    int bucket = n4.i_2.z(key.hashCode()) & mask;
                    j7.o_2 bucketEntry = table[bucket];
                    j7.o_2 tableEntry;
                    if (bucketEntry == null) {
                        tableEntry = e0_2.i(entry, key, value);
                    } else {
                        // A later entry in the same slot becomes the new head and chains to the
                        // earlier one.
                        tableEntry = new j7.o_2.a_2<>(key, value, bucketEntry);
                    }
                    table[bucket] = tableEntry;
                    // entries now holds the stored nodes in insertion order, and it is handed to
                    // the resulting map.
                    entries[entryIndex] = tableEntry;
                    int chainLength = 0;
                    for (; bucketEntry != null; bucketEntry = bucketEntry.a()) {
                        // Walking the chain both rejects a duplicate key and counts the chain
                        // length.
                        if (key.equals(bucketEntry.e)) {
                            throw j7.n_2.a("key", tableEntry, bucketEntry);
                        }
                        chainLength++;
                    }
                    // Chains of up to 8 entries are kept in the table; a longer chain switches to
                    // the HashMap form below.
                    if (chainLength <= 8) {
                        entryIndex++;
                        continue;
                    }
                    // Too many collisions in one bucket: fall back to a HashMap-backed map
                    HashMap map = new HashMap<>(b0_2.a(3));
                    // index is still 0 here, so all three entries are rewrapped and re-checked.
                    for (; index < 3; index++) {
                        Map.Entry entry1 = entries[index];
                        entries[index] = e0_2.i(entry1, entry1.getKey(), entry1.getValue());
                        // putIfAbsent returns the existing value on a duplicate key, which is then
                        // reported.
                        Object previous = map.putIfAbsent(entries[index].getKey(), entries[index].getValue());
                        if (previous != null) {
                            throw j7.n_2.a("key", entries[index], entries[index].getKey() + "=" + previous);
                        }
                    }
                    j7.n_2 hashMapResult = new z_2<>(map, j7.k_2.f(entries, 3));
                    return hashMapResult;
                }
                j7.n_2 tableResult = new e0_2<>(entries, table, mask);
                return tableResult;
            }
        }

        public ActivityComponentBuilder(AppComponent appComponent, ActivityComponentBuilderMarker marker) {
            this.appComponent = appComponent;
        }

        @Override
        public t7.a_2 b() {
            // Same double-checked locking as the app-level getters. The view-model component
            // builder is created once per activity builder.
            Object obj = this.lazyViewModelComponentBuilder;
            if (obj instanceof a8.b_2) {
                synchronized (obj) {
                    obj = this.lazyViewModelComponentBuilder;
                    if (obj instanceof a8.b_2) {
                        obj = new x7.c_2.d_2();
                        a8.a_2.b(this.lazyViewModelComponentBuilder, obj);
                        this.lazyViewModelComponentBuilder = obj;
                    }
                }
            }
            return (t7.a_2) obj;
        }

        @Override
        public v7.a_2 a() {
            // Each call returns a new activity component sharing this builder.
            return new ActivityComponentImpl(this.appComponent, this.self, null);
        }
    }

    public static final class ApplicationComponentBuilder implements v7.b_2 {
        public final AppComponent appComponent;

        public ApplicationComponentBuilder(AppComponent appComponent, ApplicationComponentBuilderMarker marker) {
            this.appComponent = appComponent;
        }
    }

    public AppComponent(y7.a_2 appContextModule, WallpaperModule wallpaperModule, RadioModule radioModule, AppComponentMarker marker) {
        this.moduleA = wallpaperModule;
        this.appContextModule = appContextModule;
        this.moduleC = radioModule;
    }

    // Lazily creates the single RadioManager with double-checked locking
    public static RadioManager getRadioManager(AppComponent appComponent) {
        Object obj = appComponent.lazyRadioManager;
        if (obj instanceof a8.b_2) {
            synchronized (obj) {
                obj = appComponent.lazyRadioManager;
                if (obj instanceof a8.b_2) {
                    Objects.requireNonNull(appComponent.moduleC);
                    // Obtained once and then cached, so later calls never reach getInstance().
                    RadioManager radioManager = RadioManager.Companion.getInstance();
                    a8.a_2.b(appComponent.lazyRadioManager, radioManager);
                    appComponent.lazyRadioManager = radioManager;
                    obj = radioManager;
                }
            }
        }
        return (RadioManager) obj;
    }

    @Override
    public WallpaperModelManager getSettings() {
        Object obj = this.lazyRootInfoManager;
        if (obj instanceof a8.b_2) {
            synchronized (obj) {
                obj = this.lazyRootInfoManager;
                if (obj instanceof a8.b_2) {
                    WallpaperModule wallpaperModule = this.moduleA;
                    RootInfoManager rootInfoManager = getRootInfoManager();
                    Application application = x5.b_2.b(this.appContextModule);
                    WallPaperCacheDao databaseDao = getDatabaseDao();
                    Objects.requireNonNull(wallpaperModule);
                    u0.d_2.h(rootInfoManager, "rootInfoManager");
                    u0.d_2.h(application, "application");
                    WallpaperModelManager wallpaperModelManager = new WallpaperModelManager(rootInfoManager, application, databaseDao);
                    a8.a_2.b(this.lazyRootInfoManager, wallpaperModelManager);
                    this.lazyRootInfoManager = wallpaperModelManager;
                    obj = wallpaperModelManager;
                }
            }
        }
        return (WallpaperModelManager) obj;
    }

    public RootInfoManager getRootInfoManager() {
        Object obj = this.lazyRootInfoRepository;
        if (obj instanceof a8.b_2) {
            synchronized (obj) {
                obj = this.lazyRootInfoRepository;
                if (obj instanceof a8.b_2) {
                    Objects.requireNonNull(this.moduleA);
                    RootInfoManager rootInfoManager = new RootInfoManager();
                    a8.a_2.b(this.lazyRootInfoRepository, rootInfoManager);
                    this.lazyRootInfoRepository = rootInfoManager;
                    obj = rootInfoManager;
                }
            }
        }
        return (RootInfoManager) obj;
    }

    @Override
    public v7.b_2 c() {
        // A new application builder per call, always bound to this component.
        return new ApplicationComponentBuilder(this.self, null);
    }

    public final WallPaperCacheDao getDatabaseDao() {
        Object obj = this.lazyDatabaseDao;
        if (obj instanceof a8.b_2) {
            synchronized (obj) {
                obj = this.lazyDatabaseDao;
                if (obj instanceof a8.b_2) {
                    WallpaperModule wallpaperModule = this.moduleA;
                    Application application = x5.b_2.b(this.appContextModule);
                    Objects.requireNonNull(wallpaperModule);
                    u0.d_2.h(application, "application");
                    AppDatabase appDatabase = AppDatabase.companion.getInstance(application);
                    // When AppDatabase returns null, the DAO is null. That null is cached, because
                    // null is not an a8.b_2, so every later call returns null without retrying.
                    WallPaperCacheDao dao = appDatabase != null ? appDatabase.getDao() : null;
                    a8.a_2.b(this.lazyDatabaseDao, dao);
                    this.lazyDatabaseDao = dao;
                    obj = dao;
                }
            }
        }
        return (WallPaperCacheDao) obj;
    }

    @Override
    public void inject(MyApplication myApplication) {
    }
}
