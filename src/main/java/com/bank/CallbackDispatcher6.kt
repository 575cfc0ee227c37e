/*
 * Runs one of several callbacks behind a single function object, picked by caseIndex, with
 * receiver and argument cast to whatever that case needs. Cases 2, 6 and 14 observe a Result:
 * LOADING shows a progress overlay, while SUCCESS and ERROR hide it and then either open the next
 * screen or pass the error to the fragment. Case 10 shows an error dialog on the sender screen,
 * and case 13 builds and returns a linked text view. Every other index opens a
 * TransactionDetailsFragment inside a TransactionServiceActivity.
 */
package com.bank

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.P2pSelectSenderActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.transactions.TransactionServiceActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.nbulimits.NbuLimitDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.nbulimits.NbuLimitsFragment
import com.bank.creditdnepr.view.PinView
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.bankinfo.BankInfo
import com.bank.domain.model.card.SetCardCvvSettingsResult
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.deposits.CheckActionInfo
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.templates.TemplateParams
import com.rebbix.telviro.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import ua.telviro.ui.compose.createLinkedTextView
import ua.telviro.utils.SpannableUtils

/**
 * One [Function1] whose behaviour is chosen by [caseIndex]; [receiver] and [argument] hold the
 * values the selected case works on.
 */
