package app.gradienttext;

import java.util.HashMap;
import m8.a_2;
import kotlin.jvm.internal.Lambda;

public final class MapFactory extends Lambda implements a_2 {
   public static final MapFactory INSTANCE = new MapFactory();

   /**
    * Supplies a new, empty colour-to-gradient cache for ShimmerTextView.
    */
   @Override
   public Object h() {
      return new HashMap<>();
   }

   public MapFactory() {
      super(0);
   }
}
