/*
 * Caches reflective handles to non-public framework methods on StateListDrawable,
 * AccessibilityManager and View, all resolved once when the class loads. It also locates nested
 * classes of the internal R class by name. ProgressBarStyleable, ProgressIds and StyleAttrs use it
 * for that lookup.
 */
package ui.compat;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import java.lang.reflect.Method;

import app.gradienttext.ViewUtils;

public class ReflectionHelper {
   /**
    * getStateCount takes no arguments, so no parameter type array is passed; this initializer runs
    * before the static block because of textual order.
    */
   public static Method getStateCountMethod = ViewUtils.getMethodOrNull(StateListDrawable.class, "getStateCount");
   public static Method getStateSetMethod;
   public static Method getStateDrawableMethod;
   public static Method getAccessibilityInstanceMethod;
   public static Method isInScrollingContainerMethod;

   static {
      // Parameter types must match the target signature exactly; Integer.TYPE is the primitive int
      // index that both StateListDrawable methods take.
      getStateSetMethod = ViewUtils.getMethodOrNull(StateListDrawable.class, "getStateSet", new Class[]{Integer.TYPE});
      getStateDrawableMethod = ViewUtils.getMethodOrNull(StateListDrawable.class, "getStateDrawable", new Class[]{Integer.TYPE});
      // This looks up getInstance with a single Context parameter, so it is invoked statically
      // with null as the receiver.
      getAccessibilityInstanceMethod = ViewUtils.getMethodOrNull(AccessibilityManager.class, "getInstance", new Class[]{Context.class});
      isInScrollingContainerMethod = ViewUtils.getMethodOrNull(View.class, "isInScrollingContainer");
   }

   // Looks up a nested class of the hidden framework R class, e.g. "attr" or "styleable".
   public static Class findInternalClass(String name) {
      try {
         // The '$' is the binary-name separator that Class.forName needs for nested classes, so
         // "attr" becomes com.android.internal.R$attr.
         Class internalClass = Class.forName("com.android.internal.R$" + name);
         return internalClass;
      } catch (ClassNotFoundException e) {
         e.printStackTrace();
         // Returns null instead of throwing, so a missing class reaches callers as a null
         // reference rather than through their catch blocks.
         return null;
      }
   }
}
