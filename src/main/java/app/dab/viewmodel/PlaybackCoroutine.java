package app.dab.viewmodel;

import c8.k_2;

import com.ex.dabclient.pad.SimpleAudioProgramInfo;
import com.example.dabclient.common.bean.FmAmItem;
import com.example.dabclient.common.bean.GridItem;

import h8.i_2;

import java.util.List;

import app.functions.p_2;

import v8.w0_2;
import v8.z_2;

@h8.e_2(c = "com.example.dabclient.common.vmdel.BaseViewModel$playback$1", f = "BaseViewModel.kt", l = {}, m = "invokeSuspend")
public final class PlaybackCoroutine extends i_2 implements p_2 {
    public z_2 p$;
    public final RadioViewModel this$0;
    public final boolean isNext;
    public final boolean isAuto;
    public final boolean isResume;

    @Override
    public final Object k(Object result) {
        x4.b_2.n(result);
        RadioViewModel radioViewModel = this.this$0;
        boolean next = this.isNext;
        boolean auto = this.isAuto;
        // A null processing value makes the whole step a no-op: no mode change, no cancel, no
        // playback.
        Boolean boolValue = radioViewModel.getProcessing().getValue();
        if (boolValue != null) {
            boolValue.booleanValue();
            int mode = radioViewModel.getPlayer().getMode();
            int state = radioViewModel.getPlayer().getState();
            // Default 2 holds for the DAB case. Non-DAB next playback uses 1, and the other branch
            // always uses 3.
            int workMode = 2;
            boolean modeChange;
            if (next) {
                // Modes 1 and 2 both count as already matching here, so a switch between them is
                // not forced even when isDab points to the other one.
                modeChange = mode != 2 && mode != 1;
                if (!radioViewModel.getData().isDab) {
                    workMode = 1;
                }
            } else {
                modeChange = mode != 3;
                workMode = 3;
            }
            if (modeChange) {
                radioViewModel.changeMode(workMode);
            }
            // States 3 and 6 need no restart. Any other state starts playback below even when the
            // mode already matches.
            boolean playChange = state != 3 && state != 6;
            // The earlier delayed job is cancelled before any new one is scheduled, so at most one
            // delayed play is pending. It is cancelled even when nothing new gets started.
            w0_2 delayJob = radioViewModel.delayJob;
            if (delayJob != null) {
                w0_2.a_2.a(delayJob, null, 1, null);
            }
            if (modeChange || playChange) {
                if (next) {
                    // The pending item wins. Otherwise the first entry of the DAB or FM list is
                    // tuned at once, without playWithDelay. An empty list plays nothing.
                    FmAmItem value = radioViewModel.getData().pendingItem;
                    if (value != null) {
                        radioViewModel.playWithDelay(next, auto, new FmAmPlaybackTask(value, radioViewModel, next, auto));
                    } else {
                        FmAmItem firstItem = null;
                        if (radioViewModel.getData().isDab) {
                            List<FmAmItem> dabList = radioViewModel.getData().getDabList();
                            if (!dabList.isEmpty()) {
                                firstItem = dabList.get(0);
                            }
                        } else {
                            List<FmAmItem> fmList = radioViewModel.getData().getFmList();
                            if (!fmList.isEmpty()) {
                                firstItem = fmList.get(0);
                            }
                        }
                        if (firstItem != null) {
                            radioViewModel.tuneFmAm(firstItem.getCoreData(), radioViewModel.getData().isDab);
                        }
                    }
                } else {
                    GridItem pendingGridItem = radioViewModel.getCache().pendingGridItem;
                    // A pending grid item comes first, then an item taken from the grid list. If
                    // both are null, nothing is played.
                    SimpleAudioProgramInfo info = pendingGridItem != null ? pendingGridItem.getCoreData() : null;
                    if (info == null) {
                        GridItem firstGridItem = d8.h_2.J(radioViewModel.getCache().getGridItems());
                        if (firstGridItem != null) {
                            info = firstGridItem.getCoreData();
                        } else {
                            info = null;
                        }
                    }
                    if (info != null) {
                        radioViewModel.playWithDelay(next, auto, new ProgramPlaybackTask(info, radioViewModel, next, auto));
                    }
                }
            }
        }
        return k_2.a;
    }

    public PlaybackCoroutine(RadioViewModel radioViewModel, boolean isNext, boolean isAuto, boolean isResume, f8.d_2 continuation) {
        super(2, continuation);
        this.this$0 = radioViewModel;
        this.isNext = isNext;
        this.isAuto = isAuto;
        this.isResume = isResume;
    }

    @Override
    public final f8.d_2<k_2> g(Object scope, f8.d_2<?> completion) {
        u0.d_2.h(completion, "completion");
        // A fresh instance per start copies the flags, so each run keeps its own scope in p$.
        PlaybackCoroutine playbackCoroutine = new PlaybackCoroutine(this.this$0, this.isNext, this.isAuto, this.isResume, completion);
        playbackCoroutine.p$ = (z_2) scope;
        return (f8.d_2) playbackCoroutine;
    }

    @Override
    public final Object r(Object scope, Object continuation) {
        // Builds a new instance and runs k synchronously, returning unit whatever k did.
        PlaybackCoroutine playbackCoroutine = (PlaybackCoroutine) (Object) g(scope, (f8.d_2) continuation);
        k_2 unit = k_2.a;
        playbackCoroutine.k(unit);
        return unit;
    }
}
