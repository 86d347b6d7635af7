package di;

/**
 * The wallpaper bindings of the app component (the root list, the wallpaper store and its
 * database DAO), which AppComponent builds.
 */
public final class WallpaperModule {
}
