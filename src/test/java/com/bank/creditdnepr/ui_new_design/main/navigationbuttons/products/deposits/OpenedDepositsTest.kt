package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits

import android.content.Intent
import ua.telviro.ShopScreens
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.bank.BankSession
import com.bank.BankSession.shown
import com.bank.BindingDialogFragment
import com.bank.DepositAmountFragment
import com.bank.DepositCalculatorFragment
import com.bank.DepositConditionsFragment
import com.bank.EarlyTerminationDepositFragment
import com.bank.MainScreenNewDesignFragment
import com.bank.OpenedDepositDetailsFragment
import com.bank.OpenedDepositReplenishFragment
import com.bank.OpenedDepositsFragment
import com.bank.ProductsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits.opened.fragment.list.OpenedDepositsListActivity
import com.bank.domain.model.deposits.DepositsDomain
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits.openingnew.OpeningNewDepositActivity
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.repository.SharedEventRepository
import com.rebbix.telviro.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ua.telviro.ShopScreens.layOutAsPhone
import ua.telviro.TestServer

/**
 * The opened-deposits list shows the bank's deposits and a tapped deposit opens its service screen, whose Replenish opens its step;
 * Open deposit (the list's or the Products tab's) opens the calculator; its partial withdrawal.
 */
@RunWith(RobolectricTestRunner::class)
class OpenedDepositsTest {
    /** The withdrawal steps' sources: the user's one card, Black. */
    private val prepareWithBlackCard = """{"data":{"senders":{"cards":[{"id":"101","order":1,"iban":"UA213223130000026007233566001","status":"ACTIVE",
            "displayedInfo":{"currencySymbol":"₴","maskedNumber":"**** 4321","title":"Black"},"balances":{"currency":"UAH","amount":1520.75}}]}}}"""
    /** The bank's one deposit product, and its calculator: one 3-month term from 1000. */
    private val products = """{"data":[{"productID":"P1","marketingName":"Standard","order":1}]}"""
    private val calculatorModels = """{"data":{"isDpaTime":true,"operationDate":"01.03.2024","models":[{"currency":"UAH","currencyCode":"980","currencySymbol":"₴","currencyName":"Hryvnia","percentMaxRate":14.0,
        "ranges":[{"termItem":{"nameMonth":"3 months","min":90,"max":91},"percentRate":14.0,"percentTotalRate":14.0,"procentInEndPeriod":1,"minAmount":1000,"maxAmount":500000,"depositTypeID":"T3"}]}]}}"""

    @Test
    fun listsDepositsAndOpensTheTappedOne() {
        val started = openDeposit()
        assertEquals(DepositServiceActivity::class.java.name, started.component!!.className)
        assertEquals(501, started.getParcelableExtra<DepositsDomain>(DepositServiceActivity.DEPOSIT_PROPERTY_EXTRA)!!.id)
    }

    /** The deposit's details: tapping Replenish (with auto-continue on) opens the replenish step. */
    @Test
    fun replenishOpensItsStep() {
        val (service, step) = openReplenish()
        assertEquals(service.getString(R.string.deposits_replenishment_screen_title), step.findViewById<TextView>(R.id.tvScreenTitle).text.toString())
    }

