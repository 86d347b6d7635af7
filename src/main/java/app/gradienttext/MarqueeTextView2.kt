/*
 * Draws a TideTextView's text as a horizontal marquee when its first line is wider than the text
 * bounds, with optional per-line background segments. An endlessly repeating animator acts as a
 * clock: each change in its value invalidates the view, and each resulting draw moves the text 10
 * px left. draw keeps the animator running only while the text overflows. isEllipsized refreshes
 * the cached text and layout whenever the text changes, and computeLineRects supplies the
 * rectangles that drawBackground paints.
 */
package app.gradienttext

import android.animation.ValueAnimator
import android.car.uin.TideTextView
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import ui.compat.MathUtil

class MarqueeTextView2 : GradientTextHelper(), ValueAnimator.AnimatorUpdateListener {
    /**
     * Values run from 0 to 10 with linear timing and repeat forever. The duration comes from init;
     * start2 starts the animator and stop cancels it.
     */
    val mAnimator: ValueAnimator by lazy {
        ValueAnimator.ofObject(IntEvaluator(), 0, 10).apply {
            interpolator = LinearInterpolator()
            repeatCount = -1
            addUpdateListener(this@MarqueeTextView2)
        }
    }

    /**
     * Horizontal canvas shift in pixels while scrolling. It is reset to 0 for empty text or when a
     * paused animator resumes.
     */
    var scrollOffset = 0f
    var currentValue = 0
    var cachedText = ""

    override fun draw(canvas: Canvas) {
        updateColors()
        isEllipsized()
        if (active) {
            colorIndex = 0
            drawBackground(canvas)
        }
        if (view.text.isNullOrEmpty()) {
            scrollOffset = 0f
        } else if (layout!!.getLineWidth(0) > rect.width()) {
            canvas.save()
            scrollOffset -= 10f
            canvas.clipRect(rect.left, rect.top, rect.right, rect.bottom)
            canvas.translate(scrollOffset, 0f)
            if (scrollOffset < -layout!!.getLineWidth(
                    0
                )
            ) {
                scrollOffset = rect.right.toFloat()
            }

            canvas.drawText(cachedText, rect.left.toFloat(), layout!!.getLineBaseline(0).toFloat(), textPaint.apply { color = lastTextColor })
            canvas.restore()
            // After the animator was paused for fitting or empty text, scrolling restarts from
            // offset 0.
            if (mAnimator.isPaused) {
                scrollOffset = 0f
                mAnimator.resume()
            }
            return
        } else if (!mAnimator.isPaused) {
            mAnimator.pause()
        }

        drawSuper(canvas)
    }

    /**
     * Returns true only on the call that sees new text while an ellipsize mode is set. Unchanged
     * text returns false and skips the rebuild.
     */
    override fun isEllipsized(): Boolean {
        val text = view.text.toString()
        if (text.isEmpty()) {
            mAnimator.pause()
            cachedText = text
            return false
        } else if (cachedText != text) {
            cachedText = text
            val isTiShi = when (view.ellipsize) {
                TextUtils.TruncateAt.START, TextUtils.TruncateAt.MARQUEE, TextUtils.TruncateAt.END, TextUtils.TruncateAt.MIDDLE -> true
                else -> false
            }
            if (isTiShi) {
                Log.i(logTag, "ellipsizeMode ${view.ellipsize}")
            }
            // Runs once per text change, passing the ellipsize flag and Int.MAX_VALUE.
            buildLayout(isTiShi, Int.MAX_VALUE)
            return isTiShi
        }
        return false
    }

    override fun drawBackground(canvas: Canvas) {
        if (view.text.isNullOrEmpty()) {
            Log.i(logTag, "text.isNullOrEmpty drawMyBg don't draw!")
            return
        }
        for (rect in computeLineRects(false)) {
            // A rectangle with a negative left edge is replaced by the whole text bounds.
            if (rect.left < 0) {
                rect.left = this.rect.left
                rect.top = this.rect.top
                rect.right = this.rect.right
                rect.bottom = this.rect.bottom
            }
            drawSegment(rect, canvas, useSingleColor)
        }
    }

