package app.view;

/**
 * The indicator states are numbered 1 to 4 (0 is no state); the view code branches on the state's
 * position 0 to 3: plain, blinking, steady selected, hidden.
 */
public final class ViewVisibilityCodec {
    private ViewVisibilityCodec() {
    }

    public static int ordinal(int state) {
        return state - 1;
    }
}
