/*
 * Decodes a grid item's Base64 artwork into bytes, shrinks large images, then hands the bytes to
 * Glide on the view's UI thread and shows the result in the holder's channel image. The captured
 * tag is compared with the item view's tag before the load starts and again when the bitmap
 * arrives. A recycled holder that now shows another item is therefore left alone. Each decoded
 * bitmap is offered to the shared RadioStore cache under the same label-and-hash key that
 * ChannelGridAdapter reads when binding.
 */
package app.band.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.View;

import app.radio.RadioStore;
import app.storage.Logger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.dabclient.R;
import com.example.dabclient.common.bean.GridItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import java.util.concurrent.ConcurrentMap;

public final class BitmapLoadRunnable implements Runnable {
    public final ChannelGridAdapter2.ChannelAdapter.ChannelViewHolder holder;
    public final GridItem item;
    /**
     * Expected value of the item view's tag. Both UI-side checks compare against it, and any other
     * value means the holder now belongs to a different load.
     */
    public final String tag;

    public BitmapLoadRunnable(ChannelGridAdapter2.ChannelAdapter.ChannelViewHolder holder, GridItem item, String tag) {
        this.holder = holder;
        this.item = item;
        this.tag = tag;
    }

    @Override
    public void run() {
        byte[] bytes;
        try {
            // 第一次检查：ViewHolder是否仍有效
            if (!holder.hasEnoughMemory()) {
                return;
            }

            // Malformed Base64 makes decode throw IllegalArgumentException, which the catch below
            // does not handle, since it only catches OutOfMemoryError.
            bytes = Base64.decode(item.getCoreData().bitmapBase64, Base64.DEFAULT);

            // 图片超过500KB时先进行下采样
            if (bytes.length > 500 * 1024) {
                bytes = holder.downsampleToJpeg(bytes);
            }
            final byte[] imageBytes = bytes;

            // 主线程更新UI
            holder.binding.root.post(new Runnable() {
                @Override
                public void run() {
                    // 第二次检查：确认ViewHolder仍绑定到同一数据
                    if (Intrinsics.areEqual(holder.itemView.getTag(), tag)) {
                        View itemView = holder.itemView;
                        RequestManager requestManager = Glide.with(itemView.getContext());
                        Objects.requireNonNull(requestManager);
                        // Glide keeps no memory-cache entry for these bytes, while
                        // DiskCacheStrategy.ALL stores both source and decoded data on disk.
                        BaseRequestOptions options = requestManager.asBitmap()
                                .load(imageBytes)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                        // Decoding targets the cell's width, half the group's item width.
                        int size = holder.itemView.getLayoutParams().width;
                        // The same width is used for both sides, so a 200-pixel-wide cell gets its
                        // bitmap decoded for 200×200.
                        RequestBuilder builder = (RequestBuilder) ((RequestBuilder) options.override(size, size))
                                .placeholder(R.mipmap.dab_list_morentu);

                        builder.into(new CustomTarget() {
                            @Override
                            public void onResourceReady(Object resource, Transition transition) {
                                // 资源准备好，获取 Bitmap
                                Bitmap bitmap = (Bitmap) resource;

                                // 只有缓存中还没有该 key 时才写入，不覆盖已有的位图
                                ConcurrentMap<String, Bitmap> cache = RadioStore.getBitmapCache();
                                // The key is label, underscore, then the hash of the Base64
                                // string, e.g. "Radio1_-12345". ChannelGridAdapter builds its key
                                // with Objects.hashCode, which gives the same number for a
                                // non-null string.
                                String key = item.getCoreData().mLabel + "_" + item.getCoreData().bitmapBase64.hashCode();
                                Bitmap prev = cache.get(key);
                                if (prev == null) {
                                    // putIfAbsent keeps the first bitmap stored under a key even
                                    // if another load races in between get and put. The bitmap
                                    // shown below is still this load's own.
                                    prev = cache.putIfAbsent(key, bitmap);
                                }

                                Logger.logDebug(holder, String.valueOf(holder) + " getOrPut " + item.getCoreData().mLabel + "_" + item.getCoreData().bitmapBase64.hashCode() + " ,loadId=" + tag + " ,tag=" + holder.itemView.getTag() + ",loadId=" + tag);

                                // 绑定校验：仅当 ImageView 绑定的 item 仍为同一条时再显示
                                if (Intrinsics.areEqual(holder.itemView.getTag(), tag)) {
                                    holder.binding.ivChannelImage.setImageBitmap(bitmap);
                                }
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }
                        });
                    }
                }
            });
        } catch (OutOfMemoryError e) {
            // 捕获OOM错误并进行处理
            e.printStackTrace();
            // 请求垃圾回收
            System.gc();
        }
    }
}
