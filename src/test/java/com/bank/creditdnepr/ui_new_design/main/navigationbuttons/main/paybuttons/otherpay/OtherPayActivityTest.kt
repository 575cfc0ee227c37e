package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay

import android.widget.FrameLayout
import android.widget.TextView
import com.bank.BankSession
import com.bank.BankSession.await
import com.bank.BankSession.shown
import com.bank.MainScreenNewDesignFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.communal.CommunalActivity
import com.rebbix.telviro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 47: payments: "other payments" on the bank home opens the payments screen, which lists the bank's payment categories; a tapped one opens its providers. */
@RunWith(RobolectricTestRunner::class)
class OtherPayActivityTest {

    @Test
    fun otherPaymentsButtonOpensThePaymentsScreen() {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("communal/categories", """{"data":[{"code":"TAXI","name":"Taxi","order":1,"groupName":"Transport","groupOrder":1}]}""")
        val home = BankSession.signIn()
        val main = await("home") { home.shown<MainScreenNewDesignFragment>() }
        main.requireView().findViewById<android.view.View>(R.id.llButtonOtherPayments).performClick()
        val started = await("started screen") { shadowOf(home).nextStartedActivity }
        assertEquals(OtherPayActivity::class.java.name, started.component!!.className)
        val pay = Robolectric.buildActivity(OtherPayActivity::class.java, started).setup().get()
        // the bank's categories are listed under their group; a tapped category opens its providers
        val categories = await("categories") { pay.shown<OtherPayFragment>()?.categoryAdapter?.takeIf { it.itemCount == 2 } }
        val row = categories.onCreateViewHolder(FrameLayout(pay), categories.getItemViewType(1)).also { categories.onBindViewHolder(it, 1) }
        assertEquals("Taxi", row.itemView.findViewById<TextView>(R.id.tvCategoryName).text.toString())
        row.itemView.performClick()
        assertEquals(CommunalActivity::class.java.name, shadowOf(pay).nextStartedActivity.component!!.className)
    }
}
