package app.dab.viewmodel;

import com.example.dabclient.common.bean.FmAmItem;

import kotlin.jvm.internal.Lambda;

public final class FmAmPlaybackTask extends Lambda implements m8.a_2 {
    public final FmAmItem $item;
    public final RadioViewModel this$0;

    @Override
    public Object h() {
        // isFmScanning is read when the task runs, not when it was built, so a switch made in between is
        // honoured.
        this.this$0.tuneFmAm(this.$item.getCoreData(), this.this$0.getData().isFmScanning);
        return kotlin.Unit.INSTANCE;
    }

    public FmAmPlaybackTask(FmAmItem item, RadioViewModel radioViewModel, boolean isNext, boolean isAuto) {
        super(0);
        this.$item = item;
        this.this$0 = radioViewModel;
    }
}
