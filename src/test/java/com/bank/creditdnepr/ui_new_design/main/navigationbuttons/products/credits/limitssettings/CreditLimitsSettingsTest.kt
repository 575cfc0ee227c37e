/*
 * Walks the credit limits path through the app's own screens under Robolectric: it registers
 * canned bank answers, signs in, taps the credit card on the home's card pager, opens the
 * change-limit button in the card details, then touches the limit settings row. Each activity is
 * built from the intent its predecessor recorded, since Robolectric only records started
 * activities. The steps must run in this order, each awaited, because every screen fills from the
 * bank's answers asynchronously.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.limitssettings

import android.view.View
import ua.telviro.ShopScreens
import com.bank.ActionButtonType
import com.bank.BankSession
import com.bank.BankSession.await
import com.bank.BankSession.shown
import com.bank.CardItemFragment
import com.bank.ChangeCreditLimitFragment
import com.bank.MainScreenNewDesignFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.bank.domain.model.card.Card
import com.rebbix.telviro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Card details' "credit limits" opens the limit settings, whose change-limit row opens the change screen. */
@RunWith(RobolectricTestRunner::class)
class CreditLimitsSettingsTest {
    @Test
    fun changeLimitRowOpensChangeCreditLimit() {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        // One credit card, id 101, with a 5000 limit; that id is what the last assertion expects
        // the change screen to receive.
        BankSession.answer("cards", """{"data":[{"id":"101","order":1,"status":"ACTIVE","settings":{"isCredit":true},"displayedInfo":{"maskedNumber":"**** 4321"},"balances":{"currency":"UAH","creditLimit":"5000","exceedLimitStatus":"OPEN"}}]}""")
        BankSession.answer("accounts", """{"data":[]}""")
        BankSession.answer("info_screen", """{"data":{"default":{},"screens":{}}}""")
        val home = BankSession.signIn()
        val main = await("home") { home.shown<MainScreenNewDesignFragment>() }
        // Waits for the card in the adapter's items before laying out, so a card page can exist.
        await("card on the home") { main.pagerAdapter.items.firstOrNull { it is Card } }
        val pager = main.binding.vpCards // no height in Robolectric's motion layout: lay it out as a phone would
        // Measure and layout run inside the poll, repeated each round, because the card page
        // appears only after the data arrives; 1080 by 640 are exact pixel sizes.
        val item = await("card page") {
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 1080, 640)
            home.shown<CardItemFragment>()
        }
        item.requireView().findViewById<View>(R.id.mcvCard).performClick()
        val details = Robolectric.buildActivity(CardDetailsActivity::class.java, await("details") { shadowOf(home).nextStartedActivity }).setup().get()
        // Waits until the fragment's card is set, not merely until the fragment is shown.
        val screen = await("details screen") { details.shown<CardDetailsFragment>()?.takeIf { it.card != null } }
        val buttons = screen.settingsAdapter!!
        // Calls the adapter's click handler directly with the visible change-limit button rather
        // than tapping its view.
        buttons.onButtonClick(buttons.buttons.first { it.buttonType == ActionButtonType.CHANGE_CREDIT_LIMIT && it.isVisible })
        val started = shadowOf(details).nextStartedActivity
        val settings = Robolectric.buildActivity(CreditsLimitSettingsActivity::class.java, started).setup().get()
        val row = await("limit settings") { settings.shown<CreditLimitsSettingsFragment>()?.view }.findViewById<View>(R.id.llCreditLimitsSettings)
        // the change-limit row, touched at its centre in the window laid out as a phone
        ShopScreens.touchOnPhone(settings.window, row)
        val change = await("change limit screen") { settings.shown<ChangeCreditLimitFragment>() }
        // The change screen got card 101 from the cards answer.
        assertEquals("101", change.card!!.id)
    }
}
