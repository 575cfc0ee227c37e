/*
 * Robolectric tests of ProfileController's delivery address list. The profile and address answers
 * are stubbed on the test server before signing in, and after reloadProfile the test polls until
 * the list appears. The first test expects the item named by default to move to the front, then
 * removes an address and checks the DELETE request. The second test checks that an answer without
 * items gives an empty list.
 */
package ua.telviro.data.profile

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.telviro.MainApplication
import ua.telviro.ShopScreens
import ua.telviro.TestServer

/** The signed-in user's delivery addresses load with the default first, and removing one asks the server and keeps its list. */
@RunWith(RobolectricTestRunner::class)
class ProfileControllerAddressesTest {
    @Test
    fun loadsAddressesDefaultFirstAndRemovesOne() {
        TestServer.answer("/api/v2/user/info", """{"first_name":"Olena"}""")
        TestServer.answer("/api/v2/address/user", """{"default":7,"items":[{"id":3},{"id":7},{"id":9}]}""")
        ShopScreens.signIn()
        val profile = MainApplication.getInstance().applicationGraph.get(ProfileController::class.java)
        profile.reloadProfile()
        // Server order 3, 7, 9 with default 7 becomes 7, 3, 9: the default comes first and the
        // rest keep their order.
        assertEquals(listOf(7, 3, 9), ShopScreens.await("addresses") { profile.getAddresses()?.map { it.id } })

        // The stub is replaced before removing, so any later fetch of the list returns two items,
        // which is what the wait below looks for.
        TestServer.answer("/api/v2/address/user", """{"default":7,"items":[{"id":7},{"id":9}]}""")
        // Index 1 of the sorted list is the address with id 3, so the DELETE must carry id=3.
        profile.removeAddress(profile.getAddresses()!![1])
        ShopScreens.await("address list after removal") { profile.getAddresses()?.takeIf { it.size == 2 } }
        val delete = TestServer.requests.single { it.method == "DELETE" }
        assertEquals("/api/v2/address/user?id=3", delete.path)
    }

    @Test
    fun anAddressListWithoutItemsGivesNoAddresses() {
        TestServer.answer("/api/v2/user/info", """{"first_name":"Taras"}""")
        // The answer has a default but no items array.
        TestServer.answer("/api/v2/address/user", """{"default":0}""")
        ShopScreens.signIn()
        val profile = MainApplication.getInstance().applicationGraph.get(ProfileController::class.java)
        profile.reloadProfile()
        // the addresses are stored together with the reloaded profile
        ShopScreens.await("profile reloaded") { profile.userProfileInfo?.takeIf { it.first_name == "Taras" } }
        assertEquals(emptyList<Int>(), profile.getAddresses()?.map { it.id })
    }
}
