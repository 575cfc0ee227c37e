package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.exchange

import android.view.View
import ua.telviro.ShopScreens
import com.bank.BankSession
import com.bank.BankSession.await
import com.bank.BankSession.shown
import androidx.recyclerview.widget.RecyclerView
import com.bank.AccountListScreen
import com.bank.AllExchangeCurrenciesFragment
import com.bank.CardSelectionSheet
import com.bank.MainScreenNewDesignFragment
import com.bank.SelectExchangeCurrencyFragment
import com.bank.domain.model.card.Card
import com.rebbix.telviro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Currency exchange: the bank home's Exchange opens the rates of the exchange screen, whose Buy leads to the choice of the user's products. */
@RunWith(RobolectricTestRunner::class)
class ExchangeTest {

    /** Signs in (a UAH card and a USD account), taps Exchange on the bank home and returns the exchange screen once [rate] (by default the dollar's) shows. */
    private fun openExchange(
        rates: String = """{"data":[{"type":"exchangeRateList","name":"Exchange","order":1,"items":[{"title":"USD","buy":"41.20","sale":"41.80","currencySymbol":"$","order":1}]}]}""",
        rate: String = "USD",
    ): SelectExchangeCurrencyFragment {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("cards", """{"data":[{"id":"101","order":1,"status":"ACTIVE","displayedInfo":{"currencySymbol":"₴","maskedNumber":"**** 4321","title":"Black"},"balances":{"currency":"UAH","amount":1520.75}}]}""")
        BankSession.answer("accounts", """{"data":[]}""")
        BankSession.answer("exchange/limits", """{"data":[{"currencyExchangeISO":"USD","restrictiveLimitDescription":"Daily","restrictiveLimit":50000.0,"restOfLimit":20000.0,"isPossibleBuy":true,"isPossibleSell":true}]}""")
        BankSession.answer("bankInfo/rates", rates)
        BankSession.answer("exchange/prepare", """{"data":{"senders":{"cards":[{"id":"101","order":1,"status":"ACTIVE","displayedInfo":{"currencySymbol":"₴","maskedNumber":"**** 4321","title":"Black"},"balances":{"currency":"UAH","amount":1520.75}}],"accounts":[{"id":"a2","iban":"UA213223130000026007233566001","order":2,"displayedInfo":{"currencySymbol":"$","maskedNumber":"*5001"},"balances":{"currency":"USD","amount":300.0}}]}}}""")
        val home = BankSession.signIn()
        val main = await("home") { home.shown<MainScreenNewDesignFragment>() }
        await("card selected on the home") { main.cards.getOrNull(main.binding.vpCards.currentItem) as? Card }
        main.requireView().findViewById<View>(R.id.llButtonExchange).performClick()
        val started = await("exchange") { shadowOf(home).nextStartedActivity }
        val exchange = Robolectric.buildActivity(ExchangeActivity::class.java, started).setup().get()
        val screen = await("exchange screen") { exchange.shown<SelectExchangeCurrencyFragment>() }
        await("rates shown") { screen.rateText.takeIf { it == rate } }
        return screen
    }

    @Test
    fun buyingReachesTheExchangeFromTheHryvniaCardToTheDollarAccount() {
        BankSession.answer("transfer/request_challenge", """{"data":{"requestChallengeToken":"challenge0123456"}}""")
        BankSession.answer("transfer/process", """{"data":{"result":"OK","value":"done"}}""")
        val screen = openExchange()
        // The limits, then the rates, render the chosen currency's buy and sell cards.
        assertEquals(screen.getString(R.string.buy_currency_title, "USD"), screen.binding.tvBuyTitle.text.toString())
        // The buy card, touched at its centre in the window laid out as a phone.
        ShopScreens.touchOnPhone(screen.requireActivity().window, screen.binding.mcvBuyCurrency)
        assertEquals("""{"receiver":"USD"}""", await("exchange/prepare") { BankSession.sent("exchange/prepare") })
        // Buying dollars: the sheet offers the dollar account ("My accounts" and the account) to receive them.
        val activity = screen.requireActivity()
        val sheet = await("products sheet") { activity.shown<CardSelectionSheet>() }
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rvCards)
        assertEquals(2, list.adapter!!.itemCount)
        val row = await("account row") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(1)
        }
        row.itemView.performClick()
        // The amount step pays from the hryvnia card; 100 dollars go to the account.
        val amount = await("amount step") { activity.shown<AccountListScreen>() }
        amount.binding.etAmount.setText("100")
        assertTrue(amount.binding.btnNext.isEnabled)
        amount.binding.btnNext.performClick()
        val body = await("transfer/process") { BankSession.sent("transfer/process") }
        assertTrue(body, body.contains("\"sender\":\"101\""))
        assertTrue(body, body.contains("\"receiver\":\"UA213223130000026007233566001\""))
        assertTrue(body, body.contains("\"amount\":100.0"))
        assertTrue(body, body.contains("\"amountCurrency\":\"USD\""))
        // The done exchange clears the amount.
        await("amount cleared") { amount.binding.etAmount.text?.toString()?.takeIf { it.isEmpty() } }
    }

    @Test
    fun moreCurrenciesOpenOnAnAnswerWithoutRates() {
        val screen = openExchange(rates = """{"data":[]}""", rate = "")
        await("rates answered") { screen.binding.ivMoreCurrency.takeIf { it.visibility == View.VISIBLE && it.hasOnClickListeners() } }
        // "More currencies" opens the rates' list, empty here, and the screen stays up.
        ShopScreens.touchOnPhone(screen.requireActivity().window, screen.binding.ivMoreCurrency)
        val all = await("all currencies") { screen.requireActivity().shown<AllExchangeCurrenciesFragment>() }
        assertEquals(0, all.binding.rvCurrencyType.adapter!!.itemCount)
    }
}
