package ua.telviro.ui.freebank

import android.os.Looper
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.copmpose.BottomTab

/** The BANK tab hands a user who already joined the bank over to the bank SDK's sign-in screen. */
@RunWith(RobolectricTestRunner::class)
class FreeBankControllerTest {
    private fun prefs(vararg pairs: Pair<String, Any>) = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().apply {
        pairs.forEach { (k, v) -> if (v is Boolean) putBoolean(k, v) else putString(k, v as String) }
    }.commit()

    @Test
    fun bankUserIsHandedOverToTheSdk() {
        // the bank onboarding was seen, the bank sign-in saved its user id, the shop profile id is known
        prefs("card_onboarding_info_fragment_showed" to true, "nortazo_bank_user_id" to "77", "personal_user_id" to "1001")
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        activity.selectTab(BottomTab.BANK)
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, started?.component?.className)
        // the bank is told who the shop user is
        assertEquals("1001", started!!.getStringExtra("NORTAZO_ID"))
    }

    @Test
    fun withoutAShopProfileIdTheBankIsNotOpened() {
        prefs("card_onboarding_info_fragment_showed" to true, "nortazo_bank_user_id" to "77")
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        activity.selectTab(BottomTab.BANK)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