class CallbackDispatcher6(
    @JvmField val caseIndex: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : (Any?) -> Any? {

    /**
     * Handles a bank lookup for a P2P template. receiver must be the details binding and argument
     * the TransactionDetailsFragment. The fragment's template must hold P2PParams, because the
     * cast fails for any other kind or for a null template. The three status checks are separate
     * ifs, so one status runs only its own branch.
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleP2pSenderResult(o: Any?): Any {
        val result = o as Result<List<BankInfo>>
        val binding = receiver as FragmentTransactionDetailsBinding
        if (result.status == Result.Status.LOADING) {
            binding.layoutProgress.flProgress.show()
        }
        val fragment = argument as TransactionDetailsFragment
        if (result.status == Result.Status.SUCCESS) {
            val banks = result.data!!
            binding.layoutProgress.flProgress.hide()
            val context: Context = fragment.requireContext()
            // A card of an unknown bank goes on with an empty bank name and logo, as
            // SelectRecipientFragment passes a typed card number.
            val logoPath = banks.firstOrNull()?.logoPath.orEmpty()
            val cardBank = banks.firstOrNull()?.cardBank.orEmpty()
            val params = fragment.template?.params as TemplateParams.P2PParams
            // Spaces are removed before formatting, so "5168 7420" and "51687420" give the same
            // card number.
            val cardNumber = BankUtils.formatCardNumber(params.receiverId.replace(" ", ""))
            val profile = fragment.profile
            // logoURL stays null when there is no profile or when no logo's startNumber matches.
            val logoURL: String? = if (profile != null) {
                // The payment system logo is picked by the first digit of the receiver's card number
                profile.mpsLogos.firstOrNull { logo ->
                    val receiverParams = fragment.template?.params as TemplateParams.P2PParams
                    // Only the first character of the formatted number is compared. For example,
                    // "5168 ..." gives '5' and then 5, which matches a logo whose startNumber is
                    // 5.
                    logo.startNumber == BankUtils.formatCardNumber(receiverParams.receiverId.replace(" ", "")).take(1).toInt()
                }?.logoURL
            } else {
                null
            }
            fragment.startActivity(
                P2pSelectSenderActivity.newIntentWithBundle(
                    context,
                    P2pItem.Payment.CardNumber(cardBank, logoPath, cardNumber, logoURL),
                    fragment.template
                )
            )
        }
        // On failure the overlay is hidden before the error is shown, so the spinner never stays
        // up behind the error.
        if (result.status == Result.Status.ERROR) {
            val error = result.error!!
            binding.layoutProgress.flProgress.hide()
            fragment.showError(error)
        }
        // Unit is returned so the value fits the Any? result of invoke.
        return Unit
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE", "LongMethod")
    override fun invoke(o: Any?): Any? {
        // Each listed index has its own casts for receiver and argument. Any index that is not
        // listed falls into the else branch.
        when (caseIndex) {
            2 -> {
                // Case 2: receiver is the confirm-payment binding and argument the
                // ConfirmPaymentFragment.
                val result = o as Result<Unit>
                val progress = (receiver as FragmentConfirmPaymentBinding).progress
                if (result.status == Result.Status.LOADING) {
                    progress.flProgress.show()
                }
                val fragment = argument as ConfirmPaymentFragment
                if (result.status == Result.Status.SUCCESS) {
                    // The value is not used; the line only asserts that a successful result
                    // carries data, and it throws if that data is null.
                    result.data!!
                    progress.flProgress.hide()
                    // The dialog view is inflated from the fragment's context and then shown
                    // through replaceWithTopAnimation together with the two callbacks built from
                    // the fragment.
                    val dialogBinding = DialogBinding2.inflate(LayoutInflater.from(fragment.requireContext()))
                    val onConfirm = ResultScreenBinder(fragment, 0)
                    val onDismiss = ConfirmAction(fragment, 4)
                    fragment.replaceWithTopAnimation(
                        BindingDialogFragment(dialogBinding, R.layout.dialog_save_template_success, onConfirm, onDismiss)
                    )
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    progress.flProgress.hide()
                    fragment.showError(error)
                }
                return Unit
            }
            6 -> {
                // Case 6: receiver is the NBU limits binding and argument the NbuLimitsFragment.
                val result = o as Result<CashbackInfoScreen>
                val binding = receiver as NbuLimitsBinding
                if (result.status == Result.Status.LOADING) {
                    binding.progressLayout.flProgress.show()
                }
                val fragment = argument as NbuLimitsFragment
                if (result.status == Result.Status.SUCCESS) {
                    // The returned screen goes to the details fragment together with the current
                    // screen design.
                    val screen = result.data!!
                    binding.progressLayout.flProgress.hide()
                    val design = fragment.screenDesign
                    // The limit's details screen, as ResultObserver7 kinds 0 and 9 open it for the same answer.
                    fragment.replaceWithLeftAnimation(NbuLimitDetailsFragment.newInstance(screen, design))
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    binding.progressLayout.flProgress.hide()
                    fragment.showError(error)
                }
                return Unit
            }
            // In case 10 the roles are reversed: receiver is the SelectSenderFragment and argument
            // its binding. The input o is a string resource id.
            10 -> {
                val stringRes = o as Int
                val btnSend = (argument as FragmentSelectSenderBinding).btnSend
                val fragment = receiver as SelectSenderFragment
                val buttonColor = fragment.design?.buttonColor
                // The send button is put in its false state, colored from the design's button
                // color; the same design fields also style the dialog.
                fragment.applyButtonState(false, btnSend, color = BankUtils.parseColorOrNull(buttonColor))
                val text = fragment.getString(stringRes)
                val cornerRadius = fragment.design?.buttonCornerRadius
                val designColor = fragment.design?.buttonColor
                val designCornerRadius = fragment.design?.buttonCornerRadius
                // Closing the dialog calls navigateBack, so the user leaves the sender screen
                // after the message.
                fragment.showErrorDialog(
                    designInfo = DesignInfo(buttonBackgroundColor = designColor, buttonCornerRadius = designCornerRadius),
                    cornerRadius = cornerRadius,
                    message = text,
                    onClose = fragment::navigateBack
                )
                return Unit
            }
            13 -> {
                // Case 13 returns the created view rather than Unit. receiver is the text and
                // argument the links listener.
                val context = o as Context
                return createLinkedTextView(receiver as String, argument as SpannableUtils.LinksListener, context)
            }
            14 -> {
                // Case 14 hands the result to handleP2pSenderResult, which keeps this when branch
                // short.
                return this.handleP2pSenderResult(o)
            }
            else -> {
                // Every other caseIndex comes here. The bundle becomes the new fragment's
                // arguments before showFragment, so they are already set when the fragment starts.
                val bundle = argument as Bundle
                val fragment: Fragment = TransactionDetailsFragment()
                fragment.arguments = bundle
                val activity = receiver as TransactionServiceActivity
                activity.showFragment(fragment)
                return Unit
            }
        }
    }
}
