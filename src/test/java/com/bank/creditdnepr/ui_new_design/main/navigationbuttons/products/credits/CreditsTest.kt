package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits

import android.app.Activity
import ua.telviro.ShopScreens
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bank.BankSession
import com.bank.BankSession.shown
import com.bank.BindingDialogFragment
import com.bank.ContactsFragment
import com.bank.CreditDetailsFragment
import com.bank.InstallmentAmountFragment
import com.bank.InstallmentCountFragment
import com.bank.InstallmentFragment
import com.bank.MainScreenNewDesignFragment
import com.bank.ProductsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.installment.InstallmentActivity
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.repository.SharedEventRepository
import com.rebbix.telviro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ua.telviro.ShopScreens.layOutAsPhone

/**
 * From sign-in and the bank home: the products tab lists the user's products and opens a loan, whose pay row
 * repays it; the credits list opens a credit; an instalment goes from its amount to the plan choice and its request.
 */
@RunWith(RobolectricTestRunner::class)
class CreditsTest {
    private val cards = """{"data":[{"id":"101","order":1,"status":"ACTIVE","settings":{"isInstallment":true,"isOwner":true,"isOwnerAccount":true},
        "displayedInfo":{"currencySymbol":"₴","maskedNumber":"**** 4321","title":"Black"},"balances":{"currency":"UAH","amount":1520.75}}]}"""
    private val loans = """{"data":{"loans":[{"order":1,"sourceName":"Cash","contracts":[{"contractLoanID":55,
        "contractLoanName":"Cash credit","currencyISO":"UAH","startGrossAmount":10000.0,"currentGrossAmount":7400.0,
        "mandatoryPaymentAmount":1250.0,"overdueAmount":0.0}]}],"activeTasks":[]}}"""

    @Test
    fun productsTabListsALoanADepositAndACardAndOpensTheLoan() {
        answerCards()
        BankSession.answer("deposits", """{"data":[{"id":501,"order":1,"status":"active",
            "product":{"branchID":1,"branchName":"B","contractDepoID":9,"contractDepoNum":"D-9","typeID":3,"typeName":"Standard"},
            "monetaryValues":{"currencyCode":"980","currencyISO":"UAH","percentRate":12.5,"restAmount":1000,"startAmount":1000}}]}""")
        BankSession.answer("loans", loans)
        val activity = BankSession.signIn()
        val list = BankSession.await("products tab") { activity.shown<ProductsFragment>() }.binding.rvCreditsContent
        val rows = BankSession.await("products") { layOutAsPhone(list); list.children.map(::texts).toList().takeIf { it.size >= 3 } }
        assertTrue(rows.toString(), listOf("Cash credit", "Standard", "**** 4321").all { text -> rows.any { text in it } })
        val details = openLoan(activity, list)
        val amount = BankSession.await("credit amount") {
            details.shown<CreditDetailsFragment>()?.view?.findViewById<TextView>(R.id.tvCreditAmount)?.text?.toString()?.takeIf { it.isNotEmpty() }
        }
        assertEquals("7 400", amount.replace('\u00a0', ' '))
    }

