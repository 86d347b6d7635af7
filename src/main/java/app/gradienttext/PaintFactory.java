package app.gradienttext;

import android.graphics.Paint;
import m8.a_2;
import kotlin.jvm.internal.Lambda;

public final class PaintFactory extends Lambda implements a_2 {
   public static final PaintFactory INSTANCE = new PaintFactory();

   /**
    * Supplies the anti-aliased paint ShimmerTextView draws its bars with.
    */
   @Override
   public Object h() {
      return new Paint(Paint.ANTI_ALIAS_FLAG);
   }

   public PaintFactory() {
      super(0);
   }
}
