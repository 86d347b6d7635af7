/*
 * Dismisses the MessageDialog on the main thread once it has gone unchanged longer than its
 * duration, checking once a second.
 */
package app.dialog

import app.storage.Logger
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CustomDialogStartTimeout(private val dialog: MessageDialog) {
    suspend fun CoroutineScope.startTimeout() {
        // After 600 checks, at least ten minutes, the loop ends without dismissing.
        repeat(600) {
            // 检查无操作时长是否超出
            delay(1000L)
            // abs also treats a backward clock jump as idle time.
            if (abs(System.currentTimeMillis() - dialog.lastUpdateTime) > dialog.duration) {
                Logger.logWarning(dialog, "startTimeout() is timeout!")
                withContext(Dispatchers.Main) {
                    dialog.dismiss()
                }
                return@startTimeout
            }
        }
    }
}
