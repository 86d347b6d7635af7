/*
 * Reads, once at class load, the internal framework ids named progress and secondaryProgress from
 * the hidden R$id class by reflection. Lookup failures are printed and leave the class reference
 * null.
 */
package ui.compat;

import app.gradienttext.ViewUtils;

public final class ProgressIds {
   public static final int progressId;
   public static final int secondaryProgressId;

   static {
      Class idClass = null;

      try {
         idClass = ReflectionHelper.findInternalClass("id");
      } catch (Exception e) {
         e.printStackTrace();
      }

      progressId = ViewUtils.getStaticIntField(idClass, "progress");
      secondaryProgressId = ViewUtils.getStaticIntField(idClass, "secondaryProgress");
   }
}
