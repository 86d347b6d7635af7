/*
 * Builds a Typeface from the FontItem's file path in the caller's coroutine context, then sets it
 * on the row's preview text on the main thread.
 */
package app.fonts

import android.graphics.Typeface
import android.util.Log
import model.FontItem
import app.fonts.BaseBindingAdapter.BindingHolder
import databinding.FontViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadFontCoroutine(
    private val fontItem: FontItem,
    private val owner: FontAdapter,
    private val holder: BindingHolder<FontViewHolder>
) {
    suspend fun load() {
        try {
            val typeface: Typeface = Typeface.createFromFile(fontItem.path)
            // The view may only be changed on the main thread, so only this step switches
            // dispatcher.
            withContext(Dispatchers.Main) {
                holder.binding.effectText.typeface = typeface
            }
        } catch (e: Exception) {
            Log.e(
                owner.tag,
                "fonts list load fail ${fontItem.path}"
            )
        }
    }

}
