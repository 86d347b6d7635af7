/*
 * Resumes radio playback once, for either the FM/AM side or the program grid. It does nothing
 * unless the processing layer reports a non-null USB state. Otherwise it switches the player's
 * work mode if needed and cancels any pending delayed play. When the mode changed, or the player
 * is in neither state 3 nor 6, it picks what to play. With isNext set, the current FM/AM item goes
 * through a delayed FmAmPlaybackTask, or the first FM or AM list entry is tuned at once; without
 * it, the cached or first grid item goes through a delayed ProgramPlaybackTask. create builds a
 * fresh instance bound to the scope, and invoke runs it.
 */
package app.dab.viewmodel;

import kotlin.Unit;
import com.ex.dabclient.pad.SimpleAudioProgramInfo;
import com.example.dabclient.common.bean.FmAmItem;
import com.example.dabclient.common.bean.GridItem;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class PlaybackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope p$;
    public final RadioViewModel this$0;
    public final boolean isNext;
    public final boolean isAuto;
    public final boolean isResume;

    @Override
    protected final Object invokeSuspend(Object result) {
        x4.b_2.n(result);
        RadioViewModel radioViewModel = this.this$0;
        boolean next = this.isNext;
        boolean auto = this.isAuto;
        // Only null stops the body here; the boolean itself is not used in any decision, so false
        // proceeds exactly like true.
        Boolean boolValue = radioViewModel.getProcessing().getUsbNormal();
        if (boolValue != null) {
            boolValue.booleanValue();
            int mode = radioViewModel.getPlayer().getWorkMode();
            int state = radioViewModel.getPlayer().getPlayState();
            // Target mode traced: isNext with isFmScanning true keeps 2, isNext with isFmScanning
            // false gives 1, and !isNext always gives 3.
            int workMode = 2;
            boolean modeChange;
            if (next) {
                // Modes 1 and 2 both count as already matching here, so a switch between them is
                // not forced even when isFmScanning points to the other one.
                modeChange = mode != 2 && mode != 1;
                if (!radioViewModel.getData().isFmScanning) {
                    workMode = 1;
                }
            } else {
                // The non-next path only accepts mode 3, so a player in mode 1 or 2 is always
                // switched to 3.
                modeChange = mode != 3;
                workMode = 3;
            }
            if (modeChange) {
                radioViewModel.changeWorkMode(workMode);
            }
            // A player in state 3 or 6 whose mode already fits is left alone; any other state
            // forces a new play.
            boolean playChange = state != 3 && state != 6;
            // The pending delayed play is cancelled on every run that gets this far, even when
            // nothing new is scheduled below.
            Job delayJob = radioViewModel.getDelayJob();
            if (delayJob != null) {
                delayJob.cancel(null);
            }
            if (modeChange || playChange) {
                if (next) {
                    FmAmItem value = radioViewModel.getData().currentFmAmItem;
                    if (value != null) {
                        // The current item goes through the delayed path, with next and auto
                        // passed on to performPlayWithDelay.
                        radioViewModel.performPlayWithDelay(next, auto, new FmAmPlaybackTask(value, radioViewModel, next, auto));
                    } else {
                        // With no current item, the first entry of the FM list (isFmScanning true)
                        // or the AM list is tuned immediately, skipping the delay; an empty list
                        // means nothing is played.
                        FmAmItem firstItem = null;
                        if (radioViewModel.getData().isFmScanning) {
                            List<FmAmItem> dabList = radioViewModel.getData().getFmList();
                            if (!dabList.isEmpty()) {
                                firstItem = dabList.get(0);
                            }
                        } else {
                            List<FmAmItem> fmList = radioViewModel.getData().getAmList();
                            if (!fmList.isEmpty()) {
                                firstItem = fmList.get(0);
                            }
                        }
                        if (firstItem != null) {
                            radioViewModel.tuneFmAm(firstItem.getCoreData(), radioViewModel.getData().isFmScanning);
                        }
                    }
                } else {
                    // The grid path falls back from the cached current grid item to the first grid
                    // item; if both are absent, nothing plays, but the mode switch above has
                    // already happened.
                    GridItem pendingGridItem = radioViewModel.getCache().currentGridItem;
                    SimpleAudioProgramInfo info = pendingGridItem != null ? pendingGridItem.getCoreData() : null;
                    if (info == null) {
                        GridItem firstGridItem = kotlin.collections.CollectionsKt.firstOrNull(radioViewModel.getCache().getGridItems());
                        if (firstGridItem != null) {
                            info = firstGridItem.getCoreData();
                        } else {
                            info = null;
                        }
                    }
                    if (info != null) {
                        radioViewModel.performPlayWithDelay(next, auto, new ProgramPlaybackTask(info, radioViewModel, next, auto));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public PlaybackCoroutine(RadioViewModel radioViewModel, boolean isNext, boolean isAuto, boolean isResume, Continuation continuation) {
        super(2, continuation);
        this.this$0 = radioViewModel;
        this.isNext = isNext;
        this.isAuto = isAuto;
        this.isResume = isResume;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        u0.d_2.h(completion, "completion");
        // Each start gets a new instance carrying the same four flags, plus the supplied
        // completion.
        PlaybackCoroutine playbackCoroutine = new PlaybackCoroutine(this.this$0, this.isNext, this.isAuto, this.isResume, completion);
        playbackCoroutine.p$ = (CoroutineScope) scope;
        return (Continuation) playbackCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body on the fresh instance straight away and returns Unit whatever the body
        // returned.
        PlaybackCoroutine playbackCoroutine = (PlaybackCoroutine) (Object) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        playbackCoroutine.invokeSuspend(unit);
        return unit;
    }
}
