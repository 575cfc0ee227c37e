package ua.telviro.ui.wishlist.brands

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer

/** Job 21: the /me/brands link opens the subscriptions with the user's brands from the server, or the error view. */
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
    fun showsErrorViewWhenTheServerFails() {
        val brands = openBrands("""{"message":"down"}""", code = 500)
        assertEquals(View.VISIBLE, brands.binding.errorView.visibility)
    }
}
