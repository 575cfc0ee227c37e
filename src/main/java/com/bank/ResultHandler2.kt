/*
 * Routes one Function1 callback to several screen handlers, choosing the handler by an integer
 * branch code fixed at construction. The captured target and arg are cast to a view binding, a
 * fragment or plain values, depending on the branch. The incoming p1 is cast to a Result of the
 * matching domain type, or to a Bundle in branch 10. The Result branches read its status: a
 * progress view is shown while loading, and on success it is hidden and the screen moves on. On
 * error it is hidden and the fragment shows the error.
 */
package com.bank

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.getmore.MoreProductsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditActivity
import com.bank.data.database.dao.ActiveTasksDao_Impl
import com.bank.data.database.dao.ContactsDao_Impl
import com.bank.data.database.enity.ActiveTaskEntity
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.card.DeclarationDomain
import com.bank.domain.model.card.NextPayment
import com.bank.domain.model.cashcredit.CashCreditScreen
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.payment_result.PaymentResultDomain
import com.bank.domain.model.rates.Item
import com.bank.domain.model.rates.Rates
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.ui.favourites.bottom_dialogs.add.AddToWishListDialogFragment
import ua.telviro.ui.favourites.bottom_dialogs.add.AddToWishListViewModel
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.topup.main.TopUpMainFragment
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateOperationType

