/*
 * Retries the binding to the radio service. It clears the view model's reconnecting flag first,
 * then calls bindService on the service handle when one exists, and logs either success or the
 * error message.
 */
package app.dab.viewmodel;

import app.storage.Logger;

import com.ex.dabclient.pad.GarbeRelClient;

import app.gradienttext.StringBuilderFactory;
public final class ReconnectServiceTask implements Runnable {
    public final RadioViewModel this$0;

    public ReconnectServiceTask(RadioViewModel radioViewModel) {
        this.this$0 = radioViewModel;
    }

    @Override
    public final void run() {
        // The flag is cleared before the attempt, so it stays false even if binding fails below.
        this.this$0.setReconnecting(false);
        try {
            GarbeRelClient service = this.this$0.getServiceHandle();
            if (service != null) {
                service.bindService();
            }
            // This success line is logged even when the handle is null and no bind was attempted.
            Logger.logInfo(this.this$0, "reconnectService() reconnect dab service");
        } catch (Throwable error) {
            Logger.logError(this.this$0,
                    StringBuilderFactory.create("reconnectService() error=").append(error.getMessage()).toString());
        }
    }
}
