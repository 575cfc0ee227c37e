package com.bank

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditActivity
import io.card.payment.CreditCard
import ua.telviro.ui.chat.LandingMessagesView
import ua.telviro.ui.chat.group.GroupEditFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.view.MKAppCompatEditText

/**
 * Multi-purpose handler; kind picks the activity result branch and target is cast per interface,
 * so a wrong pairing throws ClassCastException.
 */
internal class ActivityEventHandler(private val target: Any, private val kind: Int) :
    OnApplyWindowInsetsListener,
    ActivityResultCallback<Any?>,
    MKAppCompatEditText.KeyBoardInputCallbackListener
{

    override fun onActivityResult(result: Any?) {
        when (kind) {
            // Kind 3: success hands off to the activity; anything else just stops the progress
            // indicator.
            3 -> {
                val activityResult = result as ActivityResult
                val resultCode = activityResult.resultCode
                val activity = target as CashCreditActivity
                if (resultCode == Activity.RESULT_OK) {
                    activity.handleSuccess()
                } else {
                    activity.setProgressVisible(false)
                }
            }

            4 -> {
                val activityResult = result as ActivityResult
                // Cancelled, missing data or no scan extra all leave the form untouched.
                if (activityResult.resultCode == Activity.RESULT_CANCELED) {
                    return
                }

                val extra = activityResult.data ?: return
                if (!extra.hasExtra("io.card.payment.scanResult")) {
                    return
                }

                val scanResult = extra.getParcelableExtra<CreditCard>("io.card.payment.scanResult")
                scanResult?.let {
                    val cardNumber = it.cardNumber
                    // The formatted number is discarded here; only the focus move below has an
                    // effect.
                    BankUtils.formatCardNumber(cardNumber)
                }

                (target as OtherCardFragment).moveFocusToDate()
            }

            // Kind 5 delegates entirely to the group edit screen.
            5 -> GroupEditFragment.handleActivityResult(target as GroupEditFragment, result as ActivityResult)

            else -> {
                // Remaining kinds expect a nullable Boolean: true opens the scanner, false does
                // nothing, null throws.
                val shouldOpen = result as Boolean?
                val fragment = target as MainScreenNewDesignFragment
                when (shouldOpen) {
                    // Scanner reports back to this fragment and handles back itself.
                    true -> fragment.replaceWithLeftAnimation(QrScannerFragment().apply { setListener(fragment); setBackHandled(true) })
                    false -> return
                    null -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    // Target must be a View; bottom insets are applied through the shared fragment helper.
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return BaseFragment.applyBottomInsets(target as View, view, insets)
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?) {
        LandingMessagesView.handleCommitContent(target as LandingMessagesView, inputContentInfo, flags, opts)
    }
}
