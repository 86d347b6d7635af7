package source

import app.wallpaper.model.ImageItem

/**
 * A fixed set of pictures shown as the contents of one folder.
 */
class FolderSource(val items: List<ImageItem>)
