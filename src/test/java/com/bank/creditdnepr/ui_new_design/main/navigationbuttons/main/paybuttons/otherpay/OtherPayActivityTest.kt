package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay

import android.view.View
import android.widget.TextView
import androidx.core.view.children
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
import ua.telviro.ShopScreens.layOutAsPhone

/** Job 47: payments: "other payments" on the bank home opens the payments screen, which lists the bank's payment categories; a tapped one opens its providers. */
@RunWith(RobolectricTestRunner::class)
class OtherPayActivityTest {

    @Test
    fun otherPaymentsButtonOpensThePaymentsScreen() {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("communal/categories", """{"data":[{"code":"TAXI","name":"Taxi","order":1,"groupName":"Transport","groupOrder":1}]}""")
        val home = BankSession.signIn()
        val main = await("home") { home.shown<MainScreenNewDesignFragment>() }
        main.requireView().findViewById<View>(R.id.llButtonOtherPayments).performClick()
        val started = await("started screen") { shadowOf(home).nextStartedActivity }
        assertEquals(OtherPayActivity::class.java.name, started.component!!.className)
        val pay = Robolectric.buildActivity(OtherPayActivity::class.java, started).setup().get()
        // the bank's categories are listed under their group; a tapped category opens its providers
        val list = await("payments screen") { pay.shown<OtherPayFragment>() }.binding.rvCategories
        val row = await("Taxi row") {
            layOutAsPhone(list)
            list.children.firstOrNull { it.findViewById<TextView>(R.id.tvCategoryName)?.text?.toString() == "Taxi" }
        }
        row.performClick()
        assertEquals(CommunalActivity::class.java.name, shadowOf(pay).nextStartedActivity.component!!.className)
    }
}