    /** The loan's pay row opens the repayment: from the card, 100 is sent to loans/55/pay, and the result sheet shows. */
    @Test
    fun repaymentPaysTheLoanAndShowsTheResult() {
        answerCards()
        BankSession.answer("loans", loans)
        BankSession.answer("loans/55/pay", """{"data":{"result":"OK"}}""")
        val activity = BankSession.signIn()
        BankSession.await("home cards") { activity.shown<MainScreenNewDesignFragment>()?.cards?.takeIf { it.isNotEmpty() } }
        val list = BankSession.await("products tab") { activity.shown<ProductsFragment>() }.binding.rvCreditsContent
        val credit = openLoan(activity, list)
        val payRow = BankSession.await("pay row") { credit.shown<CreditDetailsFragment>()?.customerCredit?.let { credit.findViewById<View>(R.id.llPayAll) } }
        // touched at its centre in the window laid out as a phone
        ShopScreens.touchOnPhone(credit.window, payRow)
        val repay = BankSession.await("repayment") { credit.supportFragmentManager.findFragmentByTag("com.bank.RePayCreditFragment")?.view }
        // the cards load from the store once the screen is open; until then the block offers a new account instead
        val sheet = BankSession.await("card sheet") {
            repay.findViewById<View>(R.id.mcvReplenishCardBlock).performClick()
            ShadowDialog.getLatestDialog()
        }.findViewById<RecyclerView>(R.id.rvCards)
        rowWith(sheet, "4321").performClick()
        repay.findViewById<TextView>(R.id.etAmount).text = "100"
        repay.findViewById<View>(R.id.btnSend).performClick()
        assertEquals("""{"from":"101","amount":"100.0","currency":"UAH"}""", BankSession.await("payment") { BankSession.sent("loans/55/pay") })
        BankSession.await("result sheet") { credit.shown<BindingDialogFragment<*>>()?.view }
    }

    /** The products tab's "open credit product" opens the credits list, whose credit row opens that credit. */
    @Test
    fun creditsListRowOpensThatCredit() {
        BankSession.answer("loans", loans)
        val list = openCreditsList()
        rowWith(BankSession.await("credits") { list.view?.findViewById<RecyclerView>(R.id.rvCredits) }, "Cash credit").performClick()
        assertEquals(55, shadowOf(list.requireActivity()).nextStartedActivity.getIntExtra("EXTRA_CREDIT_ID", 0))
    }

    /** The credits list's "open credit product" asks the cash credit's first step, whose answer opens the cash credit flow. */
    @Test
    fun creditsListOpenCreditProductStartsTheCashCredit() {
        BankSession.answer("loans/cash", """{"data":{"step":"cash_selfie","orderId":"o7"}}""")
        val list = openCreditsList()
        list.requireView().findViewById<View>(R.id.btnOpenCreditProduct).performClick()
        val started = BankSession.await("cash credit") { shadowOf(list.requireActivity()).nextStartedActivity }
        assertEquals(CashCreditActivity::class.java.name, started.component!!.className)
    }

    /** Continue asks the plans for the amount and opens the plan choice; its plan goes on to installment/open. */
    @Test
    fun instalmentReachesThePlanChoiceAndOpensThePlan() {
        BankSession.answer("installment/open", """{"data":{}}""")
        val plans = planChoice()
        val body = BankSession.sent("installment/models")!!
        assertTrue(body, body.contains("\"startNetAmount\":1500"))
        assertEquals("3", plans.requireView().findViewById<TextView>(R.id.tvPaymentsCount).text.toString())
        openPlan(plans)
        val open = BankSession.await("open request") { BankSession.sent("installment/open") }
        assertTrue(open, open.contains("\"creditContractID\":77") && open.contains("INST_3"))
    }

    @Test
    fun refusedInstalmentShowsTheServersError() {
        BankSession.answer("installment/open", """{"errors":[{"message":"Limit exceeded"}]}""", code = 400)
        val activity = openPlan(planChoice())
        BankSession.await("error") { activity.shown<BindingDialogFragment<*>>()?.view?.takeIf { "Limit exceeded" in texts(it) } }
    }

    @Test
    fun noInstalmentPlansShowsTheDialog() {
        BankSession.answer("installment/models", """{"data":{"installmentModels":[]}}""")
        val screen = openInstalment("""{"amountAvailableMin":500.0,"amountAvailableMax":20000.0}""")
        screen.binding.etInstallmentAmount.setText("1500")
        screen.binding.btnContinue.performClick()
        val dialog = BankSession.await("no plans") { screen.requireActivity().shown<BindingDialogFragment<*>>()?.view }
        assertTrue(texts(dialog).contains(screen.getString(R.string.installment_empty_models)))
        assertNull(screen.requireActivity().shown<InstallmentCountFragment>())
    }

