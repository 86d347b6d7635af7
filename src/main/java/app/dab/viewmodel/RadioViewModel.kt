package app.dab.viewmodel

import app.radio.FmAmStore
import app.radio.RadioStore
import com.example.dabclient.common.bean.FmAmItem
import coroutine.CoroutineSupport

class RadioViewModel() {
    object InstanceFactory : () -> Any {
        override fun invoke(): Any {
            val store = FmAmStore()
            FmAmStore.instance = store
            return store
        }
    }

    object ObjectFactory : () -> Any {
        override fun invoke(): Any {
            return RadioStore()
        }
    }

    /**
     * 非阻塞的sync
     */
    private suspend fun periodicItemSync(data: FmAmStore, collection: List<FmAmItem>, seekType: SeekType) {
        // If another sync holds the lock this returns at once instead of waiting.
        if (!loadingState.tryLock(null)) return
        try {
            data.fmAmCurrentIndex = 1
            for (item in collection) {
                tuneFmAm(item.coreData, data.isStageSelectable)
                // Each item stays tuned for 4 seconds before the next.
                CoroutineSupport.delay(4000)
                // Index 10 set elsewhere ends the sweep early; the finally block still unlocks.
                if (data.fmAmCurrentIndex == 10) {
                    return
                }
            }
        } finally {
            this.data.fmAmCurrentIndex = 10
            loadingState.unlock(null)
        }
    }
}
