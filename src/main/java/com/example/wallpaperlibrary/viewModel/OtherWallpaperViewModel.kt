package com.example.wallpaperlibrary.viewModel

import androidx.lifecycle.ViewModel
import app.wallpaper.WallpaperModelManager

/** Hands a page the wallpaper store, for the background it paints. */
class OtherWallpaperViewModel(val wallpaperModelManager: WallpaperModelManager) : ViewModel()
