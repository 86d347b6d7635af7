/*
 * Paints blurred, rounded gradient bars behind the laid-out lines of a text view, then calls the
 * superclass draw so its output lands above the bars. setBounds stores the padded drawing area and
 * width and empties the per-line rectangles. drawLines reuses those rectangles while they exist
 * and the text equals laidOutText; otherwise it builds a StaticLayout that follows the view's line
 * limit, alignment and ellipsizing, and it places one rectangle per line by the view's gravity.
 * drawGradientBar cuts each rectangle into at most five segments and steps colorIndex through the
 * configured or default palette, with one RadialGradient cached per color. When not active, draw
 * only delegates to the superclass.
 */
package app.gradienttext;

import android.car.uin.TideTextView;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import kotlin.Lazy;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import ui.compat.MathUtil;
import x4.b_2;
public final class ShimmerTextView extends MarqueeEffect {
    /**
     * Resource id read from attribute index 5, or -1 when absent; when set, draw resolves it with
     * getColor on every frame and applies it to the text paint.
     */
    public int colorArrayResId = -1;
    /**
     * Color last applied to the text paint; draw overwrites it only while colorArrayResId is set.
     */
    public int currentColor = -16711936;
    /**
     * One bar rectangle per drawn line, built by drawLines; setBounds clears it, which forces the
     * next active draw to rebuild the layout and the rectangles.
     */
    public final Lazy rects = b_2.j(ListFactory.INSTANCE);
    /**
     * Keyed by the full color int, alpha included; entries are never removed, so each distinct
     * color allocates its gradient once for the life of this object.
     */
    public final Lazy gradientCache = b_2.j(MapFactory.INSTANCE);
    /**
     * The padded drawing region, set in place by setBounds; every line rectangle is positioned
     * from its edges.
     */
    public final Lazy availableArea = b_2.j(RectFactory.INSTANCE);
    public final Lazy tempRectF = b_2.j(RectFFactory.INSTANCE);
    /**
     * Alpha for the four gradient stops, listed from the innermost stop outward, so each segment
     * is most opaque at its center.
     */
    public final int[] alphas = {255, 250, 200, 170};
    /**
     * Fallback palette, used whenever colors is empty.
     */
    public final Lazy defaultColors = b_2.j(ColorArrayFactory.INSTANCE);
    /**
     * Position in the active palette for the next segment; it carries over from segment to segment
     * and line to line, and only the reuse path in drawLines puts it back to 0.
     */
    public int colorIndex;
    public final Lazy barPaint = b_2.j(PaintFactory.INSTANCE);
    public int availableWidth;
    /**
     * init sets it to one tenth of the display width in pixels; drawGradientBar divides a bar's
     * width by it to choose the segment count, e.g. a 1080 px wide display gives 108.
     */
    public float eachSize; // 每段文本的大小
    /**
     * Integer array from attribute index 0; left empty when that attribute is absent, which
     * selects the default palette.
     */
    public int[] colors = new int[0];
    public StaticLayout layout;
    /**
     * Text that the current layout and rectangles were built from; drawLines rebuilds both
     * whenever the view's text differs from it.
     */
    private String laidOutText;
    /** Places a cached gradient on the segment being drawn; reused so that drawing allocates nothing. */
    private final Matrix gradientMatrix = new Matrix();

    /**
     * Ignores calls that do not change the state; otherwise posts a TaskRunnable on the view to
     * run 50 ms later.
     */
    @Override
    public void setActive(boolean active) {
        if (this.active == active) return;
        this.active = active;
        getView().postDelayed(new TaskRunnable(this), 50L);
    }

