/*
 * Turns a callback value into one of three screen updates, chosen by kind. first and second hold a
 * view binding and a fragment, in an order that changes between kinds. Kind 3 shows a maximum loan
 * amount error. Kind 5 fills the other-payments category list. Any other kind picks the source and
 * target accounts for a currency exchange. It always returns Unit, so it works as a callback with
 * no result.
 */
package com.bank

import android.os.Parcelable
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.OtherPayFragment
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.p2p.Senders
import com.rebbix.telviro.R

class ResultHandler6(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        // kind decides how p1, first and second are cast; a kind that does not match the stored
        // objects throws ClassCastException.
        when (kind) {
            3 -> {
                val str: String? = p1 as String?
                val binding: ExpectedCreditLimitBinding = this.first as ExpectedCreditLimitBinding
                val fragment: ExpectedCreditLimitFragment = this.second as ExpectedCreditLimitFragment
                // str fills the placeholder in the maximum-amount error message.
                binding.tvError.text = fragment.getString(R.string.auth_max_amount_loan_error, str)
            }
            5 -> {
                val result = p1 as Result<*>
                val fragment: OtherPayFragment = this.first as OtherPayFragment
                val binding: OtherPayBinding = this.second as OtherPayBinding
                if (result.status == Result.Status.SUCCESS) {
                    val data: List<ListItem> = result.data!! as List<ListItem>
                    // The radius stays null when there is no design or no buttonCornerRadius, and
                    // the adapter then receives null.
                    var scaleByDensity: Float? = null
                    val design: Design? = fragment.design
                    if (design != null) {
                        val buttonCornerRadius = design.buttonCornerRadius
                        if (buttonCornerRadius != null) {
                            scaleByDensity = MiscUtils.scaleByDensity(fragment.resources, buttonCornerRadius.toInt())
                        }
                    }
                    // Without an adapter the data is dropped, but the shimmer is still hidden and
                    // the list still shown.
                    val paymentsAdapter: UtilityCategoryAdapter? = fragment.categoryAdapter
                    if (paymentsAdapter != null) {
                        paymentsAdapter.cardRadius = scaleByDensity
                        paymentsAdapter.items = data
                        paymentsAdapter.notifyDataSetChanged()
                    }
                    ViewUtils.hide(binding.shimmerOtherPay)
                    ViewUtils.show(binding.rvCategories)
                }
                // Kind 5 ignores LOADING, so the shimmer stays until a success arrives.
                if (result.status == Result.Status.ERROR) {
                    val error: Result.Error = result.error!!
                    fragment.handleError(error)
                }
            }
            else -> {
                val result = p1 as Result<*>
                val binding: FragmentSelectExchangeCurrencyBinding = this.first as FragmentSelectExchangeCurrencyBinding
                val fragment = this.second as SelectExchangeCurrencyFragment

                if (result.status == Result.Status.LOADING) {
                    ViewUtils.visible(binding.progressLayout.flProgress)
                }
                if (result.status == Result.Status.SUCCESS) {
                    val data: Senders = result.data!! as Senders
                    ViewUtils.gone(binding.progressLayout.flProgress)
                    // list holds cards, then accounts, in the fragment's rateText currency; list2
                    // holds the same in UAH. With rateText "USD", one USD card and one UAH
                    // account, each list has one item and the sheet opens.
                    val list: ArrayList<Parcelable> = ArrayList()
                    list.addAll(data.cards.filter { it.balances.currency == fragment.rateText })
                    list.addAll(data.accounts.filter { it.balances.currency == fragment.rateText })
                    val list2: ArrayList<Parcelable> = ArrayList()
                    list2.addAll(data.cards.filter { it.balances.currency == "UAH" })
                    list2.addAll(data.accounts.filter { it.balances.currency == "UAH" })

                    // The rateText currency is checked before UAH. When both lists are empty, only
                    // the rateText dialog can appear, and dialogs appear only on first load.
                    if (list.isEmpty()) {
                        if (fragment.exchangeViewModel.isFirstLoad) {
                            fragment.showOpenCardDialog(fragment.rateText)
                        }
                    } else {
                        if (list2.isEmpty()) {
                            if (fragment.exchangeViewModel.isFirstLoad) {
                                fragment.showOpenCardDialog("UAH")
                            }
                        } else {
                            // Clearing before adding replaces any earlier picks, so repeated
                            // successes do not pile up items.
                            fragment.exchangeViewModel.apply {
                                pendingItems.clear()
                                selectedItems.clear()
                                pendingItems.addAll(list)
                                selectedItems.addAll(list2)
                            }
                            val screenDesign: Design? = fragment.screenDesign
                            val cardSelectionSheet = CardSelectionSheet()
                            // The sheet receives the screen design in its arguments.
                            BottomSheetHelper.setArgs(cardSelectionSheet, { putParcelable("EXTRA_SCREEN_DESIGN", screenDesign) })
                            BottomSheetHelper.replaceWithLeftAnimation(fragment, cardSelectionSheet)
                        }
                    }
                }
                // The progress overlay is hidden before handleError runs, so the error is not
                // shown under a spinner.
                if (result.status == Result.Status.ERROR) {
                    val error: Result.Error = result.error!!
                    ViewUtils.gone(binding.progressLayout.flProgress)
                    fragment.handleError(error)
                }
            }
        }
        return Unit
    }
}
