/*
 * Static helpers shared across the app: precondition checks that throw IllegalArgumentException,
 * IndexOutOfBoundsException or NullPointerException with composed messages, float geometry and
 * colour arithmetic, dialog window sizing and status-bar appearance, animator grouping and Coil
 * background loading. The two position-index checks build their messages through
 * badPositionIndexMessage, maxCornerDistance is built on distance, and both ratio-based dialog
 * sizers end in setDialogSize. The only mutable state is the two static flags debug and
 * debugEnabled, each gating one of the two log methods.
 */
package app.band.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import app.storage.Logger;
import com.ex.dabclient.pad.FMAmProgram;
import markers.Marker;
import strings.Messages;

import java.util.List;

public class CommonUtils implements Marker {
    /** Whether log() writes to the log. */
    public static boolean debug;

    /**
     * Tagged AutoSize and gated by debug; logDebug below has its own switch and tag, so enabling
     * one leaves the other silent.
     */
    public static void log(String message) {
        if (debug) {
            Log.d("AutoSize", message);
        }
    }

    /**
     * Returns the value unchanged so callers can validate inline: checkNonNegative(3, "count")
     * returns 3, while -1 throws with "count cannot be negative but was: -1".
     */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /**
     * The message object becomes text only on failure, through String.valueOf, so a null message
     * yields the text "null".
     */
    public static void checkArgumentWithMessage(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns the largest of the four center-to-corner distances; the nested ternary tests each
     * corner against the later ones in turn, and a tie falls through to a later corner with the
     * same value. Example: center (0,0) with left 0, top 0, right 3, bottom 4 gives 0, 3, 5 and 4,
     * so 5 is returned.
     */
    public static float maxCornerDistance(float centerX, float centerY, float left, float top, float right, float bottom) {
        float topLeft = distance(centerX, centerY, left, top);
        float topRight = distance(centerX, centerY, right, top);
        float bottomRight = distance(centerX, centerY, right, bottom);
        float bottomLeft = distance(centerX, centerY, left, bottom);
        return (!(topLeft > topRight) || !(topLeft > bottomRight) || !(topLeft > bottomLeft)) ? (!(topRight > bottomRight) || !(topRight > bottomLeft)) ? bottomRight > bottomLeft ? bottomRight : bottomLeft : topRight : topLeft;
    }

    /**
     * Gated by debugEnabled, declared further down, not by debug.
     */
    public static void logDebug(String message) {
        if (debugEnabled) {
            Log.d("AndroidAutoSize", message);
        }
    }

    /**
     * Sizes the dialog to 70% of the screen width and height, truncated toward zero, with width
     * scaled in float and height in double; a 1000 by 2000 pixel display gives 700 by 1400.
     * Nothing happens while the dialog has no window.
     */
    public static final void setDialogSizeDefault(Dialog dialog) {
        Context context = dialog.getContext();
        Resources resources = context.getResources();
        int width = (int) (((float) resources.getDisplayMetrics().widthPixels) * 0.7f);
        Context context2 = dialog.getContext();
        Resources resources2 = context2.getResources();
        int height = (int) (((double) resources2.getDisplayMetrics().heightPixels) * 0.7d);
        Window window = dialog.getWindow();
        if (window != null) {
            setDialogSize(window, width, height);
        }
    }

    /**
     * Inserts at index 0 of the caller's list a do-nothing animator lasting the largest start
     * delay plus duration, so the set runs as long as its longest child; the list passed in is
     * changed and must be mutable. Children with delay 100 and duration 300, and delay 0 and
     * duration 250, give a 400 ms placeholder; an empty list gives 0.
     */
    public static void playAllTogether(AnimatorSet animatorSet, List<Animator> list) {
        long totalDuration = 0;
        for (int index = 0; index < list.size(); index++) {
            Animator animator = list.get(index);
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
        }
        // Placeholder animator that keeps the set running for the longest child
        ValueAnimator delayAnimator = ValueAnimator.ofInt(0, 0);
        delayAnimator.setDuration(totalDuration);
        list.add(0, delayAnimator);
        animatorSet.playTogether(list);
    }

    /**
     * Accepts 0 <= start <= end <= size. The message names the first bad part: start outside
     * 0..size, then end outside 0..size, otherwise end below start; start 4, end 2, size 5 picks
     * the last template.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException((start < 0 || start > size) ? badPositionIndexMessage(start, size, "start index") : (end < 0 || end > size) ? badPositionIndexMessage(end, size, "end index") : x4.b_2.k("end index (%s) must not be less than start index (%s)", new Object[]{Integer.valueOf(end), Integer.valueOf(start)}));
        }
    }

    /**
     * Read by logDebug; false until some caller sets it.
     */
    public static boolean debugEnabled;

    /**
     * Finds the Activity behind the dialog's context and, when both windows exist, copies the
     * host's 8192 and 8 appearance bits to the dialog; with no host activity or either window it
     * does nothing.
     */
    public static final void applyHostStatusBarAppearance(Dialog dialog) {
        Activity activity;
        Context context = dialog.getContext();
        Context baseContext = context;
        // Walk the wrapper chain to find the hosting activity
        while (true) {
            // Activity extends ContextWrapper, so it passes the first test and is caught by the
            // second; any context that is not a wrapper ends the walk with no activity.
            if (!(baseContext instanceof ContextWrapper)) {
                activity = null;
                break;
            } else if (baseContext instanceof Activity) {
                activity = (Activity) baseContext;
                break;
            } else {
                baseContext = ((ContextWrapper) baseContext).getBaseContext();
            }
        }
        if (activity != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                Window hostWindow = activity.getWindow();
                if (hostWindow != null) {
                    View decorView = hostWindow.getDecorView();
                    boolean lightIcon = false;
                    // The host bit is read two ways, bit 8192 of the older system UI visibility
                    // and, on API 30 and above, bit 8 of the insets controller appearance; either
                    // being set is enough.
                    boolean legacy = (decorView.getSystemUiVisibility() & 8192) == 8192;
                    boolean modern = false;
                    if (Build.VERSION.SDK_INT >= 30) {
                        WindowInsetsController hostController = hostWindow.getInsetsController();
                        modern = ((hostController != null ? hostController.getSystemBarsAppearance() : 0) & 8) != 0;
                    }
                    if (legacy || modern) {
                        lightIcon = true;
                    }
                    if (Build.VERSION.SDK_INT >= 30) {
                        WindowInsetsController insetsController = window.getInsetsController();
                        if (insetsController != null) {
                            // The mask argument of 8 limits the change to that one bit; the status
                            // bars are then made visible.
                            insetsController.setSystemBarsAppearance((lightIcon ? 8 : 0) | 0, 8);
                            insetsController.show(WindowInsets.Type.statusBars());
                        }
                    }
                    Window dialogWindow = window;
                    View dialogDecorView = dialogWindow.getDecorView();
                    // Runs on every API level and replaces the dialog's whole system UI visibility
                    // value, so any other flags it held are cleared.
                    dialogDecorView.setSystemUiVisibility(lightIcon ? 8192 : 0);
                    String tag = "applyHostStatusBarAppearance";
                    Logger.logInfo(tag, "legacy=" + legacy + " ,modern=" + modern + " -> lightIcon=" + lightIcon);
                }
            }
        }
    }

