/*
 * Simulates bank push notifications opened in the app. openPush builds MainActivity with the push
 * extras, and the bank is then started from the application context as an AuthActivity carrying
 * the command's payload. startedBank reads that start back; the review and credit-limit tests
 * build the bank activity from it and follow the screens it starts in turn. Acknowledgements are
 * checked through the requests TestServer records, and opened links through the application's
 * queue of started activities, which each read drains.
 */
package com.bank.creditdnepr.sdk.fcm

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.bank.BankSession
import com.bank.BankSession.await
import com.bank.BankSession.shown
import com.bank.MessengerBottomSheetDialog
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import com.bank.creditdnepr.ui_new_design.feedback.FeedbackActivity
import com.bank.creditdnepr.ui_new_design.feedback.FeedbackFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changecreditlimits.changecreditlimitinfo.ChangeCreditLimitInfoActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changecreditlimits.changecreditlimitinfo.ChangeCreditLimitInfoFragment
import com.bank.domain.model.sharedevent.SharedEvent
import com.rebbix.telviro.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.telviro.ShopScreens.layOutAsPhone
import ua.telviro.ShopScreens.touchOnPhone
import ua.telviro.TestServer
import ua.telviro.ui.main.MainActivity

/** A bank push opened in the app acknowledges the push, marks its message read and opens the bank on its command; the review push's feedback screen. */
@RunWith(RobolectricTestRunner::class)
class BankPushTest {
    private fun openPush(vararg extras: Pair<String, String>): MainActivity {
        // An OK answer is registered for the push API prefix before MainActivity starts; the
        // change_status request checked later goes to a path under it.
        TestServer.answer("/api-aos/vNORTAZO/", """{"status":"OK"}""")
        // Each push carries BANK_PUSH as a boolean and isBCD as the string "true"; the command and
        // its data are added from the pairs.
        val intent = Intent().putExtra("BANK_PUSH", true).putExtra("isBCD", "true")
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** The bank screen the push started, if any (started from the application context). */
    private fun startedBank(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains the application's queue of started activities until an AuthActivity start turns
        // up; starts of other classes are dropped, and an empty queue gives null.
        while (true) {
            val next = app.nextStartedActivity ?: return null
            if (next.component?.className == AuthActivity::class.java.name) return next
        }
    }

    private fun awaitRequest(path: String): String {
        // Polls at most 100 rounds, each advancing the main looper by 100 ms and sleeping 20 ms so
        // other threads can deliver the request; it then fails, listing the paths it saw.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            synchronized(TestServer.requests) { TestServer.requests.firstOrNull { it.path == path } }
                ?.let { return it.body.readUtf8() }
            Thread.sleep(20)
        }
        throw AssertionError("no $path; requests: ${TestServer.requests.map { it.path }}")
    }

    /** Links opened (ACTION_VIEW started) since the last look. */
    private fun openedLinks(): List<String> = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .mapNotNull { it.data?.toString() }.toList()

