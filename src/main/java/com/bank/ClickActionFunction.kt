/*
 * One function object serves many screens, and caseIndex picks the action run against owner. Owner
 * must be of the type that the chosen case casts to, or a ClassCastException is thrown. Most cases
 * pop the owning activity's fragment back stack and return Unit. Others return a value: the
 * blackInfo, a highlight span, a screen aspect code or a LiveData.
 */
package com.bank

import android.text.style.BackgroundColorSpan
import android.util.DisplayMetrics

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.gpay.GpayCardFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.SelectRecipientFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.topup.main.TopUpMainFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.termsandconditions.TermsAndConditionsFragment

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import ua.nortazo.hubapp.MainActivity
import ua.telviro.ui.basket.update.BasketViewUpdated
import ua.telviro.ui.checkout.try_black.updated.CheckoutBlackSuccessFragment
import ua.telviro.ui.thankyou.ThankYouFragment

class ClickActionFunction(val owner: Any, val caseIndex: Int) : () -> Any? {

    override fun invoke(): Any? {
        // Indices 1, 2, 4, 6, 7 and any above 23 have no branch of their own, so they reach else
        // and need a VisaAliasSettingsFragment owner.
        when (caseIndex) {
            0 -> {
                (owner as BasketViewUpdated).onCheckoutAllClicked()
                // Unit is returned so that every branch yields a value of the Any? result type.
                return kotlin.Unit
            }
            3 -> return (owner as CheckoutBlackSuccessFragment).blackInfo
            5 -> {
                (owner as EditTemplateFragment).requireActivity().supportFragmentManager.popBackStack()
                return kotlin.Unit
            }
            8 -> {
                (owner as GpayCardFragment).requireActivity().supportFragmentManager.popBackStack()
                return kotlin.Unit
            }
            9 -> {
                (owner as MainActivity).finish()
                return kotlin.Unit
            }
            10 -> {
                (owner as IncreaseCreditLimitLocationFragment).requireActivity().supportFragmentManager.popBackStack()
                return kotlin.Unit
            }
            11 -> {
                (owner as NotificationsFragment).requireActivity().supportFragmentManager.popBackStack()
                return kotlin.Unit
            }
            12 -> {
                (owner as OpenedDepositDetailsFragment).requireActivity().supportFragmentManager.popBackStack()
                return kotlin.Unit
            }
            13 -> {
                (owner as SelectRecipientFragment).requireActivity().supportFragmentManager.popBackStack()
                return kotlin.Unit
            }
            14 -> {
                (owner as SelectSenderFragment).requireActivity().supportFragmentManager.popBackStack()
                return kotlin.Unit
            }
            // The colour is resolved through the holder's root view context, and a new span is
            // built on each call.
            15 -> return BackgroundColorSpan(
                ContextCompat.getColor(
                    (owner as ReferralContactViewHolder).binding.root.context,
                    com.rebbix.telviro.R.color.greenLight
                )
            )
            16 -> {
                // getRealMetrics fills in the full display size, including system decoration
                // areas.
                val metrics = DisplayMetrics()
                (owner as QrScannerFragment).binding.pwCamera.display.getRealMetrics(metrics)
                // Dividing the longer side by the shorter gives the same ratio in either
                // orientation. For example, 1080x2400 gives 2.22, which is 0.44 from 16:9 and 0.89
                // from 4:3, so the result is 1. 1536x2048 gives exactly 1.333, so the result is 0.
                // A tie also yields 0 because of the <= test.
                val d = max(metrics.widthPixels, metrics.heightPixels).toDouble() /
                        min(metrics.widthPixels, metrics.heightPixels)
                // 0 when the screen is closer to 4:3, 1 when it is closer to 16:9
                return if (abs(d - 1.3333333333333333) <= abs(d - 1.7777777777777777)) 0 else 1
            }
            17 -> {
                (owner as SendStatementFragment2).requireActivity().supportFragmentManager.popBackStack()
                return kotlin.Unit
            }
            18 -> {
                (owner as InfoFragment).requireActivity().supportFragmentManager.popBackStack()
                return kotlin.Unit
            }
            19 -> {
                (owner as TermsAndConditionsFragment).requireActivity().supportFragmentManager.popBackStack()
                return kotlin.Unit
            }
            20 -> {
                (owner as ThankYouFragment).closeFragment()
                return kotlin.Unit
            }
            21 -> {
                (owner as TopUpMainFragment).requireActivity().supportFragmentManager.popBackStack()
                return kotlin.Unit
            }
            22 -> {
                (owner as TransactionDetailsFragment).requireActivity().supportFragmentManager.popBackStack()
                return kotlin.Unit
            }
            // Each call makes a new MutableLiveData that starts with the repository's current
            // utilityRegionCode.
            23 -> return MutableLiveData((owner as UtilitiesCategoriesViewModel).settingsRepository.utilityRegionCode)
            else -> {
                (owner as VisaAliasSettingsFragment).requireActivity().supportFragmentManager.popBackStack()
                return kotlin.Unit
            }
        }
    }
}
