package com.bank

import android.os.Bundle
import android.os.Parcelable
import androidx.sqlite.SQLiteConnection
import com.bank.data.database.dao.ContactsDao_Impl
import com.bank.data.database.dao.CreditsDao_Impl
import com.bank.data.database.enity.ContactEntity
import com.bank.data.database.enity.CreditEntity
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

    /**
     * The types of primary, secondary and p1 depend on kind. A mismatch fails on the cast.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // p1 must not be null here, because showError receives it through !!.
                val error = p1 as Result.Error?
                val viewBinding = secondary as IncreaseLimitBinding
                val btnProvideInformation = viewBinding.btnProvideInformation
                val color = ColorParser.parseColorOrNull((primary as IncreaseCreditLimitInfoFragment).design?.buttonColor)
                // The button is turned back on before the error is shown.
                BaseFragment2.setButtonState(primary as IncreaseCreditLimitInfoFragment, true, btnProvideInformation, null, color, 44)
                primary.showError(error!!)
                return Unit
            }
            1 -> {
                val receiverBundle = p1 as Bundle
                // The sender is put into the bundle only when it is present. The description is
                // always put, even if it is null.
                val parcelable = secondary as Parcelable?
                val receiverBundle1 = primary as String?
                receiverBundle.putString("EXTRA_PAYMENT_DESCRIPTION", receiverBundle1)
                if (parcelable != null) {
                    receiverBundle.putParcelable("EXTRA_TOP_UP_PHONE_SENDER", parcelable)
                }
                return Unit
            }
            2 -> {
                val sQLiteConnection = p1 as SQLiteConnection
                // Returns the DAO's result for saving the contact on the given connection.
                return ContactsDao_Impl.saveContact(primary as ContactsDao_Impl, secondary as ContactEntity, sQLiteConnection)
            }
            3 -> {
                val sQLiteConnection2 = p1 as SQLiteConnection
                // Returns the DAO's result for saving the credit on the given connection.
                return CreditsDao_Impl.saveCredit(primary as CreditsDao_Impl, secondary as CreditEntity, sQLiteConnection2)
            }
            4 -> {
                val templateValidationResult = p1 as TemplateValidator.TemplateValidationResult?
                val viewBinding2 = primary as TemplateEditBinding
                val btnSave = viewBinding2.btnSave
                val color2 = ColorParser.parseColorOrNull((secondary as EditTemplateFragment).design?.buttonColor)
                // A non-null validation result turns Save off, and null turns it on.
                if (templateValidationResult != null) {
                    BaseFragment2.setButtonState(secondary as EditTemplateFragment, false, btnSave, null, color2, 44)
                } else {
                    BaseFragment2.setButtonState(secondary as EditTemplateFragment, true, btnSave, null, color2, 44)
                }
                return Unit
            }
            5 -> {
                val result = p1 as Result<*>
                val result2 = result.status
                val status = Result.Status.SUCCESS
                val openedDepositReplenishFragment = primary as OpenedDepositReplenishFragment
                val viewBinding4 = secondary as FragmentOpenedDepositReplenishBinding
                // On success, data must not be null. Deposits are refreshed at once and again
                // after a delay.
                if (result2 == status) {
                    result.data!! as SendReplenishmentDomain
                    openedDepositReplenishFragment.viewModel.refreshDeposits()
                    openedDepositReplenishFragment.viewModel.refreshAfterDelay(
                        DepositRefreshFinished(0, viewBinding4, openedDepositReplenishFragment)
                    )
                }
                // An error hides the progress overlay and shows the error, which must be non-null.
                if (result.status == Result.Status.ERROR) {
                    val error2 = result.error!!
                    ViewUtils.hide(viewBinding4.progressBinding.flProgress)
                    openedDepositReplenishFragment.showError(error2)
                }
                // Loading only shows the progress overlay. The data may be null here.
                if (result.status == Result.Status.LOADING) {
                    result.data as SendReplenishmentDomain?
                    ViewUtils.show(viewBinding4.progressBinding.flProgress)
                }
                return Unit
            }
            6 -> {
                val receiverBundle2 = p1 as Bundle
                val receiverBundle3 = primary as String?
                val certificateDateDomain = secondary as CertificateDateDomain?
                receiverBundle2.putString("EXTRA_PDF_URL", receiverBundle3)
                // The certificate is put into the bundle even when it is null.
                receiverBundle2.putParcelable("EXTRA_CERT", certificateDateDomain)
                return Unit
            }
            else -> {
                val receiverBundle4 = p1 as Bundle
                val receiverBundle5 = primary as String?
                val design = secondary as Design?
                receiverBundle4.putString("number", receiverBundle5)
                // The number and the screen design are put into the bundle even when they are
                // null.
                receiverBundle4.putParcelable("EXTRA_SCREEN_DESIGN", design)
                return Unit
            }
        }
    }
}
