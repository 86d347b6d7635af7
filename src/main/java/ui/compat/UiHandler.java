/*
 * Exposes one shared Handler that runs a Runnable carried as the object of a message whose what
 * code is 1000.
 */
package ui.compat;

import android.os.Handler;
import android.os.Message;

public class UiHandler {
   /**
    * The no-argument Handler constructor binds to the Looper of whichever thread first initializes
    * this class, and throws if that thread has none.
    */
   public static final Handler handler = new CallbackHandler();

   // Runs the Runnable carried in messages with what == 1000.
   public static class CallbackHandler extends Handler {
      public CallbackHandler() {
      }

      @Override
      public void handleMessage(Message msg) {
         // Messages with any other code, or with no object, are silently dropped.
         if(msg.what == 1000 && msg.obj != null) {
            ((Runnable)msg.obj).run();
         }

      }
   }
}
