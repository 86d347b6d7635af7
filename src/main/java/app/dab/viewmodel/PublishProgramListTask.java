/*
 * Publishes the receiver's program list to the processing layer, tagged with a reason for the log.
 * It does nothing when the list is empty. Otherwise it logs the reason, size and totalSize, copies
 * the list while holding the cache's lock, and hands that copy to publishDabList.
 */
package app.dab.viewmodel;

import app.storage.Logger;
import com.ex.dabclient.pad.SimpleAudioProgramInfo;
import java.util.ArrayList;
import java.util.List;

import app.gradienttext.StringBuilderFactory;
public final class PublishProgramListTask implements Runnable {
    public final String $reason;
    public final RadioViewModel this$0;

    @Override
    public final void run() {
        // The emptiness check and the logged size come from a read taken outside the lock, before
        // the snapshot is copied.
        int size = this.this$0.getCache().getReceiverData().size();
        if (size != 0) {
            Logger.logInfo(this.this$0, StringBuilderFactory.create("publishDabProgramList reason=").append(this.$reason)
                    .append(" size=").append(size).append(" ,totalSizeDab=").append(this.this$0.getCache().totalSize)
                    .toString());
            // A copy taken under the buffer's lock is published, as mergeProgramList does.
            List<SimpleAudioProgramInfo> snapshot;
            synchronized (this.this$0.getCache().lock) {
                snapshot = new ArrayList<>(this.this$0.getCache().getReceiverData());
            }
            this.this$0.getProcessing().publishDabList(snapshot);
        }
    }

    public PublishProgramListTask(RadioViewModel radioViewModel, String reason) {
        this.this$0 = radioViewModel;
        this.$reason = reason;
    }
}
