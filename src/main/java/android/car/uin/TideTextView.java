/*
 * Shows text with one of seven effects. The effect is a delegate picked from an enum index read
 * from styled attributes. The view passes attach, detach, visibility, draw, size and measure
 * callbacks to that delegate. The delegate receives the view and the TypedArray in init, and the
 * array is recycled straight after, so it must read its attributes there. measureSuper, drawSuper
 * and sizeChangedSuper give the delegate access to the plain TextView behaviour that the overrides
 * here replace.
 */
package android.car.uin;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.gradienttext.GradientEffect;
import app.gradienttext.GradientTextHelper;
import app.gradienttext.MarqueeEffect;
import app.gradienttext.MarqueeTextView2;
import app.gradienttext.OutlineEffect;
import app.gradienttext.ShadowEffect;
import app.gradienttext.ShimmerTextView;
import app.gradienttext.StrokeEffect;
import app.gradienttext.StyleableAttrIds;

import app.json.UnknownStyleException;

public class TideTextView extends AppCompatTextView {
    /**
     * The OUTLINE default is always replaced in the constructor by the style read from attributes.
     */
    public TextStyle textStyle = TextStyle.OUTLINE;
    public MarqueeEffect styleDelegate;
    /**
     * After the constructor this holds a recycled array.
     */
    public TypedArray typedArray;

    /**
     * onMeasure here does not call super, so the delegate calls this to get TextView's normal
     * measurement and its setMeasuredDimension.
     */
    public void measureSuper( int widthMeasureSpec,
                              int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    }

    public void drawSuper(Canvas canvas){
        super.onDraw(canvas);
    }

    public void sizeChangedSuper(int w, int h, int oldw, int oldh){
        super.onSizeChanged(w,h,oldw,oldh);
    }

    public TideTextView(Context context) {
        this(context, null,0);
    }

    public TideTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }



    public TideTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,StyleableAttrIds.layoutAttrs);
        // Attribute index 7 selects the style by enum ordinal, and 0 (OUTLINE) is the default. For
        // example, 6 selects HORSE and so MarqueeTextView2. Values outside 0 to 6 throw.
        int indexChoice = typedArray.getInt(7,0);
        if ((indexChoice >= TextStyle.values().length) || (indexChoice < 0)){
            throw new IllegalArgumentException("TextStyle index exception");
        } else {
            textStyle = TextStyle.values()[indexChoice];
        }



        this.getPaint().setFilterBitmap(true);
        this.typedArray = typedArray;
        // Every current TextStyle constant has a case here.
        switch (textStyle) {
            case HALO_FLOW:
                styleDelegate = new GradientEffect();
                break;
            case SHADOW_LIGHT:
                styleDelegate = new ShadowEffect();
                break;
            case COMMON_BG:
                styleDelegate = new GradientTextHelper();
                break;
            case OUTLINE:
                styleDelegate = new OutlineEffect();
                break;
            case INK_ART:
                styleDelegate = new StrokeEffect();
                break;
            case INK_ARTS:
                styleDelegate = new ShimmerTextView();
                break;
            case HORSE:
                styleDelegate = new MarqueeTextView2();
                break;
            default:
                throw new UnknownStyleException();
        }



        styleDelegate.init(context, attrs, defStyleAttr, this, this.typedArray);

        // Recycled only after init, so the delegate can still read the array during init.
        TypedArray styledAttrs = this.typedArray;
        if (null != styledAttrs) {
            styledAttrs.recycle();
        }
    }







    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The delegate is started on attach and stopped on detach, so its work runs only while the
        // view is in a window.
        styleDelegate.start2();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        styleDelegate.stop();
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Does not call super, so the text is drawn only if the delegate draws it, for example
        // through drawSuper.
        styleDelegate.draw(canvas);
    }



    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Does not call super and gives the new and old sizes only to the delegate.
        styleDelegate.setBounds(w,h,oldw,oldh);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getView() must return a TideTextView for measureSuper to be called on it.
        styleDelegate.getView().measureSuper(widthMeasureSpec,heightMeasureSpec);
    }



    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        styleDelegate.onVisibilityChanged(changedView, visibility);
    }

    /**
     * The attribute value is the position in this list, so reordering the constants changes what
     * existing layout values select.
     */
    public enum TextStyle {
        OUTLINE,
        COMMON_BG,
        HALO_FLOW,
        SHADOW_LIGHT,
        INK_ART,
        INK_ARTS,
        HORSE,
    }
}
