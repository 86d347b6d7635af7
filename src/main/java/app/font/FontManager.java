/*
 * Process-wide singleton holding the current typeface, the chosen color style index and a flag
 * named bold, read and changed by the font dialog's click handlers. On construction it looks up a
 * SkinManager class by reflection and loads the typeface from typefacePath, and notifyFontChanged
 * forwards a change type to that class's loadFont when both methods were found. setColorStyle
 * changes the index, reloads the style's attributes into ColorResourceCache through
 * loadColorStyle, and writes the index to car settings. context must be assigned before a style is
 * loaded, because attributes are read through it.
 */
package app.font;

import android.car.base.CarDataManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.gradienttext.StyleableAttrIds;
import car.CarSettings;
import colorstyle.ColorResourceCache;
import colorstyle.ColorStyles;
import model.ColorItem;
import prefs.TypefaceSettings;
public class FontManager {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile FontManager instance = null;
    public Context context;
    public Typeface typeface = null;

    public String tag = FontManager.class.getSimpleName();
    public Method loadFontMethod;
    public Method getInstanceMethod;

    public Object skinManager;
    public Class<?> skinManagerClass;

    /**
     * Starts as TypefaceSettings.typefaceDefault and changes only through setTypefacePath2.
     */
    public String typefacePath = TypefaceSettings.typefaceDefault;
    /**
     * -1 means no style chosen; setColorStyle compares against this to skip reloads.
     */
    public int colorIndex = -1;

    public boolean bold = false;


    public final Typeface loadTypeface() {

        try {
            // Any failure to read the file, such as a missing path, leaves typeface null and is
            // logged rather than thrown.
            typeface = Typeface.createFromFile(new File(typefacePath));

        } catch (Exception e) {

            Log.e(tag, ("gainTypeface()" + e.getMessage()));
            typeface = null;

        }

        return typeface;

    }

    public FontManager() {

        try {
            // If the class or either method is missing the error is only logged, and a null method
            // field turns notifyFontChanged into a no-op.
            skinManagerClass = Class.forName("com.example.skinlib.SkinManager");
            getInstanceMethod = skinManagerClass.getDeclaredMethod("getInstance");
            loadFontMethod = skinManagerClass.getDeclaredMethod("loadFont", int.class);
            loadFontMethod.setAccessible(true);
            getInstanceMethod.setAccessible(true);

        } catch (ClassNotFoundException | NoSuchMethodException e) {

            Log.e(tag, "SkinManager can't find " + e.getMessage());
        }

        loadTypeface();

    }

    public static FontManager getInstance() {

        // The first check avoids locking once the instance exists; the second, under the class
        // lock, keeps two threads from both constructing one.
        if (instance == null) {

            synchronized (FontManager.class) {

                if (instance == null) {
                    instance = new FontManager();
                }

            }

        }

        return instance;

    }

    public void setTypefacePath2(String path) {

        Log.i(tag, "setTypefacePath() " + path);

        // Null or unchanged paths are ignored, so the file is read again only when the path really
        // changes.
        if (path != null) {

            if (!typefacePath.equals(path)) {

                typefacePath = path;
                loadTypeface();

            }

        }

    }

    public void notifyFontChanged(int type) {

        if (loadFontMethod != null && getInstanceMethod != null) {

            try {

                // getInstance is static, hence invoke(null); the result is cached for later calls.
                if (skinManager == null) {

                    skinManager = getInstanceMethod.invoke(null);

                }

                // Reflection errors are logged and swallowed; the callers shown pass type 2 or 3.
                loadFontMethod.invoke(skinManager, type);

            } catch (IllegalAccessException | InvocationTargetException e) {

                Log.e(tag, ("notifySpecifyEvent() fail ! " + e.getMessage()));
            }

        }

    }

    public void setColorStyle(int index, boolean commit) {

        // Reload and notify happen only when the index changes, while the index is written to
        // settings on every call, so calling with the current index only saves it again.
        if (this.colorIndex != index) {

            this.colorIndex = index;
            loadColorStyle(index);
            notifyFontChanged(2);

        }

        String key = TypefaceSettings.getColorIndexKey();
        String value = String.valueOf(colorIndex);

        // commit writes the value under every key in CarSettings.colorKeys, otherwise only under
        // the key from getColorIndexKey; a null carDataManager skips the write.
        if (commit) {

            for (String key2 : CarSettings.colorKeys) {
                CarDataManager manager = CarSettings.carDataManager;
                if (manager != null) {
                    manager.setString(key2, value);
                }
            }
        } else {

            CarDataManager manager = CarSettings.carDataManager;
            if (manager != null) {
                manager.setString(key, value);
            }
        }

    }

    /**
     * Loads the colour attributes of the style at list position index (-1: none) into
     * ColorResourceCache, which the text views read.
     */
    public void loadColorStyle(int index) {

        // An empty style list throws IllegalArgumentException before anything else runs.
        if (ColorStyles.getStyles().isEmpty()) {

            throw new IllegalArgumentException("字体颜色样式未定义！");

        }

        // Out-of-range positions fall back to the first style, so with 3 styles index 5 becomes 0;
        // negative indexes pass through unchanged.
        if (index >= ColorStyles.getStyles().size()) {
            index = 0;
        }

        Context context = this.context;
        if (index >= 0) {
            // A position maps to the Integer second element of its pair, which is the style read
            // below; a negative index is used as is.
            index = (Integer) ((kotlin.Pair) ColorStyles.getStyles().get(index)).getSecond();
        }

        // Reload the color attributes of the chosen style into the shared cache
        if (index != ColorResourceCache.currentStyleRes) {
            // When the resolved id equals currentStyleRes the cache is taken as current and
            // nothing is read.
            ColorResourceCache.currentStyleRes = index;
            ColorResourceCache.getCache().clear();
            try {
                int[] attrs = StyleableAttrIds.support_color;
                TypedArray array = context.obtainStyledAttributes(index, attrs);
                TypedValue value = new TypedValue();
                for (int i = 0; i < attrs.length; i++) {
                    // Only attributes the style actually sets are cached, each keyed by its
                    // attribute id.
                    if (array.hasValue(i)) {
                        int resourceId = array.getResourceId(i, -1);
                        ColorItem item = new ColorItem();
                        item.name = context.getResources().getResourceEntryName(attrs[i]);
                        // A reference keeps its resource id, logged with its names, while an
                        // inline value stores its raw data and string form instead.
                        if (resourceId != -1) {
                            item.resourceId = resourceId;
                            Log.i(ColorResourceCache.TAG,
                                    "getResourceName " + context.getResources().getResourceName(resourceId)
                                    + " getResourceEntryName "
                                    + context.getResources().getResourceEntryName(resourceId)
                                    + " getResourceTypeName " + context.getResources().getResourceTypeName(resourceId)
                                    + "  getResourcePackageName "
                                    + context.getResources().getResourcePackageName(resourceId) + "\n");
                        } else {
                            array.getValue(i, value);
                            item.data = value.data;
                            item.stringValue = value.coerceToString().toString();
                        }
                        ColorResourceCache.getCache().append(attrs[i], item);
                    }
                }
                array.recycle();
            } catch (Exception e) {
                // Any failure while reading is logged, not thrown; currentStyleRes is already
                // updated and the cache may be left partly filled.
                Log.e(ColorResourceCache.TAG, "loadId() " + e.getMessage());
            }
            Log.i(ColorResourceCache.TAG, "cache : " + ColorResourceCache.getCache());
        }

    }


}
