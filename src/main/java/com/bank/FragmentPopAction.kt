/*
 * Wraps a back-navigation step as a no-argument function: actionId selects which fragment type
 * receiver is cast to and what is done with its host activity. Most ids pop the activity's
 * fragment back stack, while one finishes the activity instead. Every branch ends in a
 * Unit-returning call, so the result is Unit whenever it returns.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.OtherPayFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.SelectRecipientFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.topup.main.TopUpMainFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.termsandconditions.TermsAndConditionsFragment
import com.bank.creditdnepr.ui_new_design.signremotedocument.SignRemoteDocumentFragment
import ua.telviro.ui.basket.update.BasketViewUpdated

/**
 * receiver must match the type its actionId expects; a mismatch throws ClassCastException, and
 * requireActivity throws if the fragment is no longer attached.
 */
class FragmentPopAction(val receiver: Any?, val actionId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (actionId) {
            5 -> {
                (receiver as EditTemplateFragment).requireActivity().supportFragmentManager.popBackStack()
            }
            8 -> {
                (receiver as OpenedDepositDetailsFragment).requireActivity().supportFragmentManager.popBackStack()
            }
            9 -> {
                (receiver as OtherPayFragment).requireActivity().supportFragmentManager.popBackStack()
            }
            10 -> {
                (receiver as SelectRecipientFragment).requireActivity().supportFragmentManager.popBackStack()
            }
            11 -> {
                (receiver as SelectSenderFragment).requireActivity().supportFragmentManager.popBackStack()
            }
            // Id 12 closes the whole activity rather than popping one entry.
            12 -> {
                (receiver as SignRemoteDocumentFragment).requireActivity().finish()
            }
            13 -> {
                (receiver as InfoFragment).requireActivity().supportFragmentManager.popBackStack()
            }
            14 -> {
                (receiver as TermsAndConditionsFragment).requireActivity().supportFragmentManager.popBackStack()
            }
            // Any id not listed here, such as 1 or 7, falls to the VisaAliasSettingsFragment
            // branch.
            15 -> {
                (receiver as TopUpMainFragment).requireActivity().supportFragmentManager.popBackStack()
            }
            else -> {
                (receiver as VisaAliasSettingsFragment).requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }
}
