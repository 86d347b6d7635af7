package prefs;

/**
 * Where the radio's typeface and text colour choice is kept in the car settings, and the typeface
 * used when none is chosen.
 */
public final class TypefaceSettings {
    public static String typefaceKey = "data.app.typeface_radio";
    public static String typefaceDefault = "/system/fonts/Roboto-Regular.ttf";

    private TypefaceSettings() {
    }

    /** The key of the text colour index, beside the typeface key. */
    public static String getColorIndexKey() {
        return typefaceKey + "_color";
    }
}
