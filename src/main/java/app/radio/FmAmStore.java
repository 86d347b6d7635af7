package app.radio;

import com.ex.dabclient.pad.FMAmProgram;
import com.example.dabclient.common.bean.FmAmItem;
import com.example.dabclient.common.bean.Stage;

import app.stage.StageTable;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class FmAmStore {

    public static volatile FmAmStore INSTANCE = null;
    public volatile boolean isFmAmScanning;
    public final Lazy stateHolder;
    public final Lazy programCache;
    public final Lazy playbackStateHolder;
    public final Lazy fmProgramsA;
    public final Lazy fmProgramsB;
    public final Lazy fmAmItems;
    public final Lazy programMapB;
    public final Lazy fmAmItemsB;
    public final Lazy programMapA;
    public volatile int fmAmSelectedIndex;
    /**
     * This starts at -1, so the constructor's range check always falls back to the first stage.
     */
    public volatile int currentStageIndex = -1;
    public volatile boolean isStageSelectable = true;
    public volatile int fmAmCurrentIndex;
    public volatile FmAmItem currentFmAmItem;
    public volatile Stage currentStage;
    public boolean isInitialized = false;

    public FmAmStore() {
        StageTable stageTable = StageTable.INSTANCE;
        List<Stage> stages = StageTable.getStages();
        int index = this.currentStageIndex;
        // Falls back to the first stage when the stored index is out of range
        if (index >= 0 && index <= CollectionsKt.getLastIndex((List) stages)) {
            this.currentStage = stages.get(index);
        } else {
            this.currentStage = StageTable.getStages().get(0);
        }
        this.isInitialized = true;
        // Each holder below is built once on its first getValue, and kotlin lazy synchronizes that
        // build.
        this.stateHolder = LazyKt.lazy(StateHolderInitializer.INSTANCE);
        this.programCache = LazyKt.lazy(ProgramCacheInitializer.INSTANCE);
        this.playbackStateHolder = LazyKt.lazy(PlaybackStateHolderInitializer.INSTANCE);
        this.fmProgramsA = LazyKt.lazy(FmProgramsAInitializer.INSTANCE);
        this.fmProgramsB = LazyKt.lazy(FmProgramsBInitializer.INSTANCE);
        // fmAmItems uses the B initializer and fmAmItemsB uses the A one. Both give empty
        // ArrayLists.
        this.fmAmItems = LazyKt.lazy(FmAmItemsBInitializer.INSTANCE);
        this.programMapB = LazyKt.lazy(ProgramMapBInitializer.INSTANCE);
        this.fmAmItemsB = LazyKt.lazy(FmAmItemsAInitializer.INSTANCE);
        this.programMapA = LazyKt.lazy(ProgramMapAInitializer.INSTANCE);
    }

    /**
     * This is backed by a LinkedHashMap, which keeps insertion order but has no synchronization,
     * unlike the concurrent program cache.
     */
    public final Map<Integer, FMAmProgram> getProgramMapA() {
        return (Map) this.programMapA.getValue();
    }

    /**
     * This reads the fmAmItemsB field, while getFmAmItemsB reads fmAmItems.
     */
    public final List<FmAmItem> getFmAmItemsA() {
        return (List) this.fmAmItemsB.getValue();
    }

    public final List<FMAmProgram> getFmProgramsA() {
        return (List) this.fmProgramsA.getValue();
    }

    public final List<FMAmProgram> getFmProgramsB() {
        return (List) this.fmProgramsB.getValue();
    }

    public final Map<Integer, FMAmProgram> getProgramMapB() {
        return (Map) this.programMapB.getValue();
    }

    public final List<FmAmItem> getFmAmItemsB() {
        return (List) this.fmAmItems.getValue();
    }

    public final ScanRecordState getPlaybackStateHolder() {
        return (ScanRecordState) this.playbackStateHolder.getValue();
    }

}
