/*
 * Dispatches one callback body chosen by the integer branch, using the receiver and argument
 * captured at construction and the single value passed to invoke. Branch 5 reports a credit-limit
 * error, branch 8 reacts to each status of an add-transfer result, branch 9 fills a navigation
 * Bundle, and branch 10 shows a referral search list. Every branch returns Unit.
 */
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
        // Reports the error through the fragment first, then disables both the increase and reduce
        // limit controls, so they stay disabled after any error.
        5 -> {
            val error = p1 as Result.Error
            (receiver as ChangeCreditLimitFragment).handleError(error)
            val binding = argument as ChangeLimitBinding
            binding.clIncreaseLimit.disable()
            binding.clReduceLimit.disable()
            Unit
        }
        8 -> {
            val result = p1 as Result<*>
            val fragment = receiver as SelectSenderFragment
            val binding = argument as SelectSenderBinding
            // The three status checks are separate ifs, so a result with any other status changes
            // nothing. While loading, the send button is disabled with the design colour, if that
            // colour parses, and the fee label shows the calculating text.
            if (result.status == Result.Status.LOADING) {
                val data = result.data as AddTransferFromAnyCardData?
                fragment.applyButtonState(
                    false, binding.btnSend, null, BankUtils.parseColorOrNull(fragment.design?.buttonColor)
                )
                binding.tvFee.show()
                binding.tvFee.text = fragment.getString(com.rebbix.telviro.R.string.top_up_phone_calculation_fee)
            }
            if (result.status == Result.Status.SUCCESS) {
                // The id, external id and key are stored on the fragment first and then read back
                // as locals. Reordering these lines would pass stale fragment values to the use
                // case.
                val transferData = result.data!! as AddTransferFromAnyCardData
                fragment.transferId = transferData.id.toString()
                fragment.externalId = transferData.externalID
                fragment.rsaKeyValue = transferData.rsaKeyValue
                val viewModel = fragment.addTransferViewModel
                val transferId = fragment.transferId
                val amount = fragment.amountMinorUnits
                val externalId = fragment.externalId
                // cardOtherBank must be set before a success arrives; if it is null, this line
                // throws NullPointerException.
                val email = fragment.cardOtherBank!!.transferVerifyEmail
                val pan = fragment.cardOtherBank!!.pan
                val cvv = fragment.cardOtherBank!!.cvv
                val expirationYear = fragment.cardOtherBank!!.expirationYear
                val expirationMonth = fragment.cardOtherBank!!.expirationMonth
                val name = fragment.cardOtherBank!!.transferVerifyName
                val phone = fragment.cardOtherBank!!.transferVerifyPhoneNumber
                val transferResult = viewModel.transferResult
                // When the result carries no key, a default-constructed RsaKeyValue is sent
                // instead.
                val rsaKeyValue = fragment.rsaKeyValue ?: RsaKeyValue()
                // The use case's flow is added as a source of transferResult, so the transfer
                // outcome reaches observers of that result rather than being returned here.
                transferResult.addFlowSource(
                    viewModel.startTransferUseCase.invoke(
                        transferId, amount, "980", externalId, "STANDARD", email, pan, cvv,
                        expirationYear, expirationMonth, name, phone, rsaKeyValue
                    )
                )
            }
            if (result.status == Result.Status.ERROR) {
                // An ERROR result must carry a non-null error, or this throws before the button
                // and fee label are reset.
                val error = result.error!!
                fragment.applyButtonState(
                    false, binding.btnSend, null, BankUtils.parseColorOrNull(fragment.design?.buttonColor)
                )
                binding.tvFee.text = ""
                fragment.handleError(error)
            }
            Unit
        }
        9 -> {
            val bundle = p1 as Bundle
            // The page id is stored even when it is null, while the design info is added only when
            // present.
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
            // A non-empty query shows the label with either the empty or the found text. For
            // example, query "ab" with zero matches shows the empty message. With an empty query,
            // the label is hidden and isPermissionGranted becomes true only if the list has items.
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
            // The list is submitted in both cases; if the adapter is null, nothing is shown.
            fragment.adapter?.submitList(list as List<Nothing>)
            Unit
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
