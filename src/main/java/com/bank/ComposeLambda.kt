/*
 * A single function object that picks its action by id. Ids 0, 1, 3 and 4 call test-tag functions
 * on a SemanticsPropertyReceiver, 2 calls hubEnterPop, and any other id calls onClearAllComplete.
 */
package com.bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.bank.data.repository.SettingsRepositoryImpl
import ua.nortazo.hubapp.presentation.navigation.hubEnterPop
import ua.telviro.ui.bnpl.profile.details.view.schedul.setListTestTagsAsResourceId
import ua.telviro.ui.campaigns.landing.kvc.applyTestTagResourceId
import ua.telviro.ui.checkout.payment.invokeSetTestTagsAsResourceId
import ua.telviro.ui.profile.compose.views.orderItemTestTags

class ComposeLambda(id: Int) : Function1<Any?, Any?> {
    val id: Int

    init {
        this.id = id
    }

    override fun invoke(p1: Any?): Any? {
        // The argument is cast to the type the chosen id expects, so an argument of the wrong type
        // throws ClassCastException.
        return when(this.id) {
            0 -> setListTestTagsAsResourceId(p1 as SemanticsPropertyReceiver)
            1 -> invokeSetTestTagsAsResourceId(p1 as SemanticsPropertyReceiver)
            2 -> hubEnterPop(p1 as AnimatedContentTransitionScope<*>)
            3 -> applyTestTagResourceId(p1 as SemanticsPropertyReceiver)
            4 -> orderItemTestTags(p1 as SemanticsPropertyReceiver)
            else -> SettingsRepositoryImpl.onClearAllComplete(p1 as Void?)
        }
    }
}
