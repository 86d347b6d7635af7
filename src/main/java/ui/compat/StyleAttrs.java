/*
 * Resolves, once at class load, the internal framework theme attribute ids for the default
 * progress bar, seek bar, button and image button styles. It reads them as static int fields of
 * R$attr by reflection.
 */
package ui.compat;

import app.gradienttext.ViewUtils;

public final class StyleAttrs {
   public static final int progressBarStyle;
   public static final int seekBarStyle;
   public static final int buttonStyle;
   public static final int imageButtonStyle;

   static {
      Class attrClass = null;

      try {
         attrClass = ReflectionHelper.findInternalClass("attr");
      } catch (Exception e) {
         e.printStackTrace();
      }

      // These are attribute ids, not indices, and are suited to the defStyleAttr argument of a
      // view constructor.
      progressBarStyle = ViewUtils.getStaticIntField(attrClass, "progressBarStyle");
      seekBarStyle = ViewUtils.getStaticIntField(attrClass, "seekBarStyle");
      buttonStyle = ViewUtils.getStaticIntField(attrClass, "buttonStyle");
      imageButtonStyle = ViewUtils.getStaticIntField(attrClass, "imageButtonStyle");
   }
}
