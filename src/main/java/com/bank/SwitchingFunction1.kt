/*
 * A single Function1 class runs one of four screen callbacks, chosen by the integer kind fixed at
 * construction. Each branch casts the incoming value, first and second to the types that branch
 * expects, so a kind paired with the wrong objects fails with a cast exception only when invoke
 * runs. Kind 8 opens a product screen from a loaded installment header, kind 12 draws onboarding
 * progress, kind 13 turns a credit-limit amount state into button state and error text, and any
 * other kind handles a phone top-up result. Every branch returns Unit.
 */
package com.bank

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.creditdnepr.ui_new_design.auth.onboarding.signaturedocuments.NoUnderlineColoredURLSpan
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.getmore.MoreProductsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.OpenCreditCardActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.CreditsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.installment.InstallmentActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.limitssettings.CreditsLimitSettingsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits.openingnew.OpeningNewDepositActivity
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.auth.OnBoardOtpScreen
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.confirm_payment.ConfirmPaymentDomain
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.deposits.SelectedDepositProduct
import com.bank.domain.model.notification.ButtonAction
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.model.opencreditcard.OpenCreditCardActualStep
import com.bank.domain.model.topupphone.PhoneNumberInfo
import com.rebbix.telviro.R

import java.net.URLEncoder


/**
 * Shared [Function1] implementation: [kind] selects which callback runs,
 * [first] and [second] are the objects that callback works on.
 */
