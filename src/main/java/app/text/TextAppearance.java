/*
 * Reads a text appearance style resource once into fields (size, colors, style, typeface choice,
 * font family, shadow, letter spacing) and applies them to a TextPaint. ensureTypeface sets up a
 * typeface synchronously from the family name or the generic index, so drawing can start at once.
 * fetchFont then loads a named font resource and replaces the typeface when it arrives.
 * fontResolved records that loading has finished, so later calls answer from the cached typeface.
 * updateDrawState joins these steps through TextPaintFontCallback, which reapplies the loaded
 * typeface to the same paint.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.R;
import com.google.android.material.resources.TextAppearanceFontCallback;

import app.gradienttext.StringBuilderFactory;
public class TextAppearance {
    /**
     * Set once loading finishes by success or failure, or at once when no font resource is named.
     * While it is false, fetchFont starts a load.
     */
    public boolean fontResolved = false;
    public final int fontFamilyResId;
    public final String fontFamily;
    public final ColorStateList textColor;
    public final int textStyle;
    public float textSize;
    public final int typefaceIndex;
    public Typeface typeface;
    public final ColorStateList shadowColor;
    public final float shadowDx;

    public final float shadowDy;
    public final float shadowRadius;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;

    public TextAppearance(Context context, int i) {
        // Indexes are positions in Material's TextAppearance styleable and must follow its order; the
        // app's own attributes sit where this build's R puts them, so they are read by name.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, R.styleable.TextAppearance);
        // Index 0 is the text size in pixels as a float dimension, or 0 when unset.
        this.textSize = obtainStyledAttributes.getDimension(0, 0.0f);
        this.textColor = AttrUtils.getColorStateList(context, obtainStyledAttributes, 3);
        AttrUtils.getColorStateList(context, obtainStyledAttributes, 4);
        AttrUtils.getColorStateList(context, obtainStyledAttributes, 5);
        this.textStyle = obtainStyledAttributes.getInt(2, 0);
        // Defaults to 1, which ensureTypeface maps to sans serif when neither a loaded font nor a
        // family name gives a typeface.
        this.typefaceIndex = obtainStyledAttributes.getInt(1, 1);
        // The app's fontFamily takes precedence over android:fontFamily (10) when present. The
        // resource id and the family string both come from the chosen index.
        int i2 = obtainStyledAttributes.hasValue(R.styleable.TextAppearance_fontFamily) ? R.styleable.TextAppearance_fontFamily : 10;
        this.fontFamilyResId = obtainStyledAttributes.getResourceId(i2, 0);
        this.fontFamily = obtainStyledAttributes.getString(i2);
        obtainStyledAttributes.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
        this.shadowColor = AttrUtils.getColorStateList(context, obtainStyledAttributes, 6);
        this.shadowDx = obtainStyledAttributes.getFloat(7, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(8, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(9, 0.0f);
        obtainStyledAttributes.recycle();
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(i, R.styleable.MaterialTextAppearance);
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(0);
        this.letterSpacing = obtainStyledAttributes2.getFloat(0, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    public void fetchFont(Context context, TextAppearanceFontCallback callback) {
        // Runs first so the early-return path below has a typeface to hand over.
        ensureTypeface();
        int i = this.fontFamilyResId;
        // With no font resource there is nothing to load, so the typeface already cached is final.
        if (i == 0) {
            this.fontResolved = true;
        }
        // Answered synchronously with true as the second argument, whereas a completed load below
        // passes false.
        if (this.fontResolved) {
            callback.onFontRetrieved(this.typeface, true);
            return;
        }
        try {
            ResourcesCompat.FontCallback local = new ResourcesCompat.FontCallback() {
                @Override
                public void onFontRetrievalFailed(int i) {
                    TextAppearance.this.fontResolved = true;
                    callback.onFontRetrievalFailed(i);
                }

                @Override
                public void onFontRetrieved(Typeface typeface) {
                    TextAppearance fontAppearance = TextAppearance.this;
                    // The loaded font is re-created with textStyle so that bold and italic are
                    // requested from it; applyTo fakes whatever it still lacks.
                    Typeface typefaceAppearance = Typeface.create(typeface, fontAppearance.textStyle);
                    fontAppearance.typeface = typefaceAppearance;
                    TextAppearance fontAppearance2 = TextAppearance.this;
                    fontAppearance2.fontResolved = true;
                    callback.onFontRetrieved(typefaceAppearance, false);
                }
            };
            // A restricted context cannot load the font, so failure -4 is posted through
            // callbackFailAsync instead.
            if (context.isRestricted()) {
                local.callbackFailAsync(-4, null);
            } else {
                ResourcesCompat.getFont(context, i, new TypedValue(), 0, local);
            }
        } catch (Resources.NotFoundException e) {
            // An unknown resource id marks loading as finished and reports failure 1, so the next
            // call serves the fallback typeface instead of retrying.
            this.fontResolved = true;
            callback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            // Any other error is logged with the family name and reported as failure -3, which
            // also ends further attempts.
            Log.d("TextAppearance", StringBuilderFactory.create("Error loading font ").append(this.fontFamily).toString(), e);
            this.fontResolved = true;
            callback.onFontRetrievalFailed(-3);
        }
    }

    public void updateDrawState(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        // The fallback typeface is applied before loading so the paint is usable at once. If the
        // font loads, TextPaintFontCallback applies it to the same paint with the same size and
        // style.
        ensureTypeface();
        applyTo(textPaint, this.typeface);
        fetchFont(context, new TextPaintFontCallback(this, textPaint, callback));
        ColorStateList colorStateList = this.textColor;
        // The color comes from textColor for the paint's drawableState, or is opaque black when
        // textColor is null.
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : -16777216);
        float f = this.shadowRadius;
        float f2 = this.shadowDx;
        float f3 = this.shadowDy;
        ColorStateList colorStateList2 = this.shadowColor;
        // With no shadow color the shadow color is 0, which is fully transparent.
        textPaint.setShadowLayer(f, f2, f3, colorStateList2 != null ? colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor()) : 0);
    }

    /**
     * Keeps a typeface that is already set, for example by a finished load. Otherwise it creates
     * one from the family name, and failing that from the generic index.
     */
    public final void ensureTypeface() {
        if (typeface == null) {
            String str = fontFamily;
            if (str != null) {
                typeface = Typeface.create(str, textStyle);
            }
        }
        if (typeface == null) {
            int i = typefaceIndex;
            Typeface typeface;
            // 1 gives sans serif, 2 serif and 3 monospace; any other index, including 0, gives the
            // default typeface.
            if (i == 1) {
                typeface = Typeface.SANS_SERIF;
            } else if (i == 2) {
                typeface = Typeface.SERIF;
            } else if (i != 3) {
                typeface = Typeface.DEFAULT;
            } else {
                typeface = Typeface.MONOSPACE;
            }
            this.typeface = Typeface.create(typeface, this.textStyle);
        }
    }

    public void applyTo(TextPaint textPaint, Typeface typeface) {
        textPaint.setTypeface(typeface);
        // Style bits that are requested but missing from the typeface are faked. Example:
        // textStyle 3 (bold and italic) on a typeface of style 1 gives ~1 & 3 = 2, so there is no
        // fake bold and the skew is -0.25.
        int style = (~typeface.getStyle()) & this.textStyle;
        textPaint.setFakeBoldText((style & 1) != 0);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        // Letter spacing is set only when the style defined it, so otherwise the paint keeps its
        // existing value.
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
