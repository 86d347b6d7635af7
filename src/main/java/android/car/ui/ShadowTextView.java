/*
 * Extends TextView with a way to set the current text color directly: each constructor looks up
 * TextView's private mCurTextColor field by reflection, makes it accessible and switches the view
 * to a software layer, and setCurrColor then writes into that field. A shadow flag is stored
 * through setEnableShadow, while drawing is still done by TextView.
 */
package android.car.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;

public class ShadowTextView extends TextView {

	public Field curTextColorField;
	public boolean enableShadow = false;
	
	/**
	 * If the field lookup fails, the stack trace is printed and curTextColorField stays null,
	 * which makes setCurrColor do nothing. The software layer is set either way.
	 */
	public final void initCurTextColorField() {
		Field field = null;
		try {
			field = TextView.class.getDeclaredField("mCurTextColor");
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		curTextColorField = field;
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		if (null != curTextColorField) {
			curTextColorField.setAccessible(true);
		}
	}

	public ShadowTextView (Context context) {
		super(context);
		initCurTextColorField();
	}

	public ShadowTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initCurTextColorField();
	}

	public ShadowTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initCurTextColorField();
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (enableShadow) {
			
		}
		super.onDraw(canvas);
	}

	public void setCurrColor(int color){
		if (null != curTextColorField) {
			try {
				// Writes the int straight into TextView's field, skipping setTextColor. Reflection
				// errors are printed and ignored.
				curTextColorField.setInt(this, color);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}

	public void setEnableShadow(boolean enable){
		enableShadow = enable;
	}
}
