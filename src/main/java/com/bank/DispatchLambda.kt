/*
 * Runs one of several callback bodies picked by kind, and each body reads primary and secondary
 * with fixed casts that throw on a mismatched kind. Some kinds update button state and errors on a
 * fragment, one handles a deposit replenishment result, and the rest fill a navigation Bundle with
 * extras. Kinds without their own branch, such as 2 and 3, fall into the last Bundle branch.
 */
package com.bank

import android.os.Bundle
import android.os.Parcelable
import com.bank.domain.model.Result
import com.bank.domain.model.auth.CertificateDateDomain
import com.bank.domain.model.deposits.SendReplenishmentDomain
import com.bank.domain.model.design.Design
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment

/**
 * kind выбирает, какое из объединённых тел лямбды выполняется.
 */
class DispatchLambda(
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // A null error makes the later error!! throw, after the button state has already
                // been applied.
                val error = p1 as Result.Error?
                val viewBinding = secondary as IncreaseLimitBinding
                val btnProvideInformation = viewBinding.btnProvideInformation
                // The button color comes from the fragment's design. With no design, the parser is
                // given null.
                val color = BankUtils.parseColorOrNull((primary as IncreaseCreditLimitInfoFragment).design?.buttonColor)
                (primary as IncreaseCreditLimitInfoFragment).applyButtonState(true, btnProvideInformation, null, color)
                primary.showError(error!!)
                return Unit
            }
            1 -> {
                val receiverBundle = p1 as Bundle
                val parcelable = secondary as Parcelable?
                val receiverBundle1 = primary as String?
                receiverBundle.putString("EXTRA_PAYMENT_DESCRIPTION", receiverBundle1)
                // The sender parcelable is added only when present, unlike kind 6, which puts its
                // extra even when null.
                if (parcelable != null) {
                    receiverBundle.putParcelable("EXTRA_TOP_UP_PHONE_SENDER", parcelable)
                }
                return Unit
            }
            4 -> {
                val templateValidationResult = p1 as ReceiverViewModel.ValidationState?
                val viewBinding2 = primary as FragmentEditTemplateNewDesignBinding
                val btnSave = viewBinding2.btnSave
                val color2 = BankUtils.parseColorOrNull((secondary as EditTemplateFragment).getDesign()?.buttonColor)
                // Any non-null validation state passes false to applyButtonState and null passes
                // true. The color is the same either way.
                if (templateValidationResult != null) {
                    (secondary as EditTemplateFragment).applyButtonState(false, btnSave, null, color2)
                } else {
                    (secondary as EditTemplateFragment).applyButtonState(true, btnSave, null, color2)
                }
                return Unit
            }
            5 -> {
                val result = p1 as Result<*>
                val result2 = result.status
                val status = Result.Status.SUCCESS
                val openedDepositReplenishFragment = primary as OpenedDepositReplenishFragment
                val viewBinding4 = secondary as FragmentOpenedDepositReplenishBinding
                // The three status checks are separate ifs on one status value, so a result
                // matches at most one of SUCCESS, ERROR and LOADING. Any other status does
                // nothing.
                if (result2 == status) {
                    // Success needs non-null data, because the !! throws before any refresh if
                    // data is null.
                    result.data!! as SendReplenishmentDomain
                    openedDepositReplenishFragment.getDepositViewModel().refreshDeposits()
                    // After the immediate refresh, a delayed refresh is requested with a
                    // DepositRefreshFinished callback holding this binding and fragment.
                    openedDepositReplenishFragment.getDepositViewModel().refreshAfterDelay(
                        DepositRefreshFinished(0, viewBinding4, openedDepositReplenishFragment)
                    )
                }
                if (result.status == Result.Status.ERROR) {
                    val error2 = result.error!!
                    // The progress overlay is hidden before the error is shown. On loading it is
                    // shown instead.
                    ViewUtils.hide(viewBinding4.progress.flProgress)
                    openedDepositReplenishFragment.showError(error2)
                }
                if (result.status == Result.Status.LOADING) {
                    result.data as SendReplenishmentDomain?
                    ViewUtils.show(viewBinding4.progress.flProgress)
                }
                return Unit
            }
            6 -> {
                val receiverBundle2 = p1 as Bundle
                val receiverBundle3 = primary as String?
                val certificateDateDomain = secondary as CertificateDateDomain?
                receiverBundle2.putString("EXTRA_PDF_URL", receiverBundle3)
                // Both extras are written even when null.
                receiverBundle2.putParcelable("EXTRA_CERT", certificateDateDomain)
                return Unit
            }
            else -> {
                val receiverBundle4 = p1 as Bundle
                val receiverBundle5 = primary as String?
                val design = secondary as Design?
                receiverBundle4.putString("number", receiverBundle5)
                receiverBundle4.putParcelable("EXTRA_SCREEN_DESIGN", design)
                return Unit
            }
        }
    }
}
