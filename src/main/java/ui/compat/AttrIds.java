/*
 * Holds three constant int arrays of resource attribute ids, shared through public static fields.
 */
package ui.compat;

public final class AttrIds {
   public static final int[] progressBarAttrs = new int[]{2130969379};
   public static final int[] seekBarAttrs = new int[]{2130969060};
   public static final int[] progressStateAttrs = new int[]{2130968694, 2130968695, 2130969446, 2130969447, 2130969448};
}
