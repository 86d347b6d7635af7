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

/**
 * Decodes a channel logo, then on the main thread shows it and stores it in RadioStore's bitmap
 * cache.
 */
public final class BitmapLoadRunnable implements Runnable {
    public final ChannelGridPage.ChannelImageAdapter.ImageLoadingHolder holder;
    public final GridItem item;
    public final String tag;

    public BitmapLoadRunnable(ChannelGridPage.ChannelImageAdapter.ImageLoadingHolder holder, GridItem item, String tag) {
        this.holder = holder;
        this.item = item;
        this.tag = tag;
    }

    @Override
    public void run() {
        byte[] bytes;
        try {
            // 第一次检查：ViewHolder是否仍有效
            if (!ChannelGridPage.ChannelImageAdapter.ImageLoadingHolder.isValid(holder)) {
                return;
            }

            bytes = Base64.decode(item.getCoreData().bitmapBase64, Base64.DEFAULT);

            // 图片超过500KB时先进行下采样
            if (bytes.length > 500 * 1024) {
                // The limit is 512,000 bytes; a payload of exactly that size is passed through
                // unchanged.
                bytes = ChannelGridPage.ChannelImageAdapter.ImageLoadingHolder.downsample(holder, bytes);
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
                        BaseRequestOptions options = (RequestBuilder) ((RequestBuilder) new RequestBuilder<>(requestManager.glide, requestManager, Bitmap.class, requestManager.context)
                                .apply(RequestManager.DECODE_TYPE_BITMAP)
                                .load(imageBytes)
                                .r(true))
                                .f(n3.k_2.a);
                        // Decoding targets half the item size; for example, an itemSize of 240
                        // gives 120 x 120 pixels.
                        int size = (int) (holder.this$1.this$0.itemSize * 0.5F);
                        RequestBuilder builder = (RequestBuilder) ((RequestBuilder) options.override(size, size))
                                .g(R.mipmap.dab_list_morentu);

                        builder.into(new CustomTarget() {
                            @Override
                            public void onResourceReady(Object resource, Transition transition) {
                                // 资源准备好，获取 Bitmap
                                Bitmap bitmap = (Bitmap) resource;

                                // 只有缓存中还没有该 key 时才写入，不覆盖已有的位图
                                ConcurrentMap<String, Bitmap> cache = RadioStore.getBitmapCache();
                                // Must match the key built in ChannelGridAdapter, or cached logos
                                // are never found.
                                String key = item.getCoreData().mLabel + "_" + item.getCoreData().bitmapBase64.hashCode();
                                Bitmap prev = cache.get(key);
                                if (prev == null) {
                                    // If two loads race for the same key, putIfAbsent keeps
                                    // whichever bitmap was stored first.
                                    prev = cache.putIfAbsent(key, bitmap);
                                }

                                Logger.logDebug(holder.this$1, String.valueOf(holder) + " getOrPut " + item.getCoreData().mLabel + "_" + item.getCoreData().bitmapBase64.hashCode() + " ,loadId=" + tag + " ,tag=" + holder.itemView.getTag() + ",loadId=" + tag);

                                // 绑定校验：仅当 ImageView 绑定的 item 仍为同一条时再显示
                                if (Intrinsics.areEqual(holder.itemView.getTag(), tag)) {
                                    holder.binding.channelImage.setImageBitmap(bitmap);
                                }
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }
                        }, null, builder, h4.e_2.a);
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
