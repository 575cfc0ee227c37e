/*
 * Single function object whose behaviour is picked by the id given at construction; invoke casts
 * its one argument to the type that case expects.
 */
package com.bank

import android.os.Bundle
import android.view.View
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import com.bank.creditdnepr.ui_new_design.auth.onboarding.questionnaire.adapter.ItemField
import ua.nortazo.hubapp.presentation.navigation.hubEnterPop
import ua.telviro.ui.SplashActivity

class DispatchFunction12(private val id: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        var result: Any?
        when (id) {
            // Marks the passed Bundle as a registered user and returns Unit.
            2 -> {
                (p0 as Bundle).putBoolean("IS_REGISTERED_USER", true)
                result = Unit
                return result
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                result = (p0 as AnimatedContentTransitionScope<NavBackStackEntry>).hubEnterPop()
                return result
            }
            8 -> {
                // Two-digit uppercase hex of the byte. A negative Byte is formatted as unsigned,
                // so 10 gives "0A" and -1 gives "FF".
                result = "%02X".format(p0 as Byte)
                return result
            }
            9 -> {
                result = (p0 as View).tag as ItemField
                return result
            }
            else -> {
                // Every id other than 2, 6, 8 and 9, unknown ones included, ends here and must be
                // given a String.
                result = SplashActivity.refreshHubBaseUrl(p0 as String)
            }
        }
        return result
    }
}
