package app.radio;

import android.graphics.Bitmap;

import com.ex.dabclient.pad.SimpleAudioProgramInfo;
import com.example.dabclient.common.bean.GridItem;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RadioStore {
    public static final RadioStore Companion = null;
    /**
     * Volatile makes writes visible across threads, but read-then-write updates on these fields
     * are not atomic.
     */
    public volatile boolean isPlaying;
    public volatile String currentProgramId = "";
    public volatile int currentIndex;
    public volatile GridItem currentGridItem;
    /**
     * Each list and state is built on first access, and kotlin lazy synchronizes that build, so
     * only one instance exists per store.
     */
    private final Lazy gridItems = LazyKt.lazy(GridItemsInitializer.INSTANCE);
    private final Lazy fmGridItems = LazyKt.lazy(FmGridItemsInitializer.INSTANCE);
    private final Lazy playbackState = LazyKt.lazy(PlaybackStateInitializer.INSTANCE);
    public volatile boolean isFmScanning;
    public volatile boolean isDabScanning;
    public final Object lock = new Object();
    /** Whether a DAB announcement is playing now. */
    public volatile boolean isAnnouncement;
    /** Whether the service follows the programme to another ensemble or to FM. */
    public volatile boolean isServiceFollowing;
    /** How many programmes the service said its list holds; the parts received are gathered until then. */
    public volatile int totalSize;
    public volatile String version;
    private final Lazy simpleAudioPrograms = LazyKt.lazy(SimpleAudioProgramsInitializer.INSTANCE);
    private final Lazy audioPrograms = LazyKt.lazy(AudioProgramsInitializer.INSTANCE);
    /**
     * Static, so every RadioStore instance shares one bitmap cache, unlike the per-instance fields
     * above.
     */
    private static final Lazy bitmapCache = LazyKt.lazy(BitmapCacheInitializer.INSTANCE);

    public RadioStore() {
    }

    public static final ConcurrentHashMap<String, Bitmap> getBitmapCache() {
        return (ConcurrentHashMap) bitmapCache.getValue();
    }

    public final List<SimpleAudioProgramInfo> getAudioPrograms() {
        return (List) audioPrograms.getValue();
    }

    public final List<GridItem> getGridItems() {
        return (List) gridItems.getValue();
    }

    public final ScanRecordState getScanState() {
        return (ScanRecordState) playbackState.getValue();
    }

    public final List<GridItem> getFmGridItems() {
        return (List) fmGridItems.getValue();
    }

    public final List<SimpleAudioProgramInfo> getReceiverData() {
        return (List) simpleAudioPrograms.getValue();
    }

    /**
     * The programmes of the DAB list that are favourites, in list order, in a new list each call.
     */
    public final List<GridItem> getFavoriteList() {
        List<GridItem> favorites = new java.util.ArrayList<>();
        for (GridItem item : getGridItems()) {
            if (Boolean.TRUE.equals(item.isLove())) {
                favorites.add(item);
            }
        }
        return favorites;
    }
}
