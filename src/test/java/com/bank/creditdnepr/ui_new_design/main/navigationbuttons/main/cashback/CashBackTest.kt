/*
 * Robolectric tests that drive the cashback screens against canned server answers and then check
 * both what is shown and the request bodies that were sent. The first test launches
 * CashBackActivity directly on TestServer answers and polls the main looper itself. The other
 * three reach the screen through cashbackFromHome, which signs in, taps the home's cashback bell
 * and builds the activity that the tap started. In every test the answers are registered before
 * the screen opens, so they are already in place for the screen's first requests.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.cashback

import android.os.Looper
import android.view.View
import com.bank.BankSession
import com.bank.BankSession.await
import com.bank.BankSession.shown
import com.bank.BindingDialogFragment
import com.bank.CashBackFragment2
import com.bank.CashbackWithdrawFragment
import com.bank.CharityListFragment
import com.bank.MainScreenNewDesignFragment
import com.bank.PeriodListModel
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.cashback.charity.details.CharityDetailsFragment
import com.rebbix.telviro.R
import java.time.Duration
import java.util.concurrent.TimeUnit
import android.widget.TextView
import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.telviro.TestServer
import ua.telviro.ShopScreens

/** The cashback screen loads the bank's cashback periods and lists the cashback ones by month with the accrued sum; from the bank home's cashback bell, its charity choice and withdrawal. */
@RunWith(RobolectricTestRunner::class)
class CashBackTest {
    @Test
    fun listsCashbackPeriods() {
        // The root path of the API gets an empty list, and the periods path gets its own answer.
        TestServer.answer("/api-aos/vNORTAZO/", """{"data":[]}""")
        // One CASHBACK period and one CHARITY period are served; only the CASHBACK one (periodId
        // 7) is expected in the list.
        TestServer.answer("/api-aos/vNORTAZO/loyalty/period_categories", """{"data":[
            {"categoryType":"CASHBACK","fromDate":"2024-03-01","accrued":125.5,"periodId":7},
            {"categoryType":"CHARITY","fromDate":"2024-02-01","accrued":10.0,"periodId":6}]}""")
        val activity = Robolectric.buildActivity(CashBackActivity::class.java,
            CashBackActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        val fragment = activity.supportFragmentManager.fragments.first { it is CashBackFragment2 } as CashBackFragment2
        // Polls at most 100 rounds. Each round idles the main looper for 100 ms of virtual time
        // and sleeps 20 ms of real time for background work. return@repeat only ends the current
        // round, so once items exist the remaining rounds do nothing.
        repeat(100) {
            if (fragment.periodItems.isNotEmpty()) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        // The cast fails if any item is not a PeriodItem, so this path also shows that no header
        // is listed.
        val periods = fragment.periodItems.map { it as PeriodListModel.PeriodItem }
        assertEquals(listOf(7), periods.map { it.category.periodId })
        // fromDate 2024-03-01 is expected to become the title "March 2024".
        assertEquals("March 2024", periods[0].title)
        // Only "125" out of the accrued 125.5 is checked, so the amount's number format stays
        // free.
        assert(periods[0].amount.contains("125")) { periods[0].amount }
    }

    /** Signs in, taps the cashback bell on the bank home and returns the opened cashback screen. */
    private fun cashbackFromHome(): CashBackFragment2 {
        // Profile, cards and accounts are answered before signIn so the home has its data when it
        // loads.
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("cards", """{"data":[{"id":"101","order":1,"status":"ACTIVE","displayedInfo":{"currencySymbol":"₴","maskedNumber":"**** 4321","title":"Black"},"balances":{"currency":"UAH","amount":1520.75}}]}""")
        BankSession.answer("accounts", """{"data":[]}""")
        val home = BankSession.signIn()
        val main = await("home") { home.shown<MainScreenNewDesignFragment>() }
        // a finger on the bell, on a phone-sized window
        ShopScreens.touchOnPhone(home.window, main.requireView().findViewById(R.id.clCashBackBell))
        // Robolectric records the started intent but does not launch it, so the cashback activity
        // is built and set up here from nextStartedActivity.
        val cashback = Robolectric.buildActivity(CashBackActivity::class.java, await("cashback") { shadowOf(home).nextStartedActivity }).setup().get()
        return await("cashback screen") { cashback.shown<CashBackFragment2>() }
    }

    /** Loyalty info that comes after the periods puts one "choose this month's categories" header over them, not one per periods' state seen. */
    @Test
    fun lateLoyaltyInfoHeadsThePeriodsOnce() {
        BankSession.answer("loyalty/period_categories", """{"data":[{"categoryType":"CASHBACK","fromDate":"2024-03-01","accrued":125.5,"periodId":7}]}""")
        // bonus_info goes straight to TestServer with a 2-second body delay, so the loyalty info
        // lands after the immediately answered periods.
        TestServer.answer(BankSession.API + "loyalty/bonus_info", MockResponse().setBody("""{"data":{"maxLoyalty":2,"maxMerchant":1}}""").setBodyDelay(2, TimeUnit.SECONDS))
        val cashback = cashbackFromHome()
        await("loyalty info") { cashback.loyaltyInfo }
        // After the late loyalty info there must be exactly one Header among the period items.
        assertEquals(1, cashback.periodItems.count { it is PeriodListModel.Header })
    }

    @Test
    fun charityListsTheCategoriesAndARowOpensItsDetails() {
        // Two categories, Army (chosen) and Children; row 1 is Children, whose code is C5.
        BankSession.answer("loyalty/choice_category_list", """{"data":[{"categoryId":3,"categoryName":"Army","categoryCode":"C3","isChosen":true},{"categoryId":5,"categoryName":"Children","categoryCode":"C5"}]}""")
        val cashback = cashbackFromHome()
        cashback.binding.ivCharity.performClick()
        val list = await("charity list") { cashback.requireActivity().shown<CharityListFragment>() }
        val rows = list.binding.rvCharityList
        // View holders only exist after the list is bound and laid out, so the second row is
        // awaited.
        val second = await("charity rows") { rows.findViewHolderForAdapterPosition(1) }
        assertEquals(2, rows.adapter!!.itemCount)
        second.itemView.performClick()
        val details = await("charity details") { cashback.requireActivity().shown<CharityDetailsFragment>() }
        // The details argument carries the categoryCode (C5), not the categoryId (5).
        assertEquals("C5", details.requireArguments().getParcelable<CharityDetailsFragment.CharityDetails>("EXTRA_CHARITY_DETAILS")!!.id)
    }

    @Test
    fun aCashbackWithdrawalShowsItsSuccessSheet() {
        // Accrued 120 lies within the 10–500 transfer bounds; the amount sent later is this whole
        // 120.
        BankSession.answer("loyalty/bonus_info", """{"data":{"accruedCurrent":120.0,"transferMin":10.0,"transferMax":500.0}}""")
        BankSession.answer("depocredo/prepare", """{"data":{"senders":{"cards":[{"id":"101","order":1,"status":"ACTIVE","displayedInfo":{"currencySymbol":"₴","maskedNumber":"**** 4321","title":"Black"},"balances":{"currency":"UAH","amount":1520.75}}]}}}""")
        // The same answer serves both the fee query and the withdrawal.
        BankSession.answer("loyalty/exchange", """{"data":{"customerAmount":97.0}}""")
        val cashback = cashbackFromHome()
        // The withdraw button is tapped only once currentBalance is known.
        await("withdraw offered") { cashback.loyaltyInfo?.currentBalance }
        cashback.binding.withdrawButton.performClick()
        val withdraw = await("withdraw screen") { cashback.requireActivity().shown<CashbackWithdrawFragment>() }
        // The recipients load, the first card is chosen and the fee of the offered amount comes; then Agree can be tapped.
        await("agree enabled") { withdraw.binding.btnAgree.takeIf { it.isEnabled } }.performClick()
        val sheet = await("success sheet") { cashback.requireActivity().shown<BindingDialogFragment<*>>() }
        // The last loyalty/exchange is the withdrawal itself (the fee's asks isOnlyInfo).
        val sent = JSONObject(BankSession.sent("loyalty/exchange")!!)
        assertEquals(false, sent.getBoolean("isOnlyInfo"))
        // The card id "101" from the prepare answer is sent as the integer plasticID.
        assertEquals(101, sent.getInt("plasticID"))
        assertEquals(120.0, sent.getDouble("amount"), 0.0)
        assertEquals(cashback.getString(R.string.cashback_withdraw_success_title), sheet.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(" 4321", sheet.requireView().findViewById<TextView>(R.id.tvItemValue).text.toString())
        // Done closes the cashback screens.
        sheet.requireView().findViewById<View>(R.id.btnDone).performClick()
        // Done finishes the activity that hosts the cashback screens.
        assertTrue(cashback.requireActivity().isFinishing)
    }
}
