/*
 * Runs one of five behaviours chosen by caseIndex. Index 5 switches the OTP resend text from a
 * timer state, 6 routes opening a new card from a tariffs load result, 2 reacts to a PIN-change
 * state, 3 handles a transfer check result, and every other index writes two parcelables into a
 * Bundle. The untyped target and argument are cast inside each branch to the types it expects, so
 * a caller must pair caseIndex with matching objects or invoke throws ClassCastException. Every
 * branch yields Unit.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changepin.ChangePinFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountActivity
import com.bank.domain.model.Result
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.transferfromanycard.CheckTransferFromOtherCardData
import com.bank.domain.model.triffs.TariffsData
import com.rebbix.telviro.R

// One callback class shared by several call sites; caseIndex picks the behaviour.
class ObserverHandler4(
    private val caseIndex: Int,
    private val target: Any?,
    private val argument: Any?
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (caseIndex) {
        5 -> {
            // A CountdownState shows the resend message filled with its remaining seconds and
            // hides the resend button. EmptyFunction does the reverse, hiding the message and
            // showing the button.
            val state = input as TimerState
            when (state) {
                is CountdownState -> {
                    (target as AuthBinding).tvResendMessage.text = String.format(
                        (argument as AuthOtpFragment).getString(R.string.auth_otp_resend_otp_message),
                        state.seconds
                    )
                    ViewUtils.show(target.tvResendMessage)
                    ViewUtils.hide(target.tvResend)
                }
                EmptyFunction -> {
                    ViewUtils.hide((target as AuthBinding).tvResendMessage)
                    ViewUtils.show(target.tvResend)
                }
            }
            Unit
        }
        6 -> {
            val r = input as Result<*>
            // Only argument is used in this case. It holds the progress overlay, the target tariff
            // code, the flag and the view model read below.
            val f = argument as NotificationButtonScreen
            // Statuses are tested in separate if statements, and a Result has one status, so at
            // most one block runs per call.
            if (r.status == Result.Status.LOADING) {
                ViewUtils.show(f.progress.flProgress)
            }
            if (r.status == Result.Status.SUCCESS) {
                // The !! throws NullPointerException if a SUCCESS result carries null data.
                val tariffDate = r.data!! as TariffsData
                if (tariffDate.models.isNotEmpty()) {
                    // The direct path needs both a target code and a flag equal to true. Otherwise
                    // the progress is hidden and the account activity is started.
                    if (f.openNewCardTargetCode != null && f.isNewCardOpenedFirst == true) {
                        // Picks the first tariff whose code equals the target: with target X and
                        // models [Y, X], X's credit card is opened. With no match the screen
                        // finishes instead, and the progress overlay stays visible on both
                        // outcomes. By Kotlin's elvis rules the run block also executes if the let
                        // block yields null.
                        tariffDate.models.firstOrNull { it.tariffModelCode == f.openNewCardTargetCode }
                            ?.let { dto ->
                                f.detailsViewModel.openCreditCard(dto.tariffModelCode)
                            }
                            ?: run {
                                f.openCardsAndFinish()
                            }
                    } else {
                        ViewUtils.hide(f.progress.flProgress)
                        // With a target code the activity opens for that code alone. Without one
                        // it receives the whole tariffs data.
                        if (f.openNewCardTargetCode != null) {
                            val context = f.requireContext()
                            f.startActivity(
                                NewCurrencyAccountActivity.createIntentWithOptions(
                                    context,
                                    f.openNewCardTargetCode
                                )
                            )
                            // Clearing the code sends a later SUCCESS emission down the tariffs
                            // branch instead of reopening the same option.
                            f.openNewCardTargetCode = null
                            f.openCardsAndFinish()
                        } else {
                            val context = f.requireContext()
                            f.startActivity(
                                NewCurrencyAccountActivity.createIntentWithTariffs(
                                    context,
                                    tariffDate
                                )
                            )
                            f.openCardsAndFinish()
                        }
                    }
                } else {
                    // An empty tariff list starts no activity and finishes at once, without hiding
                    // the progress shown for LOADING.
                    f.openCardsAndFinish()
                }
            }
            if (r.status == Result.Status.ERROR) {
                // The error is only asserted non-null, which throws NullPointerException if it is
                // absent. It is never shown; the screen just hides progress and finishes.
                r.error!!
                ViewUtils.hide(f.progress.flProgress)
                f.openCardsAndFinish()
            }
            Unit
        }
        2 -> {
            // FirstState tints the pin dots red and shows the pin_error dialog, and SecondState
            // submits the repeated PIN. Any other value throws NoWhenBranchMatchedException.
            val state = input as SealedStateMarker
            val f = ChangePinFragment.Companion
            if (state == SealedStateMarker.FirstState) {
                val view = target as FragmentChangeCardPinBinding
                // All four dots, ivPin1 to ivPin4, get the same red tint from the pin view's
                // context, and a dot missing from the layout is skipped by ?.let. After that,
                // replaceWithTopAnimation receives a BindingDialogFragment built from a freshly
                // inflated PinErrorBinding, with two callbacks bound to the same fragment.
                view.pinView.findViewById<ImageView>(R.id.ivPin1)?.let { iv ->
                    ImageViewCompat.setImageTintList(
                        iv,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                view.pinView.context,
                                R.color.red_new_design
                            )
                        )
                    )
                }
                view.pinView.findViewById<ImageView>(R.id.ivPin2)?.let { iv ->
                    ImageViewCompat.setImageTintList(
                        iv,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                view.pinView.context,
                                R.color.red_new_design
                            )
                        )
                    )
                }
                view.pinView.findViewById<ImageView>(R.id.ivPin3)?.let { iv ->
                    ImageViewCompat.setImageTintList(
                        iv,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                view.pinView.context,
                                R.color.red_new_design
                            )
                        )
                    )
                }
                view.pinView.findViewById<ImageView>(R.id.ivPin4)?.let { iv ->
                    ImageViewCompat.setImageTintList(
                        iv,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                view.pinView.context,
                                R.color.red_new_design
                            )
                        )
                    )
                }
                (argument as ChangePinFragment).replaceWithTopAnimation(
                    BindingDialogFragment(
                        PinErrorBinding.inflate(
                            LayoutInflater.from(
                                (argument as ChangePinFragment).requireContext()
                            )
                        ),
                        R.layout.pin_error,
                        BindingAction(argument as ChangePinFragment, 1),
                        ClickCallback(argument as ChangePinFragment, 2)
                    )
                )
            } else {
                if (state != SealedStateMarker.SecondState) throw NoWhenBranchMatchedException()
                (argument as ChangePinFragment).getCard()?.let { card ->
                    val viewModel = (argument as ChangePinFragment).viewModel
                    // When getCard returns null nothing happens. Otherwise the card id and the
                    // repeated PIN go to the view model.
                    viewModel.changePin(card.id, (argument as ChangePinFragment).repeatPin)
                }
            }
            Unit
        }
        3 -> {
            val r = input as Result<*>
            val f_ = ConfirmPaymentFragment.Companion
            if (r.status == Result.Status.LOADING) {
                ViewUtils.show((target as FragmentConfirmPaymentBinding).progress.flProgress)
            }
            if (r.status == Result.Status.SUCCESS) {
                val f = argument as ConfirmPaymentFragment
                val checkStatus = r.data!! as CheckTransferFromOtherCardData
                // Only a completed check acts. Without 3-D Secure 2 eligibility the transfer runs
                // directly; with it, the 3DS method server URL is loaded; an incomplete check does
                // nothing. For example, completed=true, is3Ds2Eligible=false and all three ids set
                // leads to performTransfer.
                if (checkStatus.completed && !checkStatus.is3Ds2Eligible) {
                    // If the transfer id, order id or external id is empty, the transfer is
                    // blocked and an error dialog appears instead.
                    if (f.transferId.isNotEmpty() && f.transferOrderId.isNotEmpty() && f.transferExternalId.isNotEmpty()) {
                        f.viewModel.performTransfer(
                            f.transferId,
                            f.transferOrderId,
                            f.transferExternalId
                        )
                    } else {
                        // Corner radius and button colour stay null when getScreenDesign returns
                        // null. Closing the dialog runs ContactBadgeCallback(f, 5).
                        f.showErrorDialog(
                            message = f.getString(R.string.transaction_error_advice),
                            cornerRadius = f.getScreenDesign()?.buttonCornerRadius,
                            designInfo = DesignInfo(
                                buttonBackgroundColor = f.getScreenDesign()?.buttonColor,
                                buttonCornerRadius = f.getScreenDesign()?.buttonCornerRadius
                            ),
                            onClose = { ContactBadgeCallback(f, 5)() }
                        )
                    }
                } else if (checkStatus.completed && checkStatus.is3Ds2Eligible) {
                    f.loadUrl(checkStatus.threeDSMethodURLServer)
                }
            }
            if (r.status == Result.Status.ERROR) {
                // A null error throws NullPointerException before showError is reached.
                val e = r.error!!
                (argument as ConfirmPaymentFragment).showError(e)
            }
            Unit
        }
        else -> {
            // Every caseIndex other than 2, 3, 5 and 6 lands here, including 0, 1 and 4. This
            // branch expects input to be a Bundle.
            val args = input as Bundle
            (args.putParcelable("EXTRA_INFO_DATA", target as CashbackInfoScreen))
            (args.putParcelable("EXTRA_SCREEN_DESIGN", argument as Design))
        }
    }
}
