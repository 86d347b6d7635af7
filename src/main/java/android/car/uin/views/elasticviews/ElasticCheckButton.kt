/*
 * A button with elastic click handling, a rounded color background and a checked state that
 * changes its alpha. Setting isChecked or checkedAlpha calls applyCheckedAlpha. That method saves
 * the current alpha in uncheckedAlpha when the view becomes checked and restores it when the view
 * is unchecked. XML can also set the checked alpha and the initial checked state. onFinishInflate
 * applies the alpha again after the background is replaced.
 */
package android.car.uin.views.elasticviews

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatButton

import com.example.dabclient.R

import elastic.ElasticClickListener
import elastic.OnFinishListener

class ElasticCheckButton : AppCompatButton {
    var scale: Float = DEFAULT_VALUE.DEFAULT_SCALE
    var duration = DEFAULT_VALUE.DEFAULT_DURATION
    var cornerRadius = DEFAULT_VALUE.DEFAULT_CORNER_RADIUS
    var clickListener: OnClickListener? = null
    /**
     * Backing field for isChecked. The checked state is kept here, not in the base button.
     */
    private var checked = false
    /**
     * The alpha saved when the view became checked. It is null while unchecked, which tells
     * applyCheckedAlpha there is nothing to restore.
     */
    private var uncheckedAlpha: Float? = null

    /**
     * Alpha applied to the view while it is checked.
     */
    var checkedAlpha: Float = DEFAULT_VALUE.DEFAULT_CHECK_ALPHA
        set(value) {
            field = value
            // Applied right away, so changing the value while checked updates the visible alpha.
            applyCheckedAlpha()
        }

    var finishListener: OnFinishListener? = null

    private object DEFAULT_VALUE {
        const val DEFAULT_SCALE = 0.9f
        const val DEFAULT_CHECK_ALPHA = 0.5f
        const val DEFAULT_DURATION = 400
        const val DEFAULT_CORNER_RADIUS = 0f;
    }

    constructor(context: Context) : this(context, null, R.attr.buttonStyle) {}
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        R.attr.buttonStyle
    ) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        isAllCaps = false
        // This is the only call to the base View's setter; the override below only stores later
        // listeners in clickListener.
        super.setOnClickListener(ElasticClickListener(this))
        // A custom style attribute is passed as defStyleAttr so its defaults apply. With the plain
        // button style, only the XML attributes are read.
        if (attrs != null && defStyleAttr != R.attr.buttonStyle) {
            val a = context.obtainStyledAttributes(
                attrs, R.styleable.ElasticCheckButton, defStyleAttr, 0
            )
            try {
                setTypeArray(a)
            } finally {
                a.recycle()
            }
        } else {
            if (attrs != null) {
                val a = context.obtainStyledAttributes(
                    attrs, R.styleable.ElasticCheckButton
                )
                try {
                    setTypeArray(a)
                } finally {
                    a.recycle()
                }
            }
        }
    }

    // indices into R.styleable.ElasticCheckButton
    private fun setTypeArray(a: TypedArray) {
        // Each read falls back to the current value. checkedAlpha is read before isChecked, so a
        // view inflated as checked uses the XML alpha instead of the 0.5 default.
        scale = a.getFloat(4, scale)
        duration = a.getInt(2, duration)
        cornerRadius =
            a.getDimension(1, cornerRadius)
        checkedAlpha = a.getFloat(
            0, checkedAlpha
        )
        // The setter runs applyCheckedAlpha during construction, which saves the alpha the view
        // had before it was checked.
        isChecked =
            a.getBoolean(3, isChecked)
    }

    /**
     * Alpha is set to checkedAlpha while checked. When unchecked, the alpha held before checking is restored.
     */
    fun applyCheckedAlpha() {
        if (isChecked) {
            // The alpha is saved only the first time. With alpha 1.0, setting checkedAlpha to 0.5
            // and then 0.3 while checked still restores 1.0 when the view is unchecked.
            if (uncheckedAlpha == null) uncheckedAlpha = alpha
            alpha = checkedAlpha
        } else {
            // If no alpha was saved, the current alpha is left unchanged.
            uncheckedAlpha?.let { alpha = it }
            uncheckedAlpha = null
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (background is ColorDrawable) {
            val drawable = GradientDrawable()
            drawable.cornerRadius = cornerRadius
            drawable.setColor(((background as ColorDrawable).color))
            background = drawable.mutate()
        }
        // Calling this again is harmless: the saved alpha is kept and checkedAlpha is set again on
        // the finished view.
        applyCheckedAlpha()
    }

    var isChecked: Boolean
        get() = checked
        set(value) {
            checked = value
            applyCheckedAlpha()
        }

    override fun hasOnClickListeners(): Boolean {
        // Returns true only when the View holds a listener and a caller listener is also stored.
        return super.hasOnClickListeners() && (clickListener != null)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Does not call super, so the elastic listener stays registered. Passing null clears only
        // the stored listener.
        clickListener = l
    }

    fun setOnClickListener(block: (View) -> Unit) {
        setOnClickListener(View.OnClickListener { block(it) })
    }

    fun setOnFinishListener(block: () -> Unit) {
        setOnFinishListener(OnFinishListener(block))
    }

    fun setOnFinishListener(listener: OnFinishListener?) {
        finishListener = listener
    }
}
