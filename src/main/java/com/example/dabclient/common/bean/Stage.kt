/*
 * Immutable area string plus six FM/AM floats, each defaulting to zero or empty.
 */
package com.example.dabclient.common.bean

data class Stage(
    val area: String = "",
    val fmS: Float = 0f,
    val fmE: Float = 0f,
    val fStep: Float = 0f,
    val amS: Float = 0f,
    val amE: Float = 0f,
    val aStep: Float = 0f,
)
