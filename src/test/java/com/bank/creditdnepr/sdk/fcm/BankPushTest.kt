package com.bank.creditdnepr.sdk.fcm

import android.content.Intent
import android.os.Looper
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import com.bank.domain.model.sharedevent.SharedEvent
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.telviro.TestServer
import ua.telviro.ui.main.MainActivity

/** Job 53: a bank push opened in the app acknowledges the push, marks its message read and opens the bank on its command. */
@RunWith(RobolectricTestRunner::class)
class BankPushTest {
    private fun openPush(vararg extras: Pair<String, String>): MainActivity {
        TestServer.answer("/api-aos/vNORTAZO/", """{"status":"OK"}""")
        val intent = Intent().putExtra("BANK_PUSH", true).putExtra("isBCD", "true")
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** The bank screen the push started, if any (started from the application context). */
    private fun startedBank(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val next = app.nextStartedActivity ?: return null
            if (next.component?.className == AuthActivity::class.java.name) return next
        }
    }

    private fun awaitRequest(path: String): String {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            synchronized(TestServer.requests) { TestServer.requests.firstOrNull { it.path == path } }
                ?.let { return it.body.readUtf8() }
            Thread.sleep(20)
        }
        throw AssertionError("no $path; requests: ${TestServer.requests.map { it.path }}")
    }

    @Test
    fun threeDsPushOpensBankWithPayloadAndAcknowledges() {
        openPush("cmd" to "REQUEST_3DS", "messageId" to "m7",
            "transactionId" to "tx1", "amount" to "120.50", "balance" to "99.5")
        val started = startedBank()!!
        assertEquals(AuthActivity::class.java.name, started.component!!.className)
        assertEquals("REQUEST_3DS", started.getStringExtra("cmd"))
        val payload = started.getParcelableExtra<SharedEvent.Payload3DS>("PAYLOAD_3DS_KEY")!!
        assertEquals("tx1", payload.transactionId)
        assertEquals(99.5, payload.paymentCard!!.balance, 0.0)
        assert(awaitRequest("/api-aos/vNORTAZO/messages/change_status").contains("m7"))
    }

    @Test
    fun holdPushWithCardOpensCardScreenAndUnknownCommandOpensNothing() {
        openPush("cmd" to "HOLD", "plasticId" to "12", "accountId" to "34")
        val event = startedBank()!!.getParcelableExtra<SharedEvent>("MAINSCREEN_PAYLOAD")
        assertEquals("12", (event as SharedEvent.NavigateToCardEvent).plasticId)
        openPush("cmd" to "SOMETHING_ELSE")
        assertNull(startedBank())
    }
}
