/*
 * Routes two unrelated activity results through one class selected by kind. Kind 4 reads a card
 * scan into an OtherCardFragment target, and every other kind reads a Boolean that may open a QR
 * scanner over a MainScreenNewDesignFragment target. As an insets listener it passes target, cast
 * to View, to BaseFragment.applyBottomInsets, whatever the kind. The object must be built with a
 * target of the type its kind expects, or the cast throws at runtime.
 */
package com.bank

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import io.card.payment.CreditCard
import ua.telviro.ui.main.BaseFragment

internal class ActivityEventHandler(private val target: Any, private val kind: Int) :
    OnApplyWindowInsetsListener,
    ActivityResultCallback<Any?>
{

    override fun onActivityResult(result: Any?) {
        when (kind) {
            4 -> {
                val activityResult = result as ActivityResult
                // A cancelled scan changes nothing, and focus does not move.
                if (activityResult.resultCode == Activity.RESULT_CANCELED) {
                    return
                }

                val extra = activityResult.data ?: return
                if (!extra.hasExtra("io.card.payment.scanResult")) {
                    return
                }

                val scanResult = extra.getParcelableExtra<CreditCard>("io.card.payment.scanResult")
                // If the scan result is null, only setText is skipped, and focus still moves to
                // the date field.
                scanResult?.let {
                    val cardNumber = it.cardNumber
                    // The scanned number goes into the card field in groups of four.
                    (target as OtherCardFragment).binding.etEnterCardNumber.setText(BankUtils.formatCardNumber(cardNumber))
                }

                (target as OtherCardFragment).moveFocusToDate()
            }

            else -> {
                val shouldOpen = result as Boolean?
                val fragment = target as MainScreenNewDesignFragment
                when (shouldOpen) {
                    true -> fragment.replaceWithLeftAnimation(QrScannerFragment().apply { listener = fragment; isBackHandled = true })
                    false -> return
                    // A null result throws instead of being ignored the way false is.
                    null -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return BaseFragment.applyBottomInsets(target as View, view, insets)
    }
}