    /**
     * Fills and returns the shared rects list, so each call clears the previous result. Gravities
     * other than the handled ones produce an empty list and no background.
     */
    public override fun computeLineRects(b: Boolean): MutableList<Rect> {
        val rectList = rects.apply { clear() }
        when (view.gravity) {
            // For Gravity.CENTER each line is centered horizontally: textWidth 200 and a line
            // width of 120 give left = rect.left + 40.
            17 -> {
                val offset = LineHeightDiff.compute(layout, rect.height()) / 2f
                (0 until layout!!.lineCount).forEach { lineIndex ->
                    val newRect = Rect()
                    val lineTop = LineTopDiff.compute(
                        layout, lineIndex,
                        layout!!.getLineBottom(lineIndex)
                    )
                    // The background height is 95 percent of the line's LineTopDiff value.
                    val scaledTop = lineTop * 0.95f
                    newRect.left =
                        rect.left + ((textWidth - layout!!.getLineWidth(lineIndex)) / 2f).toInt()
                    newRect.right =
                        LineWidthCalc.compute(layout, lineIndex, newRect.left.toFloat()).toInt()
                    newRect.top =
                        MathUtil.scaleValue(
                            lineTop,
                            scaledTop,
                            2f,
                            offset + layout!!.getLineTop(lineIndex).toFloat()
                        ).toInt()
                    newRect.bottom = (newRect.top + scaledTop).toInt()
                    rectList.add(newRect)
                }
            }

            // For vertically centered, left-aligned or start-aligned gravity, every rectangle
            // starts at rect.left.
            16, 19, 8388627 -> {
                val offset = LineHeightDiff.compute(layout, rect.height()) / 2f
                (0 until layout!!.lineCount).forEach { lineIndex ->
                    val newRect = Rect()
                    val lineTop = LineTopDiff.compute(
                        layout, lineIndex,
                        layout!!.getLineBottom(lineIndex)
                    )
                    val scaledTop = lineTop * 0.95f
                    newRect.left = rect.left
                    newRect.top =
                        MathUtil.scaleValue(
                            lineTop,
                            scaledTop,
                            2f,
                            offset + layout!!.getLineTop(lineIndex).toFloat()
                        ).toInt()
                    newRect.right =
                        LineWidthCalc.compute(layout, lineIndex, newRect.left.toFloat()).toInt()
                    newRect.bottom = (newRect.top + scaledTop).toInt()
                    rectList.add(newRect)
                }
            }
        }
        return rectList
    }
    override fun init(context: Context, attrs: AttributeSet?, defStyle: Int, view: TideTextView, typedArray: TypedArray?) {
        super.init(context, attrs, defStyle, view, typedArray)
        typedArray?.let {
            // The style attribute at index 1 sets the animator duration in ms, defaulting to
            // 10000.
            mAnimator.duration = it.getInteger(1, 10000).toLong()
        }
    }

    override fun start2() {
        mAnimator.start()
    }

    override fun stop() {
        mAnimator.cancel()
    }

    override fun setBounds(p0: Int, p1: Int, p2: Int, p3: Int) {
        super.setBounds(p0, p1, p2, p3)
        val top = rect.top
        val bottom = rect.bottom
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // 0 is View.VISIBLE: the clock runs only while the view is visible and pauses for any
        // other visibility value.
        if (visibility == 0) {
            mAnimator.resume()
        } else {
            mAnimator.pause()
        }
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Skips updates whose Int value is unchanged, so invalidation follows value changes rather
        // than every animation frame. postInvalidate also works off the UI thread.
        if (currentValue == animation.animatedValue as Int) {
            return
        } else {
            currentValue = animation.animatedValue as Int
            view.postInvalidate()
        }
    }
}