    @Test
    fun noInstalmentRangeShowsTheWarningInsteadOfAsking() {
        val screen = openInstalment("""{"installmentMinimumWarningText":"Not available yet"}""")
        screen.binding.btnContinue.performClick()
        val dialog = BankSession.await("warning") { screen.requireActivity().shown<BindingDialogFragment<*>>()?.view }
        assertTrue(texts(dialog).contains("Not available yet"))
        assertNull(BankSession.sent("installment/models"))
    }

    /** 1500 on the amount screen, Continue: the plan choice (one plan of 3 months, for contract 77). */
    private fun planChoice(): InstallmentCountFragment {
        BankSession.answer("installment/models", """{"data":{"installmentHeaderItem":{"creditContractID":77,"passportProductText":"Passport"},
            "installmentModels":[{"installmentModelCode":"INST_3","period":3,"amountNet":1500.0,"monthPeriodAmount":500.0}]}}""")
        val screen = openInstalment("""{"amountAvailableMin":500.0,"amountAvailableMax":20000.0}""")
        screen.binding.etInstallmentAmount.setText("1500")
        screen.binding.btnContinue.performClick()
        return BankSession.await("plan choice") { screen.requireActivity().shown<InstallmentCountFragment>()?.takeIf { it.view != null } }
    }

    /** Continue on the plan choice, an e-mail and "arrange" on the plan; gives the instalment screens. */
    private fun openPlan(plans: InstallmentCountFragment): FragmentActivity {
        val activity = plans.requireActivity()
        plans.requireView().findViewById<View>(R.id.btnContinue).performClick()
        val plan = BankSession.await("plan") { activity.shown<InstallmentFragment>()?.view }
        plan.findViewById<TextView>(R.id.etEmail).text = "ivan@example.com"
        plan.findViewById<View>(R.id.btnNext).performClick()
        return activity
    }

    /** Taps the loan's row of the products tab and opens the credits screen it starts. */
    private fun openLoan(activity: Activity, list: RecyclerView): CreditsActivity {
        rowWith(list, "Cash credit").performClick()
        return Robolectric.buildActivity(CreditsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
    }

    /** The products tab's "open credit product" button: the credits list. */
    private fun openCreditsList(): ContactsFragment {
        val activity = BankSession.signIn()
        BankSession.await("products tab") { activity.shown<ProductsFragment>() }.binding.openCreditProductButton.root.performClick()
        val credits = Robolectric.buildActivity(CreditsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        return BankSession.await("credits list") { credits.shown<ContactsFragment>()?.takeIf { it.view != null } }
    }

    /** The bank home's "start instalment" event, with [header] as the loans' instalment header, opens the amount screen. */
    private fun openInstalment(header: String): InstallmentAmountFragment {
        answerCards()
        BankSession.answer("loans", """{"data":{"installmentHeaderItem":$header}}""")
        val home = BankSession.signIn()
        // the home tells from its cards whether the user has an instalment card
        BankSession.await("home cards") { home.shown<MainScreenNewDesignFragment>()?.cards?.takeIf { it.isNotEmpty() } }
        runBlocking { GlobalContext.get().get<SharedEventRepository>().putSharedEvent(SharedEvent.MarketingNotificationNavigationEvent(OpenScreen.StartInstalment)) }
        val started = BankSession.await("instalment") { shadowOf(home).nextStartedActivity }
        val activity = Robolectric.buildActivity(InstallmentActivity::class.java, started).setup().get()
        return BankSession.await("amount screen") { activity.shown<InstallmentAmountFragment>()?.takeIf { it.view != null } }
    }

    /** The home asks the cards once the profile is known. */
    private fun answerCards() {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("accounts", """{"data":[]}""")
        BankSession.answer("cards", cards)
    }

    private fun rowWith(list: RecyclerView, text: String): View =
        BankSession.await("row $text") { layOutAsPhone(list); list.children.firstOrNull { row -> texts(row).any { text in it } } }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
}
