/*
 * Supplies a value by tag: 0 gives a fresh Compose mutable state holding false after touching
 * ScreenPadding, and other tags give noOpBlackAdClick.
 */
package com.bank

import androidx.compose.runtime.mutableStateOf
import ua.nortazo.hubapp.presentation.orders.ScreenPadding
import ua.telviro.ui.thankyou.noOpBlackAdClick

class DefaultValueProvider(private val tag: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (tag) {
            0 -> {
                ScreenPadding
                mutableStateOf(false)
            }

            else -> noOpBlackAdClick
        }
    }

}
