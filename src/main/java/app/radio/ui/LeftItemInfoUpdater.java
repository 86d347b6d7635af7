/*
 * Fills the left-hand panel of LeftModuleFragment from each GridItem emitted: channel name with an
 * optional DAB+ tag, service label, ensemble label, programme-type name, collect icon and logo.
 * The logo comes from the shared bitmap cache when present. Otherwise a coroutine on the view
 * model's scope, on the Default dispatcher, hands the program info, this updater and the item to
 * Base64BitmapLoader.
 */
package app.radio.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import app.radio.RadioStore;
import app.radio.databinding.LeftModuleBinding;
import app.storage.FrequencyFormatter;
import kotlin.jvm.internal.Intrinsics;
import com.ex.dabclient.pad.SimpleAudioProgramInfo;
import com.example.dabclient.common.bean.GridItem;
import com.example.dabclient.fragment.LeftModuleFragment;
import java.util.Objects;

public final class LeftItemInfoUpdater<T> implements Observer {
    public final LeftModuleFragment fragment;

    public LeftItemInfoUpdater(LeftModuleFragment leftModuleFragment) {
        this.fragment = leftModuleFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        GridItem gridItem = (GridItem) obj;
        SimpleAudioProgramInfo coreData = gridItem.getCoreData();
        // Items without core data leave every view showing the previous program.
        if (coreData != null) {
            TextView textView = ((LeftModuleBinding) this.fragment.getBinding()).tvNameFlag;
            Intrinsics.checkNotNullExpressionValue(textView, "bd.tvNameFlag");
            // A frequency with no entry in channelNames falls back to 5A, so a DAB+ item at an
            // unknown frequency reads 5A DAB+.
            textView.setText(FrequencyFormatter.channelNames.get(coreData.mFreq, "5A") + (coreData.isDabPlus ? " DAB+" : ""));
            TextView textView2 = ((LeftModuleBinding) this.fragment.getBinding()).tvName;
            Intrinsics.checkNotNullExpressionValue(textView2, "bd.tvName");
            textView2.setText(coreData.mLabel);
            TextView textView3 = ((LeftModuleBinding) this.fragment.getBinding()).tvNameEnsemble;
            Intrinsics.checkNotNullExpressionValue(textView3, "bd.tvNameEnsemble");
            textView3.setText(coreData.mEnsembleLabel);
            TextView textView4 = ((LeftModuleBinding) this.fragment.getBinding()).tvNamePty;
            Intrinsics.checkNotNullExpressionValue(textView4, "bd.tvNamePty");
            byte pty = coreData.mPty;
            // mPty is a byte, so values outside 0..31, negatives included, show None instead of
            // being used as an index into ptyNames.
            textView4.setText((pty < 0 || pty >= 32) ? "None" : FrequencyFormatter.ptyNames[pty]);
            ImageView imageView = ((LeftModuleBinding) this.fragment.getBinding()).ivCollect;
            Intrinsics.checkNotNullExpressionValue(imageView, "bd.ivCollect");
            Boolean isLove = gridItem.isLove();
            // A null isLove leaves the icon unselected.
            imageView.setSelected(isLove != null ? isLove.booleanValue() : false);
            // The cache key joins the label with the hash of the base64 logo, so a new logo under
            // the same label misses the cache.
            Bitmap bitmap = (Bitmap) RadioStore.getBitmapCache().get(coreData.mLabel + "_" + Objects.hashCode(coreData.bitmapBase64));
            if (bitmap != null) {
                ((LeftModuleBinding) this.fragment.getBinding()).ivLogo.setImageBitmap(bitmap);
            } else {
                // The load runs off the main thread; on a cache miss ivLogo is not touched here.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.fragment.getViewModel()), kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new Base64BitmapLoader(coreData, this, gridItem).load(continuation));
            }
        }
    }
}
