/*
 * Timer job that checks whether the device's active network reports the INTERNET capability and,
 * only then, sends a message with what = 1 to the handler of the given BuglyService. It logs
 * instead when the handler is null, and does nothing without an application context.
 */
package app.bugly

import android.car.app.bugly.BuglyService
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Message
import android.util.Log
import java.util.TimerTask

class NetworkCheckTask(val service: BuglyService) : TimerTask() {
    override fun run() {
        val context = service.applicationContext ?: return

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val net = cm.activeNetwork
        // If caps is null, the safe call makes hasInternet false and the task ends without sending
        // anything.
        val caps = cm.getNetworkCapabilities(net)

        // Treat the network as up if it has the INTERNET capability.
        val hasInternet = caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        if (!hasInternet) return

        // Post the message to the service's handler.
        val handler = service.handler
        if (handler != null) {
            val message = Message()
            message.what = 1
            handler.sendMessage(message)
        } else {
            Log.d("BuglyService", "handlerLooperBuglyUpLoad - mBuglyHandler == null")
        }
    }
}
