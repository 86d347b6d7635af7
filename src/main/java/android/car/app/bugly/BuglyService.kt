/*
 * Runs a background service that sets up crash reporting, keeps caught exceptions in a JSON file
 * in the app's files directory, and uploads them later. Construction starts a looper thread.
 * onCreate then runs initBugly, which sets filePath and the handler before any message is handled,
 * and registers a network callback. Save messages merge a ThrowableBean into the file's
 * key-to-bean map on that thread, and message 1 posts every stored throwable and empties the file.
 * The looper thread also drives a periodic NetworkCheckTask until onDestroy quits it.
 */
package android.car.app.bugly

import android.app.Service
import android.car.base.BuglyManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.util.Log
import app.bugly.NetworkCheckTask
import app.bugly.NetworkStateCallback
import bugly.ThrowableBean
import com.google.gson.reflect.TypeToken
import com.tencent.bugly.crashreport.CrashReport
import com.google.gson.Gson
import java.io.File
import java.io.FileWriter
import java.lang.reflect.Type
import java.util.Scanner
import java.util.Timer

class BuglyService : Service() {
    val thread = BuglyThread("BtBuglyThread")
    /**
     * The thread starts at construction so its looper exists when initBugly asks for
     * thread.looper, which waits until the thread has prepared one.
     */
    init{
        thread.start()
    }
    var handler: Handler? = null
    lateinit var connectivityManager: ConnectivityManager
    lateinit var networkCallback: ConnectivityManager.NetworkCallback
    companion object {
        const val MSG_SAVE_THROWABLE = 0
        private const val TAG = "BuglyService"
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
    override fun onCreate() {
        super.onCreate()
        initBugly()
        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        networkCallback = NetworkStateCallback(this)
        val builder = NetworkRequest.Builder()
        // A request with several transports matches a network that has any one of them, so Wi-Fi,
        // cellular or Ethernet networks each reach the callback.
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        val request = builder.build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy...")
        // Quitting ends the loop in BuglyThread.run, which then cancels its timer. Queued save and
        // report messages are discarded next.
        thread.quit()
        handler?.removeCallbacksAndMessages(null)
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "onStartCommand...")
        return super.onStartCommand(intent, flags, startId)
    }

    inner class CrashCallback : CrashReport.CrashHandleCallback() {
    }

    inner class BuglyHandler(looper: Looper) : Handler(looper) {

        override fun handleMessage(msg: Message) {
            Log.d(TAG, "handleMessage - what = ${msg.what}")

            when (msg.what) {
                MSG_SAVE_THROWABLE -> {
                    msg.obj?.let { obj ->
                        if (obj is ThrowableBean) {
                            val throwableBean = obj
                            // A missing or empty file reads as an empty map, so the first saved
                            // throwable starts a new map.
                            val data = this@BuglyService.readFileToString(filePath).ifEmpty { "{}" }
                            if (data != "") {
                                val gson = Gson()
                                val type: Type = object : TypeToken<MutableMap<String?, ThrowableBean?>?>() {}.type
                                if (data.isNotEmpty()) {
                                    val datas: MutableMap<String?, ThrowableBean?> = gson.fromJson(data, type)
                                    // getOrPut keeps one entry per key: an existing bean is
                                    // returned and counted, and a new one is inserted and then
                                    // counted too. For example, a key already stored with count 2
                                    // is written back with count 3.
                                    val bean = datas.getOrPut(throwableBean.key) { throwableBean }
                                    bean?.let { it.count ++ }
                                    val data: String = gson.toJson(datas)
                                    // The whole map is serialized again and replaces the file's
                                    // previous content.
                                    writeStringToFile(filePath, data)
                                }
                            }
                        }
                    }
                }
                1 -> {
                    reportSavedErrors()
                }
            }
        }
    }


    inner class BuglyThread(name : String) : HandlerThread(name, 0) {
        override fun run() {
            val timer = Timer()
            // Timer runs the task on its own thread, first after 3 s and then every 30 s.
            // super.run() blocks in the looper, so the timer lives until the looper quits.
            timer.scheduleAtFixedRate(NetworkCheckTask(this@BuglyService), 3000, 30000) // 30s
            super.run()
            timer.cancel()
        }
    }

    /**
     * Creates the file when it is missing, and joins its lines without separators, so a file with
     * no content yields no text.
     */
    fun readFileToString(filePath: String): String = synchronized(Any::javaClass) {
        val file = File(filePath)
        if (!file.exists()) {
            val isCreated = file.createNewFile()
            Log.e(TAG, "readFileToString: 文件是否创建成功：$isCreated")
        }
        val scanner = Scanner(file, "UTF-8")
        val buffer = StringBuilder()
        while (scanner.hasNextLine()) {
            buffer.append(scanner.nextLine())
        }
        scanner.close()
        buffer.toString()
    }

    fun writeStringToFile(filePath : String, content : String) {
        synchronized(Any::javaClass) {
            try {
                // FileWriter truncates the file before writing, so each call replaces all content.
                // A failure is only logged.
                val writer = FileWriter(filePath)
                writer.write(content)
                writer.close()
                Log.e(TAG, "writeStringToFile: 写入文件成功 写入内容：${content}")
            } catch (e: Exception) {
                Log.e(TAG, "writeStringToFile: 写入文件时出错: ${e.message}")
            }
        }
    }

    fun reportSavedErrors() {
        val str = readFileToString(filePath)
        // An empty file means nothing was saved since the last upload.
        if (str == "") return
        val gson = Gson()
        val type: Type = object : TypeToken<MutableMap<String?, ThrowableBean?>?>() {}.type
        if (str.isNotEmpty()) {
            val errors: MutableMap<String?, ThrowableBean?> = gson.fromJson(str, type)
            for (error in errors) {
                Log.d(TAG, "handlerPostThrowable: 文件里面的错误 ${error}")
                // An entry without a saved bean is not accepted
                error.value!!
                CrashReport.postCatchedException(error.value!!.throwable)
            }
            // The file is cleared only after every entry was posted, so a throw inside the loop
            // leaves all entries stored.
            writeStringToFile(filePath, "")
        }
    }

    fun initBugly() {
        // This must be set before any message is handled, because both handler cases read this
        // path.
        filePath = this.filesDir.absolutePath + "/bugly.txt"
        BuglyManager(this)
        // Messages sent to this handler run on BuglyThread one at a time, so saves and reports
        // sent through it never interleave.
        handler = BuglyHandler(thread.looper)
        strategy = CrashReport.UserStrategy(application)
        // CrashCallback adds no overrides, so crash handling keeps the base callback's behavior.
        strategy.crashHandleCallback = CrashCallback()
        Log.d(TAG, "initBugly: init CrashReport...")
        CrashReport.initCrashReport(this, "", false, strategy)
    }

    lateinit var strategy : CrashReport.UserStrategy
    lateinit var filePath : String
}
