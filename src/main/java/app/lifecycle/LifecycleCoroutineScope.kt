/*
 * Adds to a CoroutineScope a launcher that runs a block once the supplied lifecycle has reached at
 * least the CREATED state.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class LifecycleCoroutineScope : CoroutineScope {
    abstract val lifecycle: Lifecycle

    fun launchWhenCreated(block: suspend CoroutineScope.() -> Unit): Job {
        return launch {
            withContext(Dispatchers.Main.immediate) {
                // The block stays suspended until that state is reached, and it runs on the main
                // thread.
                lifecycle.whenStateAtLeast(Lifecycle.State.CREATED, block)
            }
        }
    }
}
