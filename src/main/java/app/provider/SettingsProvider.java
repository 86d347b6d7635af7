/*
 * Single-method contract for components exposing a WallpaperModelManager through getSettings.
 */
package app.provider;

import app.wallpaper.WallpaperModelManager;

public interface SettingsProvider {
    WallpaperModelManager getSettings();
}
