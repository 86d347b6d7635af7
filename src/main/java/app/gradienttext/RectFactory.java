/*
 * Supplies the lazily created Rect for ShimmerTextView: each h() call returns a new empty Rect,
 * and the zero-arity INSTANCE is shared.
 */
package app.gradienttext;

import android.graphics.Rect;
import m8.a_2;
import kotlin.jvm.internal.Lambda;

public final class RectFactory extends Lambda implements a_2 {
   public static final RectFactory INSTANCE = new RectFactory();

   @Override
   public Object h() {
      return new Rect();
   }

   public RectFactory() {
      super(0);
   }
}
