package app.gradienttext;

import java.util.ArrayList;
import m8.a_2;
import kotlin.jvm.internal.Lambda;

public final class ListFactory extends Lambda implements a_2 {
   public static final ListFactory INSTANCE = new ListFactory();

   /**
    * Supplies a new, empty list for ShimmerTextView's line rects.
    */
   @Override
   public Object h() {
      return new ArrayList<>();
   }

   public ListFactory() {
      super(0);
   }
}
