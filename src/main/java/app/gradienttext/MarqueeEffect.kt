/*
 * Base for text effects attached to a TideTextView: subclasses set view in init and override the
 * drawing, sizing and animation hooks. The default draw and setBounds delegate to the view's super
 * implementations.
 */
package app.gradienttext

import android.car.uin.TideTextView
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

abstract class MarqueeEffect {
    @JvmField val logTag: String = javaClass.simpleName
    val path: Path by lazy {
        Path()
    }
    lateinit var view: TideTextView
    @JvmField var compatLevel: Int = 0

    @JvmField var active = false

    init {
        // Probes CompatChanges by reflection: 2 if the first change id is enabled, otherwise 1 if
        // the second one is, and 0 otherwise or when any lookup or call throws.
        compatLevel = try {
            val clazz = Class.forName("android.app.compat.CompatChanges")
            val chkMethod = clazz.getDeclaredMethod("isChangeEnabled", java.lang.Long.TYPE)
            when {
                chkMethod.invoke(null, 210923482L) as Boolean -> 2
                chkMethod.invoke(null, 37756858) as Boolean -> 1
                else -> 0
            }
        } catch (e: Exception) {
            0
        }
    }

    open fun start2() {}

    open fun stop() {}

    open fun draw(canvas: Canvas) {
        view.drawSuper(canvas)
    }

    open fun setActive(active: Boolean) {
        // A repeated call with the same state is ignored; a change posts a TaskRunnable on the
        // view 50 ms later.
        if (this.active == active) return
        this.active = active
        view.postDelayed(TaskRunnable(view), 50L)
    }

    open fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        view.sizeChangedSuper(left, top, right, bottom)
    }

    open fun onVisibilityChanged(changedView: View, visibility: Int) {}

    abstract fun init(context: Context, attrs: AttributeSet?, defStyle: Int, view: TideTextView, typedArray: TypedArray?)
}
