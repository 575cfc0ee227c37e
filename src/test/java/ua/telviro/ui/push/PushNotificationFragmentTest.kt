package ua.telviro.ui.push

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.telviro.R
import ua.telviro.ShopScreens.await
import ua.telviro.data.fragments.TabFragments
import ua.telviro.ui.main.MainActivity

/** The push-permission prompt opens on the main screen when due (not again the same day, never once granted), asks for the permission or is dismissed. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationFragmentTest {
    @Test
    fun promptIsShownWhenDueAndThenBacksOff() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // as the basket, payment and landing screens ask
        shadowOf(main.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertFalse(PushNotificationFragment.mustShow(main))
        shadowOf(main.application).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertTrue(PushNotificationFragment.mustShow(main))
        PushNotificationFragment.show(main, TabFragments.CAMPAIGNS)
        val prompt = await("prompt") { main.currentFragment as? PushNotificationFragment }
        assertFalse(PushNotificationFragment.mustShow(main))

        // "turn on" asks for the notification permission; "dismiss" closes the prompt
        prompt.requireView().findViewById<View>(R.id.turn_on_push_button).performClick()
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).lastRequestedPermission.requestedPermissions.single())
        prompt.requireView().findViewById<View>(R.id.dismiss_button).performClick()
        await("prompt closed") { main.currentFragment.takeIf { it !is PushNotificationFragment } }
    }

    @Test
    fun turnOnAfterAPermanentDenialOpensAppSettings() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main.application).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        PushNotificationFragment.show(main, TabFragments.CAMPAIGNS)
        val prompt = await("prompt") { main.currentFragment as? PushNotificationFragment }
        prompt.requireView().findViewById<View>(R.id.turn_on_push_button).performClick()
        // denied for good: the system answers at once, with no dialog and no rationale due
        main.onRequestPermissionsResult(22523, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_DENIED))
        // if this breaks, settings never open and the last start is the refused permission request: "turn on" is a dead button
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivityForResult?.intent?.action)
    }
}
