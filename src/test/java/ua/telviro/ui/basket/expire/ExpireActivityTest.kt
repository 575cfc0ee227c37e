/*
 * Checks the basket-expiry reminder. showDialog starts ExpireActivity from the application, and
 * the test builds that activity from the started intent. Its go-to-basket button must start
 * MainActivity with the basket deep link as data and finish the reminder.
 */
package ua.telviro.ui.basket.expire

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.telviro.MainApplication
import ua.telviro.R
import ua.telviro.ui.main.MainActivity

/** The basket-expiry reminder shows the product and its "go to basket" opens the basket link in MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ExpireActivityTest {
    @Test
    fun reminderOpensTheBasket() {
        val app = MainApplication.getInstance()
        ExpireActivity.showDialog(app, 42L, "Red shoes", "Reserved for 10 more minutes")
        // The intent that showDialog started is taken from the application's shadow, so the
        // activity receives the product id and texts exactly as they were sent.
        val reminder = Robolectric.buildActivity(ExpireActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("Red shoes", reminder.findViewById<TextView>(R.id.product_name).text.toString())

        reminder.findViewById<TextView>(R.id.go_to_basket).performClick()

        val started = shadowOf(reminder).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals(ExpireActivity.generateBasketDeepLinkUrl(), started.data.toString())
        assertTrue(reminder.isFinishing)
    }
}
