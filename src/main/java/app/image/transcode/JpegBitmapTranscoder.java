/*
 * Encodes a bitmap resource into a byte-array resource by compressing it in memory with a fixed
 * format and quality, then releases the source resource.
 */
package app.image.transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bytes.BytesResource;

public class JpegBitmapTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat compressFormat;
    public final int quality;

    public JpegBitmapTranscoder() {
        compressFormat = Bitmap.CompressFormat.JPEG;
        // Quality 100 is the top of the 0 to 100 compress scale, favouring fidelity over size.
        quality = 100;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> source, Options options) {
        Bitmap bitmap = source.get();
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(compressFormat, quality, os);
        // The source is recycled once its bytes are copied out, so callers must not use it
        // afterwards.
        source.recycle();
        return new BytesResource(os.toByteArray());
    }
}
