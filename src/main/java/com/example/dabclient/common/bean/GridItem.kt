/*
 * Wraps an optional SimpleAudioProgramInfo with isPlaying and isLove flags.
 */
package com.example.dabclient.common.bean

import com.ex.dabclient.pad.SimpleAudioProgramInfo

data class GridItem(
    var isPlaying: Boolean = false,
    var isLove: Boolean? = false,
    var coreData: SimpleAudioProgramInfo?=null
) {
    fun deepCopy(): GridItem {
        val newItem = this.copy()
        // A null coreData stays null; otherwise clone() replaces the shared reference.
        newItem.coreData = this.coreData?.clone()
        return newItem
    }
}
