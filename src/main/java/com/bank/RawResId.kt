/*
 * Wraps a raw resource id, and toString prints it as RawRes(resId=...).
 */
package com.bank

import androidx.annotation.RawRes

data class RawResId(@RawRes val resId: Int) {
    override fun toString(): String = "RawRes(resId=$resId)"
}
