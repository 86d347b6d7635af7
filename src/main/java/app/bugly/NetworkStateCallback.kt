package app.bugly

import android.car.app.bugly.BuglyService
import android.net.ConnectivityManager
import android.net.Network
import android.os.Message

/** When a network comes up, BuglyService is asked (message 1) to post the crashes it saved. */
class NetworkStateCallback(private val service: BuglyService) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        val message = Message()
        message.what = 1
        service.handler?.sendMessage(message)
    }
}
