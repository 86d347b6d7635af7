/*
 * Implements FloatingHelper.FloatListener by turning half-view changes and half-view place changes
 * into RadioEvent posts on RadioEventDispatcher.INSTANCE. Half-display mode changes are ignored.
 */
package com.example.dabclient.common.manager

import android.util.Log
import app.zenletix.RadioEventDispatcher
import events.EventBus
import floating.FloatingHelper

class HalfViewListener:FloatingHelper.FloatListener {
    override fun onAppHalfDisplayPlaceChange() {
        Log.d("RadioManager", "onAppHalfDisplayPlaceChange: 应用位置发生了改变")

        RadioEventDispatcher.INSTANCE.post(EventBus.Event(RadioEvent.NOTIFY_HALF_VIEW_PLACE_CHANGED))
    }

    /**
     * Returns at once, so mode changes produce no event.
     */
    override fun onHalfDisplayModeChange() {
        return
    }

    override fun onHalfViewChanged() {
        RadioEventDispatcher.INSTANCE.post(EventBus.Event(RadioEvent.NOTIFY_HALF_VIEW_CHANGED))
    }
}
