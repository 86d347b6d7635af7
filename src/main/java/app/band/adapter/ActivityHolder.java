package app.band.adapter;

/**
 * The partial-update payloads the channel grids send with notifyItemChanged: only the playing
 * highlight, or only the heart, is redrawn.
 */
public final class ActivityHolder {
    private ActivityHolder() {
    }

    public static final class PlayPayload {
        public static final PlayPayload instance = new PlayPayload();

        private PlayPayload() {
        }
    }

    public static final class LoveChangedPayload {
        public static final LoveChangedPayload instance = new LoveChangedPayload();

        private LoveChangedPayload() {
        }
    }
}
