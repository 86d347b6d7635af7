package app.wallpaper.state

/** Whether the wallpaper page is busy setting a wallpaper. */
data class LoadingState(val isLoading: Boolean)
