/*
 * Packs three callbacks into one function object, chosen by kind. Kind 2 fills a Bundle with
 * payment confirmation data. Kind 3 reacts to an installment header result on a notification
 * button screen, and any other kind handles a referral SMS result. first and second carry the
 * captured values and are cast to the types the chosen branch expects, so a mismatched kind and
 * argument throws ClassCastException. Every branch returns Unit.
 */
package com.bank

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.CreditsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.installment.InstallmentActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.limitssettings.CreditsLimitSettingsActivity
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.notification.ButtonAction
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.payment_result.PaymentResultDomain
import com.bank.domain.model.referral.ReferralSms

class MultiActionFunction2(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Any? {
    override fun invoke(parameter: Any?): Any? = when (kind) {
        // The parameter must be a Bundle and first a non-null AcceptPin; second is optional and is
        // written only when present.
        2 -> run {
            val intent = parameter as Bundle
            intent.putParcelable("EXTRA_CONFIRM_DATA", first as PaymentResultDomain.AcceptPin)
            (second as Parcelable?)?.let {
                intent.putParcelable("EXTRA_TOP_UP_PHONE_SENDER", it)
            }
            Unit
        }
        3 -> run {
            val result = parameter as Result<*>
            // This branch never reads first.
            val fragment = second as NotificationButtonScreen
            // On LOADING, the progress overlay is shown and data may be null.
            if (result.status == Result.Status.LOADING) {
                result.data as InstallmentHeaderItem?
                fragment.progress.flProgress.show()
            }
            if (result.status == Result.Status.SUCCESS) {
                // SUCCESS needs non-null data, or the !! throws NullPointerException; the progress
                // overlay is not hidden on this path.
                val item = result.data!! as InstallmentHeaderItem
                val actionButton = fragment.actionButton
                // Without an action button, a successful result changes nothing.
                if (actionButton != null) {
                    when (actionButton.buttonAction) {
                        ButtonAction.OPEN_SCREEN -> {
                            when (actionButton.openScreen) {
                                is OpenScreen.OpenCredits -> {
                                    val context = fragment.requireContext()
                                    fragment.startActivity(CreditsActivity.newIntent(context, 0, item))
                                    // Each credits target starts its activity, then finishes the
                                    // hosting activity.
                                    fragment.requireActivity().finish()
                                }
                                is OpenScreen.RedistributeLimits -> {
                                    val context = fragment.requireContext()
                                    fragment.startActivity(
                                        CreditsLimitSettingsActivity.newIntent(context, headerItem = item)
                                    )
                                    fragment.requireActivity().finish()
                                }
                                is OpenScreen.StartInstalment -> {
                                    val context = fragment.requireContext()
                                    val amountAvailableMin = item.amountAvailableMin
                                    // Tells the installment screen whether any card already supports installments
                                    val hasInstallmentCard = fragment.detailsViewModel.cards.any { it.settings.isInstallment }
                                    fragment.startActivity(
                                        InstallmentActivity.newIntent(context, amountAvailableMin, item, hasInstallmentCard)
                                    )
                                    // The installment path ends through close(), which pops this screen or
                                    // finishes the activity when it is the last one.
                                    fragment.close()
                                }
                                else -> fragment.close()
                            }
                        }
                        // The URL opens in a viewer activity while this screen stays open.
                        ButtonAction.OPEN_URL -> {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(actionButton.clickNextUrl)
                            fragment.startActivity(intent)
                        }
                        ButtonAction.ACTION_NOT_FOUND -> fragment.close()
                    }
                }
            }
            if (result.status == Result.Status.ERROR) {
                // ERROR needs a non-null error before the overlay is hidden and the screen closes.
                result.error!!
                fragment.progress.flProgress.hide()
                fragment.close()
            }
            Unit
        }
        else -> run {
            val result = parameter as Result<*>
            // first is the referral binding and second the history fragment.
            val binding = first as FragmentReferralMainBinding
            if (result.status == Result.Status.LOADING) {
                result.data as ReferralSms?
                binding.progressBinding.flProgress.show()
            }
            val fragment = second as HistoryFragment
            if (result.status == Result.Status.SUCCESS) {
                val sms = result.data!! as ReferralSms
                binding.progressBinding.flProgress.hide()
                // An empty referral text hides the contacts' selection checkboxes (the SMS invite
                // option) instead of filling in the template.
                if (sms.referral_sms.isNotEmpty()) {
                    // The template's [url] becomes the referral link and %d the bonus from
                    // formatAmount(false). For example, "Join [url] for %d" becomes "Join " + link
                    // + " for " + the formatted bonus.
                    fragment.referralText = sms.referral_sms
                        .replace("[url]", fragment.referralLink)
                        .replace("%d", fragment.bonusAmount.formatAmount(false))
                } else {
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        adapter.checkboxesVisible = false
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            // On error, the send button is enabled again with the design color before the error is
            // shown.
            if (result.status == Result.Status.ERROR) {
                val error = result.error!!
                binding.progressBinding.flProgress.hide()
                fragment.applyButtonState(true, binding.btnSendReferral, color = BankUtils.parseColorOrNull(fragment.getDesign()?.buttonColor))
                fragment.showError(error)
            }
            Unit
        }
    }
}
