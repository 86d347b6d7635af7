/*
 * Paints a blurred, coloured glow behind each line of a text view's text, then calls the
 * superclass draw after it, so that drawing lies on top of the glow. init reads the palette and
 * paint alpha from attributes, assigns the view, sets a blur mask filter and derives stepWidth
 * from the real display width, while setBounds records the padded content box. Each draw first
 * refreshes the palette from the current text colour in updateColors. While active, drawBackground
 * then rebuilds a StaticLayout through isEllipsized and buildLayout, computeLineRects turns its
 * lines into rectangles according to gravity, and drawSegment fills each rectangle with up to five
 * rounded radial-gradient pieces. The fields layout, rect, padding, textWidth, colorIndex, colors
 * and shaderCache are shared across these calls, so init must come before everything else and
 * setBounds must run before the first draw.
 */
package app.gradienttext

import android.car.uin.TideTextView
import android.content.Context
import android.content.res.TypedArray
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.hardware.display.DisplayManager
import android.os.Build
import android.text.Layout
import android.text.Layout.Alignment.ALIGN_CENTER
import android.text.Layout.Alignment.ALIGN_NORMAL
import android.text.Layout.Alignment.ALIGN_OPPOSITE
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics.FIRSTSTRONG_LTR
import android.text.TextDirectionHeuristics.FIRSTSTRONG_RTL
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.util.Size
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.View.TEXT_ALIGNMENT_CENTER
import android.view.View.TEXT_ALIGNMENT_GRAVITY
import android.view.View.TEXT_ALIGNMENT_TEXT_END
import android.view.View.TEXT_ALIGNMENT_VIEW_END
import android.view.View.TEXT_ALIGNMENT_VIEW_START
import ui.compat.MathUtil
import unnamed.ColorPalette
import unnamed.ValueComparator
import java.util.LinkedList
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Holds per-view drawing state in fields that are reused from frame to frame rather than allocated
 * on each draw; most of them are lazily created on first access.
 */
open class GradientTextHelper : MarqueeEffect() {
    /**
     * Content box inside the view's padding, set in setBounds; line rectangles are positioned from
     * it and drawSegment clamps segment right edges against its right side.
     */
    val rect by lazy { Rect() }
    /**
     * View width minus left and right padding. It is the width buildLayout receives and the cap on
     * a segment run's width in drawSegment.
     */
    var textWidth: Int = 0
    val rectF by lazy { RectF() }
    /**
     * Target width of one gradient segment: one eighth of the real display width, set in init. For
     * example, a 1920 px wide display gives 240.
     */
    var stepWidth = 0f
    /**
     * Returned by computeLineRects and cleared at the start of every call, so a caller must not
     * keep the list across calls.
     */
    val rects by lazy { mutableListOf<Rect>() }
    /**
     * Gradients made during the current background pass. computeLineRects clears it, and
     * drawSegment also clears it once it holds more than 100 entries.
     */
    val shaderCache by lazy { LinkedList<ShaderData>() }
    /**
     * Position in the palette for the next segment. draw resets it to 0 each frame; within a frame
     * it carries over from one line to the next, so colours continue across lines.
     */
    var colorIndex = 0
    /**
     * x holds the left padding and y holds the right padding; both are horizontal. drawSegment
     * widens segments by them.
     */
    val padding by lazy { Point() }
    /**
     * Alpha for each gradient stop, paired by index with stopPositions: 197 at the centre, fading
     * to 70 at the rim.
     */
    val alphas by lazy { intArrayOf(197, 176, 142, 88, 70) }
    /**
     * Stop fractions of the gradient radius. There are five, the same count as alphas, because
     * RadialGradient needs equal-length colour and position arrays.
     */
    val stopPositions by lazy { floatArrayOf(0f, 0.15f, 0.34f, 0.41f, 1f) }
    /**
     * Fallback palette that drawSegment uses whenever colors is empty.
     */
    val colorValues by lazy { intArrayOf(Color.WHITE, Color.WHITE) }
    /**
     * Shared by every segment: init sets its alpha and blur mask filter, and drawSegment swaps its
     * shader for each segment.
     */
    val paint by lazy { Paint() }
    /**
     * Text colour for which the palette was last computed. It starts at 0, so a text colour of
     * exactly 0 never triggers a recomputation.
     */
    var lastTextColor = 0
    /**
     * Built by buildLayout. computeLineRects dereferences it with !!, so a layout must exist
     * first; drawBackground ensures this by calling isEllipsized.
     */
    var layout: StaticLayout? = null
    var blurMaskFilter: BlurMaskFilter? = null
    /**
     * Set in init when fewer than two colours are configured. drawBackground then passes
     * drawShader = true, which keeps colorIndex from advancing, so every segment gets the same
     * colour.
     */
    var useSingleColor = false
    /**
     * -1 means no colour array resource was given.
     */
    var colorsResId = -1
    /**
     * Palette with a size fixed by the resource. updateColors overwrites entries in place but
     * never resizes it.
     */
    var colors = IntArray(0)

