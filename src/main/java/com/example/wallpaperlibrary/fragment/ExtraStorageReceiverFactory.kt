package com.example.wallpaperlibrary.fragment

/** The wallpaper page a storage listener reports to. */
class ExtraStorageReceiverFactory(val fragment: WallpaperSettingsFragment)