    /** Replenishing 250 from the card with a comment sends the amount, the card's IBAN and the comment to deposits/501/topup, and the step tells it is done. */
    @Test
    fun replenishSendsTheAmountFromTheCardAndShowsTheResult() {
        BankSession.answer("deposits/501/topup", """{"data":{"result":"ok"}}""")
        val (service, step) = openReplenish()
        step.findViewById<EditText>(R.id.etAmount).setText("250")
        step.findViewById<View>(R.id.llComment).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.etComment).setText("Gift")
        sheet.findViewById<View>(R.id.btnAddComment).performClick()
        BankSession.await("Replenish on") { step.findViewById<View>(R.id.btnDepositReplenish).takeIf { it.isEnabled } }.performClick()
        assertEquals("""{"amount":250.0,"accountFrom":"UA213223130000026007233566001","currency":"UAH","comment":"Gift"}""",
            BankSession.await("topup request") { BankSession.sent("deposits/501/topup") })
        val done = service.getString(R.string.deposits_replenish_success)
        BankSession.await("replenished") { service.shown<BindingDialogFragment<*>>()?.view?.let { shows(it, done) } }
    }

    /** An account tapped in the pay-from sheet becomes the source: Replenish sends the account's IBAN. */
    @Test
    fun replenishFromAnAccountPickedInTheSheet() {
        accounts = """[{"id":"601","order":1,"iban":"UA903052992990004149123456789","status":"1","product":{"name":"Current account"},
            "bankInfo":{"openDate":"01.02.2023","branchName":"Kyiv branch"},"displayedInfo":{"currencySymbol":"₴","maskedNumber":"*6789"},"balances":{"currency":"UAH","amount":900.0}}]"""
        BankSession.answer("deposits/501/topup", """{"data":{"result":"ok"}}""")
        val (_, step) = openReplenish()
        step.findViewById<View>(R.id.mcvReplenishCardBlock).performClick()
        val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvCards)
        BankSession.await("account row") { layOutAsPhone(rows); rows.children.firstOrNull { it.findViewById<TextView>(R.id.tvCardNumber)?.text?.toString() == "*6789" } }.performClick()
        step.findViewById<EditText>(R.id.etAmount).setText("250")
        BankSession.await("Replenish on") { step.findViewById<View>(R.id.btnDepositReplenish).takeIf { it.isEnabled } }.performClick()
        assertTrue(BankSession.await("topup request") { BankSession.sent("deposits/501/topup") }.contains("\"accountFrom\":\"UA903052992990004149123456789\""))
    }

    /** An amount over the card's balance keeps Replenish off and says there is not enough money. */
    @Test
    fun amountOverTheBalanceKeepsReplenishOff() {
        val (service, step) = openReplenish()
        step.findViewById<EditText>(R.id.etAmount).setText("5000")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(service.getString(R.string.deposits_new_replenishment_not_enough_money), step.findViewById<TextView>(R.id.tvErrorAmount).text.toString())
        assertTrue(step.findViewById<View>(R.id.mcvError).isShown)
        assertFalse(step.findViewById<View>(R.id.btnDepositReplenish).isEnabled)
    }

    /** Renaming from the details' rename sheet sends set_custom_name for the deposit and shows the new name. */
    @Test
    fun renameSendsTheNameAndShowsIt() {
        BankSession.answer("set_custom_name", """{"status":"OK"}""")
        val (_, details) = openService()
        details.requireView().findViewById<View>(R.id.clChangeName).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.etName).setText("Savings")
        sheet.findViewById<View>(R.id.btnAction).performClick()
        val sent = BankSession.await("rename request") { BankSession.sent("set_custom_name") }
        assertEquals("""{"entityID":"501","entityTypeCode":"CONTRACT","entityNameBase64":"U2F2aW5ncw\u003d\u003d"}""", sent)
        BankSession.await("new name") { details.requireView().findViewById<TextView>(R.id.tvScreenTitle).takeIf { it.text.toString() == "Savings" } }
    }

    /** Termination: the details' Termination row opens the termination step, whose button sends deposits/501/broken; done, the service screen closes. */
    @Test
    fun terminationReachesItsRequest() {
        BankSession.answer("depocredo/prepare", prepareWithBlackCard)
        BankSession.answer("deposits/501/broken", """{"data":{}}""")
        val (service, details) = openService()
        // the Termination row, touched at its centre in the window laid out as a phone
        ShopScreens.touchOnPhone(service.window, details.requireView().findViewById(R.id.clTermination))
        val step = BankSession.await("termination step") { service.shown<EarlyTerminationDepositFragment>()?.view }
        BankSession.await("its button on") { step.findViewById<View>(R.id.btnSend).takeIf { it.isEnabled } }.performClick()
        BankSession.await("termination request") { synchronized(TestServer.requests) { TestServer.requests.lastOrNull { it.path == BankSession.API + "deposits/501/broken" } } }
        // the deposit is gone: its service screen closes
        BankSession.await("service closed") { service.takeIf { it.isFinishing } }
    }

    /**
     * Full withdrawal: the details' row opens its step, which shows, laid out as a phone, the card the money goes to (its name and
     * balance, over the card block that the step makes invisible as the card can't be changed there); Send sends deposits/501/broken.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun fullWithdrawalShowsTheCardAndSendsIt() {
        BankSession.answer("depocredo/prepare", prepareWithBlackCard)
        BankSession.answer("deposits/501/broken", """{"data":{}}""")
        val (service, details) = openService()
        ShopScreens.touchOnPhone(service.window, details.requireView().findViewById(R.id.tvFullWithdraw))
        val step = BankSession.await("full withdrawal step") { service.shown<EarlyTerminationDepositFragment>()?.view }
        val send = BankSession.await("Send on") { step.findViewById<View>(R.id.btnSend).takeIf { it.isEnabled } }
        layOutAsPhone(service.window.decorView)
        val name = step.findViewById<TextView>(R.id.tvCardName)
        val balance = step.findViewById<TextView>(R.id.tvCardBalance)
        assertEquals(service.getString(R.string.card_info_block_item_for, "Black") + ", 1 520,75 ₴", "${name.text}, ${balance.text}")
        assertTrue(name.isShown && name.height > 0 && balance.isShown && balance.height > 0)
        ShopScreens.touchOnPhone(service.window, send)
        BankSession.await("withdrawal request") { synchronized(TestServer.requests) { TestServer.requests.lastOrNull { it.path == BankSession.API + "deposits/501/broken" } } }
    }

    /** Partial withdrawal: the details' row opens its step; 0.5 keeps Send off with the error, 200 to the card goes to deposits/sub_pay and the step tells it is done. */
    @Test
    fun partialWithdrawalSendsItsRequest() {
        BankSession.answer("depocredo/prepare", prepareWithBlackCard)
        BankSession.answer("deposits/sub_pay", """{"status":"OK"}""")
        val (service, details) = openService()
        details.requireView().findViewById<View>(R.id.tvPartlyWithdraw).performClick()
        val step = BankSession.await("partial withdrawal step") { service.shown<EarlyTerminationDepositFragment>()?.view }
        val card = BankSession.await("card to send to") { step.findViewById<View>(R.id.clCardInfo).takeIf { it.isShown } }
        // a touch on the card reaches its block, which offers the cards to send to
        ShopScreens.touchOnPhone(service.window, card)
        val sheet = BankSession.await("cards to choose") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(service.getString(R.string.deposits_withdraw_to), sheet.findViewById<TextView>(R.id.tvTitle).text.toString())
        sheet.dismiss()
        step.findViewById<EditText>(R.id.etAmount).setText("0.5")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(service.getString(R.string.deposits_withdraw_amount_error), step.findViewById<TextView>(R.id.tvAmountStatus).text.toString())
        assertFalse(step.findViewById<View>(R.id.btnSend).isEnabled)
        step.findViewById<EditText>(R.id.etAmount).setText("200")
        BankSession.await("Send on") { step.findViewById<View>(R.id.btnSend).takeIf { it.isEnabled } }.performClick()
        assertEquals("""{"contractDepoID":9,"amount":200.0,"currencyAmount":"980","plasticID":101}""",
            BankSession.await("withdrawal request") { BankSession.sent("deposits/sub_pay") })
        val done = service.getString(R.string.deposits_withdraw_success_title)
        BankSession.await("withdrawn") { service.shown<BindingDialogFragment<*>>()?.view?.let { shows(it, done) } }
    }

    /**
     * Opening a deposit from the deposits list's Open deposit (the bank's one product): the product's calculator, its amount and
     * conditions steps, then deposits/open with the chosen payout card.
     */
    @Test
    fun openingADepositReachesDepositsOpen() {
        BankSession.answer("deposits/calculator_models", calculatorModels)
        BankSession.answer("depocredo/prepare", prepareWithBlackCard)
        BankSession.answer("deposits/open", """{"data":{"contractDepoID":"777"}}""")
        BankSession.answer("deposits/products", products)
        val list = openList()
        list.findViewById<View>(R.id.btnOpenDeposit).performClick()
        val opening = Robolectric.buildActivity(OpeningNewDepositActivity::class.java,
            BankSession.await("new deposit") { shadowOf(list).nextStartedActivity }).setup().get()
        val calculator = BankSession.await("calculator") { opening.shown<DepositCalculatorFragment>()?.view }
        BankSession.await("payout card") { calculator.findViewById<View>(R.id.llCardReceiverBlock).takeIf { it.isEnabled } }
        calculator.findViewById<View>(R.id.btnNext).performClick()
        val amount = BankSession.await("amount step") { opening.shown<DepositAmountFragment>()?.view }
        // below the term's minimum (1000) Next stays off
        amount.findViewById<EditText>(R.id.etDepositAmount).setText("500")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(amount.findViewById<View>(R.id.btnNext).isEnabled)
        amount.findViewById<EditText>(R.id.etDepositAmount).setText("2000")
        BankSession.await("its Next on") { amount.findViewById<View>(R.id.btnNext).takeIf { it.isEnabled } }.performClick()
        val conditions = BankSession.await("conditions step") { opening.shown<DepositConditionsFragment>()?.view }
        conditions.findViewById<EditText>(R.id.etEmail).setText("ivan@example.com")
        conditions.findViewById<View>(R.id.btnNext).performClick()
        // the card the calculator offers for the interest and the body, the amount, the term and its type, the email
        assertEquals("accountBody=UA213223130000026007233566001&accountInterest=UA213223130000026007233566001&amount=2000.0&currencyCode=UAH" +
            "&term=91&typeId=T3&email=ivan%40example.com&isCrsNoresUSAUA=false", BankSession.await("open request") { BankSession.sent("deposits/open") })
    }

    /** The Products tab's Open deposit asks the bank's products (deposits/products) and opens the product's calculator on its term. */
    @Test
    fun productsTabOpenDepositShowsTheCalculator() {
        answerHome()
        BankSession.answer("deposits/products", products)
        BankSession.answer("deposits/calculator_models", calculatorModels)
        val home = BankSession.signIn()
        BankSession.await("products tab") { home.shown<ProductsFragment>() }.binding.depositButton.root.performClick()
        val opening = Robolectric.buildActivity(OpeningNewDepositActivity::class.java,
            BankSession.await("new deposit") { shadowOf(home).nextStartedActivity }).setup().get()
        val calculator = BankSession.await("calculator") { opening.shown<DepositCalculatorFragment>()?.view }
        BankSession.await("its term") { calculator.findViewById<TextView>(R.id.tvTermValue).takeIf { it.text.toString() == "3 months" } }
    }

    /**
     * The Products tab's deposit row opens its service screen with the user's show-coins setting (on unless turned off), so the
     * deposit keeps its kopecks there.
     */
    @Test
    fun productsTabDepositOpensItsServiceWithTheUsersShowCoinsSetting() {
        answerHome()
        val home = BankSession.signIn()
        val list = BankSession.await("products tab") { home.shown<ProductsFragment>() }.binding.rvCreditsContent
        BankSession.await("deposit row") {
            layOutAsPhone(list)
            list.children.firstOrNull { it.findViewById<TextView>(R.id.tvTitle).text.toString() == "Standard" }
        }.performClick()
        val started = shadowOf(home).nextStartedActivity
        assertTrue(started.getParcelableExtra<DepositsDomain>(DepositServiceActivity.DEPOSIT_PROPERTY_EXTRA)!!.isShowCoins)
    }

    /** [view] itself if it holds a view with [text]. */
    private fun shows(view: View, text: String) = view.takeIf { ArrayList<View>().also { found -> it.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }

    /** The deposit's service screen, from the bank home; its details shown. */
    private fun openService(): Pair<DepositServiceActivity, OpenedDepositDetailsFragment> {
        val service = Robolectric.buildActivity(DepositServiceActivity::class.java, openDeposit()).setup().get()
        return service to BankSession.await("deposit details") { service.shown<OpenedDepositDetailsFragment>()?.takeIf { it.view != null } }
    }

    /** The replenish step of the deposit (auto-continue on), with the card to pay from shown. */
    private fun openReplenish(): Pair<DepositServiceActivity, View> {
        val (service, details) = openService()
        details.requireView().findViewById<View>(R.id.switchAutoContinue).performClick()
        details.requireView().findViewById<View>(R.id.tvReplenishDeposit).performClick()
        val step = BankSession.await("replenish step") { service.shown<OpenedDepositReplenishFragment>()?.view }
        BankSession.await("card to pay from") { step.findViewById<View>(R.id.clCardInfo).takeIf { it.isShown } }
        return service to step
    }

    /** Signs in and opens the deposits list from the bank home's deposits event. */
    private fun openList(): OpenedDepositsListActivity {
        answerHome()
        val home = BankSession.signIn()
        BankSession.await("home") { home.shown<MainScreenNewDesignFragment>() }
        runBlocking { GlobalContext.get().get<SharedEventRepository>().putSharedEvent(SharedEvent.MarketingNotificationNavigationEvent(OpenScreen.OpenDeposits)) }
        return Robolectric.buildActivity(OpenedDepositsListActivity::class.java,
            BankSession.await("deposits list") { shadowOf(home).nextStartedActivity }).setup().get()
    }

    /** The user's accounts as the bank lists them: none unless a test gives some. */
    private var accounts = "[]"

    /** The bank's answers for the signed-in user: the profile, the card, the [accounts], the deposit 501. */
    private fun answerHome() {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("cards", """{"data":[{"id":"101","order":1,"iban":"UA213223130000026007233566001","status":"ACTIVE","settings":{"isOwner":true,"isOwnerAccount":true},
            "displayedInfo":{"currencySymbol":"₴","maskedNumber":"**** 4321","title":"Black"},"balances":{"currency":"UAH","amount":1520.75}}]}""")
        BankSession.answer("accounts", """{"data":$accounts}""")
        BankSession.answer("deposits", """{"data":[{"id":501,"order":1,"status":"active",
            "product":{"branchID":1,"branchName":"B","contractDepoID":9,"contractDepoNum":"D-9","typeID":3,"typeName":"Standard"},
            "monetaryValues":{"currencyCode":"980","currencyISO":"UAH","percentRate":12.5,"restAmount":1000,"startAmount":1000}}]}""")
    }

    /** From the bank home (its deposits event) opens the list, taps the bank's deposit and gives the intent it started. */
    private fun openDeposit(): Intent {
        val activity = openList()
        val fragment = activity.supportFragmentManager.fragments.first { it is OpenedDepositsFragment } as OpenedDepositsFragment
        val pager = fragment.binding.vpDepositTab
        // the pages come before the bank's answer fills them: wait for the deposit's row
        fun depositRow(): View? {
            // the window is never laid out here: lay the pager out as a phone would, then the page's own list
            layOutAsPhone(pager)
            val page = (pager.getChildAt(0) as RecyclerView).getChildAt(0) ?: return null
            val list = page.findViewById<RecyclerView>(R.id.rvDeposits) ?: return null
            layOutAsPhone(list)
            return list.children.firstOrNull { it.findViewById<TextView>(R.id.tvDepositName)?.text?.toString() == "Standard" }
        }
        var row: View? = null
        repeat(100) {
            row = row ?: depositRow()
            if (row == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        }
        val tapped = row ?: throw AssertionError("no deposit row; sent ${TestServer.requests.map { it.path }}")
        tapped.performClick()
        return shadowOf(activity).nextStartedActivity
    }
}
