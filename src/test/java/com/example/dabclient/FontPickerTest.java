/*
 * Checks the font and text colour picker against a font folder that start() creates and fills with
 * one serif font copied from the machine, and close() deletes that font again. open() clicks the
 * font button and returns the last dialog shown. One test picks the only font, applies it, and
 * checks the car key, the page's typeface and that the row is selected on reopening. The other
 * also picks colour 1 and checks the page colour, the row's own face and that both settings
 * survive a restart of the app on the same car data.
 */
package com.example.dabclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.widget.TextView;

import com.example.dabclient.host.CarHost;
import com.example.dabclient.host.RadioRun;

import app.font.FontManager;
import app.font.FontPickerDialog;
import app.fonts.BaseBindingAdapter;
import databinding.FontViewHolder;
import app.radio.databinding.RadioBinding;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import model.FontItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import prefs.TypefaceSettings;

/** The font and text colour picker, with a font folder made for the run from a font of this machine. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarHost.class, qualifiers = "w1280dp-h720dp-mdpi")
public class FontPickerTest {
    /**
     * Static and shared by both tests; mkdirs leaves it in place if it already exists.
     */
    private static final File FONTS = new File("/data/ziqi/typeface");
    private RadioRun run;
    private RadioBinding bd;

    @Before
    public void start() throws Exception {
        FONTS.mkdirs();
        // REPLACE_EXISTING overwrites a copy left from an earlier run instead of failing because
        // the file exists.
        Files.copy(new File("/usr/share/fonts/truetype/dejavu/DejaVuSerif.ttf").toPath(), new File(FONTS, "Serif.ttf").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        run = new RadioRun();
        bd = run.bd();
    }

    @After
    public void close() {
        run.close();
        // Only the copied file is deleted, and the folder stays for the next test.
        new File(FONTS, "Serif.ttf").delete();
    }

    private FontPickerDialog open() {
        bd.fontBtn.performClick();
        run.idle();
        // getLatestDialog returns the dialog shown last, so the cast holds only if the font
        // button's dialog was the last one opened.
        FontPickerDialog picker = (FontPickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        return picker;
    }

    @Test
    public void aChosenFontIsSavedShownOnThePageAndSelectedNextTime() throws InterruptedException {
        Typeface before = bd.tvPsName.getTypeface();
        FontPickerDialog picker = open();
        // The folder holds one font, so the list has one row.
        assertEquals(1, picker.fontAdapter.getItemCount());
        picker.mainContent.rvFontList.getLayoutManager().findViewByPosition(0).performClick();
        // Tapping the row only selects it, and applyOnly commits the choice.
        picker.mainContent.applyOnly.performClick();
        run.idle();
        // The car stores the full path of the chosen font file.
        assertEquals("/data/ziqi/typeface/Serif.ttf", CarHost.car().getValue(TypefaceSettings.typefaceKey));
        assertNotSame(before, bd.tvPsName.getTypeface());
        // The font button ignores a second press within 300 ms.
        Thread.sleep(350);
        // The picker is opened again, and its row 0 must come back marked as selected.
        FontItem item = (FontItem) open().fontAdapter.getItems().get(0);
        assertTrue(item.selected);
    }

    @Test
    public void aChosenColourColoursThePageTextAndStaysInForceAfterARestart() throws InterruptedException {
        // A font first: the picker's rows keep their own faces through a colour tap.
        FontPickerDialog picker = open();
        picker.mainContent.rvFontList.getLayoutManager().findViewByPosition(0).performClick();
        picker.mainContent.applyOnly.performClick();
        run.idle();
        Thread.sleep(350);
        picker = open();
        // Reaches the row's preview text through the view holder's binding.
        TextView row = ((FontViewHolder) ((BaseBindingAdapter.BindingHolder<?>)
                picker.mainContent.rvFontList.findViewHolderForAdapterPosition(0)).binding).effectText;
        // The row may show the app-wide typeface at first, so this waits up to 2000 ms for it to
        // show its own.
        run.await(() -> row.getTypeface() != FontManager.getInstance().typeface, 2000);
        Typeface own = row.getTypeface();
        assertNotSame(FontManager.getInstance().typeface, own);
        picker.mainContent.ivTextColorEntrance.performClick();
        run.idle();
        // Four colours to choose from.
        assertEquals(4, picker.colorAdapter.getItemCount());
        picker.rightContent.rvColorList.getLayoutManager().findViewByPosition(1).performClick();
        run.idle();
        // The car stores the chosen colour as the string index "1", and the page text turns
        // 0xFFFFC040.
        assertEquals("1", CarHost.car().getValue(TypefaceSettings.getColorIndexKey()));
        assertEquals(0xFFFFC040, bd.tvPsName.getCurrentTextColor());
        // assertSame proves the colour tap did not give the row a new typeface.
        assertSame(own, row.getTypeface());

        // A restart: a new process starts the app on the same car data.
        Object font = CarHost.car().getValue(TypefaceSettings.typefaceKey);
        // Both values are read before close so the next run can start from them.
        Object colour = CarHost.car().getValue(TypefaceSettings.getColorIndexKey());
        run.close();
        // The values are written back after close, so the new run starts on the same car data
        // whatever close changed.
        CarHost.car().setValue(TypefaceSettings.typefaceKey, font);
        CarHost.car().setValue(TypefaceSettings.getColorIndexKey(), colour);
        // Running the application's onCreate again repeats the app-wide startup on the restored
        // data before the page is built.
        RuntimeEnvironment.getApplication().onCreate();
        run = new RadioRun();
        bd = run.bd();
        assertEquals(0xFFFFC040, bd.tvPsName.getCurrentTextColor());
        assertEquals("/data/ziqi/typeface/Serif.ttf", FontManager.getInstance().typefacePath);
        // The page uses the very typeface instance that FontManager holds.
        assertSame(FontManager.getInstance().typeface, bd.tvPsName.getTypeface());
    }
}
