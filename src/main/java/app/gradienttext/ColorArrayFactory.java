package app.gradienttext;

import android.graphics.Color;
import m8.a_2;
import kotlin.jvm.internal.Lambda;

public final class ColorArrayFactory extends Lambda implements a_2 {
   public static final ColorArrayFactory INSTANCE = new ColorArrayFactory();

   /**
    * Supplies the colours ShimmerTextView cycles through when its style gives none.
    */
   @Override
   public Object h() {
      return new int[]{Color.WHITE, Color.CYAN, Color.YELLOW, Color.MAGENTA};
   }

   public ColorArrayFactory() {
      super(0);
   }
}
