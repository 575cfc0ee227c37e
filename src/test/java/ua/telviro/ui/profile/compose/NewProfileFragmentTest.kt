package ua.telviro.ui.profile.compose

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import ua.telviro.TestServer
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.copmpose.BottomTab

/** Job 24: the profile tab loads the user's page from the server, or shows the error state when it fails. */
@RunWith(RobolectricTestRunner::class)
class NewProfileFragmentTest {
    private fun openProfile(): NewProfileViewModel {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.onBottomNavTabChosen(BottomTab.PROFILE)
        val fragment = main.currentFragment as NewProfileFragment
        val model = ViewModelProvider(fragment)[NewProfileViewModel::class.java]
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (!model.isLoading.value && (model.profileData.value != null || model.error.value != null)) return model
            Thread.sleep(20)
        }
        return model
    }

    @Test
    fun showsTheServersProfilePage() {
        TestServer.answer("/api/v2/user/me", """{"me-page-anon?":true,"me-page-sections":[],
            "me-page-header":{"text-title":"Hello!","text-subtitle":"Sign in","text-title-color":"#000000","text-subtitle-color":"#666666"}}""")
        val model = openProfile()
        assertTrue(TestServer.requests.any { it.path == "/api/v2/user/me" })
        assertNull(model.error.value)
        assertEquals("Hello!", model.profileData.value!!.mePageHeader.textTitle)
        assertTrue(model.profileData.value!!.mePageAnon)
    }

    @Test
    fun aFailedLoadShowsTheErrorState() {
        TestServer.answer("/api/v2/user/me", """{"error":"down"}""", code = 500)
        val model = openProfile()
        assertNull(model.profileData.value)
        assertEquals(500, (model.error.value as HttpException).code())
    }
}
