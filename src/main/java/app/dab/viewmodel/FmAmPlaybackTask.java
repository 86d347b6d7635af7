package app.dab.viewmodel;

import com.example.dabclient.common.bean.FmAmItem;

import n8.k_2;

public final class FmAmPlaybackTask extends k_2 implements m8.a_2 {
    public final FmAmItem $item;
    public final RadioViewModel this$0;

    @Override
    public Object h() {
        // isDab is read when the task runs, not when it was built, so a switch made in between is
        // honoured.
        this.this$0.tuneFmAm(this.$item.getCoreData(), this.this$0.getData().isDab);
        return c8.k_2.a;
    }

    public FmAmPlaybackTask(FmAmItem item, RadioViewModel radioViewModel, boolean isNext, boolean isAuto) {
        super(0);
        this.$item = item;
        this.this$0 = radioViewModel;
    }
}
