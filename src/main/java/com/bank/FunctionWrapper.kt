/*
 * Routes one callback signature to many unrelated screen actions: the integer kind picks a branch,
 * and that branch casts both the stored receiver and the incoming argument to the types it
 * expects. Most branches observe a Result. On LOADING they show the screen's progress overlay. On
 * SUCCESS they hide it and navigate or render. On ERROR they call showError and hide the overlay.
 * The other branches fill a Bundle, configure Koin, handle back navigation, render an OTP, mark
 * form-field errors, or forward to a listener. Receiver and kind are fixed at construction and
 * must match, or the casts throw ClassCastException.
 */
package com.bank

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bank.EnterFieldsViewModel.ErrorType
import com.bank.EnterFieldsViewModel.FieldState.ErrorState
import com.bank.EnterFieldsViewModel.FieldState.IdleState
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.cashback.charity.details.CharityDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.OpenCreditCardMainFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.installment.sign.SignInstallmentNewFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits.DepositServiceActivity
import com.bank.domain.model.Result
import com.bank.domain.model.Result.Status.ERROR
import com.bank.domain.model.Result.Status.LOADING
import com.bank.domain.model.Result.Status.SUCCESS
import com.bank.domain.model.account.Account
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.auth.EnterIpnScreen
import com.bank.domain.model.card.Card
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.cashback.CashbackStatement
import com.bank.domain.model.credit.OpenInstallmentDomainData
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.model.templates.Template
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.google.android.material.textfield.TextInputLayout
import com.rebbix.telviro.R
import kotlin.Pair
import kotlin.Unit
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import ua.nortazo.hubapp.MainActivity
import ua.nortazo.hubapp.di.hubModule
import ua.telviro.ui.orders.product_returns.info.ReturnInfoFragment
import ua.telviro.ui.cashback.main.CashBackFragment
import ua.telviro.data.rest.entities.api2.cashback.CashBackItem
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsActivity

