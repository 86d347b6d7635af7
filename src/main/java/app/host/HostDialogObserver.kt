/*
 * Drives the HostActivity's dialog from LiveData values: each value is a Carrier whose arg1
 * decides whether to show or dismiss, and whose arg2 becomes the message.
 */
package app.host

import androidx.lifecycle.Observer
import app.storage.Carrier
import com.example.dabclient.activity.HostActivity

class HostDialogObserver<T>(@JvmField val activity: HostActivity) : Observer<T?> {
        override fun onChanged(value: T?) {
            // Any value that is not a Carrier, null included, makes this cast throw.
            value as Carrier
            if (value.arg1 as Boolean) {
                /*显示对话框*/
                if (!activity.dialog.showing) {
                    activity.dialog.show()
                }
                // The listener is made once and kept for later shows.
                if (activity.dialog.clickListener == null) {
                    activity.dialog.clickListener =
                        PadActionClickListener(this)
                }
                activity.dialog.setMessage(value.arg2 as String)
            } else {
                /*关闭对话框*/
                activity.dialog.dismiss()
            }
        }
    }
