/*
 * Singleton EmptyMarker2 holding one shared AngleWrapper, NULL_MARKER, built from "NULL".
 */
package com.bank

object CoroutineLauncher2 : EmptyMarker2 {
    @JvmField
    val NULL_MARKER: AngleWrapper = AngleWrapper("NULL")
}
