/*
 * Turns the car's day/night event into a LiveData value. The model becomes the relay's listener
 * when it is created and lets go of it when cleared, and accept publishes a DayAndNight only for
 * the switch event.
 */
package com.example.dabclient.vmdel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.carkey.RadioCallback
import app.carkey.RadioCallbackRelay
import app.radio.DayAndNight
import com.example.dabclient.common.manager.RadioEvent
import events.EventBus

/**
 * Turns the car's day/night switch (data.set.window_app_switch_day_and_night, 1 for night) into
 * [data], which the activity follows.
 */
class DataManagerViewModel(private val relay: RadioCallbackRelay) : ViewModel(), RadioCallback {

    @Suppress("UNCHECKED_CAST")
    val data: MutableLiveData<DayAndNight> by lazy(`DataManagerViewModel$EmptyLiveDataFactory`.INSTANCE as () -> MutableLiveData<DayAndNight>)

    init {
        relay.listener = this
    }

    override fun accept(event: EventBus.Event<RadioEvent>) {
        // Every other event type is ignored; an arg1 of 1 means night, and any other value means
        // day.
        if (event.type == RadioEvent.EVNT_SWITCH_DAY_AND_NIGHT) {
            // Setting value calls LiveData's setValue, so accept has to run on the main thread.
            data.value = DayAndNight(event.arg1 == 1)
        }
    }

    /**
     * Unhooks the model so the relay stops calling a model that is being destroyed.
     */
    override fun onCleared() {
        relay.listener = null
    }
}
