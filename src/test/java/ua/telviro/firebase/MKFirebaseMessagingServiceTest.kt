/*
 * Robolectric tests of MKFirebaseMessagingService and DeleteNotificationReceiver. Each push test
 * builds a RemoteMessage data payload, delivers it to a set-up service and reads the resulting
 * notification back from the shadow NotificationManager. tapReceived then starts SplashActivity
 * with the notification's saved intent and waits for it to start MainActivity. It builds that
 * activity from the handed-on intent, so each test can check the link or message. The token and
 * dismissal tests wait for the requests recorded by the test server.
 */
package ua.telviro.firebase

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ua.telviro.R
import ua.telviro.ShopScreens.await
import ua.telviro.TestServer
import ua.telviro.ui.SplashActivity
import ua.telviro.ui.help.fragments.HelpFragment
import ua.telviro.ui.main.MainActivity

/** A received push is shown as a notification whose tap opens the app on the push's link; a new token goes to the server. */
@RunWith(RobolectricTestRunner::class)
class MKFirebaseMessagingServiceTest {
    /** Receives [message], checks its notification and taps it: the launcher hands the push on to the main screen. */
    private fun tapReceived(message: RemoteMessage): MainActivity {
        // The splash needs a config whose minimum version this build meets; with a higher
        // androidMin it opens the old-version screen instead.
        TestServer.answer("/api/v2/config", """{"androidMin":"1.0","androidNag":"1.0"}""")
        Robolectric.setupService(MKFirebaseMessagingService::class.java).onMessageReceived(message)

        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // single() also checks that the push produced exactly one notification.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Sale", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Up to -70%", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // The saved intent of the notification's PendingIntent is what a tap would launch, so it
        // starts the splash directly.
        val tap = shadowOf(shown.contentIntent).savedIntent
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        val toMain: Intent = await("main screen not started") {
            // On each poll, the splash animation's drawable is made visible again if it isn't,
            // before the test checks for a started activity.
            splash.findViewById<LottieAnimationView>(R.id.animation_view).drawable?.takeIf { !it.isVisible }?.setVisible(true, false)
            shadowOf(splash).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
    }

    /**
     * Every push carries the title and body that tapReceived expects to see as the notification's
     * title and text. The extra pairs are added after them.
     */
    private fun push(vararg data: Pair<String, String>): RemoteMessage = RemoteMessage.Builder("1@fcm.googleapis.com").setMessageId("m1")
        .addData("gcm.n.e", "1").addData("gcm.n.title", "Sale").addData("gcm.n.body", "Up to -70%")
        .apply { data.forEach { (key, value) -> addData(key, value) } }.build()

    @Test
    fun receivedPushShowsNotificationThatOpensItsLink() {
        val main = tapReceived(push("es_link" to "https://shop.example/support"))
        // The support link is expected to end on HelpFragment.
        await("the push's link not opened") { main.currentFragment as? HelpFragment }
    }

    @Test
    fun aPushWithAMessageShowsItAndItsButtonOpensTheLink() {
        val main = tapReceived(push("message" to "Spring sale", "button" to "Open", "url" to "https://shop.example/support"))
        // The dialog's text and button label come from the message and button entries in the push
        // data.
        val dialog = await("message not shown") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals("Spring sale", dialog.findViewById<TextView>(R.id.message).text.toString())
        assertEquals("Open", dialog.findViewById<Button>(R.id.button).text.toString())
        dialog.findViewById<Button>(R.id.button).performClick()
        await("the message's link not opened") { main.currentFragment as? HelpFragment }
        // Tapping the button both opens the url and closes the dialog.
        await("message not closed") { dialog.takeIf { !it.isShowing } }
    }

    @Test
    fun aBankPushIsPostedOnTheChannelItNames() {
        // This payload sets its own title, text and channel keys instead of the keys push() uses.
        val bankPush = RemoteMessage.Builder("1@fcm.googleapis.com").setMessageId("b1").addData("isBCD", "true")
            .addData("contentTitle", "Payment").addData("contentText", "Card topped up").addData("fcmChannel", "bank_payments").build()
        Robolectric.setupService(MKFirebaseMessagingService::class.java).onMessageReceived(bankPush)
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Payment", shown.extras.getString(Notification.EXTRA_TITLE))
        // The notification's channel is the one named in fcmChannel.
        assertEquals("bank_payments", shown.channelId)
    }

    @Test
    fun newTokenIsHandedToTheBankServer() {
        // the app's own /api/v2/user/push-token call reads the token back from Firebase, which needs Google's servers
        Robolectric.setupService(MKFirebaseMessagingService::class.java).onNewToken("tok1")
        val sent = await("bank token request") {
            // Searches the recorded requests while holding their lock.
            synchronized(TestServer.requests) { TestServer.requests.firstOrNull { it.path == "/api-aos/vNORTAZO/profile/fcmToken" } }
        }
        assertEquals("PUT", sent.method)
        // The token is sent form-encoded, as fcmToken=tok1.
        assertEquals("fcmToken=tok1", sent.body.readUtf8())
    }

    @Test
    fun dismissedPushIsReportedWithItsInteractionId() {
        // the delete intent the notification carries for an eSputnik push
        val cleared = Intent(MKFirebaseMessagingService.NOTIFICATION_CANCELLED).putExtra("es_interaction_id", "i1")
        // Calls the receiver directly with the intent that a cleared notification would fire.
        DeleteNotificationReceiver().onReceive(RuntimeEnvironment.getApplication(), cleared)
        val event = await("dismiss event") {
            // Reads a clone of each analytics body, takes the first event of each batch and picks
            // the dismissal among them.
            synchronized(TestServer.requests) { TestServer.requests.filter { it.path == "/api/v2/chua" }.map { it.body.clone().readUtf8() } }
                .map { JSONObject(it).getJSONArray("events").getJSONObject(0) }.firstOrNull { it.optString("event") == "notification_dismiss" }
        }
        assertEquals("i1", event.getString("es_interaction_id"))
    }
}
