/*
 * Holds attribute id arrays used to read custom attributes into a TypedArray, where each
 * attribute's TypedArray index is its position in the array. Every array except support_color
 * holds its ids as number literals, which must stay equal to the ids in the app's generated
 * resources. The ids ascend within each array, so keep that order and those positions when
 * editing.
 */
package app.gradienttext;

public final class StyleableAttrIds {
    public static final int[] support_color = {com.example.dabclient.R.attr.support_text_color};
    public static final int[] gradientAttrs = {2130968709, 2130968710, 2130968711};
    public static final int[] strokeAttrs = {2130968720, 2130968721};
    public static final int[] shadowAttrs = {2130968733, 2130968734, 2130968735, 2130968736, 2130968737};
    public static final int[] cornerAttrs = {2130968965, 2130968966};
    public static final int[] spacingAttrs = {2130969047, 2130969048};
    public static final int[] colorAttrs = {2130969152, 2130969154, 2130969168};
    public static final int[] sizeAttrs = {2130969617, 2130969618, 2130969619};
    public static final int[] textAttrs = {2130968620, 2130968643, 2130968741, 2130968748, 2130968770, 2130968878, 2130968885,
            2130968887, 2130968903, 2130969058, 2130969195, 2130969196, 2130969361, 2130969453, 2130969605};
    public static final int[] layoutAttrs = {2130968800, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561,
            2130969562};
    public static final int[] motionAttrs = {2130969514, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521,
            2130969522};
}
