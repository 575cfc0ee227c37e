package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay

import com.bank.BankSession
import com.bank.BankSession.await
import com.bank.BankSession.shown
import com.bank.MainScreenNewDesignFragment
import com.rebbix.telviro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 47: payments: "other payments" on the bank home opens the payments screen (OtherPayActivity with OtherPayFragment). */
@RunWith(RobolectricTestRunner::class)
class OtherPayActivityTest {

    @Test
    fun otherPaymentsButtonOpensThePaymentsScreen() {
        val home = BankSession.signIn()
        val main = await("home") { home.shown<MainScreenNewDesignFragment>() }
        main.requireView().findViewById<android.view.View>(R.id.llButtonOtherPayments).performClick()
        val started = await("started screen") { shadowOf(home).nextStartedActivity }
        assertEquals(OtherPayActivity::class.java.name, started.component!!.className)
        val pay = Robolectric.buildActivity(OtherPayActivity::class.java, started).setup().get()
        await("payments screen") { pay.shown<OtherPayFragment>() }
    }
}
