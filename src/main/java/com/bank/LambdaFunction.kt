package com.bank

import android.os.Bundle


import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.AccountDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.nbulimits.NbuLimitDetailsFragment
import com.bank.domain.model.Result
import com.bank.domain.model.card.StatusCard
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.contract.Contract
import com.bank.domain.model.credit.CustomerCredit
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.transferfromanycard.AddTransferFromAnyCardData
import com.bank.domain.model.transferfromanycard.RsaKeyValue

import ua.telviro.ui.bnpl.profile.details.BnplDetailsFragment

/**
 * Shared callback whose behaviour is selected by [branch]; [receiver] and [argument]
 * are the values captured by the selected callback.
 */
class LambdaFunction(val branch: Int, val receiver: Any?, val argument: Any?) :
    (Any?) -> Any? {
    /**
     * Each branch casts p1, receiver and argument to the types it expects, so a branch number
     * paired with the wrong values fails with ClassCastException at the first cast. Any branch
     * value outside 0..13, negatives included, throws NoWhenBranchMatchedException.
     */
    override fun invoke(p1: Any?): Any? = when (branch) {
        0 -> {
            val result = p1 as Result<*>
            val fragment = receiver as AccountDetailsFragment
            val binding = argument as AccountDetailsBinding
            if (result.status == Result.Status.SUCCESS) {
                // A SUCCESS result must carry data; null data throws here through the non-null
                // assertion.
                val contracts = result.data!! as List<Contract>
                fragment.setLoading(true)
                if (contracts.isNotEmpty()) {
                    binding.progressContainer.flProgress.hide()
                    // Only the first contract's link is opened, and an empty contract list opens
                    // nothing.
                    val docUrl = contracts.first().link.toString()
                    val documentFragment = DocumentViewerFragment()
                    documentFragment.launchWithLifecycle(OpenDocumentAction(documentFragment, fragment, docUrl, null))
                    fragment.addFragment(documentFragment)
                }
            }
            if (result.status == Result.Status.ERROR) {
                val error = result.error!!
                binding.progressContainer.flProgress.hide()
                fragment.setLoading(true)
                fragment.handleError(error)
            }
            if (result.status == Result.Status.LOADING) {
                val data = result.data as List<*>?
                fragment.setLoading(false)
                binding.progressContainer.flProgress.show()
            }
            Unit
        }
        2 -> {
            val p0 = p1 as TypeMapping
            BnplDetailsFragment.invoke(receiver as BnplDetailsFragment, argument as String, p0)
        }
        3 -> {
            val result = p1 as Result<*>
            val fragment = receiver as CardDetailsFragment
            val binding = argument as CardDetailsBinding
            if (result.status == Result.Status.LOADING) {
                val data = result.data as StatusCard?
                fragment.cardCallbacks?.updateButton(ActionButtonType.BLOCK_CARD, isEnabled = false)
                binding.progressContainer.flProgress.show()
            }
            if (result.status == Result.Status.SUCCESS) {
                val card = result.data!! as StatusCard
                binding.progressContainer.flProgress.hide()
                // The flag picks which in-progress message the dialog shows: unblock when set,
                // block otherwise.
                if (fragment.unBlockingCard) {
                    val baseColor = fragment.design?.baseColor
                    val okText = fragment.getString(ua.telviro.R.string.ok)
                    val message =
                        fragment.getString(com.rebbix.telviro.R.string.card_details_toast_message_text_unblock_card_in_progress)
                    val cornerRadius = fragment.design?.buttonCornerRadius
                    val designInfo = DesignInfo(
                        buttonBackgroundColor = fragment.design?.buttonColor,
                        buttonCornerRadius = fragment.design?.buttonCornerRadius
                    )
                    fragment.showErrorDialog(
                        com.rebbix.telviro.R.drawable.ic_success_circle,
                        baseColor,
                        okText,
                        message = message,
                        designInfo = designInfo,
                        cornerRadius = cornerRadius,
                        onClose = DialogAction(fragment, 2)
                    )
                } else {
                    val baseColor = fragment.design?.baseColor
                    val okText = fragment.getString(ua.telviro.R.string.ok)
                    val message =
                        fragment.getString(com.rebbix.telviro.R.string.card_details_toast_message_text_block_card_in_progress)
                    val cornerRadius = fragment.design?.buttonCornerRadius
                    val designInfo = DesignInfo(
                        buttonBackgroundColor = fragment.design?.buttonColor,
                        buttonCornerRadius = fragment.design?.buttonCornerRadius
                    )
                    fragment.showErrorDialog(
                        com.rebbix.telviro.R.drawable.ic_success_circle,
                        baseColor,
                        okText,
                        message = message,
                        designInfo = designInfo,
                        cornerRadius = cornerRadius,
                        onClose = DialogCallback(fragment, 1)
                    )
                }
                // The block button is disabled while LOADING and re-enabled here after either
                // dialog is shown.
                fragment.cardCallbacks?.updateButton(ActionButtonType.BLOCK_CARD, isEnabled = true)
            }
            if (result.status == Result.Status.ERROR) {
                val error = result.error!!
                binding.progressContainer.flProgress.hide()
                fragment.handleError(error)
            }
            Unit
        }
        4 -> {
            val result = p1 as Result<*>
            val binding = receiver as CashbackBinding
            if (result.status == Result.Status.LOADING) {
                val data = result.data as CashbackInfoScreen?
                binding.progressContainer.flProgress.show()
            }
            val fragment = argument as CashInfoFragment
            if (result.status == Result.Status.SUCCESS) {
                val screen = result.data!! as CashbackInfoScreen
                binding.progressContainer.flProgress.hide()
                val design = fragment.design
                fragment.addFragment(NbuLimitDetailsFragment.newInstance(screen, design))
            }
            if (result.status == Result.Status.ERROR) {
                val error = result.error!!
                binding.progressContainer.flProgress.hide()
                fragment.handleError(error)
            }
            Unit
        }
        // This branch gets the error itself, not a Result. After any error, both limit buttons
        // stay disabled.
        5 -> {
            val error = p1 as Result.Error
            (receiver as ChangeCreditLimitFragment).handleError(error)
            val binding = argument as ChangeLimitBinding
            binding.clIncreaseLimit.disable()
            binding.clReduceLimit.disable()
            Unit
        }
        6 -> {
            val pair = p1 as Pair<*, *>
            val credits = pair.first as List<CustomerCredit>
            val closedCredits = pair.second as List<CustomerCredit>
            val items = ArrayList<CreditsAdapter.ListItem>()
            val fragment = receiver as ContactsFragment
            // On the open tab, pair.first is filtered to "OPEN" and pair.second becomes one
            // summary item. On the closed tab only pair.first is used, filtered to "CLOSED". For
            // example, 2 OPEN plus 1 CLOSED in first and 3 in second gives a header, 2 credit
            // items and 1 summary item, 4 in all.
            if (!fragment.isClosedTab()) {
                val open = credits.filter { it.status == "OPEN" }
                // The header is added only when at least one open credit exists.
                if (open.isNotEmpty()) {
                    items.add(
                        CreditsAdapter.ListItem.HeaderItem(
                            fragment.getString(com.rebbix.telviro.R.string.deposits_open_list_title)
                        )
                    )
                    items.addAll(open.map { CreditsAdapter.ListItem.CreditItem(it) })
                }
                if (closedCredits.isNotEmpty()) {
                    items.add(CreditsAdapter.ListItem.ClosedCreditsItem(closedCredits))
                }
            } else {
                val closed = credits.filter { it.status == "CLOSED" }
                items.addAll(closed.map { CreditsAdapter.ListItem.CreditItem(it) })
            }
            val adapter = fragment.adapter
            // Without an adapter the list is not updated, but the empty state below is still
            // toggled.
            if (adapter != null) {
                adapter.design = fragment.design
                adapter.adapterItems.clear()
                adapter.adapterItems.addAll(items)
                adapter.notifyDataSetChanged()
            }
            // Emptiness is judged on the built items, not the input. On the open tab, all-CLOSED
            // credits with no closed summary still show the empty state.
            val isEmpty = items.isEmpty()
            val binding = argument as CreditsBinding
            if (isEmpty) {
                binding.llCreditsEmptyState.show()
                binding.llCreditsList.hide()
            } else {
                binding.llCreditsEmptyState.hide()
                binding.llCreditsList.show()
            }
            Unit
        }
        8 -> {
            val result = p1 as Result<*>
            val fragment = receiver as SelectSenderFragment
            val binding = argument as SelectSenderBinding
            if (result.status == Result.Status.LOADING) {
                val data = result.data as AddTransferFromAnyCardData?
                fragment.applyButtonState(
                    false, binding.btnSend, null, BankUtils.parseColorOrNull(fragment.design?.buttonColor)
                )
                binding.tvFee.show()
                binding.tvFee.text = fragment.getString(com.rebbix.telviro.R.string.top_up_phone_calculation_fee)
            }
            if (result.status == Result.Status.SUCCESS) {
                val transferData = result.data!! as AddTransferFromAnyCardData
                // The ids and key are stored on the fragment first and then read back for the send
                // call.
                fragment.transferId = transferData.id.toString()
                fragment.externalId = transferData.externalID
                fragment.rsaKeyValue = transferData.rsaKeyValue
                val viewModel = fragment.addTransferViewModel
                val transferId = fragment.transferId
                val amount = fragment.amountMinorUnits
                val externalId = fragment.externalId
                // A SUCCESS result requires cardOtherBank to be set; otherwise the first assertion
                // throws before anything is sent.
                val email = fragment.cardOtherBank!!.transferVerifyEmail
                val pan = fragment.cardOtherBank!!.pan
                val cvv = fragment.cardOtherBank!!.cvv
                val expirationYear = fragment.cardOtherBank!!.expirationYear
                val expirationMonth = fragment.cardOtherBank!!.expirationMonth
                val name = fragment.cardOtherBank!!.transferVerifyName
                val phone = fragment.cardOtherBank!!.transferVerifyPhoneNumber
                val transferResult = viewModel.transferResult
                // A missing key is replaced by a default-constructed RsaKeyValue so the send call
                // always gets one.
                val rsaKeyValue = fragment.rsaKeyValue ?: RsaKeyValue()
                // The send is registered as a source of transferResult, so its outcome arrives
                // through that result, not here.
                transferResult.addFlowSource(
                    viewModel.startTransferUseCase.invoke(
                        transferId, amount, "980", externalId, "STANDARD", email, pan, cvv,
                        expirationYear, expirationMonth, name, phone, rsaKeyValue
                    )
                )
            }
            if (result.status == Result.Status.ERROR) {
                val error = result.error!!
                fragment.applyButtonState(
                    false, binding.btnSend, null, BankUtils.parseColorOrNull(fragment.design?.buttonColor)
                )
                // After an error the fee text is cleared and the send button stays disabled.
                binding.tvFee.text = ""
                fragment.handleError(error)
            }
            Unit
        }
        9 -> {
            val bundle = p1 as Bundle
            // A null page id is still stored under the key.
            bundle.putString("EXTRA_PAGE_ID", receiver as String?)
            val designInfo = argument as DesignInfo?
            if (designInfo != null) {
                bundle.putParcelable("EXTRA_DESIGN_INFO", designInfo)
            }
            Unit
        }
        10 -> {
            val list = p1 as List<*>
            val binding = receiver as FragmentReferralMainBinding
            val searchLength = binding.etSearchInput.text.toString().length
            val tvSearchResult = binding.tvSearchResult
            val fragment = argument as HistoryFragment
            // While a search is typed, the label reports empty or found. With no search text the
            // label is hidden and isPermissionGranted records whether the list has items. The list
            // is submitted in both cases.
            if (searchLength > 0) {
                if (list.isEmpty()) {
                    tvSearchResult.text = fragment.getString(com.rebbix.telviro.R.string.referral_search_empty)
                } else {
                    tvSearchResult.text = fragment.getString(com.rebbix.telviro.R.string.referral_search_result)
                }
                tvSearchResult.show()
            } else {
                fragment.isPermissionGranted = list.isNotEmpty()
                tvSearchResult.hide()
            }
            fragment.adapter?.submitList(list as List<Nothing>)
            Unit
        }
        11 -> {
            val checked = p1 as Boolean
            val fragment = receiver as DepositReplenishFragment
            fragment.exchangeSelected = checked
            // Without a term range only exchangeSelected changes.
            val termRange = fragment.termRange
            if (termRange != null) {
                // Exchange terms force the currency to UAH and show the converted amount. A
                // missing amount counts as 0.0. For example, rateExchange 41.5 and amount 100 give
                // 4150.
                if (termRange.isExchange) {
                    fragment.viewModel.setCurrency("UAH")
                    val binding = argument as DepositBinding
                    binding.tvEquivalent.show()
                    val amount = fragment.viewModel.replenishmentFields.value?.amount ?: 0.0
                    val formattedAmount =
                        AmountFormatter.formatAmount(formatDecimal(termRange.rateExchange * amount).toDouble(), true, false)
                    val equivalent = fragment.getString(
                        com.rebbix.telviro.R.string.deposits_replenishment_screen_equivalent,
                        formattedAmount + " " + BankUtils.currencySymbol("UAH"),
                        formatDecimal(termRange.rateExchange)
                    )
                    binding.tvEquivalent.text = equivalent
                } else {
                    // Non-exchange terms clear the currency.
                    fragment.viewModel.setCurrency(null)
                }
            }
            Unit
        }
        12 -> {
            val result = p1 as Result<*>
            val progressContainer = receiver as ProgressBinding
            if (result.status == Result.Status.LOADING) {
                val data = result.data as Boolean?
                progressContainer.flProgress.show()
            }
            if (result.status == Result.Status.SUCCESS) {
                val data = result.data!! as Boolean
                // Progress is hidden on success even when no callback is set. The auth step opens
                // only when permissionCallback exists.
                progressContainer.flProgress.hide()
                val callback = (argument as ProfileFragment2).permissionCallback
                if (callback != null) {
                    val authStepFragment = AuthStepFragment()
                    callback.activity.openFragment(authStepFragment)
                }
            }
            Unit
        }
        13 -> {
            val enabled = p1 as Boolean
            val fragment = receiver as DepositAmountFragment
            val binding = argument as DepositCalculatorBinding
            // Enabling applies the unused amount and the promo code. Disabling clears both to null
            // and dims the action to 0.4 alpha.
            if (enabled) {
                fragment.viewModel.appliedAmount = fragment.unusedAmount
                fragment.viewModel.applyPromoCode(fragment.promoCode)
                binding.mcvAction.enable()
                binding.ivAction.alpha = 1f
                binding.tvAction.alpha = 1f
            } else {
                fragment.viewModel.appliedAmount = null
                fragment.viewModel.applyPromoCode(null)
                binding.mcvAction.disable()
                binding.ivAction.alpha = 0.4f
                binding.tvAction.alpha = 0.4f
            }
            Unit
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
