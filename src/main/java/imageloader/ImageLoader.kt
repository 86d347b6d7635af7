package imageloader

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import java.io.File

/**
 * Paints a picture file as the view's background, decoded at about the view's size; an unreadable
 * file leaves the background as it is.
 */
fun setBackgroundFromFile(view: View, file: File) {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(file.path, bounds)
    val width = view.width.takeIf { it > 0 } ?: view.resources.displayMetrics.widthPixels
    var sample = 1
    while (bounds.outWidth / (sample * 2) >= width) sample *= 2
    val bitmap = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return
    view.background = BitmapDrawable(view.resources, bitmap)
}