    /**
     * Accepts 0 <= index < size and returns index. A negative index is reported first; index 3
     * with size 3 gets the less-than-size message; a negative size with a non-negative index
     * throws IllegalArgumentException instead.
     */
    public static int checkElementIndex(int index, int size) {
        String message;
        if (index < 0 || index >= size) {
            if (index < 0) {
                message = x4.b_2.k("%s (%s) must not be negative", new Object[]{"index", Integer.valueOf(index)});
            } else if (size >= 0) {
                message = x4.b_2.k("%s (%s) must be less than size (%s)", new Object[]{"index", Integer.valueOf(index), Integer.valueOf(size)});
            } else {
                throw new IllegalArgumentException(Messages.concat("negative size: ", size));
            }
            throw new IndexOutOfBoundsException(message);
        }
        return index;
    }

    /**
     * Unlike checkElementIndex, index may equal size, so index 3 with size 3 passes.
     */
    public static int checkPositionIndex(int index, int size) {
        if (index >= 0 && index <= size) {
            return index;
        }
        throw new IndexOutOfBoundsException(badPositionIndexMessage(index, size, "index"));
    }

    /**
     * Only frequency and name are copied into a newly constructed program; anything else stays as
     * the no-argument constructor left it.
     */
    public static final FMAmProgram copyProgram(FMAmProgram source) {
        FMAmProgram copy = new FMAmProgram();
        copy.setFreq(source.getFreq());
        copy.setName(source.getName());
        return copy;
    }

    /**
     * The key is checked first, so an entry with both null reports the null key; StringBuilder
     * prints a null value as "null".
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("null key in entry: null=");
            sb.append(value);
            throw new NullPointerException(sb.toString());
        } else if (value == null) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("null value in entry: ");
            sb2.append(key);
            sb2.append("=null");
            throw new NullPointerException(sb2.toString());
        }
    }

    // Murmur3-style mixing of a hash code
    public static int mixHashCode(int hashCode) {
        // Each product is taken in long and narrowed back to int, keeping its low 32 bits; between
        // the two multiplications the value is rotated left by 15.
        return (int) (((long) Integer.rotateLeft((int) (((long) hashCode) * 3432918353L), 15)) * 461845907);
    }

    /**
     * Only the success callback touches the view, setting its background to the result. The start
     * and error callbacks do nothing.
     */
    public static final void loadBackground(View view, Object data) {
        // The request enables crossfade, hardware bitmaps and the memory cache.
        Context context = view.getContext();
        coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(context);
        builder.data(data);
        builder.crossfade(true);
        builder.allowHardware(true);
        builder.memoryCachePolicy(coil.request.CachePolicy.ENABLED);
        builder.target(new coil.target.Target() {
            @Override
            public void onStart(Drawable drawable) {
            }

            @Override
            public void onSuccess(Drawable result) {
                view.setBackground(result);
            }

            @Override
            public void onError(Drawable drawable) {
            }
        });
        coil.request.ImageRequest request = builder.build();
        Context context2 = view.getContext();
        // The request goes to the image loader for the view's context and runs asynchronously, so
        // the background is not yet set when this method returns.
        coil.Coil.imageLoader(context2).enqueue(request);
    }

