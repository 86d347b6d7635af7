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
    public final Lazy gridItems = LazyKt.lazy(GridItemsInitializer.INSTANCE);
    public final Lazy fmGridItems = LazyKt.lazy(FmGridItemsInitializer.INSTANCE);
    public final Lazy playbackState = LazyKt.lazy(PlaybackStateInitializer.INSTANCE);
    public volatile boolean isFmScanning;
    public volatile boolean isDabScanning;
    public final Object lock = new Object();
    public final Lazy simpleAudioPrograms = LazyKt.lazy(SimpleAudioProgramsInitializer.INSTANCE);
    public final Lazy audioPrograms = LazyKt.lazy(AudioProgramsInitializer.INSTANCE);
    /**
     * Static, so every RadioStore instance shares one bitmap cache, unlike the per-instance fields
     * above.
     */
    public static final Lazy bitmapCache = LazyKt.lazy(BitmapCacheInitializer.INSTANCE);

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

    public final ScanRecordState getPlaybackState() {
        return (ScanRecordState) playbackState.getValue();
    }

    public final List<GridItem> getFmGridItems() {
        return (List) fmGridItems.getValue();
    }

    public final List<SimpleAudioProgramInfo> getSimpleAudioPrograms() {
        return (List) simpleAudioPrograms.getValue();
    }

}