    /** Signed in, a LEAVE_REVIEW_BOT push opens the bank, which opens the feedback screen; the main channel has [deeplink], the list one Telegram row. */
    private fun openFeedback(deeplink: String): FeedbackActivity {
        BankSession.answer("messenger/main", """{"data":{"mainChannel":{"id":"c1","title":"Telegram","deeplink":"$deeplink"}}}""")
        BankSession.answer("messenger/list", """{"data":{"list":[{"id":"tg","title":"Telegram","isVisible":true,"link":"https://t.me/bank_bot"}]}}""")
        BankSession.signIn()
        openPush("cmd" to "LEAVE_REVIEW_BOT")
        val bank = Robolectric.buildActivity(AuthActivity::class.java, startedBank()).setup().get()
        // Each try takes one recorded start off the bank's shadow, so starts to other screens are
        // dropped until FeedbackActivity's appears.
        val opened = await("feedback opened") { shadowOf(bank).nextStartedActivity?.takeIf { it.component?.className == FeedbackActivity::class.java.name } }
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, opened).setup().get()
        await("feedback screen") { feedback.shown<FeedbackFragment>()?.view }
        return feedback
    }

    /** The feedback screen opens no link by itself; its "feedback" button opens the main channel's deeplink. */
    @Test
    fun feedbackScreenOpensTheMainChannelOnlyFromItsButton() {
        val feedback = openFeedback("https://t.me/bank_support")
        val button = await("main channel") { feedback.findViewById<View>(R.id.btnFeedback).takeIf { it.hasOnClickListeners() } }
        // openedLinks drains the queue, so this first call shows nothing was opened before the tap
        // and leaves the queue empty for the check after it.
        assertEquals(emptyList<String>(), openedLinks())
        button.performClick()
        assertEquals(listOf("https://t.me/bank_support"), openedLinks())
    }

    /** With no deeplink on the main channel, "feedback" shows the support dialog listing the messengers. */
    @Test
    fun feedbackWithoutDeeplinkListsTheMessengers() {
        val feedback = openFeedback("")
        await("messengers") { feedback.shown<FeedbackFragment>()?.messengers?.takeIf { it.isNotEmpty() } } // loaded, as before a user's tap
        await("main channel") { feedback.findViewById<View>(R.id.btnFeedback).takeIf { it.hasOnClickListeners() } }.performClick()
        // The binding is read through .value; the wait ends once the dialog's messenger list view
        // exists.
        val list = await("support dialog") { feedback.shown<MessengerBottomSheetDialog>()?.binding?.value?.rvMessengers }
        // layOutAsPhone runs on every try so rows get bound once the list's data arrives; the row
        // is then found by its name text.
        await("Telegram row") { layOutAsPhone(list); list.children.firstOrNull { it.findViewById<TextView>(R.id.tvNameMessenger).text.toString() == "Telegram" } }
    }

    /** "To main screen" closes the feedback screen's activity. */
    @Test
    fun toMainScreenClosesTheFeedback() {
        val feedback = openFeedback("https://t.me/bank_support")
        feedback.findViewById<View>(R.id.btnToMainScreen).performClick()
        assertTrue(feedback.isFinishing)
    }

    /** Signed in, a CHANGE_LIMIT push opens the bank, whose home opens the credit-limit info screen with the push's title and text; Done closes it. */
    @Test
    fun changeLimitPushOpensItsInfoScreenWithItsTexts() {
        BankSession.signIn()
        // title and contentText should reach the info screen unchanged, as its title and its
        // description.
        openPush("cmd" to "CHANGE_LIMIT", "title" to "Кредитний ліміт", "contentText" to "Потрібні дані", "messageId" to "m9")
        val bank = Robolectric.buildActivity(AuthActivity::class.java, startedBank()).setup().get()
        val opened = await("info opened") { shadowOf(bank).nextStartedActivity?.takeIf { it.component?.className == ChangeCreditLimitInfoActivity::class.java.name } }
        val info = Robolectric.buildActivity(ChangeCreditLimitInfoActivity::class.java, opened).setup().get()
        val screen = await("info screen") { info.shown<ChangeCreditLimitInfoFragment>()?.view }
        assertEquals("Кредитний ліміт", screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Потрібні дані", screen.findViewById<TextView>(R.id.tvDescription).text.toString())
        // The touch goes through the window instead of performClick; the activity may finish
        // later, hence the await.
        touchOnPhone(info.window, screen.findViewById(R.id.btnDone))
        await("closed by Done") { info.takeIf { it.isFinishing } }
    }

    @Test
    fun threeDsPushOpensBankWithPayloadAndAcknowledges() {
        openPush("cmd" to "REQUEST_3DS", "messageId" to "m7",
            "transactionId" to "tx1", "amount" to "120.50", "balance" to "99.5")
        val started = startedBank()!!
        assertEquals(AuthActivity::class.java.name, started.component!!.className)
        assertEquals("REQUEST_3DS", started.getStringExtra("cmd"))
        // The push's numeric strings become numbers in the parceled payload: "99.5" arrives as the
        // paymentCard balance 99.5.
        val payload = started.getParcelableExtra<SharedEvent.Payload3DS>("PAYLOAD_3DS_KEY")!!
        assertEquals("tx1", payload.transactionId)
        assertEquals(99.5, payload.paymentCard!!.balance, 0.0)
        // The messageId m7 is expected in the change_status body that the push sends.
        assert(awaitRequest("/api-aos/vNORTAZO/messages/change_status").contains("m7"))
    }

    @Test
    fun holdPushWithCardOpensCardScreenAndUnknownCommandOpensNothing() {
        openPush("cmd" to "HOLD", "plasticId" to "12", "accountId" to "34")
        // plasticId and accountId come back inside a parceled SharedEvent under
        // MAINSCREEN_PAYLOAD; the cast fails if a different event type arrives.
        val event = startedBank()!!.getParcelableExtra<SharedEvent>("MAINSCREEN_PAYLOAD")
        assertEquals("12", (event as SharedEvent.NavigateToCardEvent).plasticId)
        // An unknown command starts no AuthActivity, so startedBank drains the queue and returns
        // null.
        openPush("cmd" to "SOMETHING_ELSE")
        assertNull(startedBank())
    }
}
