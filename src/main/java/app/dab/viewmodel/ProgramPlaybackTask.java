/*
 * Zero-argument callback that plays one fixed program info on the view model when invoked;
 * PlaybackCoroutine passes it to performPlayWithDelay for the grid path.
 */
package app.dab.viewmodel;

import com.ex.dabclient.pad.SimpleAudioProgramInfo;

import kotlin.jvm.internal.Lambda;

public final class ProgramPlaybackTask extends Lambda implements m8.a_2 {
    public final SimpleAudioProgramInfo $info;
    public final RadioViewModel this$0;

    @Override
    public Object h() {
        // The info was captured when the task was built, so a later change to the cached grid item
        // does not change what plays.
        this.this$0.playProgram(this.$info);
        return kotlin.Unit.INSTANCE;
    }

    public ProgramPlaybackTask(SimpleAudioProgramInfo info, RadioViewModel radioViewModel, boolean isNext, boolean isAuto) {
        super(0);
        this.$info = info;
        this.this$0 = radioViewModel;
    }
}
