/*
 * Robolectric tests of ProfileController.reloadBonus. With a signed-in user and a 500 answer, a
 * temporary subscriber on the app's EventBus waits for the bonus view's error event. When signed
 * out, the test waits briefly and checks that no bonus request was recorded.
 */
package ua.telviro.data.profile

import com.squareup.otto.Subscribe
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.telviro.MainApplication
import ua.telviro.ShopScreens
import ua.telviro.TestServer
import ua.telviro.facilities.EventBus
import ua.telviro.ui.profile.bonuses.BonusViewNew

/** Bonus loading (ProfileController.reloadBonus, used by BonusViewNew): a server error reaches the view; signed out, nothing is asked. */
@RunWith(RobolectricTestRunner::class)
class ProfileControllerBonusesTest {
    private fun controller() = MainApplication.getInstance().applicationGraph.get(ProfileController::class.java)

    @Test
    fun serverErrorIsPostedToTheBonusView() {
        TestServer.answer("/api/v2/user/bonuses", """{"message":"nope"}""", code = 500)
        ShopScreens.signIn()
        val errors = mutableListOf<BonusViewNew.ErrorEvent>()
        // Otto finds the handler by its @Subscribe annotation and its parameter type, so the
        // anonymous object needs no interface.
        val listener = object { @Subscribe fun on(e: BonusViewNew.ErrorEvent) { errors += e } }
        EventBus.register(listener)
        controller().reloadBonus()
        ShopScreens.await("error event") { errors.firstOrNull() }
        // Unregistering stops this subscriber from collecting events in later tests.
        EventBus.unregister(listener)
    }

    @Test
    fun signedOutUserSendsNoRequest() {
        controller().reloadBonus()
        // Uses a fixed wait because there is no event to wait for when nothing should happen.
        Thread.sleep(300)
        assertTrue(TestServer.requests.none { it.path!!.startsWith("/api/v2/user/bonuses") })
    }
}
