package com.bank

import android.os.Bundle
import android.view.View
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavBackStackEntry
import com.bank.creditdnepr.ui_new_design.auth.onboarding.questionnaire.adapter.ItemField
import com.bank.data.di.declareContentProviders
import org.koin.core.module.Module
import ua.nortazo.hubapp.presentation.navigation.hubEnterPop
import ua.telviro.data.rest.entities.api2.AddressList
import ua.telviro.ui.SplashActivity
import ua.telviro.ui.address.delivery.carrier_pl.`CarrierPlEditView$streetClicked$1$1`
import ua.telviro.ui.profile.compose.views.anonBlackSectionSemantics
import ua.telviro.ui.profile.compose.views.collectAtm
import ua.telviro.ui.profile.compose.views.nortazoCardSectionSemantics

/**
 * One function object whose behaviour is chosen by id; each branch casts the argument, so a wrong
 * type throws ClassCastException.
 */
class DispatchFunction12(private val id: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        var result: Any?
        when (id) {
            0 -> {
                result = anonBlackSectionSemantics(p0 as SemanticsPropertyReceiver)
                return result
            }
            1 -> {
                // Only casts; the same entry is returned unchanged.
                result = (p0 as ListItems.Entry)
                return result
            }
            2 -> {
                (p0 as Bundle).putBoolean("IS_REGISTERED_USER", true)
                result = Unit
                return result
            }
            3 -> {
                result = collectAtm(p0 as SemanticsPropertyReceiver)
                return result
            }
            4 -> {
                result = `CarrierPlEditView$streetClicked$1$1`.collectDeliveryHint(p0 as AddressList)
                return result
            }
            5 -> {
                result = declareContentProviders(p0 as Module)
                return result
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                result = (p0 as AnimatedContentTransitionScope<NavBackStackEntry>).hubEnterPop()
                return result
            }
            7 -> {
                result = nortazoCardSectionSemantics(p0 as SemanticsPropertyReceiver)
                return result
            }
            8 -> {
                // Two-digit uppercase hex of one byte, e.g. 10 gives "0A" and -1 gives "FF".
                result = "%02X".format(p0 as Byte)
                return result
            }
            9 -> {
                // The view's tag must already hold an ItemField, or the cast throws.
                result = (p0 as View).tag as ItemField
                return result
            }
            else -> {
                // Any id not listed above, including negative ones, lands here and expects a
                // String.
                result = SplashActivity.refreshHubBaseUrl(p0 as String)
            }
        }
        return result
    }
}
