/*
 * Wraps an FMAmProgram with isPlaying, isLove and isAf flags, and can copy itself.
 */
package com.example.dabclient.common.bean

import com.ex.dabclient.pad.FMAmProgram
import app.band.adapter.CommonUtils

data class FmAmItem(
    var isPlaying: Boolean = false,
    var isLove: Boolean? = false,
    var coreData: FMAmProgram,
    val isAf: Boolean? = false)
{
    fun deepCopy(): FmAmItem {
        val newItem = this.copy()
        // A plain copy() would share coreData with the original, so it is replaced with the result
        // of CommonUtils.copyProgram.
        newItem.coreData = CommonUtils.copyProgram(this.coreData)
        return newItem
    }
}
