/*
 * Routes a tap to one of several actions on a FontPickerDialog, chosen by the integer code fixed
 * at construction (ClickListenerBinder creates these listeners). Codes 0 and 1 save the adapter's
 * selected font path, 2 and 3 save the literal path "abolish_typeface" and refresh the list, and 6
 * to 8 change the color style through the FontManager singleton. Code 4 only closes the dialog, 5
 * opens the end drawer, and any other code toggles the color-background switch. Codes 0/1 and 2/3
 * differ only in the boolean passed to saveTypeface, and every branch except 5 ends by cancelling
 * the dialog.
 */
package app.font;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.core.view.GravityCompat;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import app.fonts.FontAdapter;
import model.FontItem;
import settings.PreferenceStore;

public final class FontDialogClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 8 pick a switch branch; any other value, negative ones included, takes the
     * default toggle branch.
     */
    public final int action;
    public final FontPickerDialog dialog;

    public FontDialogClickListener(FontPickerDialog fontPickerDialog, int action) {
        this.action = action;
        this.dialog = fontPickerDialog;
    }

    @Override
    public final void onClick(View view) {
        boolean drawerOpen = false;
        switch (this.action) {
            case 0: {
                FontPickerDialog dialog = this.dialog;
                u0.d_2.h(dialog, "this$0");
                FontAdapter fontAdapter = dialog.fontAdapter;
                // With no adapter or no selected item nothing is saved, but the dialog is still
                // cancelled below.
                if (fontAdapter != null) {
                    FontItem selectedItem = fontAdapter.getSelectedItem();
                    if (selectedItem != null) {
                        dialog.saveTypeface(selectedItem.path, true);
                    }
                }
                dialog.cancel();
                return;
            }
            case 1: {
                FontPickerDialog dialog = this.dialog;
                u0.d_2.h(dialog, "this$0");
                FontAdapter fontAdapter = dialog.fontAdapter;
                if (fontAdapter != null) {
                    FontItem selectedItem = fontAdapter.getSelectedItem();
                    if (selectedItem != null) {
                        // Same path as action 0 except that saveTypeface receives false.
                        dialog.saveTypeface(selectedItem.path, false);
                    }
                }
                dialog.cancel();
                return;
            }
            case 2: {
                FontPickerDialog dialog = this.dialog;
                u0.d_2.h(dialog, "this$0");
                // Saves a fixed path string rather than a selected font, then refreshes the
                // selection list before closing.
                dialog.saveTypeface("abolish_typeface", false);
                dialog.refreshFontSelection();
                dialog.cancel();
                return;
            }
            case 3: {
                FontPickerDialog dialog = this.dialog;
                u0.d_2.h(dialog, "this$0");
                dialog.saveTypeface("abolish_typeface", true);
                dialog.refreshFontSelection();
                dialog.cancel();
                return;
            }
            case 4: {
                Dialog dialog = this.dialog;
                u0.d_2.h(dialog, "this$0");
                dialog.cancel();
                return;
            }
            case 5: {
                FontPickerDialog dialog = this.dialog;
                u0.d_2.h(dialog, "this$0");
                // Opens the end drawer unless it is already open
                DrawerLayout drawerLayout = dialog.binding.drawerLayout;
                drawerOpen = drawerLayout.isDrawerOpen(GravityCompat.END);
                // Unlike the other actions this branch never cancels the dialog, so if the drawer
                // is already open the tap has no effect.
                if (!drawerOpen) {
                    DrawerLayout drawerLayout2 = dialog.binding.drawerLayout;
                    // Throws IllegalArgumentException when the layout has no end drawer.
                    drawerLayout2.openDrawer(GravityCompat.END, true);
                    return;
                }
                return;
            }
            case 6: {
                Dialog dialog = this.dialog;
                u0.d_2.h(dialog, "this$0");
                // Passing the current colorIndex leaves the style unchanged, so setColorStyle only
                // writes that index under every key in CarSettings.colorKeys; the skin library is
                // then notified with type 2.
                FontManager.getInstance().setColorStyle(FontManager.getInstance().colorIndex, true);
                FontManager.getInstance().notifyFontChanged(2);
                dialog.cancel();
                return;
            }
            case 7: {
                FontPickerDialog dialog = this.dialog;
                u0.d_2.h(dialog, "this$0");
                // parseInt("-1") gives -1; if the index was not already -1, setColorStyle reloads
                // the style for -1 and notifies, and "-1" is written under every color key before
                // the extra notify below.
                FontManager.getInstance().setColorStyle(Integer.parseInt("-1"), true);
                FontManager.getInstance().notifyFontChanged(2);
                dialog.clearColorSelection();
                dialog.cancel();
                return;
            }
            case 8: {
                FontPickerDialog dialog = this.dialog;
                u0.d_2.h(dialog, "this$0");
                // Same reset to -1, but commit false writes only the single color index key and no
                // extra notify is sent here.
                FontManager.getInstance().setColorStyle(Integer.parseInt("-1"), false);
                dialog.clearColorSelection();
                dialog.cancel();
                return;
            }
            default: {
                FontPickerDialog dialog = this.dialog;
                u0.d_2.h(dialog, "this$0");
                // Flips the selected state of ivEnableColorBg; that new state is the value stored
                // below.
                ImageView imageView = (ImageView) dialog.rightContent.ivEnableColorBg;
                imageView.setSelected(!imageView.isSelected());

                Boolean bool = Boolean.valueOf(((ImageView) dialog.rightContent.ivEnableColorBg).isSelected());

                FontManager fontManager=FontManager.getInstance();
                // The toggled state is kept in FontManager.bold as well as in preferences.
                fontManager.bold=bool;

                PreferenceStore store = PreferenceStore.Companion.getInstance(null);
                String key = "color_bg_enable";
                SharedPreferences.Editor editor;
                // bool is a Boolean, so of this type chain only the Boolean branch matches: it
                // logs the key and value and writes them with putBoolean, and apply saves
                // asynchronously.
                if ((Object) bool instanceof String) {
                    editor = store.preferences.edit().putString(key, (String) (Object) bool);
                    editor.apply();
                } else if ((Object) bool instanceof Integer) {
                    editor = store.preferences.edit().putInt(key, ((Number) (Object) bool).intValue());
                    editor.apply();
                } else if (bool instanceof Boolean) {
                    Log.i(store.tag, "key " + key + " defValue " + bool);
                    editor = store.preferences.edit().putBoolean(key, bool);
                    editor.apply();
                } else if ((Object) bool instanceof Float) {
                    editor = store.preferences.edit().putFloat(key, ((Number) (Object) bool).floatValue());
                    editor.apply();
                } else if ((Object) bool instanceof Long) {
                    editor = store.preferences.edit().putLong(key, ((Number) (Object) bool).longValue());
                    editor.apply();
                }

                // Type 3 is sent to the skin library before the dialog closes.
                FontManager.getInstance().notifyFontChanged(3);
                dialog.cancel();
                return;
            }
        }
    }
}