// Shared callback whose behaviour is selected by [branch]; [target] and [arg] are the captured values.
class ResultHandler2(
    val branch: Int,
    val target: Any?,
    val arg: Any?
) : Function1<Any?, Any?> {
    /**
     * The generic type argument of each Result cast is erased, so only the Result class itself is
     * checked. A wrong p1, target or arg for the chosen branch throws ClassCastException at its
     * cast, while a Result with the wrong payload type fails only later, where its data is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any code other than 2, 6, 10, 12 and 13 falls into the else handler for the top-up
        // payment result, so its values are cast as that screen's binding and fragment.
        when (branch) {
            2 -> {
                // The three status checks are separate ifs rather than else-ifs, but only one can
                // match, because status holds a single value on each call.
                val result = p1 as Result<NextPayment>
                val binding = target as FragmentCardDetailsNewDesignBinding
                val fragment = arg as CardDetailsFragment

                if (result.status == Result.Status.LOADING) ViewVisibility.show(binding.progressLayout.flProgress)
                if (result.status == Result.Status.SUCCESS) {
                    // SUCCESS is expected to carry data; a success without data throws
                    // NullPointerException here, before the progress view is hidden.
                    val payment = result.data!!
                    ViewVisibility.hide(binding.progressLayout.flProgress)

                    val dialogBinding = DialogNextCreditPaymentBinding.inflate(
                        LayoutInflater.from(fragment.requireContext()), null, false
                    )

                    // The bottom sheet is built from the inflated dialog binding, its layout
                    // resource, a binder that writes the payment into it and a click callback
                    // holding the fragment and code 2.
                    BottomSheetHelper.show(
                        fragment,
                        BindingDialogFragment(
                            dialogBinding,
                            com.rebbix.telviro.R.layout.dialog_next_credit_payment,
                            NextPaymentBinder(fragment, payment),
                            CashbackClickCallback(fragment, 2)
                        )
                    )
                    // The next-payment card on the card details screen is collapsed only after the
                    // sheet has been shown.
                    ViewVisibility.collapse(binding.mcvNextCreditPayment)
                }

                if (result.status == Result.Status.ERROR) {
                    // ERROR is expected to carry a non-null error; the progress view is hidden
                    // before the message is shown.
                    val error = result.error!!
                    ViewVisibility.hide(binding.progressLayout.flProgress)
                    fragment.showError(error)
                }
            }
            6 -> {
                        val result = p1 as Result<CashCreditScreen>
                        val binding = target as FragmentMoreProductsBinding
                        val fragment = arg as MoreProductsFragment

                        if (result.status == Result.Status.LOADING) ViewVisibility.show(binding.progressLayout.flProgress)
                        if (result.status == Result.Status.SUCCESS) {
                            val screen = result.data!!
                            ViewVisibility.hide(binding.progressLayout.flProgress)
                            // The cash credit activity is started with the loaded screen model,
                            // and the hosting activity is finished right after, so it is removed
                            // once the new one opens.
                            fragment.startActivity(
                                CashCreditActivity.createIntent(fragment.requireContext(), screen)
                            )
                            fragment.requireActivity().finish()
                        }

                        if (result.status == Result.Status.ERROR) {
                            val error = result.error!!
                            ViewVisibility.hide(binding.progressLayout.flProgress)
                            fragment.showError(error)
                        }
                    }

            10 -> {
                            // In this branch p1 is the Bundle to write into, and nothing is
                            // returned from it. ARMY_PAY is written only when arg is non-null, so
                            // a null leaves the key absent rather than false.
                            val bundle = p1 as Bundle
                            val iban = target as String
                            val army = arg as Boolean?

                            bundle.putString("EXTRA_IBAN", iban)
                            army?.let { bundle.putBoolean("ARMY_PAY", it) }
                        }

            12 -> {
                        // This branch has no LOADING handling; its progress view is hidden only on
                        // SUCCESS or ERROR.
                        val result = p1 as Result<List<Rates>>
                        val fragment = target as SelectExchangeCurrencyFragment
                        val binding = arg as FragmentSelectExchangeCurrencyBinding

                        if (result.status == Result.Status.SUCCESS) {
                            // Example: rates holds a "cards" entry and then an "exchangeRateList"
                            // entry whose items have order 2 and 1. rateItems becomes that second
                            // entry's items, sorted by their order field to 1, 2.
                            val rates = result.data!!
                            // Only the first rates entry of type "exchangeRateList" feeds the
                            // currency list, in the items' own order (RateItemComparator exists
                            // nowhere). If there is none, the list is empty and the later
                            // selection block is skipped.
                            fragment.rateItems = rates.firstOrNull { r -> r.type == "exchangeRateList" }
                                ?.items
                                ?.sortedWith(compareBy<Item> { it.order }) ?: emptyList<Item>()

                            ViewVisibility.hide(binding.progressLayout.flProgress)
                            ViewVisibility.show(binding.ivMoreCurrency)

                            // The old list is emptied before the field is pointed at a new mutable
                            // copy of rates, so any holder of the old instance sees it empty.
                            fragment.ratesList.clear()
                            fragment.ratesList = rates.toMutableList()

                            // Buy and sale are parsed with parseMoney and turned back into
                            // strings. The limit fields come from the limits entry whose
                            // currencyExchangeISO equals the item title, looked up again for each
                            // field. Without a match the defaults apply: an empty description,
                            // zero amounts, buying and selling not allowed, and a symbol looked up
                            // for an empty code.
                            val currencies = fragment.rateItems.map {
                                CurrencyItem(
                                    title = it.title,
                                    buy = BankUtils.parseMoney(it.buy).toString(),
                                    sale = BankUtils.parseMoney(it.sale).toString(),
                                    activeFlag = it.activeFlag,
                                    passiveFlag = it.passiveFlag,
                                    restrictiveLimitDescription = fragment.limits.find { c -> c.currencyExchangeISO == it.title }?.restrictiveLimitDescription ?: "",
                                    restOfLimit = fragment.limits.find { c -> c.currencyExchangeISO == it.title }?.restOfLimit ?: 0.0,
                                    restrictiveLimit = fragment.limits.find { c -> c.currencyExchangeISO == it.title }?.restrictiveLimit ?: 0.0,
                                    isPossibleBuy = fragment.limits.find { c -> c.currencyExchangeISO == it.title }?.isPossibleBuy ?: false,
                                    isPossibleSell = fragment.limits.find { c -> c.currencyExchangeISO == it.title }?.isPossibleSell ?: false,
                                    isChecked = fragment.selectedCurrency == it.title,
                                    currencySymbol = BankUtils.currencySymbol(fragment.limits.find { c -> c.currencyExchangeISO == it.title }?.currencyExchangeISO ?: "")
                                )
                            }

                            // The screen has no currency strip (the other currencies are listed by
                            // "more currencies"): the items are kept in currencyItems, the checked
                            // one, or else the first, marked.
                            if (currencies.none { c -> c.isChecked }) currencies.firstOrNull()?.isChecked = true
                            // currencyItems is refilled in place rather than reassigned, so the
                            // same list instance holds the new items.
                            fragment.currencyItems.clear()
                            fragment.currencyItems.addAll(currencies)

                            // This block sets the exchange's currency in the view model, on the
                            // screen and in rateText from one rule, so all three agree. On an empty
                            // list none of them change.
                            if (currencies.isNotEmpty()) {
                                // The stored currency is used when present, otherwise the first one
                                val selected = currencies.find { it.title == fragment.selectedCurrency } ?: currencies.first()
                                // This find always succeeds, because every CurrencyItem title was
                                // taken from a rateItems entry. With duplicate titles, the first
                                // matching entry is taken.
                                fragment.exchangeViewModel.savedFilter = fragment.rateItems.find { it.title == selected.title }
                                fragment.exchangeViewModel.selectedCurrency = selected.title

                                fragment.renderExchangeState(selected)

                                fragment.rateText = selected.title
                            }
                        }

                        // On ERROR the more-currency icon is hidden along with the progress view,
                        // and the currency lists keep their previous contents.
                        if (result.status == Result.Status.ERROR) {
                            val error = result.error!!
                            ViewVisibility.hide(binding.progressLayout.flProgress)
                            ViewVisibility.hide(binding.ivMoreCurrency)
                            fragment.showError(error)
                        }
                    }

            13 -> {
                        // Branch 13 takes the fragment from arg but casts target to its binding
                        // only on SUCCESS, so LOADING and ERROR calls never touch target.
                        val result = p1 as Result<List<Template>>
                        val fragment = arg as TopUpMainFragment

                        if (result.status == Result.Status.LOADING) {
                            result.data
                        }

                        if (result.status == Result.Status.SUCCESS) {
                            // Only the two transfer operation types are kept. Example: templates
                            // typed CDB_IBANK_TRANSFER, another type and CDB_IBANK_TRANSFER_P2P_IN
                            // leave two.
                            val templates = result.data!!.filter {
                                it.operationType == TemplateOperationType.CDB_IBANK_TRANSFER_P2P_IN ||
                                        it.operationType == TemplateOperationType.CDB_IBANK_TRANSFER
                            }

                            val binding = target as TopUpMainBinding
                            // The shimmer is hidden on every SUCCESS, and then either the template
                            // list or the block that offers a new template is revealed.
                            ViewVisibility.hide(binding.templatesShimmer)
                            if (templates.isNotEmpty()) {
                                ViewVisibility.reveal(binding.rvTemplates)
                                // A new adapter is created on each success, stored in
                                // fragment.router and attached to the fragment's list. Its click
                                // lambda forwards each template to onTemplateClick.
                                val fragmentBinding = fragment.binding
                                val adapter = TemplatesAdapter { template -> fragment.onTemplateClick(template) }
                                fragment.router = adapter
                                fragmentBinding.rvTemplates.adapter = adapter
                                fragment.router?.apply {
                                    // Each template is wrapped in a P2PTemplateItem, and the whole
                                    // adapter is refreshed after the items are replaced.
                                    templateItems = templates.map { P2pItem.P2PTemplateItem(it) }
                                    notifyDataSetChanged()
                                }
                            } else {
                                ViewVisibility.reveal(binding.mcvOpenNewTemplateBlock)
                            }
                        }

                        if (result.status == Result.Status.ERROR) {
                            // ERROR leaves the shimmer and the template views as they are and only
                            // shows the error.
                            fragment.showError(result.error!!)
                        }
                    }

            else -> {
                        val result = p1 as Result<PaymentResultDomain>
                        val binding = target as TopUpBinding
                        val progress = binding.progressLayout
                        val screen = arg as TopUpPhoneAmountFragment

                        // LOADING shows the overlay, hides the soft keyboard and clears focus from
                        // the amount field while the payment request is pending.
                        if (result.status == Result.Status.LOADING) {
                            ViewVisibility.show(progress.root)
                            FragmentNavigator.hideKeyboard(screen.requireActivity())
                            binding.etAmount.clearFocus()
                        }

                        if (result.status == Result.Status.SUCCESS) {
                            val data = result.data!!
                            // The confirmation type picks the next step: an OTP screen, a PIN
                            // screen or finishing the payment. A confirmed code comes back to the
                            // screen through the activity's PaymentViewModel.
                            when (data) {
                                is PaymentResultDomain.AcceptOTP -> {
                                    ViewVisibility.hide(progress.root)
                                    // The OTP screen receives only data.value, while the PIN
                                    // screen below receives the whole result. Both are given null
                                    // as their second argument.
                                    FragmentNavigator.open(
                                        screen.requireActivity(),
                                        ConfirmPaymentOtpFragment.getInstance(data.value, null)
                                    )
                                }

                                is PaymentResultDomain.AcceptPin -> {
                                    ViewVisibility.hide(progress.root)
                                    FragmentNavigator.open(
                                        screen.requireActivity(),
                                        ConfirmPaymentPinFragment.getInstance(data, null)
                                    )
                                }

                                is PaymentResultDomain.Success -> {
                                    // For a completed payment the overlay is hidden only inside
                                    // finishPayment's callback, so it stays visible until that
                                    // work reports back; then the success sheet opens.
                                    screen.viewModel.finishPayment {
                                        ViewVisibility.hide(progress.root)
                                        screen.showSuccess()
                                    }
                                }
                            }
                        }

                        if (result.status == Result.Status.ERROR) {
                            val error = result.error!!
                            // The top-up button is passed true, and its colour is parsed from the
                            // design's buttonColor. When design is null, null is handed to the
                            // parser.
                            screen.applyButtonState(
                                true,
                                binding.btnTopUp,
                                color = BankUtils.parseColorOrNull(screen.design?.buttonColor)
                            )
                            // The overlay is hidden after the button is restored and before the
                            // error is shown.
                            ViewVisibility.hide(progress.root)
                            screen.showError(error)
                        }
                    }
        }
        // Every branch falls through here, so the caller always receives Unit.
        return Unit
    }
}
