package app.gradienttext;

import android.graphics.RectF;
import m8.a_2;
import kotlin.jvm.internal.Lambda;

public final class RectFFactory extends Lambda implements a_2 {
   public static final RectFFactory INSTANCE = new RectFFactory();

   /**
    * Supplies a new, empty RectF that ShimmerTextView reuses while drawing.
    */
   @Override
   public Object h() {
      return new RectF();
   }

   public RectFFactory() {
      super(0);
   }
}
