package ua.telviro.ui.reviews

import android.graphics.Rect
import android.view.View
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.await
import ua.telviro.ShopScreens.layOutAsPhone
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer
import ua.telviro.data.SuccessCallback
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.reviews.Review
import ua.telviro.navigation.Navigation
import ua.telviro.ui.main.MainActivity

/** The product's reviews screen lists the server's reviews and shows them laid out as a phone, opens on its questions page when asked, and a written review is posted with its text, rating and photos. */
@RunWith(RobolectricTestRunner::class)
class ReviewsFragmentTest {
    private fun openReviews(page: AbstractReviewListAdapter.Page = AbstractReviewListAdapter.Page.REVIEWS): ReviewsFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Navigation.showReviews(main, "p-1", null, page, Source.SourceList.MARKET)
        return await("reviews screen") { main.shown<ReviewsFragment>() }
    }

    @Test
    fun reviewsOfTheProductAreListed() {
        TestServer.answer("/api/v2/reviews?type=review", """{"items":[{"reference":"r1","text":"Good fit","rating":5}],"has-previous":false}""")
        TestServer.answer("/api/v2/reviews?type=question", """{"items":[{"reference":"q1","text":"True to size?"}]}""")
        val screen = openReviews()
        await("reviews listed") { screen.reviewsPageAdapter?.reviewsAdapter?.data?.takeIf { it.containsReview("r1") } }
        // laid out as a phone, the review's text takes room on the screen
        val shown = await("review shown") { layOutAsPhone(screen.requireActivity().window.decorView); arrayListOf<View>().also { screen.requireView().findViewsWithText(it, "Good fit", View.FIND_VIEWS_WITH_TEXT) }.singleOrNull() }
        assertTrue(shown.height > 0)
        val paths = TestServer.requests.map { it.path!! }
        assertTrue(paths.toString(), paths.any { it.startsWith("/api/v2/reviews?type=review") && it.contains("product-key=p-1") })
    }

    @Test
    fun productQuestionsOpenOnTheQuestionsPage() {
        // as the product page opens a product with questions and no reviews
        val screen = openReviews(AbstractReviewListAdapter.Page.QUESTIONS)
        // if this breaks, the pager has the reviews page alone: the questions page is never built nor shown
        await("questions page") { screen.reviewsPageAdapter?.questionsView?.get()?.takeIf { screen.requireView().findViewById<ViewPager>(R.id.viewpager).currentItem == 1 } }
    }

    @Test
    fun theWriteFormShowsItsTextFieldAndButtonOnAPhone() {
        ShopScreens.signIn()
        val screen = openReviews()
        screen.requireView().findViewById<View>(R.id.add_review_button).performClick()
        val form = await("write form") { screen.parentFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<AddReviewFragment>().firstOrNull()?.dialog?.window?.decorView }
        layOutAsPhone(form)
        val onScreen = Rect(0, 0, 1080, 1920)
        for (id in listOf(R.id.add_review_edittext, R.id.add_review_dialog_button)) {
            val at = Rect().also { form.findViewById<View>(id).getGlobalVisibleRect(it) }
            assertTrue("$at", !at.isEmpty && onScreen.contains(at))
        }
    }

    @Test
    fun aNewReviewIsPostedWithTextRatingAndPhotos() {
        TestServer.answer("/api/v2/reviews/add-review", """{"reference":"r9","text":"Nice","rating":4}""")
        var posted: Review? = null
        // as the add-review form does: through the reviews screen it was opened from
        openReviews().addReview("p-3", "Nice", 4, listOf("img-1"), object : SuccessCallback<Review>() {
            override fun onSuccess(result: Review) { posted = result }
        })
        assertEquals("r9", await("posted") { posted }.reference)
        val post = TestServer.requests.single { it.path!!.startsWith("/api/v2/reviews/add-review") }
        assertEquals("POST", post.method)
        assertTrue(post.path, post.path!!.contains("product-key=p-3"))
        val body = post.body.readUtf8()
        assertTrue(body, body.contains("\"text\":\"Nice\"") && body.contains("\"rating\":4") && body.contains("img-1"))
    }

    @Test
    fun reviewsAreListedForASignedInUserWhenTheirVotesCannotBeLoaded() {
        ShopScreens.signIn()
        TestServer.answer("/api/v2/reviews?type=review", """{"items":[{"reference":"r1","text":"Good fit","rating":5}],"has-previous":false}""")
        TestServer.answer("/api/v2/reviews?type=question", """{"items":[{"reference":"q1","text":"True to size?"}]}""")
        // /api/v2/reviews/vote/info is not answered: the server gives 404
        val screen = openReviews()
        await("reviews listed") { screen.reviewsPageAdapter?.reviewsAdapter?.data?.takeIf { it.containsReview("r1") } }
        assertTrue(TestServer.requests.toString(), TestServer.requests.any { it.path!!.startsWith("/api/v2/reviews/vote/info") })
    }
}
