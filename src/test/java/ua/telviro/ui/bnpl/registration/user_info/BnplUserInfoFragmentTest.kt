package ua.telviro.ui.bnpl.registration.user_info

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer

/** The BNPL profile step shows the name and phone fields that the server's step names. */
@RunWith(RobolectricTestRunner::class)
class BnplUserInfoFragmentTest {
    @Test
    fun aStepWhoseViewWasRebuiltShowsItsFieldsAgain() {
        TestServer.answer("/api/v2/user/bnpl/panel", """{"step-id":"bnpl-profile","layout":{"title":"About you",
            "inputs":[{"name":"last-name","value":"Shevchenko","required":true}]}}""")
        val main = ShopScreens.open("/bnpl/onboarding")
        val fragment = ShopScreens.await("profile step") { main.shown<BnplUserInfoFragment>() }
        // the navigation's detach limit detaches an older screen and attaches it again when it is shown, which rebuilds its view
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()

        val view = fragment.requireView()
        assertEquals("About you", view.findViewById<TextView>(R.id.bnpl_user_info_title).text.toString())
        assertEquals("Shevchenko", view.findViewById<TextView>(R.id.bnpl_last_name_edit_text_view).text.toString())
    }
}
