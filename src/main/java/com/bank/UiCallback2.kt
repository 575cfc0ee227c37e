/*
 * Routes one callback value to a screen-specific handler chosen by the integer kind, casting both
 * the argument and the stored target to the types that branch expects. Kind 0 writes the target
 * design into a bundle, 2 fills and sends a sign-document email, 3 reloads messengers, 4 renders
 * onboarding progress, and any other kind passes transaction data to a cash-credit observer. A
 * kind paired with the wrong argument fails at the cast, and every branch returns Unit.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.bank.creditdnepr.ui_new_design.signremotedocument.SignRemoteDocumentFragment
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.transaction.TransactionDomainData

/**
 * Shared callback for several screens; [kind] selects which handler runs for [target].
 */
@Suppress("UNCHECKED_CAST")
class UiCallback2(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val bundle = p1 as Bundle
                // A null target stores a null Design under this key.
                bundle.putParcelable("EXTRA_SCREEN_DESIGN", target as Design?)
                return Unit
            }
            2 -> {
                val result = p1 as Result<*>

                SignRemoteDocumentFragment.Companion
                if (result.status == Result.Status.LOADING) {
                    result.data as MutableList<Profile>?
                }
                if (result.status == Result.Status.SUCCESS) {
                    // The first profile may be null, and each step of the email chain is
                    // null-checked before the field and confirmedEmail are set.
                    val profile = CollectionUtils2.first(result.data as MutableList<Profile>)
                    target as SignRemoteDocumentFragment
                    profile?.contactData?.email?.let {
                        target.binding.etEmail.setText(it)
                        target.confirmedEmail = it
                    }
                    // The certificate is sent for whatever the field holds, so when the profile
                    // has no email the text already in the field is used.
                    target.sendCertificateForEmail(target.binding.etEmail.text.toString())
                }
                return Unit
            }
            3 -> {
                val flag = p1 as Boolean

                TransactionDetailsFragment.Companion
                // Messengers are fetched only for true; false does nothing.
                if (flag) {
                    (target as TransactionDetailsFragment).messengerViewModel.getMessengers()
                }
                return Unit
            }
            4 -> {
                val result = p1 as Result<*>

                VideoIdentificationInfoFragment.Companion
                if (result.status == Result.Status.SUCCESS) {
                    val progress = result.data as OnboardingProgress
                    target as VideoIdentificationInfoFragment
                    val binding = target.binding
                    val inflater = target.layoutInflater
                    val container = binding.llProgressContainer
                    val text = binding.tvProgressTitle
                    BankUtils.Companion
                    // The progress view is bound with a fixed step key. The colour argument is
                    // null when designInfo or its baseColor is missing.
                    OnboardingProgressView.bindProgress(
                        inflater,
                        container,
                        text,
                        "video_identification/book_date",
                        progress,
                        BankUtils.parseColorOrNull(target.designInfo?.baseColor),
                    )
                }
                return Unit
            }
            else -> {
                // Kind 1 and any other unlisted kind end up here. A null target skips the
                // observer, but the argument must still be non-null transaction data.
                val data = p1 as TransactionDomainData
                (target as CashCreditObserver?)?.invoke(data)
                return Unit
            }
        }
    }
}
