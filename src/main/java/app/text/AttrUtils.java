/*
 * Attribute-reading helpers that prefer to resolve a referenced resource through the Context, so
 * theme-dependent values follow that context's theme. They fall back to the TypedArray's own value
 * when the attribute holds no resource id or the lookup gives null. TextAppearance uses
 * getColorStateList for its colors. The font-scale checks compare the configuration's fontScale
 * against fixed thresholds.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

public class AttrUtils {
    /**
     * Example: an attribute that points at a color selector resource is loaded through
     * context.getColorStateList. A literal color has id 0 and is read from the array instead. An
     * absent attribute also reaches the array read, which then gives null.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = context.getColorStateList(resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(i);
    }

    public static ColorStateList getColorStateListFromTintArray(Context context, TintTypedArray tintTypedArray, int i) {
        // Same lookup as getColorStateList, reading the resource id from the wrapped array.
        if (tintTypedArray.getWrappedTypeArray().hasValue(i)) {
            int resourceId = tintTypedArray.getWrappedTypeArray().getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = context.getColorStateList(resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return tintTypedArray.getColorStateList(i);
    }

    /**
     * i2 is the pixel size returned when the attribute is absent.
     */
    public static int getDimensionPixelSize(Context context, TypedArray typedArray, int i, int i2) {
        TypedValue typedValue = new TypedValue();
        // Type 2 is TypedValue.TYPE_ATTRIBUTE, meaning the value refers to a theme attribute. It
        // is resolved by reading that attribute from the context's theme, and the temporary array
        // is recycled before the size is returned.
        if (typedArray.getValue(i, typedValue) && typedValue.type == 2) {
            TypedArray resolveAttribute = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
            int dimensionPixelSize = resolveAttribute.getDimensionPixelSize(0, i2);
            resolveAttribute.recycle();
            return dimensionPixelSize;
        }
        return typedArray.getDimensionPixelSize(i, i2);
    }

    /**
     * Same preference as getColorStateList, but the drawable is loaded through AppCompatResources.
     */
    public static Drawable getDrawable(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(i);
    }

    /**
     * Returns null when the attribute is absent or holds no resource id. Otherwise it parses that
     * style into a new TextAppearance.
     */
    public static TextAppearance getTextAppearance(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                return new TextAppearance(context, resourceId);
            }
        }
        return null;
    }

    /**
     * Example: fontScale 1.5 counts as large but not extra large, while 2.0 counts as both.
     */
    public static boolean isFontScaleLarge(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static boolean isFontScaleExtraLarge(Context context) {
        return context.getResources().getConfiguration().fontScale >= 2.0f;
    }
}
