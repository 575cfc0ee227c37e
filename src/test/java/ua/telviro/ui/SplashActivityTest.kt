/*
 * Robolectric tests of SplashActivity. awaitStarted polls the main looper up to 500 times at 100
 * ms each, about 50 seconds of looper time, until the splash starts an activity. Each test checks
 * which activity that is for a stubbed config answer: a supported version leads to MainActivity,
 * and a minimum above this build leads to OldVersionActivity. One test repeats the success case
 * with a non-ASCII device model.
 */
package ua.telviro.ui

import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import ua.telviro.TestServer
import ua.telviro.ui.main.MainActivity

/** The launcher loads the config from the API host, checks the version and opens the main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private fun awaitStarted(activity: SplashActivity): Intent {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Robolectric leaves a drawable set after the window is shown invisible; on a device the
            // loaded splash animation shows and plays
            activity.animationView.drawable?.takeIf { !it.isVisible }?.setVisible(true, false)
            // Returns the first started intent straight out of the repeat loop.
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        // The failure message lists every recorded request path, which shows whether the config
        // was ever requested.
        throw AssertionError("nothing was started; requests: ${TestServer.requests.map { it.path }}")
    }

    @Test
    fun opensMainActivityOnceTheConfigArrives() {
        TestServer.answer("/api/v2/config", """{"androidMin":"1.0","androidNag":"1.0"}""")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, awaitStarted(splash).component!!.className)
        // The splash must finish itself once it hands over to the main screen.
        assertTrue(splash.isFinishing)
    }

    /**
     * Restores the default Build values after setModel, so later tests aren't affected.
     */
    @After
    fun resetDevice() = ShadowBuild.reset()

    @Test
    fun aDeviceWhoseModelNameIsNotAsciiStillGetsTheConfig() {
        // The config must still load when the device model name contains non-ASCII characters.
        ShadowBuild.setModel("Смартфон Ω")
        TestServer.answer("/api/v2/config", """{"androidMin":"1.0","androidNag":"1.0"}""")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, awaitStarted(splash).component!!.className)
    }

    @Test
    fun opensOldVersionScreenWhenTheConfigNoLongerSupportsThisVersion() {
        // 99.0 is above this build's version, so the splash must open the old-version screen.
        TestServer.answer("/api/v2/config", """{"androidMin":"99.0"}""")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(OldVersionActivity::class.java.name, awaitStarted(splash).component!!.className)
    }
}
