/*
 * Drives the product page through deep links on a Robolectric main activity, with TestServer
 * answering the landing endpoint with one or a few sections. Each test but the last opens
 * /product/x1 through ShopScreens.open, waits with await until ProductLandingFragment is shown,
 * and then checks what that answer produced: the product id in the request path, a section's
 * title, a hidden view, an unfolded property row, or the reviews screen after a touch. The last
 * test shows AgeRestrictionDialogFragment on one activity, destroys that activity, and shows the
 * dialog again on a new activity, finding it by its tag both times.
 */
package ua.telviro.ui.product.landing.fragment.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.await
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer
import ua.telviro.data.rest.entities.api2.ProductInfo.AgeConfirmState
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.product.landing.dialog.AgeRestrictionDialogFragment
import ua.telviro.ui.reviews.ReviewsFragment

/** A cold /product link opens the product page, which asks the server for that product's landing and shows its sections; its rating opens the reviews */
@RunWith(RobolectricTestRunner::class)
class ProductLandingFragmentTest {
    @Test
    fun aProductLinkLoadsThatProduct() {
        // Only the landing path is answered, and the section type picks which section the page
        // builds, so this title is what the last wait looks for.
        TestServer.answer("/api/v2/product/landing", """{"params":{"sections":[{"type":"product_description","title":"Опис чобіт"}]}}""")
        val main = ShopScreens.open("/product/x1")
        val page = await("product page") { main.shown<ProductLandingFragment>() }
        // The request is polled rather than read once because the page loads after open returns;
        // firstOrNull gives null until the request arrives, which keeps await looping.
        val request = await("landing request") { TestServer.requests.firstOrNull { it.path!!.startsWith("/api/v2/product/landing") } }
        // Passing the path as the message puts the actual path in the failure report.
        assertTrue(request.path, request.path!!.contains("x1"))
        await("description section") { page.view?.findViewById<TextView>(R.id.description_title)?.takeIf { it.text.toString() == "Опис чобіт" } }
    }

    @Test
    fun touchingTheRatingOpensTheReviews() {
        TestServer.answer("/api/v2/product/landing", """{"params":{"sections":[{"type":"product_summary","name":"Кеди","price":"999","is_disabled":false,
            "rating":{"average":4.5,"reviews_total":2,"reviews_5":1,"reviews_4":1}}]}}""")
        val main = ShopScreens.open("/product/x1")
        val page = await("product page") { main.shown<ProductLandingFragment>()?.view as? ViewGroup }
        val rating = await("rating") { page.findViewById<View>(R.id.rating_container) }
        // The height is checked only after this layout pass, because views have zero height before
        // one and a touch at the centre would then land nowhere.
        ShopScreens.layOutAsPhone(main.window.decorView)
        assertTrue(rating.height > 0)
        // touched at its centre on the product page laid out as a phone
        ShopScreens.touchAtCentre(page, rating)
        await("reviews") { main.shown<ReviewsFragment>() }
    }

    @Test
    fun deliveryWithoutTryBlackKeepsTryBlackHidden() {
        TestServer.answer("/api/v2/product/landing", """{"params":{"sections":[{"type":"product_delivery","title":"Доставка","api":"/api/v2/delivery/x1"}]}}""")
        val main = ShopScreens.open("/product/x1")
        val page = await("product page") { main.shown<ProductLandingFragment>()?.view }
        await("delivery section") { page.findViewById<TextView>(R.id.delivery_title_new)?.takeIf { it.text.toString() == "Доставка" } }
        // GONE rather than INVISIBLE, so the view must take no room at all.
        assertEquals(View.GONE, page.findViewById<View>(R.id.try_black_new).visibility)
    }

    @Test
    fun aPropertyWhoseLinkedPieceIsNotInItsTextIsStillShown() {
        TestServer.answer("/api/v2/product/landing", """{"params":{"sections":[{"type":"product_description","title":"Опис"},{"type":"product_properties","title":"Характеристики",
            "age_restrictions_adult":false,"details":[{"label":"Склад","url":"","value":"Бавовна 100%","values":[{"url":"/brand/x","value":"Вовна"}]}]}]}}""")
        val main = ShopScreens.open("/product/x1")
        val page = await("product page") { main.shown<ProductLandingFragment>()?.view }
        val toggle = await("properties section") { page.findViewById<View>(R.id.product_info_link_container) }
        // the details list starts folded; touching the toggle unfolds it
        ShopScreens.touchOnPhone(main.window, toggle)
        // isShown needs the row and every ancestor to be visible, so this wait keeps failing while
        // the list stays folded, even when the text is already set.
        await("property row") { page.findViewById<TextView>(R.id.property_value)?.takeIf { it.isShown && it.text.toString() == "Бавовна 100%" } }
    }

    @Test
    fun theAgeQuestionIsAskedAgainAfterTheScreenThatAskedIsGone() {
        // asked as the product page asks it (its sections' age event reaches every started page, so it is asked directly here)
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The callback is empty because only the dialog's presence is checked.
        AgeRestrictionDialogFragment.show(first.get(), AgeConfirmState.NOT_CONFIRMED) {}
        await("age question") { first.get().supportFragmentManager.findFragmentByTag(AgeRestrictionDialogFragment.TAG) }
        // the activity goes with the question open, as on a change of the system language
        first.pause().stop().destroy()
        // A new activity has its own fragment manager, so the tag is found here only if this
        // second show adds a dialog to it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AgeRestrictionDialogFragment.show(main, AgeConfirmState.NOT_CONFIRMED) {}
        await("age question again") { main.supportFragmentManager.findFragmentByTag(AgeRestrictionDialogFragment.TAG) }
    }
}
