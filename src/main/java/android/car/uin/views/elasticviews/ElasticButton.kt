/*
 * A button that registers an ElasticClickListener on itself and keeps the caller's click and
 * finish listeners in public fields instead of on the View. Scale, duration and corner radius
 * start at defaults and can be overridden by XML attributes read in the constructor.
 * onFinishInflate uses the corner radius to replace a plain color background with a rounded
 * GradientDrawable of the same color.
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

class ElasticButton : AppCompatButton {
    var scale: Float = DEFAULT_VALUE.DEFAULT_SCALE
    var duration = DEFAULT_VALUE.DEFAULT_DURATION
    var cornerRadius = DEFAULT_VALUE.DEFAULT_CORNER_RADIUS
    var clickListener: OnClickListener? = null

    var finishListener: OnFinishListener? = null

    private object DEFAULT_VALUE {
        const val DEFAULT_SCALE = 0.9f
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
        // This is the only place the base View's setter is called, because the override below just
        // stores later listeners in clickListener.
        super.setOnClickListener(ElasticClickListener(this))
        // A custom style attribute is passed as defStyleAttr so its defaults apply. With the plain
        // button style, only the attributes written in the XML are read.
        if (attrs != null && defStyleAttr != R.attr.buttonStyle) {
            val a = context.obtainStyledAttributes(
                attrs, R.styleable.ElasticButton, defStyleAttr, 0
            )
            try {
                setTypeArray(a)
            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                a.recycle()
            }
        } else {
            if (attrs != null) {
                val a = context.obtainStyledAttributes(
                    attrs, R.styleable.ElasticButton
                )
                try {
                    setTypeArray(a)
                } finally {
                    a.recycle()
                }
            }
        }
    }

    // indices into R.styleable.ElasticButton
    private fun setTypeArray(a: TypedArray) {
        // Each read falls back to the current value, so a missing attribute keeps its default; for
        // example, scale stays 0.9.
        scale = a.getFloat(2, scale)
        duration = a.getInt(1, duration)
        cornerRadius =
            a.getDimension(0, cornerRadius)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only a solid color background is rebuilt. Backgrounds of any other drawable type are
        // left as they are.
        if (background is ColorDrawable) {
            val drawable = GradientDrawable()
            drawable.cornerRadius = cornerRadius
            drawable.setColor(((background as ColorDrawable).color))
            background = drawable.mutate()
        }
    }

    override fun hasOnClickListeners(): Boolean {
        // Returns true only when the View holds a listener and a caller listener is also stored in
        // clickListener.
        return super.hasOnClickListeners() && (clickListener != null)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Does not call super, so the elastic listener stays registered. Passing null clears only
        // the stored caller listener.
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
