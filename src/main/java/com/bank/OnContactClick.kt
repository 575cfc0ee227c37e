/*
 * Dispatches one callback argument to a handler chosen by an integer code fixed at construction,
 * casting both the stored target and the argument to the types that branch expects. Some branches
 * write a parcelable into a Bundle they are handed, others set a switch or show an error. The
 * branches that receive a Card, or a Result carrying card info, start the sender-selection
 * activity through the target fragment's launcher. Every branch returns Unit, and an unmatched
 * code does nothing.
 */
package com.bank

import android.os.Bundle
import android.os.Parcelable
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.P2pSelectSenderActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.topup.main.TopUpMainFragment
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.design.Design
import com.bank.domain.model.oranta.CardInfoByGuId
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.data.rest.entities.api2.main.AppBonus
import ua.telviro.ui.bnpl.registration.card.BnplChooseCardFragment
import ua.telviro.ui.favourites.bottom_dialogs.edit.EditWishListDialogFragment
import ua.telviro.ui.main.dialogs.BonusDialogFragment

// Shared single-argument callback; `kind` selects which screen handler runs for `target`.
class OnContactClick(
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Casts are unchecked, so a mismatched pairing of kind, target and argument type throws at
     * call time rather than at construction.
     */
    override fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            0 -> {
                // Only true calls proceed; false leaves the activity untouched.
                if (p1 as Boolean) {
                    (this.target as AuthActivity).proceed()
                }
                Unit
            }
            6 -> {
                val bundle = p1 as Bundle
                // The caller's Bundle is changed in place, and nothing in the return value signals
                // it.
                bundle.putParcelable("EXTRA_SCREEN_DESIGN", this.target as Design)
                Unit
            }
            8 -> {
                val bundle = p1 as Bundle
                bundle.putParcelableArrayList("EXTRA_MORE_PRODUCTS", this.target as ArrayList<Parcelable>)
                Unit
            }
            11 -> {
                val result = p1 as Result<CardInfoByGuId>
                val fragment = this.target as MainScreenNewDesignFragment
                // LOADING only shows progress, while SUCCESS and ERROR both hide it before
                // choosing a card.
                if (result.status == Result.Status.LOADING) {
                    (fragment.parentFragment as MainFragmentHost).setProgressVisible(true)
                }
                if (result.status == Result.Status.SUCCESS) {
                    val cardInfo = result.data!!
                    (fragment.parentFragment as MainFragmentHost).setProgressVisible(false)
                    val items = fragment.cards
                    // filterIsInstance skips non-Card items; for example, plasticID 42 matches a
                    // Card whose id is the string "42".
                    var card = items.filterIsInstance<Card>().firstOrNull { it.id == cardInfo.plasticID.toString() }
                    // With no id match, the first card flagged main is used; if none exists
                    // either, no activity starts.
                    if (card == null) {
                        card = items.filterIsInstance<Card>().firstOrNull { it.settings.isMain }
                    }
                    if (card != null) {
                        val context = fragment.requireContext()
                        val intent = P2pSelectSenderActivity.newIntentWithBundle(context, card.mapToP2pCard(), null, true)
                        fragment.startActivityLauncher.launch(intent)
                    }
                }
                if (result.status == Result.Status.ERROR) {
                    // The error value itself is unused; the !! only asserts it is present, so a
                    // null error throws before progress is hidden.
                    result.error!!
                    (fragment.parentFragment as MainFragmentHost).setProgressVisible(false)
                    // Without card info there is no id to match, so only the main card is tried.
                    val card = fragment.cards.filterIsInstance<Card>().firstOrNull { it.settings.isMain }
                    if (card != null) {
                        val context = fragment.requireContext()
                        val intent = P2pSelectSenderActivity.newIntentWithBundle(context, card.mapToP2pCard(), null, true)
                        fragment.startActivityLauncher.launch(intent)
                    }
                }
                Unit
            }
            18 -> {
                val result = p1 as Result<*>
                // Any non-error result, success included, is ignored here.
                if (result.status == Result.Status.ERROR) {
                    (this.target as StatusFragment).showError(result.error!!)
                }
                Unit
            }
            19 -> {
                (this.target as SettingsBinding).switchSetting.isChecked = p1 as Boolean
                Unit
            }
            24 -> {
                val card = p1 as Card
                val fragment = this.target as TopUpMainFragment
                // The stored selection is cleared before the sender activity is launched with the
                // passed card.
                fragment.selectedCard = null
                val context = fragment.requireContext()
                val intent = P2pSelectSenderActivity.newIntentWithBundle(context, card.mapToP2pCard(), null, true)
                fragment.startActivityLauncher.launch(intent)
                Unit
            }
            else -> Unit
        }
    }
}
