package ua.telviro.ui.wishlist.brands

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer

/** The /me/brands link opens the subscriptions with the user's brands from the server, or the error view. */
@RunWith(RobolectricTestRunner::class)
class SubBrandsFragmentTest {
    private fun openBrands(answer: String, code: Int = 200): SubBrandsFragment {
        TestServer.answer("/api/v2/brand-subscription/all/", answer, code)
        ShopScreens.signIn()
        val main = ShopScreens.open("/me/brands")
        return ShopScreens.await("brands tab") { main.shown<SubBrandsFragment>()?.takeIf { it.viewModel.isLoading.value == false } }
    }

    @Test
    fun showsSubscribedBrands() {
        val brands = openBrands("""{"cursor":null,"items":[{"cursor":"c1","name":"Nike","subscription_count":5,"is-subscribed":true}]}""")
        assertEquals(1, (brands.concatLoadingAdapter.recyclerItemsAdapter as SubBrandsAdapter).itemCount)
        assertEquals(View.GONE, brands.binding.emptyListLayout.visibility)
        assertEquals(View.GONE, brands.binding.errorView.visibility)
    }

    @Test
    fun theEmptyViewShowsItsContentOnce() {
        val brands = openBrands("""{"cursor":null,"items":[]}""")
        // if this breaks, the empty view inflated its layout twice, one copy under the other
        assertEquals(1, brands.binding.emptyListLayout.childCount)
    }

    @Test
    fun showsErrorViewWhenTheServerFails() {
        val brands = openBrands("""{"message":"down"}""", code = 500)
        assertEquals(View.VISIBLE, brands.binding.errorView.visibility)
    }

    @Test
    fun aRefreshAfterTheScreenIsDetachedAndShownAgainReachesTheList() {
        val brands = openBrands("""{"cursor":null,"items":[{"cursor":"c1","name":"Nike","subscription_count":5,"is-subscribed":true}]}""")
        // the app's navigation detaches a screen in the background and attaches it when it comes back
        val screen = brands.requireParentFragment()
        screen.parentFragmentManager.beginTransaction().detach(screen).commitNow()
        screen.parentFragmentManager.beginTransaction().attach(screen).commitNow()
        TestServer.answer("/api/v2/brand-subscription/all/", """{"cursor":null,"items":[{"cursor":"c1","name":"Nike","subscription_count":5,"is-subscribed":true},
            {"cursor":"c2","name":"Puma","subscription_count":1,"is-subscribed":true}]}""")
        brands.viewModel.refresh()
        // if this breaks, the observers went with the first view, and the list keeps 1 row
        ShopScreens.await("the refreshed brands") { brands.takeIf { (it.concatLoadingAdapter.recyclerItemsAdapter as SubBrandsAdapter).itemCount == 2 } }
    }
}
