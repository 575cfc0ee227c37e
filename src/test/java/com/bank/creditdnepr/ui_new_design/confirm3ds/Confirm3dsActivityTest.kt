/*
 * Runs the 3-D Secure confirmation activity under Robolectric against the local server's canned
 * answers. Each test builds the activity from an intent carrying one Payload3DS, then polls the
 * main looper until the screen reaches the state it checks. With a session answer of "{}", the
 * confirm fragment shows the merchant, and its button sends payment3ds and closes the activity.
 * With a 401 session answer, the activity closes and hands the same payload to AuthActivity.
 */
package com.bank.creditdnepr.ui_new_design.confirm3ds

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import com.bank.domain.model.sharedevent.SharedEvent
import com.rebbix.telviro.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.telviro.TestServer

/** The 3-D Secure screen opened from a bank push shows the payment and sends the confirmation. */
@RunWith(RobolectricTestRunner::class)
class Confirm3dsActivityTest {
    /**
     * Its merchant name is checked on screen, its two ids in the request body, and the whole value
     * against the extra passed on to sign-in.
     */
    private val payload = SharedEvent.Payload3DS(transactionId = "tx42", authenticationMethod = "PUSH",
        authenticationId = "a9", merchantName = "Rozetka", amount = "150.00", transactionCurrencySymbol = "₴")

    /** Opened as AuthActivity opens it for a 3DS shared event. */
    private fun open3ds(): Confirm3dsActivity = Robolectric.buildActivity(Confirm3dsActivity::class.java,
        Intent().putExtra("PAYLOAD_3DS_KEY", payload)).setup().get()

    /**
     * Makes up to 100 rounds: each advances the main looper's clock by 100 ms, checks cond, then
     * sleeps 20 ms of real time so background work can move on. That gives about 10 s of looper
     * time before the error, which lists every request path the server got.
     */
    private fun awaitUntil(what: String, cond: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (cond()) return
            Thread.sleep(20)
        }
        throw AssertionError("$what; requests: ${TestServer.requests.map { it.path }}")
    }

    @Test
    fun showsPaymentAndConfirmsIt() {
        TestServer.answer("/api-aos/vNORTAZO/session", "{}")
        TestServer.answer("/api-aos/vNORTAZO/transfer/payment3ds", """{"data":{"result":"OK","message":""}}""")
        val activity = open3ds()
        // The fragment can be in the manager before its view exists, so the wait also requires a
        // view.
        awaitUntil("no confirm screen") { activity.supportFragmentManager.fragments.any { it is ConfirmFragment && it.view != null } }
        val fragment = activity.supportFragmentManager.fragments.first { it is ConfirmFragment } as ConfirmFragment
        assertEquals("Rozetka", fragment.requireView().findViewById<TextView>(R.id.tvMerchantName).text.toString())
        // Without this check, the later isFinishing wait could pass without the confirm click
        // having caused it.
        assertTrue("closed before confirming", !activity.isFinishing)
        fragment.binding.btnConfirm.performClick()
        awaitUntil("screen not closed") { activity.isFinishing }
        // If the confirmation was never sent, the error lists the paths that were sent.
        val body = TestServer.requests.firstOrNull { it.path == "/api-aos/vNORTAZO/transfer/payment3ds" }?.body?.readUtf8() ?: throw AssertionError("sent: ${TestServer.requests.map { it.path }}")
        assertTrue(body, body.contains("\"transactionId\":\"tx42\"") && body.contains("\"authenticationId\":\"a9\""))
    }

    @Test
    fun withoutSessionHandsThePaymentToSignIn() {
        TestServer.answer("/api-aos/vNORTAZO/session", """{"errors":[{"code":"401"}]}""", code = 401)
        val activity = open3ds()
        // Finishing alone is not enough: the next lines check which activity was started and what
        // it carried.
        awaitUntil("not handed to sign-in") { activity.isFinishing }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, next.component!!.className)
        // The forwarded extra must equal the payload the screen was opened with.
        assertEquals(payload, next.getParcelableExtra<SharedEvent>("MAINSCREEN_PAYLOAD"))
    }
}
