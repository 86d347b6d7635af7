package app.config;

/**
 * System property names the app reads.
 */
public final class SystemKeys {
    /**
     * When true, the font picker hides its text colour entrance.
     */
    public static final String hideTextColorKey = "persist.radio.hide_text_color";

    private SystemKeys() {
    }
}