    /**
     * Measuring with the view's own paint makes the layout's line widths match the text the view
     * renders.
     */
    val textPaint: TextPaint
        get() = view.paint

    /**
     * Builds a StaticLayout of the view's current text at the given width, copying the view's line
     * limit, line spacing, alignment and text direction so that line positions and widths follow
     * the view's own text.
     */
    fun buildLayout(isEllipsized: Boolean, width: Int, ellipsizeMode: TextUtils.TruncateAt? = null) {
        val text = view.text.toString()
        // Single-line mode gives 1. Otherwise the view's maxLines is used, unless it is -1, which
        // here means no cap (Int.MAX_VALUE).
        val maxLines = when {
            isSingleLineMode() -> 1
            view.maxLines != -1 -> view.maxLines
            else -> Int.MAX_VALUE
        }
        // Uses simple breaking with no justification or hyphenation, and includes font padding.
        // Line spacing from fallback fonts is enabled only when compatLevel is 1 or 2.
        val layoutBuilder = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, width)
                .setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE)
                .setJustificationMode(Layout.JUSTIFICATION_MODE_NONE)
                .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
                .setIncludePad(true)
                .setUseLineSpacingFromFallbacks(compatLevel == 2 || compatLevel == 1)
                .setLineSpacing(view.lineSpacingExtra, view.lineSpacingMultiplier)
        // Maps the view's textAlignment onto Layout.Alignment. With TEXT_ALIGNMENT_GRAVITY, only
        // the horizontal part of gravity counts: centre-horizontal gives ALIGN_CENTER, right or
        // end gives ALIGN_OPPOSITE, and anything else, including start and left, gives
        // ALIGN_NORMAL.
        val align = when (view.textAlignment) {
            TEXT_ALIGNMENT_GRAVITY -> {
                when (view.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
                    Gravity.CENTER_HORIZONTAL -> ALIGN_CENTER
                    Gravity.RIGHT, Gravity.END -> ALIGN_OPPOSITE
                    else -> ALIGN_NORMAL
                }
            }
            TEXT_ALIGNMENT_TEXT_END -> ALIGN_OPPOSITE
            TEXT_ALIGNMENT_CENTER -> ALIGN_CENTER
            TEXT_ALIGNMENT_VIEW_END -> if (view.layoutDirection == View.LAYOUT_DIRECTION_RTL) ALIGN_NORMAL else ALIGN_OPPOSITE
            TEXT_ALIGNMENT_VIEW_START -> if (view.layoutDirection == View.LAYOUT_DIRECTION_RTL) ALIGN_OPPOSITE else ALIGN_NORMAL
            else -> ALIGN_NORMAL
        }
        layoutBuilder.setAlignment(align)
                .setMaxLines(maxLines)
        // From Q onward the public builder method takes the view's own direction heuristic.
        // Earlier releases pick first-strong RTL or LTR from the layout direction and call the
        // method by reflection. Any reflection exception is not caught here and propagates out of
        // buildLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            layoutBuilder.setTextDirection(view.textDirectionHeuristic)
        } else {
            val textDir = if (view.layoutDirection == View.LAYOUT_DIRECTION_RTL) FIRSTSTRONG_RTL else FIRSTSTRONG_LTR
            // The escaped dollar sign yields the nested class's binary name, which Class.forName
            // expects.
            Class.forName("android.text.StaticLayout\$Builder").getMethod(
                "setTextDirection",
                TextDirectionHeuristic::class.java
            ).invoke(
                layoutBuilder,
                textDir
            )
        }
        if (isEllipsized) {
            layoutBuilder.setEllipsize(null)
        }
        // Replaces the previous layout on every call; computeLineRects reads this field.
        layout = layoutBuilder.build()
    }

    /**
     * Must run before any other method that reads view, because this is where the view is
     * assigned. It also fixes the blur radius and stepWidth once, so later text-size or display
     * changes do not update them.
     */
    override fun init(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int,
        view: TideTextView,
        a: TypedArray?
    ) {
        System.currentTimeMillis()
        a?.run {
            // Index 0 of the attribute array is the colour array resource. If no resource is
            // given, or it holds at most one colour, single-colour mode is used.
            colorsResId = getResourceId(0, -1)
            if (colorsResId != -1) {
                colors = context.resources.getIntArray(colorsResId)
            }
            if (colors.size <= 1) {
                useSingleColor = true
            }
            paint.apply {
                // Keeps the paint's RGB and replaces its alpha with the integer at index 3
                // (default 100), masked to 0..255. For example, 300 becomes 300 & 0xFF = 44.
                color = color.and(0XFFFFFF).or(getInteger(3, 100).and(0XFF).shl(24))
            }
        }
        this.view = view
        // The blur radius is 4 px in single-colour mode. Otherwise it is textSize / 8 with a
        // minimum of 5: a 64 px text size gives 8, and 32 px gives 5. textPaint reads from view,
        // so this must come after the assignment above.
        blurMaskFilter =
                BlurMaskFilter(
                    if (useSingleColor) 4f else 5f.coerceAtLeast(textPaint.textSize / 8f),
                    BlurMaskFilter.Blur.NORMAL
                )
        paint.maskFilter = blurMaskFilter

        // Uses the default display's real size. If getDisplay returns null, the point stays at
        // 0,0. If an exception is thrown, the real metrics of the view context's display are used
        // instead, or 0,0 when that is null too.
        val size = try {
            (view.context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).getDisplay(Display.DEFAULT_DISPLAY).let {
                val point = Point()
                it?.getRealSize(point)
                Size(point.x, point.y)
            }
        } catch (e: Exception) {
            view.context.display?.run {
                val metrics = DisplayMetrics()
                getRealMetrics(metrics)
                Size(metrics.widthPixels, metrics.heightPixels)
            } ?: Size(0, 0)
        }
        // For example, a display 1080 px wide gives a stepWidth of 135.
        stepWidth = size.width / 8f
    }


    /**
     * The palette check runs every frame but recomputes only when the text colour changes. The
     * glow is painted only while active, before the superclass draw, so that drawing covers it.
     */
    override fun draw(canvas: Canvas) {
        updateColors()
        if (active) {
            colorIndex = 0
            drawBackground(canvas)
        }
        super.draw(canvas)
    }

    /**
     * Forwards the size change to the view, then derives the content box. For example, a width of
     * 400, height of 100, left and right padding of 20, and top and bottom padding of 10 give
     * textWidth 360 and rect (20, 10, 380, 90).
     */
    override fun setBounds(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        view.sizeChangedSuper(width, height, oldWidth, oldHeight)
        textWidth = width - view.paddingLeft - view.paddingRight
        rect.run {
            this.left = view.paddingLeft
            this.top = view.paddingTop
            this.right = this.left + textWidth
            this.bottom = height - view.paddingBottom
        }
        padding.run {
            this.x = view.paddingLeft
            this.y = view.paddingRight
        }
    }

    /**
     * Returns true for each of the four truncation modes and false when ellipsize is null. As a
     * side effect, it rebuilds layout at textWidth, so calling it is what keeps the layout current
     * before computeLineRects.
     */
    open fun isEllipsized(): Boolean {
        val ellipsize = view.ellipsize
        val isEllipsized = ellipsize == TextUtils.TruncateAt.START
                || ellipsize == TextUtils.TruncateAt.MARQUEE
                || ellipsize == TextUtils.TruncateAt.END
                || ellipsize == TextUtils.TruncateAt.MIDDLE

        if (isEllipsized) Log.i(logTag, "ellipsizeMode ${view.ellipsize}")
        buildLayout(isEllipsized, textWidth)

        return isEllipsized
    }

    /**
     * Runs only the superclass draw, skipping the palette update and the glow background that draw
     * adds.
     */
    fun drawSuper(canvas: Canvas) {
        super.draw(canvas)
    }

    // Splits the line background into at most five radial-gradient segments.
    open fun drawSegment(segment: Rect, canvas: Canvas, drawShader: Boolean) {
        // This local holds the left plus right padding and shadows the field, which is why the
        // field is reached through the qualified this below.
        val padding = padding.run { x + y }
        // Mutates the caller's Rect in place. The left edge moves out by the left padding but not
        // below 0, and the right edge moves out by the right padding but not past rect.right plus
        // that padding.
        segment.left = segment.left.minus(this@GradientTextHelper.padding.x).coerceAtLeast(0)
        segment.right = segment.right.plus(this@GradientTextHelper.padding.y).coerceAtMost(rect.right.plus(this@GradientTextHelper.padding.y))
        
        // Caps the run at textWidth plus both paddings, so a wide rectangle still spans at most
        // the padded text box.
        val totalWidth = minOf(segment.width().toFloat(), textWidth + padding.toFloat())
        // Takes whole steps, then adds one if the leftover exceeds a third of a step or there were
        // no whole steps, and caps the result at 5. For example, a width of 700 with step 240
        // gives 2, remainder 220 > 80 gives 3, so divide ≈ 233.3. A width of 100 gives 1 segment
        // of 100.
        var segmentCount = (totalWidth / stepWidth).toInt()
        val remainder = totalWidth.toInt() % stepWidth.toInt()
        if (remainder.toFloat() > stepWidth / 3f || segmentCount == 0) {
            segmentCount += 1
        }
        if (segmentCount > 5) segmentCount = 5
        val divide = totalWidth / segmentCount


        // Each segment after the first starts this far left, so neighbouring pieces overlap by
        // 0.2% of a segment width; for a divide of 233.3 that is about 0.47 px.
        val target = 0.002f.times(divide)
        for (segId in 0 until segmentCount) {
            // Picks from colors when it is non-empty, otherwise from colorValues. The index
            // advances only when drawShader is false and wraps to 0 at the end, so single-colour
            // mode repeats one colour.
            val color = if (colors.isNotEmpty()) colors[colorIndex].also {
                if (!drawShader) colorIndex++
                if (colorIndex >= colors.size) colorIndex = 0
            } else {
                colorValues[colorIndex].also {
                    if (!drawShader) colorIndex++
                    if (colorIndex >= colorValues.size) colorIndex = 0
                }
            }
            // Only RGB is taken; the colour's own alpha is ignored in favour of the alphas table.
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            val tempLeft = kotlin.run {
                var result = segment.left.plus(segId.times(divide))
                if (segId != 0) {
                    result -= target
                }
                result
            }

            // The right edge is not shifted by target, so only left edges overlap.
            val tempRight = (segId + 1f) * divide + segment.left

            // The gradient is centred on the segment's unshifted span and its vertical middle.
            // With radius divide / 2 it reaches the segment's side edges, and CLAMP keeps the
            // outer colour (alpha 70) beyond that radius.
            val xPosition = segment.left.plus(segId.times(divide)).plus(divide / 2f)
            val yPosition = segment.top.plus((segment.height()) / 2f)

            // Reuses the first cached gradient with the same colour whose centre lies within 30 px
            // horizontally and less than 70% of the segment height vertically. For example, with a
            // height of 40, a centre 25 px away in x and 20 px in y matches.
            val matchConditions = shaderCache.filter { shaderData ->
                color == shaderData.color &&
                        shaderData.tolerance >= (abs(xPosition - shaderData.x)) &&
                        (segment.height() * 0.7f) > abs(yPosition - shaderData.y)
            }
            paint.shader = if (matchConditions.isNotEmpty()) {
                matchConditions[0].gradient
            } else {
                // Builds five stops of the same RGB with falling alpha and caches the new gradient
                // with its centre and colour.
                RadialGradient(
                        xPosition,
                        yPosition,
                        divide / 2f,
                        intArrayOf(
                            Color.argb(alphas[0], red, green, blue),
                            Color.argb(alphas[1], red, green, blue),
                            Color.argb(alphas[2], red, green, blue),
                            Color.argb(alphas[3], red, green, blue),
                            Color.argb(alphas[4], red, green, blue)
                        ),
                        stopPositions,
                        Shader.TileMode.CLAMP
                ).also {
                    // Clears the whole cache once it exceeds 100 entries, so the cache never holds
                    // more than 101.
                    if (shaderCache.size > 100) shaderCache.clear()
                    shaderCache.add(ShaderData(xPosition, yPosition, color, it))
                }
            }

            rectF.run {
                this.left = tempLeft
                this.top = segment.top.toFloat()
                this.right = tempRight.toFloat()
                this.bottom = segment.bottom.toFloat()
            }

            // Only the outer corners of the first and last segment are rounded.
            val segmentRadius = segment.height() / 5f
            // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left. With
            // a height of 50 the radius is 10, and a lone segment is rounded on all four corners.
            val radiusData = when {
                segId == 0 && segmentCount == 1 -> arrayOf(
                    segmentRadius,
                    segmentRadius,
                    segmentRadius,
                    segmentRadius,
                    segmentRadius,
                    segmentRadius,
                    segmentRadius,
                    segmentRadius
                )
                segId == 0 -> arrayOf(segmentRadius, segmentRadius, 0f, 0f, 0f, 0f, segmentRadius, segmentRadius)
                segId == segmentCount - 1 -> arrayOf(0f, 0f, segmentRadius, segmentRadius, segmentRadius, segmentRadius, 0f, 0f)
                else -> arrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
            }

            // path is shared, so it is reset for each segment to stop earlier shapes accumulating
            // into this draw.
            path.reset()
            path.addRoundRect(rectF, radiusData.toFloatArray(), Path.Direction.CW)
            // The paint carries both the segment's shader and the blur mask, which softens the
            // rounded edges.
            canvas.drawPath(path, paint)
        }
    }

    /**
     * Returns early for null or empty text before any layout is built. Otherwise it refreshes the
     * layout, collects one rectangle per line and draws segments into each one.
     */
    open fun drawBackground(canvas: Canvas) {
        canvas.run {
            if (view.text.isNullOrEmpty()) {
                Log.i(logTag, "text.isNullOrEmpty drawMyBg don't draw!")
                return
            }

            val isEllipsized = isEllipsized()
            val rects = computeLineRects(isEllipsized)
            rects.forEach { rect ->
                if (useSingleColor) {
                    drawSegment(rect, this, true)
                } else {
                    drawSegment(rect, this, false)
                }
            }
        }
    }

    /**
     * Clears rects and shaderCache, so cached gradients are only reused within one background
     * pass. The branch is chosen by the exact gravity value; a gravity value not listed in any
     * branch yields an empty list, and then nothing is drawn.
     */
    open fun computeLineRects(isEllipsized: Boolean): List<Rect> {
        rects.clear()
        shaderCache.clear()
        // Decides whether ellipsized rectangles are stretched to the full text width.
        val isMultiLine = layout!!.lineCount > 1

        when (view.gravity) {
            Gravity.LEFT, Gravity.TOP, Gravity.LEFT or Gravity.TOP, Gravity.START, Gravity.START or Gravity.TOP -> {
                for (lineIndex in 0 until layout!!.lineCount) {
                    val lineRect = Rect()
                    // The rectangle height is 95% of the value LineTopDiff returns for this line.
                    // Its top comes from MathUtil.scaleValue, fed that value, the 95% height, 2
                    // and an offset that LineTopSum computes from rect.top.
                    val topY = layout!!.getLineBottom(lineIndex)
                    val verticalReducedValue = LineTopDiff.compute(layout, lineIndex, topY)
                    val wrapperHeight = verticalReducedValue * 0.95f

                    // Left-anchored lines start at the content box's left edge and take their
                    // right edge from LineWidthCalc.
                    lineRect.left = rect.left
                    lineRect.top = MathUtil.scaleValue(verticalReducedValue, wrapperHeight, 2f, LineTopSum.compute(layout, lineIndex, rect.top)).toInt()
                    lineRect.right = LineWidthCalc.compute(layout, lineIndex, lineRect.left.toFloat()).toInt()
                    lineRect.bottom = (lineRect.top + wrapperHeight).toInt()
                    rects.add(lineRect)

                    // For ellipsized multi-line text, the rectangle spans the whole textWidth. The
                    // break follows rects.add, so in single-line mode only the first line's
                    // rectangle is kept.
                    if (isEllipsized) {
                        if (isMultiLine) lineRect.right = lineRect.left + textWidth
                        if (isSingleLineMode() || view.maxLines != -1 && lineIndex >= view.maxLines) break
                    }

                }
            }
            // Right-anchored lines end at the content right edge and extend left by the line
            // width, truncated to an integer. When ellipsized text has several lines, the left
            // edge is pulled back to the content left edge.
            Gravity.RIGHT, Gravity.RIGHT or Gravity.TOP -> {
                for (lineIndex in 0 until layout!!.lineCount) {
                    val lineRect = Rect()
                    val topY = layout!!.getLineBottom(lineIndex)
                    val verticalReducedValue = LineTopDiff.compute(layout, lineIndex, topY)
                    val wrapperHeight = verticalReducedValue * 0.95f
                    lineRect.right = rect.right
                    lineRect.left = (lineRect.right - layout!!.getLineWidth(lineIndex)).toInt()
                    lineRect.top = MathUtil.scaleValue(verticalReducedValue, wrapperHeight, 2f, LineTopSum.compute(layout, lineIndex, rect.top)).toInt()
                    lineRect.bottom = (lineRect.top + wrapperHeight).toInt()
                    rects.add(lineRect)

                    if (isEllipsized) {
                        if (isMultiLine) lineRect.left = rect.left
                        if (isSingleLineMode() || view.maxLines != -1 && lineIndex >= view.maxLines) break
                    }

                }
            }
            // Vertically centred text gets half of what LineHeightDiff returns for the box height
            // as an extra offset. Each top then starts from the layout's own line top plus that
            // offset and rect.top, instead of from LineTopSum.
            Gravity.CENTER_VERTICAL, Gravity.LEFT or Gravity.CENTER_VERTICAL, Gravity.START or Gravity.CENTER_VERTICAL -> {
                val verticalPadding = LineHeightDiff.compute(layout, rect.height()) / 2f
                for (lineIndex in 0 until layout!!.lineCount) {
                    val lineRect = Rect()
                    val topY = layout!!.getLineBottom(lineIndex)
                    val verticalReducedValue = LineTopDiff.compute(layout, lineIndex, topY)
                    val wrapperHeight = verticalReducedValue * 0.95f
                    lineRect.left = rect.left
                    lineRect.top = MathUtil.scaleValue(
                        verticalReducedValue,
                        wrapperHeight,
                        2f,
                        layout!!.getLineTop(lineIndex) + verticalPadding + rect.top
                    ).toInt()
                    lineRect.right = LineWidthCalc.compute(layout, lineIndex, lineRect.left.toFloat()).toInt()
                    lineRect.bottom = (lineRect.top + wrapperHeight).toInt()
                    rects.add(lineRect)

                    if (isEllipsized) {
                        if (isMultiLine) lineRect.right = lineRect.left + textWidth
                        if (isSingleLineMode() || view.maxLines != -1 && lineIndex >= view.maxLines) break
                    }
                }
            }
            // Centred lines are shifted right by half the unused width. For example, textWidth 360
            // and a line width of 200 place the left edge 80 px past rect.left.
            Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL -> {
                val verticalPadding = LineHeightDiff.compute(layout, rect.height()) / 2f
                for (lineIndex in 0 until layout!!.lineCount) {
                    val lineRect = Rect()
                    val topY = layout!!.getLineBottom(lineIndex)
                    val verticalReducedValue = LineTopDiff.compute(layout, lineIndex, topY)
                    val wrapperHeight = verticalReducedValue * 0.95f
                    lineRect.left =
                        rect.left + ((textWidth - layout!!.getLineWidth(lineIndex)) / 2).toInt()
                    lineRect.right = LineWidthCalc.compute(layout, lineIndex, lineRect.left.toFloat()).toInt()
                    lineRect.top = MathUtil.scaleValue(verticalReducedValue, wrapperHeight, 2f, layout!!.getLineTop(lineIndex) + verticalPadding + rect.top).toInt()
                    lineRect.bottom = (lineRect.top + wrapperHeight).toInt()
                    rects.add(lineRect)
                    if (isEllipsized) {
                        if (isMultiLine) lineRect.left = rect.left
                        if (isSingleLineMode() || view.maxLines != -1 && lineIndex >= view.maxLines) break
                    }

                }
            }
            // Horizontally centred lines with the same top placement as the top-gravity branches.
            Gravity.CENTER_HORIZONTAL or Gravity.TOP -> {
                for (lineIndex in 0 until layout!!.lineCount) {
                    val lineRect = Rect()
                    val topY = layout!!.getLineBottom(lineIndex)
                    val verticalReducedValue = LineTopDiff.compute(layout, lineIndex, topY)
                    val wrapperHeight = verticalReducedValue * 0.95f
                    lineRect.left = rect.left + ((textWidth - layout!!.getLineWidth(lineIndex)) / 2).toInt()
                    lineRect.right = LineWidthCalc.compute(layout, lineIndex, lineRect.left.toFloat()).toInt()
                    lineRect.top = MathUtil.scaleValue(
                        verticalReducedValue,
                        wrapperHeight,
                        2f,
                        LineTopSum.compute(layout, lineIndex, rect.top)
                    ).toInt()
                    lineRect.bottom = (lineRect.top + wrapperHeight).toInt()
                    rects.add(lineRect)

                    if (isEllipsized) {
                        if (isMultiLine) lineRect.left = rect.left
                        if (isSingleLineMode() || view.maxLines != -1 && lineIndex >= view.maxLines) break
                    }
                }
            }
            // Right-anchored lines with the vertically centred offset.
            Gravity.RIGHT or Gravity.CENTER_VERTICAL, Gravity.END or Gravity.CENTER_VERTICAL -> {
                val verticalPadding = LineHeightDiff.compute(layout, rect.height()) / 2f
                for (lineIndex in 0 until layout!!.lineCount) {
                    val lineRect = Rect()
                    val topY = layout!!.getLineBottom(lineIndex)
                    val verticalReducedValue = LineTopDiff.compute(layout, lineIndex, topY)
                    val wrapperHeight = verticalReducedValue * 0.95f
                    lineRect.right = rect.right
                    lineRect.left = (lineRect.right - layout!!.getLineWidth(lineIndex)).toInt()
                    lineRect.top = MathUtil.scaleValue(verticalReducedValue, wrapperHeight, 2f, layout!!.getLineTop(lineIndex) + verticalPadding + rect.top).toInt()
                    lineRect.bottom = (lineRect.top + wrapperHeight).toInt()
                    rects.add(lineRect)

                    if (isEllipsized) {
                        if (isMultiLine) lineRect.left = rect.left
                        if (isSingleLineMode() || view.maxLines != -1 && lineIndex >= view.maxLines) break
                    }
                }
            }
            // For bottom gravity, LineHeightDiff is given rect.bottom instead of the box height,
            // and its result, not rect.top, is the base that LineTopSum works from.
            Gravity.BOTTOM, Gravity.LEFT or Gravity.BOTTOM, Gravity.START or Gravity.BOTTOM -> {
                val verticalPadding = LineHeightDiff.compute(layout, rect.bottom)
                for (lineIndex in 0 until layout!!.lineCount) {
                    val lineRect = Rect()
                    val topY = layout!!.getLineBottom(lineIndex)
                    val verticalReducedValue = LineTopDiff.compute(layout, lineIndex, topY)
                    val wrapperHeight = verticalReducedValue * 0.95f
                    lineRect.left = rect.left
                    lineRect.top = MathUtil.scaleValue(
                        verticalReducedValue,
                        wrapperHeight,
                        2f,
                        LineTopSum.compute(layout, lineIndex, verticalPadding)
                    ).toInt()
                    lineRect.right = LineWidthCalc.compute(layout, lineIndex, lineRect.left.toFloat()).toInt()
                    lineRect.bottom = (lineRect.top + wrapperHeight).toInt()
                    rects.add(lineRect)
                    if (isEllipsized) {
                        if (isMultiLine) lineRect.right = lineRect.left + textWidth
                        if (isSingleLineMode() || view.maxLines != -1 && lineIndex >= view.maxLines) break
                    }

                }
            }
            // Horizontally centred lines placed from the bottom-gravity base.
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL -> {
                val verticalPadding = LineHeightDiff.compute(layout, rect.bottom)

                for (lineIndex in 0 until layout!!.lineCount) {
                    val lineRect = Rect()
                    val topY = layout!!.getLineBottom(lineIndex)
                    val verticalReducedValue = LineTopDiff.compute(layout, lineIndex, topY)
                    val wrapperHeight = verticalReducedValue * 0.95f
                    lineRect.left = rect.left + ((textWidth - layout!!.getLineWidth(lineIndex)) / 2).toInt()
                    lineRect.right = LineWidthCalc.compute(layout, lineIndex, lineRect.left.toFloat()).toInt()
                    lineRect.top = MathUtil.scaleValue(verticalReducedValue, wrapperHeight, 2f, LineTopSum.compute(layout, lineIndex, verticalPadding)).toInt()
                    lineRect.bottom = (lineRect.top + wrapperHeight).toInt()

                    rects.add(lineRect)
                    if (isEllipsized) {
                        if (isMultiLine) lineRect.left = rect.left
                        if (isSingleLineMode() || view.maxLines != -1 && lineIndex >= view.maxLines) break

                    }
                }
            }
            // Right-anchored lines placed from the bottom-gravity base.
            Gravity.BOTTOM or Gravity.END, Gravity.RIGHT or Gravity.BOTTOM -> {
                val verticalPadding = LineHeightDiff.compute(layout, rect.bottom)
                for (lineIndex in 0 until layout!!.lineCount) {
                    val lineRect = Rect()

                    val topY = layout!!.getLineBottom(lineIndex)
                    val verticalReducedValue = LineTopDiff.compute(layout, lineIndex, topY)
                    val wrapperHeight = verticalReducedValue * 0.95f
                    lineRect.right = rect.right
                    lineRect.left = (lineRect.right - layout!!.getLineWidth(lineIndex)).toInt()
                    lineRect.top = MathUtil.scaleValue(verticalReducedValue, wrapperHeight, 2f, LineTopSum.compute(layout, lineIndex, verticalPadding)).toInt()
                    lineRect.bottom = (lineRect.top + wrapperHeight).toInt()
                    rects.add(lineRect)

                    if (isEllipsized) {
                        if (isMultiLine) lineRect.left = rect.left
                        if (isSingleLineMode() || view.maxLines != -1 && lineIndex >= view.maxLines) break
                    }
                }
            }
        }
        // Returns the shared field list, which the next call clears and refills.
        return rects
    }


    /**
     * Recomputes the palette only when the text colour for the current drawable state differs from
     * the last one handled. Palettes are kept in a shared cache keyed by text colour, so a colour
     * seen before skips the contrast search.
     */
    fun updateColors() {
        val textColor = view.textColors.getColorForState(view.drawableState, view.textColors.defaultColor)
        if (textColor != lastTextColor) {
            lastTextColor = view.textColors.getColorForState(view.drawableState, view.textColors.defaultColor)
            val colorForState = view.textColors.getColorForState(view.drawableState, view.textColors.defaultColor)
            val colorsOut = if (ColorPalette.cache().containsKey(colorForState)) {
                ColorPalette.cache().get(colorForState)!!
            } else {
                // Holds the text colour's luminance. The lum passed to addHues is 0.0 when that
                // luminance is above 0.5, and 1.0 otherwise.
                val colorTextIsDark = ColorPalette.luminance(colorForState)
                val hsv = FloatArray(3, { 0f })
                Color.colorToHSV(colorForState, hsv)
                val colorHue = hsv[0]
                val lum = if (colorTextIsDark > .5) 0.0 else 1.0

                // Candidate colours spread around the hue circle.
                val outL = ArrayList<Int>()
                // Candidate hues are the complement, the two triad points at ±120, neighbours at
                // ±30, and points 30 either side of the complement.
                ColorPalette.addHues((colorHue + 180) % 360.0f, lum, outL, 1)
                ColorPalette.addHues((colorHue + 120) % 360.0f, lum, outL, 1)
                ColorPalette.addHues((colorHue + 240) % 360.0f, lum, outL, 1)
                ColorPalette.addHues((colorHue + 30) % 360.0f, lum, outL, 1)
                ColorPalette.addHues((colorHue - 30) % 360.0f, lum, outL, 1)
                ColorPalette.addHues(((colorHue + 180) % 360.0f + 30) % 360.0f, lum, outL, 1)
                ColorPalette.addHues(((colorHue + 180) % 360.0f - 30) % 360.0f, lum, outL, 1)

                val darkList = mutableListOf<Int>()
                // Keyed by contrast ratio, so candidates with identical ratios overwrite each
                // other and the last one stays.
                val tMap = HashMap<Double, Int>()
                var diff = 0.0
                // The contrast has the WCAG ratio form (lighter + 0.05) / (darker + 0.05). For
                // example, luminances 0.9 and 0.1 give 0.95 / 0.15 ≈ 6.33, which passes the 4.5
                // cut and is kept in order.
                outL.forEach { color ->
                    val textLum = ColorPalette.luminance(colorForState)
                    val colorLum = ColorPalette.luminance(color)
                    var contrast = (max(textLum, colorLum) + 0.05) / (min(textLum, colorLum) + 0.05)

                    val lumDiff = abs(ColorPalette.luminance(color) - lum)
                    tMap[contrast] = color
                    if (contrast >= 4.5) {
                        darkList.add(color)
                    } else if (contrast > diff) {
                        diff = contrast
                    }
                }
                Log.i(ColorPalette.TAG, "jdoe ${darkList.size} ${outL.size}")


                // When no candidate reaches 4.5, the contrast entries are sorted with
                // ValueComparator and the first eight colours are taken. Either result is stored
                // in the cache under this text colour.
                if (darkList.size < 1) {
                    val list = tMap.entries.sortedWith(ValueComparator())
                    val colorLight = list.take(8).map { it.value }
                    ColorPalette.cache().put(colorForState, colorLight)
                    colorLight
                } else {
                    ColorPalette.cache().put(colorForState, darkList)
                    darkList
                }
            }
            // Copies up to the smaller of the two sizes. colors keeps its length, so an empty
            // colors copies nothing, and any entries beyond the new palette keep their old values.
            var intRange = colors.size
            if (intRange > colorsOut.size) {
                intRange = colorsOut.size
            }
            for (index in 0 until intRange) {
                colors[index] = colorsOut[index]
            }
        }
    }

    /**
     * From Q onward the view's own single-line flag is read; on earlier releases, maxLines == 1
     * stands in for it.
     */
    fun isSingleLineMode(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) view.isSingleLine else view.maxLines == 1
    }

    /**
     * Cache entry holding a gradient and the centre and colour it was made for. equals and
     * hashCode cover those four values and leave out tolerance, while drawSegment's lookup filters
     * by colour and distance, not by equals.
     */
    class ShaderData(val x: Float, val y: Float, val color: Int, val gradient: RadialGradient) {

        /**
         * Largest horizontal distance, in pixels, between centres for which drawSegment reuses
         * this gradient.
         */
        val tolerance = 30

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShaderData) return false

            if (this.x.compareTo(other.x) != 0) return false
            if (this.y.compareTo(other.y) != 0) return false
            if (this.color != other.color) return false
            if (this.gradient != other.gradient) return false
            return true
        }

        override fun hashCode(): Int {
            var result = x.hashCode()
            result = 31 * result + y.hashCode()
            result = 31 * result + color
            result = 31 * result + gradient.hashCode()
            return result
        }

        override fun toString(): String {
            return "ShaderData(xP=$x, yP=$y, color=$color, gradent=$gradient)"
        }


    }

}
