/*
 * Decodes the program's Base64 image into bytes and has Glide load them into the riPic view of the
 * host fragment's LeftModuleBinding, showing a default placeholder meanwhile. The request is built
 * on the caller's dispatcher and attached to the view on the main thread.
 */
package app.radio.ui

import android.graphics.drawable.Drawable
import android.util.Base64
import app.radio.databinding.LeftModuleBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.ex.dabclient.pad.SimpleAudioProgramInfo
import com.example.dabclient.common.bean.GridItem
import com.example.dabclient.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Base64BitmapLoader(
    private val audioInfo: SimpleAudioProgramInfo,
    private val host: LeftItemInfoUpdater<*>,
    private val item: GridItem,
) {
    suspend fun load() {
        val bitmapBytes = Base64.decode(audioInfo.bitmapBase64 ?: "", Base64.DEFAULT)
        // The host fragment's binding is cast to LeftModuleBinding, so a host with another binding
        // type throws ClassCastException here.
        var holder: RequestBuilder<Drawable> = Glide.with((host.fragment.bd as LeftModuleBinding).riPic.context).load(bitmapBytes)
            .placeholder(R.mipmap.dab_list_morentu)
        // 图片只能在主线程设置到控件上
        withContext(Dispatchers.Main) {
            holder.into((host.fragment.bd as LeftModuleBinding).riPic)
        }
    }
}
