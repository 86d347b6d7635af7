/*
 * Callback that turns each (path, font name) pair it receives into a FontItem appended to the
 * dialog's font list, marking the entry whose path matches the default font held in a Ref.
 */
package app.font;

import android.util.Log;

import java.util.List;
import java.util.function.BiConsumer;

import model.FontItem;
import kotlin.jvm.internal.Ref;

public final class FontPathConsumer implements BiConsumer {

    public final FontPickerDialog dialog;
    public final List fontList;
    public final Ref.ObjectRef defaultFont;

    public FontPathConsumer(FontPickerDialog fontPicker, List fontList, Ref.ObjectRef defaultFont) {


        this.dialog = fontPicker;
        this.fontList = fontList;
        this.defaultFont = defaultFont;

    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        FontPickerDialog fontPickerDialog = this.dialog;
        List<FontItem> list = this.fontList;
        Ref.ObjectRef fontItem = this.defaultFont;
        String path = (String) obj;
        String fontName = (String) obj2;
        u0.d_2.h(fontPickerDialog, "this$0");
        u0.d_2.h(list, "$fonts");
        u0.d_2.h(fontItem, "$defaultFont");
        u0.d_2.h(path, "t");
        u0.d_2.h(fontName, "u");
        Log.i(fontPickerDialog.tag, u0.d_2.l("path : ", fontName));
        // The third argument removes every ".ttf" regardless of case, so "/f/Sans.TTF" gives
        // "/f/Sans"; the last is true only when path equals defaultFont.element.
        list.add(new FontItem(path, fontName, kotlin.text.StringsKt.replace(path, ".ttf", "", true), path.equals(fontItem.element)));
    }
}
