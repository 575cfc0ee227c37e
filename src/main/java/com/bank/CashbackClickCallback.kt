/*
 * Wraps one of several close or back actions as a function with no arguments. The caseId given to
 * the constructor picks a branch, and invoking the object casts target to the type that branch
 * expects and runs it. Most branches pop the fragment back stack of the activity hosting target.
 * The others pop a navigation controller, finish an activity, start the cashback screen or read an
 * argument. Every branch except 21 returns Unit.
 */
package com.bank

import androidx.navigation.NavHostController
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.skins.CardSkinsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.cashback.CashBackActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.cashback.charity.details.CharityDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.BranchesAndAtmsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings.SettingsNewDesignFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits.openingnew.OpeningNewDepositActivity
import com.bank.domain.model.topupphone.PaymentItem

// Each caseId selects a different callback body run against target.
class CashbackClickCallback(
    private val target: Any,
    private val caseId: Int
) : Function0<Any?> by {
    /**
     * target must have the type its branch casts to, or invoking throws ClassCastException. The
     * fragment branches also need target attached to an activity, because requireActivity throws
     * otherwise. Ids with no branch, such as 6, 13, 18, 20 or negatives, do nothing and return
     * Unit.
     */
    when (caseId) {
        0 -> {
            val companion = AuthFragment.Companion
            val host = (target as AuthFragment).requireActivity().supportFragmentManager
            host.popBackStack()
        }
        1 -> {
            val companion = BranchesAndAtmsFragment.Companion
            val host = (target as BranchesAndAtmsFragment).requireActivity().supportFragmentManager
            host.popBackStack()
        }
        2 -> {
            val host = (target as CardDetailsFragment).requireActivity().supportFragmentManager
            host.popBackStack()
        }
        3 -> {
            val companion = CardSkinsFragment.Companion
            val host = (target as CardSkinsFragment).requireActivity().supportFragmentManager
            host.popBackStack()
        }
        4 -> {
            val companion = PdfDocsListFragment.Companion
            val host = (target as PdfDocsListFragment).requireActivity().supportFragmentManager
            host.popBackStack()
        }
        5 -> {
            val companion = CharityDetailsFragment.Companion
            val fragment = target as CharityDetailsFragment
            val hostAfterCharity = fragment.requireActivity().supportFragmentManager
            hostAfterCharity.popBackStack()
            // Pops a second time. Each popBackStack call queues one pop, so together the two calls
            // remove the top two back stack entries.
            val hostAfterCashback = fragment.requireActivity().supportFragmentManager
            hostAfterCashback.popBackStack()
        }
        7 -> {
            val companion = CommunalProvidersFragment.Companion
            val host = (target as CommunalProvidersFragment).requireActivity().supportFragmentManager
            host.popBackStack()
        }
        8 -> {
            val companion = CreditCardLocationFragment.Companion
            val host = (target as CreditCardLocationFragment).requireActivity().supportFragmentManager
            host.popBackStack()
        }
        // Unit is returned explicitly because NavHostController.popBackStack returns a Boolean,
        // which would otherwise become the callback's result.
        9 -> {
            (target as NavHostController).popBackStack()
            Unit
        }
        10 -> {
            val hm = target as MainScreenNewDesignFragment
            val launcher = hm.startActivityLauncher
            val companion = CashBackActivity.Companion
            val context = hm.requireContext()
            // Builds the intent from the fragment's context with true as the second argument and
            // hands it to startActivityLauncher.
            launcher.launch(companion.newIntent(context, true))
        }
        11 -> {
            val companion = MarketingNotificationDetailsFragment.Companion
            val host = (target as MarketingNotificationDetailsFragment).requireActivity().supportFragmentManager
            host.popBackStack()
        }
        12 -> {
            val companion = DepositCalculatorFragment.Companion
            val host = (target as DepositCalculatorFragment).requireActivity().supportFragmentManager
            host.popBackStack()
        }
        14 -> {
            val companion = OpeningNewDepositActivity.Companion
            val host = target as OpeningNewDepositActivity
            // Finishes target itself, whereas branch 15 finishes the activity that hosts its
            // fragment.
            host.finish()
        }
        15 -> {
            val companion = PutIbanPayInfoFragment.Companion
            (target as PutIbanPayInfoFragment).requireActivity().finish()
        }
        // Pops the back stack of the hosting activity.
        16 -> {
            val companion = SourcesOfRevenueFragment.Companion
            val host = (target as SourcesOfRevenueFragment).requireActivity().supportFragmentManager
            host.popBackStack()
        }
        17 -> {
            val companion = ReduceCreditLimitFragment.Companion
            val host = (target as ReduceCreditLimitFragment).requireActivity().supportFragmentManager
            host.popBackStack()
        }
        19 -> {
            val companion = SettingsNewDesignFragment.Companion
            val host = (target as SettingsNewDesignFragment).requireActivity().supportFragmentManager
            host.popBackStack()
        }
        // This is the only branch that returns a value: the PaymentContact stored under contact in
        // the fragment's arguments, or null when that key is absent. requireArguments throws if
        // the fragment has no arguments.
        21 -> {
            (target as TopUpPhoneAmountFragment).requireArguments()
                .getParcelable<PaymentItem.PaymentContact>("contact")
        }
        else -> Unit
    }
}