class SwitchingFunction1(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {

    /**
     * The suppression covers the casts below, whose targets differ per branch; the meaning of
     * value depends entirely on kind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Only 8, 12 and 13 are matched explicitly; every other int, including 0 and negatives,
        // falls through to the top-up branch.
        when (kind) {
            8 -> {
                val result = value as Result<*>
                val binding = first as FragmentMoreProductsBinding
                // The three status checks are separate ifs. Each compares against a different
                // constant, so at most one of them matches a given result.
                if (result.status == Result.Status.LOADING) {
                    ViewVisibility.show(binding.progressLayout.flProgress)
                }
                if (result.status == Result.Status.SUCCESS) {
                    // A SUCCESS result must carry an InstallmentHeaderItem; null or other data
                    // makes this cast throw before the spinner is hidden.
                    val item = result.data as InstallmentHeaderItem
                    ViewVisibility.hide(binding.progressLayout.flProgress)
                    val fragment = second as MoreProductsFragment
                    // If no product is selected, the spinner is hidden but nothing opens.
                    val product = fragment.selectedProduct
                    if (product != null) {
                        when (product.getAction()) {
                            ButtonAction.OPEN_SCREEN -> {
                                val openScreen = product.getOpenScreen()
                                // Each handled OpenScreen variant hands the loaded item to its
                                // activity and then finishes the host activity, which removes it
                                // from the back stack. Any other variant opens nothing.
                                if (openScreen is OpenScreen.OpenCredits) {
                                    val context = fragment.requireContext()
                                    fragment.startActivity(CreditsActivity.newIntent(context, 0, item))
                                    fragment.requireActivity().finish()
                                } else if (openScreen is OpenScreen.RedistributeLimits) {
                                    val context = fragment.requireContext()
                                    fragment.startActivity(CreditsLimitSettingsActivity.createIntent(context, null, item))
                                    fragment.requireActivity().finish()
                                } else if (openScreen is OpenScreen.StartInstalment) {
                                    val context = fragment.requireContext()
                                    val amountAvailableMin = item.amountAvailableMin
                                    // This is true when any card in the view model's list has the
                                    // installment setting, and false for an empty list.
                                    val hasInstallmentCard = fragment.productsViewModel.cards.any { it.settings.isInstallment }
                                    fragment.startActivity(
                                        InstallmentActivity.newIntent(context, amountAvailableMin, item, hasInstallmentCard)
                                    )
                                    fragment.requireActivity().finish()
                                }
                            }
                            // The product's clickUrl is sent to whatever app handles ACTION_VIEW.
                            // If none exists, the exception is swallowed and the user sees
                            // nothing.
                            ButtonAction.OPEN_URL -> {
                                val intent = Intent("android.intent.action.VIEW")
                                intent.data = Uri.parse(product.clickUrl)
                                try {
                                    fragment.startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                }
                            }
                            // Listing this case makes the enum when exhaustive without doing
                            // anything.
                            ButtonAction.ACTION_NOT_FOUND -> Unit
                        }
                    }
                }
                if (result.status == Result.Status.ERROR) {
                    // An ERROR result must carry a non-null error. With null, the !! throws before
                    // the spinner is hidden, and the error value itself is otherwise unused.
                    result.error!!
                    ViewVisibility.hide(binding.progressLayout.flProgress)
                }
                return Unit
            }
            // Only SUCCESS is handled here; LOADING and ERROR results leave the progress views
            // unchanged.
            12 -> {
                val result = value as Result<*>
                if (result.status == Result.Status.SUCCESS) {
                    val progress = result.data as OnboardingProgress
                    val fragment = first as SourcesOfRevenueFragment
                    val layoutInflater = fragment.layoutInflater
                    val binding = second as CheckBoxListBinding
                    // With no designInfo, or no baseColor in it, null is passed to
                    // parseColorOrNull.
                    val baseColor = fragment.designInfo?.baseColor
                    // The fixed path string goes to bindProgress unchanged, along with the
                    // container, the title view and the progress data.
                    OnboardingProgressView.bindProgress(
                        layoutInflater,
                        binding.llProgressContainer,
                        binding.tvProgressTitle,
                        "questionnaire/sources_of_revenue",
                        progress,
                        BankUtils.parseColorOrNull(baseColor)
                    )
                }
                return Unit
            }
            13 -> {
                val limitResult = value as ReduceCreditLimitViewModel.AmountState
                val fragment = first as ReduceCreditLimitFragment
                val binding = second as ReduceCreditLimitBinding
                // Valid is the only state that enables the confirm button. TooHigh, TooLow and
                // NotMultiple disable it and show their own error string, and Empty disables it
                // without a message. Each case re-reads the button colour from design, which may
                // be null.
                when (limitResult) {
                    is ReduceCreditLimitViewModel.AmountState.Valid -> {
                        val button = binding.btnConfirmCreditLimit
                        val buttonColor = fragment.design?.buttonColor
                        fragment.applyButtonState(true, button, null, BankUtils.parseColorOrNull(buttonColor))
                    }
                    is ReduceCreditLimitViewModel.AmountState.TooHigh -> {
                        val button = binding.btnConfirmCreditLimit
                        val buttonColor = fragment.design?.buttonColor
                        fragment.applyButtonState(false, button, null, BankUtils.parseColorOrNull(buttonColor))
                        val string = fragment.getString(R.string.reduce_credit_limit_screen_amount_error_max)
                        fragment.showFieldError(string)
                    }
                    is ReduceCreditLimitViewModel.AmountState.TooLow -> {
                        val button = binding.btnConfirmCreditLimit
                        val buttonColor = fragment.design?.buttonColor
                        fragment.applyButtonState(false, button, null, BankUtils.parseColorOrNull(buttonColor))
                        val string = fragment.getString(R.string.reduce_credit_limit_screen_amount_error_min)
                        fragment.showFieldError(string)
                    }
                    is ReduceCreditLimitViewModel.AmountState.NotMultiple -> {
                        val button = binding.btnConfirmCreditLimit
                        val buttonColor = fragment.design?.buttonColor
                        fragment.applyButtonState(false, button, null, BankUtils.parseColorOrNull(buttonColor))
                        val string = fragment.getString(R.string.reduce_credit_limit_screen_amount_error_multiplicator)
                        fragment.showFieldError(string)
                    }
                    // Empty is matched without is, so it is a single object rather than a class
                    // with data.
                    ReduceCreditLimitViewModel.AmountState.Empty -> {
                        val button = binding.btnConfirmCreditLimit
                        val buttonColor = fragment.design?.buttonColor
                        fragment.applyButtonState(false, button, null, BankUtils.parseColorOrNull(buttonColor))
                    }
                }
                return Unit
            }
            else -> {
                // This fallback hides progressLayout.root, not the inner flProgress view that kind
                // 8 uses.
                val result = value as Result<*>
                val binding = first as TopUpBinding
                if (result.status == Result.Status.LOADING) {
                    ViewVisibility.show(binding.progressLayout.root)
                }
                if (result.status == Result.Status.SUCCESS) {
                    // The cast only checks that SUCCESS data is PhoneNumberInfo and throws
                    // otherwise; the value is not used.
                    result.data as PhoneNumberInfo
                    ViewVisibility.hide(binding.progressLayout.root)
                }
                if (result.status == Result.Status.ERROR) {
                    // As in kind 8, a null error throws here. Otherwise the spinner is hidden
                    // first and the error is then handed to the fragment to display.
                    val error = result.error!!
                    ViewVisibility.hide(binding.progressLayout.root)
                    (second as TopUpPhoneAmountFragment).showError(error)
                }
                return Unit
            }
        }
    }
}