class FunctionWrapper(
    val receiver: Any,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Every case returns Unit; unknown kinds return p1 unchanged.
     */
    override fun invoke(p1: Any?): Any? {
        // Kind picks the branch. The numbered branches all return Unit, and only the fallback
        // passes p1 back to the caller.
        when (kind) {
            1 -> {
                val res = p1 as com.bank.domain.model.Result<*>
                val fr = receiver as InstallmentFragment
                // Status is compared by identity against each constant in separate ifs, so at most
                // one of the three blocks runs per call.
                if (res.status === LOADING) {
                    val pb = fr.binding.progressLayout.flProgress
                    pb.show()
                }
                if (res.status === SUCCESS) {
                    val data = res.data as OpenInstallmentDomainData
                    val pb = fr.binding.progressLayout.flProgress
                    pb.hide()
                    val cld = data.contractLoanID
                    // When the installment response carries no contract loan ID, the overlay is
                    // still hidden but the user stays on this screen.
                    if (cld != null) {
                        val args = SignInstallmentNewFragment.SignInstallmentData(
                            fr.email,
                            cld,
                            fr.monthPeriodAmount,
                            fr.finalText,
                            fr.arguments?.getString("EXTRA_OPER_ID"),
                            fr.arguments?.getString("EXTRA_TRANSACTION_ID"),
                            fr.amountNet
                        )
                        val fragment = SignInstallmentNewFragment()
                        // The argument lambda hands its Bundle receiver to ResultObserver2 with
                        // kind 27 together with the collected sign data, so the new fragment's
                        // arguments are built there.
                        fragment.setArgs({ ResultObserver2(args, 27).invoke(this) })
                        fr.replaceWithLeftAnimation(fragment)
                    }
                }
                if (res.status === ERROR) {
                    // An ERROR result is expected to carry an error; a null one throws
                    // NullPointerException before showError runs or the overlay is hidden.
                    val error = res.error!!
                    fr.showError(error)
                    val pb = fr.binding.progressLayout.flProgress
                    pb.hide()
                }
                return Unit
            }
            3 -> {
                val res = p1 as com.bank.domain.model.Result<*>
                val fr = receiver as CardDetailsFragment
                if (res.status === LOADING) {
                    val pb = fr.binding.progressLayout.flProgress
                    pb.show()
                }
                if (res.status === SUCCESS) {
                    val data = res.data as CashbackInfoScreen
                    val pb = fr.binding.progressLayout.flProgress
                    pb.hide()
                    val di = fr.design
                    // The information screen gets a fixed background drawable, the fragment's
                    // current design and the loaded cashback info under the three keys it defines.
                    val fragment = InformationFragment()
                    fragment.setArgs({
                        putInt(InformationFragment.EXTRA_BACKGROUND_RES, R.drawable.background_diia_card_background_diia)
                        putParcelable(InformationFragment.EXTRA_SCREEN_DESIGN, di)
                        putParcelable(InformationFragment.EXTRA_INFO_DATA, data)
                    })
                    fr.replaceWithLeftAnimation(fragment)
                }
                if (res.status === ERROR) {
                    val error = res.error!!
                    fr.showError(error)
                    val pb = fr.binding.progressLayout.flProgress
                    pb.hide()
                }
                return Unit
            }
            6 -> {
                // Used as a Bundle-building lambda: the receiver event is stored under
                // "SHARED_EVENT" for whoever reads these arguments.
                val data = p1 as Bundle
                data.putParcelable("SHARED_EVENT", receiver as SharedEvent.ChangeLimitEvent)
                return Unit
            }
            7 -> {
                val res = p1 as com.bank.domain.model.Result<*>
                val fr = receiver as CharityDetailsFragment
                if (res.status === LOADING) {
                    val pb = fr.binding.progress.flProgress
                    pb.show()
                }
                if (res.status === SUCCESS) {
                    val pb = fr.binding.progress.flProgress
                    pb.hide()
                    // The dialog layout is inflated with the fragment's own context, and its
                    // binder and click callback both keep a reference to this fragment.
                    val dialogBinding = CharityDetailsBinding.inflate(
                        LayoutInflater.from(fr.requireContext())
                    )
                    fr.replaceWithTopAnimation(
                        BindingDialogFragment(
                            dialogBinding,
                            R.layout.charity_details,
                            CharityDetailsBinder(fr, 0),
                            CashbackClickCallback(fr, 5)
                        )
                    )
                    // Categories are requested again right after the dialog is shown, so the list
                    // behind it reflects the completed action.
                    fr.viewModel.getCharityCategories()
                }
                if (res.status === ERROR) {
                    val error = res.error!!
                    fr.showError(error)
                    val pb = fr.binding.progress.flProgress
                    pb.hide()
                }
                return Unit
            }
            9 -> {
                val otp = p1 as String
                val fr = receiver as ConfirmPaymentOtpFragment
                // Pads the entered code with zeros up to four characters for display, so "12"
                // shows as "1200". Input of four or more characters is left as is.
                val mutableOtp = buildString {
                    append(otp)
                    while (length < 4) append("0")
                }
                // Only the first otp.length characters are colored black, so for "12" the padding
                // "00" keeps the view's default color. If the fragment has no context, the display
                // is skipped but verification below still runs.
                fr.context?.let {
                    val spannable = SpannableString(mutableOtp)
                    val black = ContextCompat.getColor(it, ua.telviro.R.color.black)
                    spannable.setSpan(
                        ForegroundColorSpan(black),
                        0,
                        otp.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    fr.binding.tvOtp.text = spannable
                }
                // Verification needs exactly four digit characters. "12a4" has three, so nothing
                // is sent. The unpadded otp is what gets verified.
                if (otp.filter { it.isDigit() }.length == 4) {
                    fr.viewModel.verify(otp)
                }
                return Unit
            }
            12 -> {
                // A null pair is ignored. Otherwise the first element is the view tag that locates
                // the field row inside fieldsContainer.
                val pair = p1 as Pair<Any?, EnterFieldsViewModel.FieldState>?
                if (pair != null) {
                    val (tag, fieldState) = pair
                    when (fieldState) {
                        is ErrorState -> {
                            tag.let {
                                val fr = receiver as UtilityFieldsFragment
                                val tiLayout =
                                    fr.binding.fieldsContainer.findViewWithTag<View>(it)
                                        .findViewById<TextInputLayout>(R.id.tilField)
                                tiLayout?.let { ti ->
                                    val errorType = fieldState.errorType
                                    // CharsetError picks between a numbers-only message and a
                                    // generic invalid message. RangeError fills the length message
                                    // with the bounds as strings, so min 5 and max 10 give "5" and
                                    // "10".
                                    val errorText = when (errorType) {
                                        is ErrorType.CharsetError -> fr.getString(
                                            if (errorType.isNumbers) {
                                                R.string.utilities_error_message_only_numbers
                                            } else {
                                                R.string.utilities_error_message_invalid
                                            }
                                        )
                                        is ErrorType.RangeError -> fr.getString(
                                            R.string.utilities_error_message_invalid_length,
                                            errorType.minCharAmount.toString(),
                                            errorType.maxCharAmount.toString()
                                        )
                                    }
                                    ti.error = errorText
                                }
                            }
                        }
                        // An idle field clears any previous error text on its TextInputLayout.
                        IdleState -> {
                            tag.let {
                                val fr = receiver as UtilityFieldsFragment
                                val tiLayout =
                                    fr.binding.fieldsContainer.findViewWithTag<View>(it)
                                        .findViewById<TextInputLayout>(R.id.tilField)
                                tiLayout?.error = null
                            }
                        }
                    }
                }
                return Unit
            }
            13 -> {
                val res = p1 as com.bank.domain.model.Result<*>
                val fr = receiver as GenerateQrFragment
                if (res.status === LOADING) {
                    val pb = fr.binding.progressLayout.flProgress
                    pb.show()
                }
                if (res.status === SUCCESS) {
                    val profiles = res.data as List<Profile>
                    val pb = fr.binding.progressLayout.flProgress
                    pb.hide()
                    if (profiles.isNotEmpty()) {
                        // The list is non-empty here, so the first profile is always stored before
                        // the QR code is built from it.
                        fr.profile = profiles.firstOrNull()
                        fr.profile?.let {
                            // Failures in building the config, the payload or the drawable are
                            // swallowed. The image view then keeps whatever it showed before.
                            try {
                                val qrCodeConfig = fr.createQrCodeConfig()
                                val payloadJson = fr.buildQrPayload()
                                val qrData = QrData.Text(payloadJson)
                                // The payload JSON is encoded as plain text QR data, and the
                                // drawable is kept on the fragment as well as shown in ivQrCode.
                                fr.paymentStatus = QrCodeDrawable(qrData, qrCodeConfig, null)
                                fr.binding.ivQrCode.setImageDrawable(fr.paymentStatus)
                                // The refresh runs in the view lifecycle scope, so it is cancelled
                                // when the fragment's view is destroyed.
                                fr.viewLifecycleOwner.lifecycleScope.launch {
                                    fr.refreshQrCode()
                                }
                            } catch (e: Exception) {
                                // QR rendering failures are ignored
                            }
                        }
                    }
                }
                if (res.status === ERROR) {
                    val error = res.error!!
                    fr.showError(error)
                    val pb = fr.binding.progressLayout.flProgress
                    pb.hide()
                }
                return Unit
            }
            17 -> {
                val koinApplication = p1 as KoinApplication
                koinApplication.androidLogger(Level.INFO)
                // Koin gets the application context rather than the activity, so the container
                // does not hold the activity after it is destroyed.
                koinApplication.androidContext((receiver as MainActivity).applicationContext)
                koinApplication.modules(hubModule)
                return Unit
            }
            18 -> {
                val value = p1 as Boolean
                val pb = (receiver as CashCreditBinding).progressLayout.flProgress
                // The boolean drives the overlay directly: true shows it and false hides it.
                pb.setVisible(value)
                return Unit
            }
            21 -> {
                val fr = receiver as OpenCreditCardMainFragment
                // In the waiting-permission flow the activity returns RESULT_OK with
                // IS_NEED_CLOSE_ACTIVITY and finishes. The back-stack logic below still runs
                // afterwards.
                if (fr.type == "credit_card_waiting_permission") {
                    fr.requireActivity().setResult(
                        Activity.RESULT_OK,
                        Intent().apply {
                            putExtra("IS_NEED_CLOSE_ACTIVITY", true)
                        }
                    )
                    fr.requireActivity().finish()
                }
                // With more than one child fragment the back press steps back inside this flow.
                // Otherwise it pops the parent stack, and with nothing to pop it finishes the
                // activity.
                if (fr.childFragmentManager.fragments.size > 1) {
                    val step = fr.currentStepIndex
                    // The step index never goes below zero. With index 2 it becomes 1; with index
                    // 0 it stays 0 while the child stack is still popped.
                    if (step != 0) {
                        fr.currentStepIndex = step - 1
                    }
                    fr.childFragmentManager.popBackStack()
                } else if (fr.parentFragmentManager.backStackEntryCount != 0) {
                    fr.parentFragmentManager.popBackStack()
                } else {
                    fr.requireActivity().finish()
                }
                return Unit
            }
            23 -> {
                val template = p1 as Template
                val fragment = PutIbanFragment.newInstance(template)
                (receiver as PutIbanPayInfoFragment).replaceWithLeftAnimation(fragment)
                return Unit
            }
            25 -> {
                val needShowCoins = p1 as Boolean
                val fr = receiver as ReduceCreditLimitFragment
                fr.needShowCoins = needShowCoins
                fr.binding.run {
                    ivBack.setOnClickListener(BackClickListener(fr))
                    val card = fr.arguments?.getParcelable<Card>("card")
                    if (card != null) {
                        // When the card reports zero credit used but an installment is open, the
                        // installment's used limit stands in. For example, creditUsed "0" and
                        // installmentUsedLimit 1500.0 give 1500.0, and a missing installment limit
                        // gives 0.0.
                        val creditUsed = if (card.balances.creditUsed.toDoubleOrZero() == 0.0 &&
                            card.installmentHeaderItem?.isInstallmentOpen == true
                        ) {
                            card.installmentHeaderItem?.globalLimitChangeItem?.installmentUsedLimit
                                ?: 0.0
                        } else {
                            card.balances.creditUsed.toDoubleOrZero()
                        }
                        fr.creditUsed = creditUsed
                        val creditLimit = card.balances.creditLimit.toDoubleOrZero()
                        // The view model receives the limit and the chosen used amount before any
                        // text is set, so the confirm button's later validation uses those values.
                        fr.reduceViewModel.setParameters(creditLimit, fr.creditUsed)
                        tvLimitTitle.text = fr.getString(R.string.current_card_limit)

                        // If the limit string does not parse as a Double, the raw string is shown
                        // instead of a formatted amount.
                        val creditLimitFormatted = try {
                            card.balances.creditLimit.toDouble().formatMaskedAmount(fr.needShowCoins, false)
                        } catch (e: Exception) {
                            card.balances.creditLimit
                        }

                        tvCreditLimit.text = "$creditLimitFormatted ₴"
                        // This line shows the card's own creditUsed, while the minimum-sum line
                        // below uses fr.creditUsed. The two differ when the installment
                        // substitution above applies.
                        tvUsedLimit.text = fr.getString(
                            R.string.reduce_credit_limit_screen_used_credit_limit,
                            AmountFormatter.format(card.balances.creditUsed.toDoubleOrZero(), fr.needShowCoins, false)
                        )
                        tvMinSum.text = fr.getString(
                            R.string.reduce_credit_limit_screen_min_sum,
                            AmountFormatter.format(fr.creditUsed, fr.needShowCoins, false)
                        )
                        tvCurrency.text = card.displayedInfo.currencySymbol
                    }
                    // The confirm listener is attached even when no card argument is present. In
                    // that case the labels and limits keep their layout defaults.
                    btnConfirmCreditLimit.setOnClickListener(ViewClickListener(fr))
                }
                return Unit
            }
            27 -> {
                @Suppress("UNCHECKED_CAST")
                val dialog = receiver as SearchDialog<Any?>
                // The selected item is passed straight to the dialog's listener. The listener must
                // be set before selection, or the non-null assertion throws.
                dialog.listener!!.onItemSelected(p1)
                return Unit
            }
            else -> {
                (receiver as Function1<Any?, Any?>).invoke(p1)
                // Any other kind treats the receiver as a plain one-argument function. Its result
                // is discarded, and the original argument is returned.
                return p1
            }
        }
    }
}
