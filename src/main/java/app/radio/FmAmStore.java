/*
 * Holds FM/AM radio state: scanning and seek flags, the current item and stage, and lists and maps
 * of items and programmes. Each collection sits behind a kotlin Lazy built from a shared
 * initializer, so it is allocated on the first getter call and the same object is returned
 * afterwards. Scalar state lives in volatile fields, so a write on one thread is seen by readers
 * on others, though compound updates are not atomic. The static instance field starts null and the
 * constructor does not assign it.
 */
package app.radio;

import com.ex.dabclient.pad.FMAmProgram;
import com.example.dabclient.common.bean.FmAmItem;
import com.example.dabclient.common.bean.Stage;

import config.StageTable;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class FmAmStore {

    public static volatile FmAmStore instance = null;
    public volatile boolean isFmAmScanning;
    private final Lazy taState;
    private final Lazy psNames;
    private final Lazy playbackStateHolder;
    private final Lazy fmProgramsA;
    private final Lazy fmProgramsB;
    private final Lazy fmAmItems;
    private final Lazy programMapB;
    private final Lazy fmAmItemsB;
    private final Lazy programMapA;
    public volatile int freqSeekState;
    /**
     * -1 means no source is chosen; field initializers run before the constructor body, so the
     * constructor reads -1 here and currentStage always starts as the first stage.
     */
    public volatile int sourceType = -1;
    public volatile boolean isFmScanning = true;
    public volatile int seekState;
    public volatile FmAmItem currentFmAmItem;
    public volatile Stage currentStage;
    public boolean isInitialized = false;

    public FmAmStore() {
        StageTable stageTable = StageTable.INSTANCE;
        // This list must not be empty, because the fallback calls get(0), which throws
        // IndexOutOfBoundsException on an empty list.
        List<Stage> stages = StageTable.getStages();
        int index = this.sourceType;
        // Falls back to the first stage when the stored index is out of range
        if (index >= 0 && index <= CollectionsKt.getLastIndex((List) stages)) {
            this.currentStage = stages.get(index);
        } else {
            this.currentStage = StageTable.getStages().get(0);
        }
        // The lazies assigned after this hold only their initializers, so no collection is
        // allocated during construction.
        this.isInitialized = true;
        this.taState = LazyKt.lazy(StateHolderInitializer.INSTANCE);
        this.psNames = LazyKt.lazy(ProgramCacheInitializer.INSTANCE);
        this.playbackStateHolder = LazyKt.lazy(PlaybackStateHolderInitializer.INSTANCE);
        this.fmProgramsA = LazyKt.lazy(FmProgramsAInitializer.INSTANCE);
        this.fmProgramsB = LazyKt.lazy(FmProgramsBInitializer.INSTANCE);
        this.fmAmItems = LazyKt.lazy(FmAmItemsBInitializer.INSTANCE);
        this.programMapB = LazyKt.lazy(ProgramMapBInitializer.INSTANCE);
        this.fmAmItemsB = LazyKt.lazy(FmAmItemsAInitializer.INSTANCE);
        this.programMapA = LazyKt.lazy(ProgramMapAInitializer.INSTANCE);
    }

    /**
     * Insertion-ordered map from an integer key to its AM programme; the first call creates it and
     * later calls return the same map.
     */
    public final Map<Integer, FMAmProgram> getAmCollections() {
        return (Map) this.programMapA.getValue();
    }

    /**
     * This reads the fmAmItemsB field, while getFmList reads fmAmItems.
     */
    public final List<FmAmItem> getAmList() {
        return (List) this.fmAmItemsB.getValue();
    }

    public final List<FMAmProgram> getAmCache() {
        return (List) this.fmProgramsA.getValue();
    }

    public final List<FMAmProgram> getFmCache() {
        return (List) this.fmProgramsB.getValue();
    }

    public final Map<Integer, FMAmProgram> getFmCollections() {
        return (Map) this.programMapB.getValue();
    }

    public final List<FmAmItem> getFmList() {
        return (List) this.fmAmItems.getValue();
    }

    public final ScanRecordState getScanState() {
        return (ScanRecordState) this.playbackStateHolder.getValue();
    }

    public final OldRadioPack getTaState() {
        return (OldRadioPack) this.taState.getValue();
    }

    /**
     * The RDS programme service name last received for each frequency.
     */
    public final Map<Integer, String> getPsNames() {
        return (Map) this.psNames.getValue();
    }

}
