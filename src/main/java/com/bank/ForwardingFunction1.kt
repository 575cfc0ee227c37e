/*
 * A single Function1 whose type chooses where its argument is forwarded. Types 0, 3 and 4 apply
 * semantics helpers to a SemanticsPropertyReceiver, 1 and 2 pass on a String or a Binding2, and 5
 * reads the position of an entry's item.
 */
package com.bank

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.bank.data.di.configureKeystoreModule
import ua.telviro.ui.campaigns.landing.kvc.sections.markTestTagsAsResourceId
import ua.telviro.ui.campaigns.landing.kvc.sections.titleSemantics
import ua.telviro.ui.cashback.expiration.ignoreString
import ua.telviro.ui.profile.compose.views.applyTitleTestTagsToSemantics

// type выбирает, какую из функций выполняет этот объект
class ForwardingFunction1(private val type: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (type) {
            // Each branch casts the argument to the type it expects, so a mismatch throws
            // ClassCastException; an unknown type returns the argument unchanged.
            0 -> applyTitleTestTagsToSemantics(p1 as SemanticsPropertyReceiver)
            1 -> ignoreString(p1 as String)
            2 -> configureKeystoreModule(p1 as Binding2)
            3 -> markTestTagsAsResourceId(p1 as SemanticsPropertyReceiver)
            4 -> titleSemantics(p1 as SemanticsPropertyReceiver)
            5 -> (p1 as SortedListFragment.Entry).item.position
            else -> p1
        }
}