    /**
     * Throws when the theme does not define attr; the view's class name is passed along for that
     * error's text.
     */
    public static int resolveThemeColor(View view, int attr) {
        Context context = view.getContext();
        return com.google.android.material.resources.MaterialAttributes.resolveOrThrow(context, attr, view.getClass().getCanonicalName());
    }

    /**
     * Scales the overlay's own alpha by overlayAlpha and rounds it before drawing the overlay over
     * the background; overlay alpha 200 with overlayAlpha 0.5 becomes 100.
     */
    public static int compositeColor(int backgroundColor, int overlayColor, float overlayAlpha) {
        int round = Math.round(((float) Color.alpha(overlayColor)) * overlayAlpha);
        return androidx.core.graphics.ColorUtils.compositeColors(androidx.core.graphics.ColorUtils.setAlphaComponent(overlayColor, round), backgroundColor);
    }

    /**
     * Callers reach this only after a failed range test, so any non-negative index is reported as
     * above size; a negative size throws IllegalArgumentException instead of returning.
     */
    public static String badPositionIndexMessage(int index, int size, String desc) {
        if (index < 0) {
            return x4.b_2.k("%s (%s) must not be negative", new Object[]{desc, Integer.valueOf(index)});
        } else if (size >= 0) {
            return x4.b_2.k("%s (%s) must not be greater than size (%s)", new Object[]{desc, Integer.valueOf(index), Integer.valueOf(size)});
        } else {
            throw new IllegalArgumentException(Messages.concat("negative size: ", size));
        }
    }

    /**
     * Multiplies the existing alpha by alpha/255 with truncating integer division: alpha 128 on an
     * opaque colour gives 128, and 128 on alpha 128 gives 64.
     */
    public static int scaleAlpha(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, (Color.alpha(color) * alpha) / 255);
    }

    /**
     * Returns the reference so it can be used inline; the message becomes text only when the
     * reference is null.
     */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(String.valueOf(errorMessage));
    }

    /**
     * Returns the resolved value's raw data, or defaultValue when the theme does not define attr.
     */
    public static int resolveThemeValue(Context context, int attr, int defaultValue) {
        TypedValue resolveAttribute = com.google.android.material.resources.MaterialAttributes.resolve(context, attr);
        return resolveAttribute != null ? resolveAttribute.data : defaultValue;
    }

    /**
     * Starts from a copy of the window's current attributes so their other fields keep their
     * values, then overrides width and height.
     */
    public static final void setDialogSize(Window window, int width, int height) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = width;
        layoutParams.height = height;
        window.setAttributes(layoutParams);
        window.setGravity(17);
    }

    /**
     * Like setDialogSizeDefault but with caller-chosen ratios, both scaled in double and
     * truncated; a 0.9 width ratio on 1080 pixels gives 972.
     */
    public static final void setDialogSizeRatio(Dialog dialog, double widthRatio, double heightRatio) {
        Context context = dialog.getContext();
        Resources resources = context.getResources();
        int width = (int) (((double) resources.getDisplayMetrics().widthPixels) * widthRatio);
        Context context2 = dialog.getContext();
        Resources resources2 = context2.getResources();
        int height = (int) (((double) resources2.getDisplayMetrics().heightPixels) * heightRatio);
        Window window = dialog.getWindow();
        if (window != null) {
            setDialogSize(window, width, height);
        }
    }

    /**
     * Computed by Math.hypot in double and narrowed to float; from (0,0) to (3,4) it is 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return (float) Math.hypot((double) dx, (double) dy);
    }

    /**
     * Adding 0.5 before the cast rounds non-negative values to nearest: 10 dp at density 2.625 is
     * 26.25, giving 26, while density 2.75 gives 27.5 + 0.5, so 28.
     */
    public static final int dpToPx(View view, int dp) {
        Resources resources = view.getResources();
        return (int) ((((float) dp) * resources.getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Gives start at fraction 0 and end at fraction 1; 0.25 from 0 to 8 gives 2, and fractions
     * outside 0..1 extrapolate.
     */
    public static float lerp(float start, float end, float fraction) {
        return fraction * end + (1.0f - fraction) * start;
    }
}