    /**
     * Reads the two resource ids only when a typed array is given, then sets the blur and segment
     * size. The blur radius is the text size divided by 17 with a floor of 3: text size 34 gives
     * 2, raised to 3; text size 68 gives 4.
     */
    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr, TideTextView view, TypedArray typedArray) {
        if (typedArray != null) {
            colorArrayResId = typedArray.getResourceId(5, -1);
            int colorArrayRid = typedArray.getResourceId(0, -1);
            if (colorArrayRid != -1) {
                int[] ia = context.getResources().getIntArray(colorArrayRid);
                colors = ia;
            }
        }
        this.view = view;
        float textSize = getTextPaint().getTextSize();
        float radius = Math.max(3f, textSize / 17f);
        getBarPaint().setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
        eachSize = getView().getContext().getResources().getDisplayMetrics().widthPixels / 10f;
        Log.i(logTag, "mUseFallbackLineSpacing " + compatLevel + " mEachSize: " + eachSize);
    }

    /**
     * Resolves the optional color again on every frame before any drawing, so a change to that
     * color resource shows up without a new layout.
     */
    @Override
    public void draw(Canvas canvas) {
        if (colorArrayResId != -1) {
            currentColor = getView().getResources().getColor(colorArrayResId);
            getTextPaint().setColor(currentColor);
        }
        if (active) {
            // An exception from drawLines is logged and not rethrown; the bars and the superclass
            // call after the failing point are skipped for that frame.
            try {
                drawLines(canvas);
            } catch (Exception e) {
                Log.e(logTag, "on onDraw() " + e.getMessage());
            }
        } else super.draw(canvas);
    }

    /**
     * The first parameter is used as the total width and the second as the total height. With 500
     * and 200, 20 px of left and right padding, 10 px of top padding and 10 px of bottom padding,
     * availableWidth is 460 and the area runs from (20, 10) to (480, 190).
     */
    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        getView().sizeChangedSuper(left, top, right, bottom);
        availableWidth = left - getView().getPaddingLeft() - getView().getPaddingRight();
        Rect rect = getAvailableArea();
        rect.left = getView().getPaddingLeft();
        rect.top = getView().getPaddingTop();
        rect.right = rect.left + availableWidth;
        rect.bottom = top - getView().getPaddingBottom();
        // Emptying the rectangles makes the next active draw lay out again with the new width.
        getRects().clear();
        Log.i(logTag, "total width: " + left + "  availableWidth: " + availableWidth + " mAvailabiliArea:" + getAvailableArea());
    }

    /**
     * Splits the bar rectangle into ceil(width / eachSize) equal segments, capped at 5, and fills
     * each one with a radial gradient of the next palette color. With width 300 and eachSize 108:
     * 300 / 108 truncates to 2, the remainder 84 adds one more, so there are 3 segments of 100 px.
     * Width 1000 would give 10, capped to 5 segments of 200 px.
     */
    public final void drawGradientBar(Rect it, Canvas canvas) {
        int originalWidth = it.width();
        float originalEachSize = eachSize;
        int count = (int) (originalWidth / originalEachSize);
        // The float remainder is truncated to int, so a remainder under 1 px adds no segment:
        // width 216 with eachSize 108 gives exactly 2.
        count = (int) (originalWidth % originalEachSize) != 0 ? count + 1 : count;
        count = Math.min(5, count);
        // a zero-width rect has no segments to draw
        int eachWritdh = count > 0 ? originalWidth / count : 0;
        float w = eachWritdh;
        // Multiplying by 0 makes this 0, so adjusting the left edge below leaves every segment
        // starting at cursorX + it.left.
        float paddingSize = eachWritdh * 0 / 1000f;
        if (count > 0) {
            int i = 0;
            int j = 0; // segment counter
            int cursorX = i;
            // Runs exactly count times; cursorX moves by one segment width each pass, so
            // neighboring segments share an edge.
            do {
                int emptyFlag = 0;
                if (colors.length != 0) {
                    emptyFlag = 0;
                } else {
                    emptyFlag = -1;
                }
                int c;
                // emptyFlag is 0 when colors has entries and -1 when it is empty; 0 ^ -1 is -1,
                // which is non-zero, and -1 ^ -1 is 0, so the configured colors are used exactly
                // when there are any.
                if ((emptyFlag ^ -1) != 0) {
                    c = colors[colorIndex];
                    colorIndex++;
                    // Wraps to the start of the palette, so the colors repeat in order across
                    // segments and lines.
                    if (colorIndex >= colors.length) {
                        colorIndex = 0;
                    }
                } else {
                    // default gradient
                    c = ((int[]) defaultColors.getValue())[colorIndex];
                    colorIndex++;
                    if (colorIndex >= ((int[]) defaultColors.getValue()).length) {
                        colorIndex = 0;
                    }
                }
                // Only the RGB channels are kept; each gradient stop takes its alpha from alphas
                // instead of from the palette color.
                int red = c >> 16 & 0xff;
                int green = c >> 8 & 0xff;
                int blue = c & 0xff;
                int left = cursorX;
                if (left != 0) {
                    left = (int) (cursorX + it.left - paddingSize);
                } else {
                    left = cursorX + it.left;
                }

                int right = cursorX + eachWritdh;
                right = right + it.left;

                Object gradient;
                // Center of this segment, horizontally and vertically, where the gradient is
                // placed.
                float x = cursorX + it.left + w / 2f;
                float y = it.top + it.height() / 2f;
                // Gradients are cached by color, so a repeated color reuses an existing shader
                // instead of allocating one during draw.
                // A local matrix places it on this segment.
                if (getGradientCache().get(c) != null) {
                    gradient = getGradientCache().get(c);
                } else {
                    int[] colors = new int[]{Color.argb(alphas[0], red, green, blue), Color.argb(alphas[1], red, green, blue), Color.argb(alphas[2], red, green, blue), Color.argb(alphas[3], red, green, blue)};
                    float[] positions = {0.3f, 0.7f, 0.97f, 1.0f};
                    // Created once at the origin with radius 1, so a single shader fits any
                    // segment; the local matrix sets the real size and position.
                    gradient = new RadialGradient(0f, 0f, 1f, colors, positions, Shader.TileMode.CLAMP);
                    getGradientCache().put(c, (RadialGradient) gradient);
                }
                // setScale replaces the whole matrix, so the previous segment's translation does
                // not build up. With w 100, cursorX 0, it.left 20, it.top 10 and height 40, the
                // gradient gets radius 50 and center (70, 30), and its edge meets the segment's
                // left and right sides.
                gradientMatrix.setScale(w / 2f, w / 2f);
                gradientMatrix.postTranslate(x, y);
                ((Shader) gradient).setLocalMatrix(gradientMatrix);
                getBarPaint().setShader((Shader) gradient);
                RectF rectF = (RectF) tempRectF.getValue();
                rectF.left = ((float) left);
                rectF.top = ((float) it.top);
                rectF.right = ((float) right);
                rectF.bottom = ((float) it.bottom);

                // Corner radius is one tenth of the text size, capped at 15: text size 40 gives 4,
                // text size 200 gives 15.
                canvas.drawRoundRect((RectF) tempRectF.getValue(), Math.min(getView().getTextSize() / 10f, 15), Math.min(getView().getTextSize() / 10f, 15), getBarPaint());

                j++;
                cursorX += eachWritdh;
                if (j >= count) {
                    break;
                }
            } while (true);
        }
    }

    /**
     * Takes one of two paths. While rectangles exist and the text is unchanged, it redraws them
     * directly. Otherwise it rebuilds the StaticLayout and the rectangles first. Either way the
     * bars are drawn before super.draw.
     */
    public final void drawLines(Canvas canvas) {
        List<Rect> existingRects = getRects();
        boolean textEmpty = false;
        if (!existingRects.isEmpty() && getView().getText().toString().equals(laidOutText)) {
            // Each reused frame starts the palette at its first color, so redraws of the same text
            // keep the same color pattern.
            colorIndex = 0;
            Iterator<Rect> rectIterator = getRects().iterator();

            while (rectIterator.hasNext()) {
                Rect storedRect = rectIterator.next();
                drawGradientBar(storedRect, canvas);
            }

            super.draw(canvas);
            return;
        }

        String text = getView().getText().toString();
        if (text == null || text.length() == 0) {
            textEmpty = true;
        }

        // Empty text ends drawing at this point: no bars and no superclass draw for this frame.
        if (textEmpty) {
            Log.i(logTag, "text is empty!");
            return;
        }

        // Rebuilding starts from an empty list, so rectangles from the previous text are not drawn
        // again.
        getRects().clear();
        TextUtils.TruncateAt ellipsize = getView().getEllipsize();
        // Any of the four truncation modes counts; the layout below always uses END, whatever mode
        // the view asked for.
        boolean hasEllipsize = ellipsize == TextUtils.TruncateAt.START || ellipsize == TextUtils.TruncateAt.MARQUEE || ellipsize == TextUtils.TruncateAt.END || ellipsize == TextUtils.TruncateAt.MIDDLE;
        if (hasEllipsize) {
            Log.i(logTag, "ellipsizeMode " + getView().getEllipsize());
        }

        String layoutText = getView().getText().toString();
        int maxLines;
        // A single-line view gets one line; otherwise the view's max line count applies, and -1
        // means no limit.
        if (getView().isSingleLine()) {
            maxLines = 1;
        } else if (getView().getMaxLines() != -1) {
            maxLines = getView().getMaxLines();
        } else {
            maxLines = Integer.MAX_VALUE;
        }

        // Laid out at availableWidth with the simple break strategy, no justification and no
        // hyphenation. Fallback line spacing is used only when compatLevel is 1 or 2, and the
        // view's extra spacing and multiplier are copied so line positions match the view.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(layoutText, 0, layoutText.length(), getTextPaint(), availableWidth).setBreakStrategy(0).setJustificationMode(0).setHyphenationFrequency(0).setIncludePad(true).setUseLineSpacingFromFallbacks(this.compatLevel == 2 || this.compatLevel == 1).setLineSpacing(getView().getLineSpacingExtra(), getView().getLineSpacingMultiplier());
        int tempParam = getView().getTextAlignment();
        Layout.Alignment alignment;
        // Converts the view's text alignment into a Layout alignment. Case 1 (follow gravity)
        // masks the horizontal relative gravity: center-horizontal gives center, and right or end
        // gives opposite. Cases 5 and 6 (view start and end) swap when the layout direction is 1,
        // which is right-to-left. Text start, inherit and other values fall to normal.
        switch (tempParam) {
            case 1:
                tempParam = getView().getGravity() & 8388615;
                if (tempParam == 1) {
                    alignment = Layout.Alignment.ALIGN_CENTER;
                } else if (tempParam == 5) {
                    alignment = Layout.Alignment.ALIGN_OPPOSITE;
                } else if (tempParam == 8388611) {
                    alignment = Layout.Alignment.ALIGN_NORMAL;
                } else if (tempParam == 8388613) {
                    alignment = Layout.Alignment.ALIGN_OPPOSITE;
                } else {
                    alignment = Layout.Alignment.ALIGN_NORMAL;
                }
                break;
            case 3:
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            case 4:
                alignment = Layout.Alignment.ALIGN_CENTER;
                break;
            case 5:
                if (getView().getLayoutDirection() == 1) {
                    alignment = Layout.Alignment.ALIGN_OPPOSITE;
                } else {
                    alignment = Layout.Alignment.ALIGN_NORMAL;
                }
                break;
            case 6:
                if (getView().getLayoutDirection() != 1) {
                    alignment = Layout.Alignment.ALIGN_OPPOSITE;
                } else {
                    alignment = Layout.Alignment.ALIGN_NORMAL;
                }
                break;
            default:
                alignment = Layout.Alignment.ALIGN_NORMAL;
                break;
        }
        StaticLayout.Builder layoutBuilder = builder.setAlignment(alignment).setTextDirection(getView().getTextDirectionHeuristic()).setMaxLines(maxLines);
        if (hasEllipsize) {
            layoutBuilder.setEllipsize(TextUtils.TruncateAt.END);
        }

        layout = layoutBuilder.build();
        // Recorded right after building, so the next frame can reuse the rectangles as long as the
        // text stays the same.
        laidOutText = layoutText;
        // Only a multi-line ellipsized layout gets its bars stretched across the full available
        // width below.
        boolean multiLine = layout.getLineCount() > 1;
        Rect rect;
        int nextLine;
        float barHeight;
        float verticalOffset;
        int line;
        int lineCount;
        int bottomOffset;
        float lineHeight;
        // Matched against the whole gravity value, not masked parts. Any combination not listed
        // is laid out like top-start.
        switch (getView().getGravity()) {
            // Top and start group: each bar starts at the area's left edge and ends where
            // LineWidthCalc puts the end of the line's text. Bar height is 90% of the line height
            // LineTopDiff gives, e.g. 50 gives 45, and the bottom is always the truncated top plus
            // that height.
            case 3:
            case 48:
            case 51:
            case 8388611:
            default:
                lineCount = layout.getLineCount();
                if (lineCount <= 0) {
                    break;
                }

                line = 0;

                do {
                    nextLine = line + 1;
                    rect = new Rect();
                    lineHeight = (float) LineTopDiff.compute(layout, line, layout.getLineBottom(line));
                    barHeight = 0.9F * lineHeight;
                    rect.left = getAvailableArea().left;
                    tempParam = getAvailableArea().top;
                    rect.top = (int) MathUtil.scaleValue(lineHeight, barHeight, 2.0F, LineTopSum.compute(layout, line, tempParam));
                    rect.right = (int) LineWidthCalc.compute(layout, line, (float) rect.left);
                    rect.bottom = (int) ((float) rect.top + barHeight);
                    getRects().add(rect);
                    // The rectangle is already in the list; changing its right edge here still
                    // counts because the list holds the same object. A single-line view stops
                    // after its first line.
                    if (hasEllipsize) {
                        if (multiLine) {
                            rect.right = rect.left + availableWidth;
                        }

                        if (getView().isSingleLine()) {
                            break;
                        }

                        if (getView().getMaxLines() != -1 && line >= getView().getMaxLines()) {
                            break;
                        }
                    }

                    if (nextLine >= lineCount) {
                        break;
                    }

                    line = nextLine;
                } while (true);
                break;
            // Top-right group: the right edge is pinned to the area's right edge and the left edge
            // is moved back by the line width, e.g. right 480 and width 200.5 give left 279.
            case 5:
            case 53:
                lineCount = layout.getLineCount();
                if (lineCount <= 0) {
                    break;
                }

                line = 0;

                do {
                    nextLine = line + 1;
                    rect = new Rect();
                    lineHeight = (float) LineTopDiff.compute(layout, line, layout.getLineBottom(line));
                    barHeight = 0.9F * lineHeight;
                    rect.right = getAvailableArea().right;
                    rect.left = (int) ((float) rect.right - layout.getLineWidth(line));
                    tempParam = getAvailableArea().top;
                    rect.top = (int) MathUtil.scaleValue(lineHeight, barHeight, 2.0F, LineTopSum.compute(layout, line, tempParam));
                    rect.bottom = (int) ((float) rect.top + barHeight);
                    getRects().add(rect);
                    if (hasEllipsize) {
                        if (multiLine) {
                            // End-aligned bars grow toward the start, so only the left edge moves
                            // to stretch them.
                            rect.left = getAvailableArea().left;
                        }

                        if (getView().isSingleLine()) {
                            break;
                        }

                        if (getView().getMaxLines() != -1 && line >= getView().getMaxLines()) {
                            break;
                        }
                    }

                    if (nextLine >= lineCount) {
                        break;
                    }

                    line = nextLine;
                } while (true);
                break;
            // Vertically centered start group: half of LineHeightDiff for the area's height is
            // added to each line's top and the area's top, in place of the LineTopSum placement
            // the top groups use.
            case 16:
            case 19:
            case 8388627:
                verticalOffset = (float) LineHeightDiff.compute(layout, getAvailableArea().height()) / 2.0F;
                lineCount = layout.getLineCount();
                if (lineCount <= 0) {
                    break;
                }

                line = 0;

                do {
                    nextLine = line + 1;
                    rect = new Rect();
                    lineHeight = (float) LineTopDiff.compute(layout, line, layout.getLineBottom(line));
                    barHeight = 0.9F * lineHeight;
                    rect.left = getAvailableArea().left;
                    rect.top = (int) MathUtil.scaleValue(lineHeight, barHeight, 2.0F, layout.getLineTop(line) + verticalOffset + getAvailableArea().top);
                    rect.right = (int) LineWidthCalc.compute(layout, line, (float) rect.left);
                    rect.bottom = (int) ((float) rect.top + barHeight);
                    getRects().add(rect);
                    if (hasEllipsize) {
                        if (multiLine) {
                            rect.right = rect.left + availableWidth;
                        }

                        if (getView().isSingleLine()) {
                            break;
                        }

                        if (getView().getMaxLines() != -1 && line >= getView().getMaxLines()) {
                            break;
                        }
                    }

                    if (nextLine >= lineCount) {
                        break;
                    }

                    line = nextLine;
                } while (true);
                break;
            // Plain center: each bar is centered in availableWidth, e.g. width 460 and line width
            // 200 give an offset of 130, so with an area left of 20 the bar starts at 150. Its
            // right edge comes from LineWidthCalc, starting at that left edge.
            case 17:
                verticalOffset = (float) LineHeightDiff.compute(layout, getAvailableArea().height()) / 2.0F;
                lineCount = layout.getLineCount();
                if (lineCount <= 0) {
                    break;
                }

                line = 0;

                do {
                    nextLine = line + 1;
                    rect = new Rect();
                    lineHeight = (float) LineTopDiff.compute(layout, line, layout.getLineBottom(line));
                    barHeight = 0.9F * lineHeight;
                    rect.left = getAvailableArea().left + (int) ((availableWidth - layout.getLineWidth(line)) / 2.0F);
                    rect.right = (int) LineWidthCalc.compute(layout, line, (float) rect.left);
                    rect.top = (int) MathUtil.scaleValue(lineHeight, barHeight, 2.0F, layout.getLineTop(line) + verticalOffset + getAvailableArea().top);
                    rect.bottom = (int) ((float) rect.top + barHeight);
                    getRects().add(rect);
                    if (hasEllipsize) {
                        if (multiLine) {
                            // For centered bars only the left edge moves here; the right edge
                            // stays where LineWidthCalc put it.
                            rect.left = getAvailableArea().left;
                        }

                        if (getView().isSingleLine()) {
                            break;
                        }

                        if (getView().getMaxLines() != -1 && line >= getView().getMaxLines()) {
                            break;
                        }
                    }

                    if (nextLine >= lineCount) {
                        break;
                    }

                    line = nextLine;
                } while (true);
                break;
            // Vertically centered right and end group: horizontal placement as in the top-right
            // group, vertical placement as in the centered groups.
            case 21:
            case 8388629:
                verticalOffset = (float) LineHeightDiff.compute(layout, getAvailableArea().height()) / 2.0F;
                lineCount = layout.getLineCount();
                if (lineCount <= 0) {
                    break;
                }

                line = 0;

                do {
                    nextLine = line + 1;
                    rect = new Rect();
                    lineHeight = (float) LineTopDiff.compute(layout, line, layout.getLineBottom(line));
                    barHeight = 0.9F * lineHeight;
                    rect.right = getAvailableArea().right;
                    rect.left = (int) ((float) rect.right - layout.getLineWidth(line));
                    rect.top = (int) MathUtil.scaleValue(lineHeight, barHeight, 2.0F, layout.getLineTop(line) + verticalOffset + getAvailableArea().top);
                    rect.bottom = (int) ((float) rect.top + barHeight);
                    getRects().add(rect);
                    if (hasEllipsize) {
                        if (multiLine) {
                            rect.left = getAvailableArea().left;
                        }

                        if (getView().isSingleLine()) {
                            break;
                        }

                        if (getView().getMaxLines() != -1 && line >= getView().getMaxLines()) {
                            break;
                        }
                    }

                    if (nextLine >= lineCount) {
                        break;
                    }

                    line = nextLine;
                } while (true);
                break;
            // Top with horizontal center: horizontal placement as in the plain center case,
            // vertical placement as in the top groups.
            case 49:
                lineCount = layout.getLineCount();
                if (lineCount <= 0) {
                    break;
                }

                line = 0;

                do {
                    nextLine = line + 1;
                    rect = new Rect();
                    lineHeight = (float) LineTopDiff.compute(layout, line, layout.getLineBottom(line));
                    barHeight = 0.9F * lineHeight;
                    rect.left = getAvailableArea().left + (int) ((availableWidth - layout.getLineWidth(line)) / 2.0F);
                    rect.right = (int) LineWidthCalc.compute(layout, line, (float) rect.left);
                    tempParam = getAvailableArea().top;
                    rect.top = (int) MathUtil.scaleValue(lineHeight, barHeight, 2.0F, LineTopSum.compute(layout, line, tempParam));
                    rect.bottom = (int) ((float) rect.top + barHeight);
                    getRects().add(rect);
                    if (hasEllipsize) {
                        if (multiLine) {
                            rect.left = getAvailableArea().left;
                        }

                        if (getView().isSingleLine()) {
                            break;
                        }

                        if (getView().getMaxLines() != -1 && line >= getView().getMaxLines()) {
                            break;
                        }
                    }

                    if (nextLine >= lineCount) {
                        break;
                    }

                    line = nextLine;
                } while (true);
                break;
            // Bottom and start group: LineHeightDiff is computed from the area's bottom, and that
            // value, instead of the area's top, is passed to LineTopSum for every line.
            case 80:
            case 83:
            case 8388691:
                tempParam = getAvailableArea().bottom;
                bottomOffset = LineHeightDiff.compute(layout, tempParam);
                lineCount = layout.getLineCount();
                if (lineCount <= 0) {
                    break;
                }

                line = 0;

                do {
                    nextLine = line + 1;
                    rect = new Rect();
                    lineHeight = (float) LineTopDiff.compute(layout, line, layout.getLineBottom(line));
                    barHeight = 0.9F * lineHeight;
                    rect.left = getAvailableArea().left;
                    rect.top = (int) MathUtil.scaleValue(lineHeight, barHeight, 2.0F, LineTopSum.compute(layout, line, bottomOffset));
                    rect.right = (int) LineWidthCalc.compute(layout, line, (float) rect.left);
                    rect.bottom = (int) ((float) rect.top + barHeight);
                    getRects().add(rect);
                    if (hasEllipsize) {
                        if (multiLine) {
                            rect.right = rect.left + availableWidth;
                        }

                        if (getView().isSingleLine()) {
                            break;
                        }

                        if (getView().getMaxLines() != -1 && line >= getView().getMaxLines()) {
                            break;
                        }
                    }

                    if (nextLine >= lineCount) {
                        break;
                    }

                    line = nextLine;
                } while (true);
                break;
            // Bottom with horizontal center: centered horizontally, with the bottom-group vertical
            // placement.
            case 81:
                tempParam = getAvailableArea().bottom;
                bottomOffset = LineHeightDiff.compute(layout, tempParam);
                lineCount = layout.getLineCount();
                if (lineCount <= 0) {
                    break;
                }

                line = 0;

                do {
                    nextLine = line + 1;
                    rect = new Rect();
                    lineHeight = (float) LineTopDiff.compute(layout, line, layout.getLineBottom(line));
                    barHeight = 0.9F * lineHeight;
                    rect.left = getAvailableArea().left + (int) ((availableWidth - layout.getLineWidth(line)) / 2.0F);
                    rect.right = (int) LineWidthCalc.compute(layout, line, (float) rect.left);
                    rect.top = (int) MathUtil.scaleValue(lineHeight, barHeight, 2.0F, LineTopSum.compute(layout, line, bottomOffset));
                    rect.bottom = (int) ((float) rect.top + barHeight);
                    getRects().add(rect);
                    if (hasEllipsize) {
                        if (multiLine) {
                            rect.left = getAvailableArea().left;
                        }

                        if (getView().isSingleLine()) {
                            break;
                        }

                        if (getView().getMaxLines() != -1 && line >= getView().getMaxLines()) {
                            break;
                        }
                    }

                    if (nextLine >= lineCount) {
                        break;
                    }

                    line = nextLine;
                } while (true);
                break;
            // Bottom-right and bottom-end group: right-pinned bars with the bottom-group vertical
            // placement.
            case 85:
            case 8388693:
                tempParam = getAvailableArea().bottom;
                bottomOffset = LineHeightDiff.compute(layout, tempParam);
                lineCount = layout.getLineCount();
                if (lineCount <= 0) {
                    break;
                }

                line = 0;

                do {
                    nextLine = line + 1;
                    rect = new Rect();
                    lineHeight = (float) LineTopDiff.compute(layout, line, layout.getLineBottom(line));
                    barHeight = 0.9F * lineHeight;
                    rect.right = getAvailableArea().right;
                    rect.left = (int) ((float) rect.right - layout.getLineWidth(line));
                    rect.top = (int) MathUtil.scaleValue(lineHeight, barHeight, 2.0F, LineTopSum.compute(layout, line, bottomOffset));
                    rect.bottom = (int) ((float) rect.top + barHeight);
                    getRects().add(rect);
                    if (hasEllipsize) {
                        if (multiLine) {
                            rect.left = getAvailableArea().left;
                        }

                        if (getView().isSingleLine()) {
                            break;
                        }

                        if (getView().getMaxLines() != -1 && line >= getView().getMaxLines()) {
                            break;
                        }
                    }

                    if (nextLine >= lineCount) {
                        break;
                    }

                    line = nextLine;
                } while (true);
                break;
        }

        // Bars are drawn in line order; in this path colorIndex continues from its current value
        // instead of restarting at 0.
        Iterator<Rect> drawIterator = getRects().iterator();

        while (drawIterator.hasNext()) {
            drawGradientBar(drawIterator.next(), canvas);
        }
        super.draw(canvas);
    }

    /**
     * One shared Rect, changed in place by setBounds; callers read its current edges each time.
     */
    public final Rect getAvailableArea() {
        return (Rect) availableArea.getValue();
    }

    public final Paint getBarPaint() {
        return (Paint) barPaint.getValue();
    }

    public final HashMap<Integer, RadialGradient> getGradientCache() {
        return (HashMap<Integer, RadialGradient>) gradientCache.getValue();
    }

    /**
     * Returns the view's own paint, so the setColor call in draw changes the paint the view itself
     * uses.
     */
    public final TextPaint getTextPaint() {
        TextPaint paint = getView().getPaint();
        return paint;
    }

    /**
     * Created on first use by the lazy factory; the same list is cleared and refilled, never
     * replaced.
     */
    public final List<Rect> getRects() {
        return (List<Rect>) rects.getValue();
    }
}
