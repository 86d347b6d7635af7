package app.gradienttext;

import android.graphics.Rect;
import app.functions.a_2;
import n8.k_2;

public final class RectFactory extends k_2 implements a_2 {
   public static final RectFactory INSTANCE = new RectFactory();

   /**
    * Supplies a new, empty Rect for ShimmerTextView's available area.
    */
   @Override
   public Object h() {
      return new Rect();
   }

   public RectFactory() {
      super(0);
   }
}
