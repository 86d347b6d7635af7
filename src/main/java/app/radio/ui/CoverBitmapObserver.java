package app.radio.ui;

import android.graphics.Bitmap;

import app.radio.databinding.LeftModuleBinding;
import com.example.dabclient.fragment.LeftModuleFragment;

/**
 * Replaces the cover image and recycles the bitmap it held before.
 */
public final class CoverBitmapObserver<T> implements v1.p_2 {
    public final LeftModuleFragment fragment;

    public CoverBitmapObserver(LeftModuleFragment leftModuleFragment) {
        this.fragment = leftModuleFragment;
    }

    @Override
    public void a(Object o) {
        Bitmap bitmap = (Bitmap) o;
        // A null bitmap is ignored, so the current cover stays.
        if (bitmap != null) {
            Bitmap bitmap2 = this.fragment.cover;
            // The old cover is recycled only if it exists and is not already recycled.
            // It is also kept when it is the new bitmap.
            if (!(bitmap2 == null || bitmap2 == bitmap || bitmap2.isRecycled())) {
                bitmap2 = this.fragment.cover;
                if (bitmap2 != null) {
                    bitmap2.recycle();
                }
            }
            ((LeftModuleBinding) this.fragment.getBinding()).ivCover.setImageBitmap(bitmap);
            // From here the fragment owns the new bitmap and will recycle it on the next update.
            this.fragment.cover = bitmap;
        }
    }
}
