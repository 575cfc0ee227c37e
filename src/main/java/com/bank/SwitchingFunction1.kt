package com.bank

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

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Each branch casts value, first and second to fixed types, so a mismatched kind throws
        // ClassCastException before any work is done.
        when (kind) {
            3 -> {
                val result = value as Result<*>
                val binding = first as ConfirmPaymentBinding
                if (result.status == Result.Status.LOADING) {
                    ViewVisibility.show(binding.progressLayout.flProgress)
                }
                val fragment = second as ConfirmPaymentOtpFragment
                if (result.status == Result.Status.SUCCESS) {
                    when (val domain = result.data as ConfirmPaymentDomain) {
                        is ConfirmPaymentDomain.Retry -> {
                            ViewVisibility.hide(binding.progressLayout.flProgress)
                            val tvError = fragment.binding.tvError
                            tvError.setTextColor(
                                ContextCompat.getColor(fragment.requireContext(), R.color.red_new_design)
                            )
                            // Only the first protocol error is shown; any other error type, or an
                            // empty list, leaves the error text empty.
                            val error = domain.errors.firstOrNull()
                            tvError.text = if (error is ProtocolError) error.message else ""
                        }
                        ConfirmPaymentDomain.Success -> {
                            val arguments = fragment.arguments
                            // The sender comes from the fragment arguments and may be null if the
                            // extra was never set.
                            fragment.senderHandler.value.handle(
                                arguments?.getParcelable<Parcelable>("EXTRA_TOP_UP_PHONE_SENDER"),
                                SwitchingCallback(0, binding, fragment)
                            )
                        }
                        is ConfirmPaymentDomain.RetryPin -> Unit
                    }
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    val errCode = error.errCode
                    // Only HTTP 400 goes to the listener as a bad request; any other code, or a
                    // missing code, shows the generic error.
                    if (errCode == null || errCode != 400) {
                        fragment.showError(error)
                    } else {
                        val listener = fragment.listener
                        if (listener != null) {
                            listener.onBadRequest()
                        } else {
                            fragment.showError(error)
                        }
                    }
                    // The progress overlay is hidden after the error is handled, whichever path
                    // showed it.
                    ViewVisibility.hide(binding.progressLayout.flProgress)
                }
                return Unit
            }
            5 -> {
                val product = value as SelectedDepositProduct
                val boldPercent = product.isBoldPercent
                val interestRate = product.interestRate
                val term = product.term
                val depositProductName = product.depositProductName
                val dialog = first as DepositConditionsFragment
                val binding = dialog.binding
                val rateText: CharSequence
                if (boldPercent) {
                    val string = dialog.getString(R.string.deposits_up_to_interest_rate, interestRate.toString())
                    rateText = dialog.viewModel.createContainingIparent(string)
                } else {
                    rateText = dialog.getString(
                        if (dialog.viewModel.isSavingsDeposit()) R.string.deposits_up_to_interest_savings_rate
                        else R.string.deposits_up_to_interest_rate,
                        interestRate.toString()
                    )
                }
                // The term prefix is built for every product but added only for non-savings
                // deposits, where the text reads as term then rate.
                val termPrefix = "на " + term + " "
                val builder = SpannableStringBuilder()
                if (!dialog.viewModel.isSavingsDeposit()) {
                    builder.append(termPrefix)
                }
                builder.append(rateText)
                binding.tvDepositName.text = depositProductName
                binding.tvDepositRate.text = builder
                val detailsBinding = second as DepositBinding2
                AmountText.setAmount(
                    detailsBinding.depositAmountValue,
                    product.amount,
                    BankUtils.currencySymbol(product.currency),
                    product.showCoins,
                    false,
                    null,
                    false
                )
                val tvInterestRate = detailsBinding.tvInterestRate
                if (product.isBoldPercent) {
                    val string = SpannableString("${product.interestRate}%")
                    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and style 1 is Typeface.BOLD applied to
                    // the whole percentage text.
                    string.setSpan(StyleSpan(1), 0, string.length, 33)
                    tvInterestRate.text = string
                } else {
                    tvInterestRate.text = dialog.getString(
                        R.string.deposit_percents_after_value,
                        product.interestRate.toString()
                    )
                }
                // Each carriage return becomes a blank line, so "a\rb" is shown as "a", an empty
                // line, then "b".
                detailsBinding.tvDescription.text =
                    "" + product.descriptionLite.replace("\r", "\n\n")
                val certificateFondUrl = product.certificateFondUrl
                val conditionsBinding = dialog.binding
                // The link covers only the middle string plus the spaces around it: it starts
                // after the first string and ends before the last one.
                val conditionsText = dialog.getString(R.string.deposit_with_conditions) + " " +
                    dialog.getString(R.string.deposit_conditions_url) + " " +
                    dialog.getString(R.string.deposit_conditions_acquainted)
                // Any failure while building the link leaves the conditions text as it was.
                try {
                    val design = dialog.design
                    // A missing or unparseable brand colour falls back to the default green.
                    val linkColor = BankUtils.parseColorOrNull(design?.baseColor)
                        ?: ContextCompat.getColor(dialog.requireContext(), R.color.green_new_design)
                    val span = NoUnderlineColoredURLSpan(certificateFondUrl, linkColor)
                    val spannable = SpannableString(conditionsText)
                    spannable.setSpan(
                        span,
                        dialog.getString(R.string.deposit_with_conditions).length,
                        conditionsText.length - dialog.getString(R.string.deposit_conditions_acquainted).length,
                        33
                    )
                    conditionsBinding.tvConditions.text = spannable
                    conditionsBinding.tvConditions.movementMethod = LinkMovementMethod.getInstance()
                } catch (e: Exception) {
                    // The conditions link is optional; failures are ignored.
                }
                detailsBinding.tvPeriod.text = product.periodName
                // The product's own email takes priority; the profile contact email is used only
                // when the product has none.
                val email = product.email ?: dialog.viewModel.profile?.contactData?.email
                detailsBinding.tvEmail.text = email
                val btnNext: View = detailsBinding.btnNext
                btnNext.setOnClickListener(EmailNextClickListener(dialog, detailsBinding, product))
                return Unit
            }
            7 -> {
                val result = value as Result<*>
                val binding = first as AuthBinding
                if (result.status == Result.Status.LOADING) {
                    ViewVisibility.show(binding.progressLayout.flProgress)
                }
                val fragment = second as OtpFragment
                if (result.status == Result.Status.SUCCESS) {
                    val screen = result.data as AuthScreen
                    ViewVisibility.hide(binding.progressLayout.flProgress)
                    // An OnBoardOtpScreen reply means the code was rejected, so its first error is
                    // shown rather than moving on.
                    if (screen is OnBoardOtpScreen) {
                        val message = screen.errors?.firstOrNull()?.message
                        fragment.showOtpError(message, true)
                    } else {
                        val navigator = fragment.navigator
                        // Without a navigator the new screen is not opened and the reply is
                        // dropped.
                        if (navigator != null) {
                            (navigator.fragment as AuthFragment).showScreen(screen)
                        }
                    }
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    ViewVisibility.hide(binding.progressLayout.flProgress)
                    fragment.showError(error)
                }
                return Unit
            }
            8 -> {
                val result = value as Result<*>
                val binding = first as FragmentMoreProductsBinding
                if (result.status == Result.Status.LOADING) {
                    ViewVisibility.show(binding.progressLayout.flProgress)
                }
                if (result.status == Result.Status.SUCCESS) {
                    val item = result.data as InstallmentHeaderItem
                    val fragment = second as MoreProductsFragment
                    val product = fragment.selectedProduct
                    if (product != null) {
                        // Only OPEN_SCREEN replaces the current activity; OPEN_URL opens a browser
                        // view and keeps this screen.
                        when (product.getAction()) {
                            ButtonAction.OPEN_SCREEN -> {
                                val openScreen = product.getOpenScreen()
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
                                    // The installment flow is told whether the user already holds
                                    // an installment card.
                                    val hasInstallmentCard = fragment.productsViewModel.cards.any { it.settings.isInstallment }
                                    fragment.startActivity(
                                        InstallmentActivity.newIntent(context, amountAvailableMin, item, hasInstallmentCard)
                                    )
                                    fragment.requireActivity().finish()
                                }
                            }
                            ButtonAction.OPEN_URL -> {
                                val intent = Intent("android.intent.action.VIEW")
                                intent.data = Uri.parse(product.clickUrl)
                                fragment.startActivity(intent)
                            }
                            ButtonAction.ACTION_NOT_FOUND -> Unit
                        }
                    }
                }
                if (result.status == Result.Status.ERROR) {
                    // The error is asserted non-null but otherwise not shown here; only the
                    // progress overlay is hidden.
                    result.error!!
                    ViewVisibility.hide(binding.progressLayout.flProgress)
                }
                return Unit
            }
            9 -> {
                val result = value as Result<*>
                val binding = first as CurrencyAccountBinding
                val fragment = second as NewCurrencyAccountFragment
                if (result.status == Result.Status.SUCCESS) {
                    val step = result.data as OpenCreditCardActualStep
                    ViewVisibility.hide(binding.progressLayout.flProgress)
                    // The credit amount is submitted straight away only at the amount step and
                    // only when a default amount was passed in; otherwise the full card-opening
                    // flow is launched.
                    if (step.step == "credit_card_submit_amount" &&
                        fragment.arguments?.getString("EXTRA_DEFAULT_CREDIT_AMOUNT") != null
                    ) {
                        val viewModel = fragment.viewModel
                        val defaultAmount = fragment.arguments?.getString("EXTRA_DEFAULT_CREDIT_AMOUNT")
                        val tariffModelCode = fragment.tariffs?.tariffModelCode
                        // Keys are initialised before the public key is read, so the encoded key
                        // belongs to this session.
                        fragment.viewModel.initKeys()
                        val encoded = fragment.viewModel.publicKey().encoded
                        // The key bytes are joined into one string and URL-encoded so they can
                        // travel as a single request parameter.
                        val encodedKey = URLEncoder.encode(
                            encoded?.joinToString("", transform = SwitchingTransform(8)),
                            "UTF-8"
                        )
                        viewModel.submitCreditAmount(step, defaultAmount, tariffModelCode, encodedKey, "Credit_Card")
                    } else {
                        val context = fragment.requireContext()
                        val tariffModelCode = fragment.tariffs?.tariffModelCode
                        fragment.openCreditCardLauncher.launch(
                            OpenCreditCardActivity.newIntent(context, step, tariffModelCode, fragment.design)
                        )
                    }
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    ViewVisibility.hide(binding.progressLayout.flProgress)
                    fragment.showError(error)
                }
                return Unit
            }
            10 -> {
                val result = value as Result<*>
                val activity = first as OpeningNewDepositActivity
                activity.binding
                val view = second as View
                if (result.status == Result.Status.LOADING) {
                    // While loading, the given view is added to the container as a placeholder; it
                    // is removed on both success and error.
                    activity.binding.container.addView(view)
                }
                if (result.status == Result.Status.SUCCESS) {
                    val screen = result.data as CashbackInfoScreen
                    activity.binding.container.removeView(view)
                    val fragment = CashbackInfoFragment.newInstance(screen, activity.design)
                    FragmentNavigator.show(activity, fragment)
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    activity.binding.container.removeView(view)
                    activity.showError(error)
                }
                return Unit
            }
            11 -> {
                // Runs on the fragment's arguments Bundle; only the listener is assigned.
                (first as CallbackFragment).listener = second as CallbackFragment.Listener
                return Unit
            }
            12 -> {
                val result = value as Result<*>
                if (result.status == Result.Status.SUCCESS) {
                    val progress = result.data as OnboardingProgress
                    val activity = first as QuestionnaireActivity
                    val layoutInflater = activity.layoutInflater
                    val binding = second as CheckBoxListBinding
                    // A null base colour is passed to parseColor, which decides the fallback for
                    // the progress bar.
                    val baseColor = activity.designInfo?.baseColor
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
                val limitResult = value as ReduceCreditLimitViewModel.CreditLimitResult
                val fragment = first as CardDesignFragment
                val binding = second as ReduceCreditLimitBinding
                // Only Valid enables the confirm button; every other result disables it, and all
                // but Empty also show a message.
                when (limitResult) {
                    is ReduceCreditLimitViewModel.CreditLimitResult.Valid -> {
                        val button = binding.btnConfirmCreditLimit
                        val buttonColor = fragment.design?.buttonColor
                        fragment.applyButtonState(true, button, null, BankUtils.parseColorOrNull(buttonColor))
                    }
                    is ReduceCreditLimitViewModel.CreditLimitResult.AboveMax -> {
                        val button = binding.btnConfirmCreditLimit
                        val buttonColor = fragment.design?.buttonColor
                        fragment.applyButtonState(false, button, null, BankUtils.parseColorOrNull(buttonColor))
                        val string = fragment.getString(R.string.reduce_credit_limit_screen_amount_error_max)
                        fragment.showAmountError(string)
                    }
                    is ReduceCreditLimitViewModel.CreditLimitResult.BelowMin -> {
                        val button = binding.btnConfirmCreditLimit
                        val buttonColor = fragment.design?.buttonColor
                        fragment.applyButtonState(false, button, null, BankUtils.parseColorOrNull(buttonColor))
                        val string = fragment.getString(R.string.reduce_credit_limit_screen_amount_error_min)
                        fragment.showAmountError(string)
                    }
                    is ReduceCreditLimitViewModel.CreditLimitResult.NotMultiple -> {
                        val button = binding.btnConfirmCreditLimit
                        val buttonColor = fragment.design?.buttonColor
                        fragment.applyButtonState(false, button, null, BankUtils.parseColorOrNull(buttonColor))
                        val string = fragment.getString(R.string.reduce_credit_limit_screen_amount_error_multiplicator)
                        fragment.showAmountError(string)
                    }
                    // An empty input disables the button without an error message, so a cleared
                    // field shows no warning.
                    ReduceCreditLimitViewModel.CreditLimitResult.Empty -> {
                        val button = binding.btnConfirmCreditLimit
                        val buttonColor = fragment.design?.buttonColor
                        fragment.applyButtonState(false, button, null, BankUtils.parseColorOrNull(buttonColor))
                    }
                }
                return Unit
            }
            else -> {
                val result = value as Result<*>
                val binding = first as TopUpBinding
                if (result.status == Result.Status.LOADING) {
                    // This branch toggles the progress layout root rather than an inner frame,
                    // unlike the other screens.
                    ViewVisibility.show(binding.progressLayout.root)
                }
                if (result.status == Result.Status.SUCCESS) {
                    // The cast only checks the payload type; the phone info itself is not used
                    // here.
                    result.data as PhoneNumberInfo
                    ViewVisibility.hide(binding.progressLayout.root)
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    (second as TopUpPhoneAmountFragment).showError(error)
                }
                return Unit
            }
        }
    }
}
