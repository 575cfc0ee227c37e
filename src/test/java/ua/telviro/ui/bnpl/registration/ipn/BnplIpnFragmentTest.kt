/*
 * Runs the tax-number step of instalment onboarding. The panel opens BnplIpnFragment, and the
 * field validates the number as it is typed. A valid number is posted to tax-id before the step's
 * next-url is followed to the split step. A second test rebuilds the step's view by detaching and
 * attaching it, and checks that the next step is still requested only once.
 */
package ua.telviro.ui.bnpl.registration.ipn

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer
import ua.telviro.ui.bnpl.registration.split.BnplSplitInfoFragment

/** The BNPL tax-number step checks the number's check digit, sends it and goes on to the next step. */
@RunWith(RobolectricTestRunner::class)
class BnplIpnFragmentTest {
    @Test
    fun aValidTaxNumberIsSentAndTheNextStepOpens() {
        ShopScreens.signIn()
        TestServer.answer("/api/v2/user/bnpl/panel", """{"step-id":"bnpl-tax-id","next-url":"/user/bnpl/panel/after-tax",
            "layout":{"title":"Tax number","main-button":{"text":"Use"}}}""")
        TestServer.answer("/api/v2/user/bnpl/panel/after-tax", """{"step-id":"bnpl-split","layout":{"title":"Schedule"}}""")
        TestServer.answer("/api/v2/user/bnpl/tax-id", "")
        val main = ShopScreens.open("/bnpl/onboarding")
        val step = ShopScreens.await("tax step") { main.shown<BnplIpnFragment>() }.binding!!

        // 1234567890 and 1234567899 differ only in the last digit, so the error and the disabled
        // button come from the check-digit test alone.
        step.bnplIpnEditTextView.setText("1234567890")
        // Validation follows the text change, so the error is polled rather than read at once.
        ShopScreens.await("check") { step.bnplIpnInputLayout.error }
        assertEquals(main.getString(R.string.tax_invalid), step.bnplIpnInputLayout.error.toString())
        assertFalse(step.useIpnButton.isEnabled)

        step.bnplIpnEditTextView.setText("1234567899")
        ShopScreens.await("valid") { step.useIpnButton.isEnabled.takeIf { it } }
        step.useIpnButton.performClick()
        ShopScreens.await("next step") { main.shown<BnplSplitInfoFragment>() }
        // single fails if the tax number was posted zero times or more than once.
        val sent = TestServer.requests.single { it.path == "/api/v2/user/bnpl/tax-id" }
        // The body carries the number as a string under tax-id.
        assertTrue(sent.method == "POST" && sent.body.readUtf8().contains("\"tax-id\":\"1234567899\""))
    }

    @Test
    fun aStepWhoseViewWasRebuiltAsksForTheNextStepOnce() {
        ShopScreens.signIn()
        TestServer.answer("/api/v2/user/bnpl/panel", """{"step-id":"bnpl-tax-id","next-url":"/user/bnpl/panel/after-tax",
            "layout":{"title":"Tax number","main-button":{"text":"Use"}}}""")
        TestServer.answer("/api/v2/user/bnpl/panel/after-tax", """{"step-id":"bnpl-split","layout":{"title":"Schedule"}}""")
        TestServer.answer("/api/v2/user/bnpl/tax-id", "")
        val main = ShopScreens.open("/bnpl/onboarding")
        val fragment = ShopScreens.await("tax step") { main.shown<BnplIpnFragment>() }
        // the navigation's detach limit detaches an older screen and attaches it again when it is shown, which rebuilds its view
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()

        // binding is read after the reattach, so the edits go to the rebuilt view.
        val step = fragment.binding!!
        step.bnplIpnEditTextView.setText("1234567899")
        ShopScreens.await("valid") { step.useIpnButton.isEnabled.takeIf { it } }
        step.useIpnButton.performClick()
        ShopScreens.await("next step") { main.shown<BnplSplitInfoFragment>() }
        // Exactly one after-tax request, so the rebuilt view must not make the step ask for its
        // next-url twice.
        assertEquals(1, TestServer.requests.count { it.path == "/api/v2/user/bnpl/panel/after-tax" })
    }
}
