package com.bank

import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function1
import ua.nortazo.hubapp.presentation.navigation.hubExitPop
import ua.telviro.data.rest.entities.api2.Wishlist
import ua.telviro.data.rest.entities.api2.WishlistItem
import ua.telviro.ui.campaigns.landing.kvc.sections.sectionTestTagSemantics
import ua.telviro.ui.checkout.payment.invokeSetTestTagsAsResourceIdRetry
import ua.telviro.ui.profile.compose.views.productImageTestTags

/**
 * Picks one of several single-argument functions by sourceId, casting the argument to the type
 * that branch expects.
 */
class ScreenLambdaDispatcher(
    val sourceId: Int
) : Function1<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any): Any {
        when (this.sourceId) {
            // Every branch casts blindly, so an argument of the wrong type throws
            // ClassCastException.
            0 -> return invokeSetTestTagsAsResourceIdRetry(param as SemanticsPropertyReceiver) as Any
            1 -> return (param as AnimatedContentTransitionScope<NavBackStackEntry>).hubExitPop() as Any
            2 -> return sectionTestTagSemantics(param as SemanticsPropertyReceiver) as Any
            3 -> {
                val range = param as DepositCalculatorFragment.RangeGroupDepositModelItem
                val field = range.rangeField
                return field.depositTypeId as Comparable<Int>
            }

            4 -> return productImageTestTags(param as SemanticsPropertyReceiver) as Any
            5 -> {
                // The receiver is always null, so this branch never calls b and yields a null
                // result, which the cast then rejects.
                val null1 = null as ProcessCameraProvider.Companion?
                val null2 = null1?.b(param as Void?)
                return null2 as Any
            }

            6 -> {
                val view = param as View
                return view.tag as TaxResidencyInfoItem
            }

            7 -> {
                val args = arrayOfNulls<Any>(1)
                val value = param as Byte
                args[0] = value
                // Formats one byte as two uppercase hex digits, for example 10 becomes "0A".
                val formatted = StringFormatter.formatString(args, 1, "%02X", "format(...)")
                return formatted as Any
            }

            else -> return Wishlist.itemToString(param as WishlistItem)
        }
    }
}
