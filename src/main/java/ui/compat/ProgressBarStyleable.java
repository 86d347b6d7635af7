/*
 * Resolves the framework's internal styleable data for progress bars, seek bars and the theme's
 * disabled alpha. It reads these once, at class initialization, by reflecting on the nested
 * styleable class of the internal R class. Every field is final and is set only in the static
 * block, so the values stay fixed for the life of the process. If the class lookup fails, the
 * problem is printed, and every ViewUtils getter below receives a null class reference.
 */
package ui.compat;

import app.gradienttext.ViewUtils;

public final class ProgressBarStyleable {
   public static final int[] progressBarStyleable;
   public static final int[] seekBarStyleable;
   public static final int[] seekBarStyleableDup;
   public static final int progressBarProgressDrawable;
   public static final int progressBarIndeterminateDuration;
   public static final int progressBarMinWidth;
   public static final int progressBarMaxWidth;
   public static final int progressBarMinHeight;
   public static final int progressBarMaxHeight;
   public static final int progressBarIndeterminateBehavior;
   public static final int progressBarInterpolator;
   public static final int progressBarMax;
   public static final int progressBarProgress;
   public static final int progressBarSecondaryProgress;
   public static final int progressBarIndeterminateDrawable;
   public static final int progressBarIndeterminateOnly;
   public static final int progressBarIndeterminate;
   public static final int progressBarAnimationResolution;
   public static final int seekBarThumb;
   public static final int seekBarThumbOffset;
   public static final int themeDisabledAlpha;

   static {
      // Starts as null so that the final fields below are still assigned even when the lookup
      // throws.
      Class styleableClass = null;

      try {
         // findInternalClass already catches ClassNotFoundException and returns null, so this
         // catch only sees other exceptions.
         styleableClass = ReflectionHelper.findInternalClass("styleable");
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Following the Android R.styleable convention, the int[] fields hold attribute id lists for
      // obtainStyledAttributes, and the int fields hold indices into those lists.
      progressBarStyleable = (int[])ViewUtils.getStaticFieldValue(styleableClass, "ProgressBar");
      seekBarStyleable = (int[])ViewUtils.getStaticFieldValue(styleableClass, "SeekBar");
      seekBarStyleableDup = (int[])ViewUtils.getStaticFieldValue(styleableClass, "SeekBar");
      // Each ProgressBar_* value is an index into progressBarStyleable, not a resource id, so read
      // it from a TypedArray obtained with that array.
      progressBarProgressDrawable = ViewUtils.getStaticIntField(styleableClass, "ProgressBar_progressDrawable");
      progressBarIndeterminateDuration = ViewUtils.getStaticIntField(styleableClass, "ProgressBar_indeterminateDuration");
      progressBarMinWidth = ViewUtils.getStaticIntField(styleableClass, "ProgressBar_minWidth");
      progressBarMaxWidth = ViewUtils.getStaticIntField(styleableClass, "ProgressBar_maxWidth");
      progressBarMinHeight = ViewUtils.getStaticIntField(styleableClass, "ProgressBar_minHeight");
      progressBarMaxHeight = ViewUtils.getStaticIntField(styleableClass, "ProgressBar_maxHeight");
      progressBarIndeterminateBehavior = ViewUtils.getStaticIntField(styleableClass, "ProgressBar_indeterminateBehavior");
      progressBarInterpolator = ViewUtils.getStaticIntField(styleableClass, "ProgressBar_interpolator");
      progressBarMax = ViewUtils.getStaticIntField(styleableClass, "ProgressBar_max");
      progressBarProgress = ViewUtils.getStaticIntField(styleableClass, "ProgressBar_progress");
      progressBarSecondaryProgress = ViewUtils.getStaticIntField(styleableClass, "ProgressBar_secondaryProgress");
      progressBarIndeterminateDrawable = ViewUtils.getStaticIntField(styleableClass, "ProgressBar_indeterminateDrawable");
      progressBarIndeterminateOnly = ViewUtils.getStaticIntField(styleableClass, "ProgressBar_indeterminateOnly");
      progressBarIndeterminate = ViewUtils.getStaticIntField(styleableClass, "ProgressBar_indeterminate");
      progressBarAnimationResolution = ViewUtils.getStaticIntField(styleableClass, "ProgressBar_animationResolution");
      // The SeekBar_* indices refer to positions in the SeekBar array, not the ProgressBar one.
      seekBarThumb = ViewUtils.getStaticIntField(styleableClass, "SeekBar_thumb");
      seekBarThumbOffset = ViewUtils.getStaticIntField(styleableClass, "SeekBar_thumbOffset");
      // This index belongs to the framework's Theme styleable array, which this class does not
      // load.
      themeDisabledAlpha = ViewUtils.getStaticIntField(styleableClass, "Theme_disabledAlpha");
   }
}
