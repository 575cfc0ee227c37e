/*
 * Supplies ReviewsFragment to the Dagger object graph: attach looks up bindings for the two
 * controllers and for WebsocketFragment's members, and getDependencies reports all three as
 * members-injection dependencies. injectMembers copies both controllers into the fragment and then
 * hands it to the WebsocketFragment binding. attach must run first, because getDependencies and
 * injectMembers read its lateinit fields.
 */
package ua.telviro.ui.reviews

import dagger.MembersInjector
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.auth.AuthController
import ua.telviro.data.reviews.ReviewController
import ua.telviro.ui.main.WebsocketFragment

class `ReviewsFragment$$InjectAdapter`
    : dagger.internal.Binding<ReviewsFragment>(
        "ua.telviro.ui.reviews.ReviewsFragment",
        "members/ua.telviro.ui.reviews.ReviewsFragment",
        false,
        ReviewsFragment::class.java
), Provider<ReviewsFragment>, MembersInjector<ReviewsFragment> {

    private lateinit var reviewsController: dagger.internal.Binding<ReviewController>
    private lateinit var authController: dagger.internal.Binding<AuthController>
    private lateinit var supertype: dagger.internal.Binding<WebsocketFragment>

    // A lookup that returns null ends attach early, leaving that field and every later one unset.
    override fun attach(linker: Linker) {
        reviewsController = linker.requestBinding(
                "ua.telviro.data.reviews.ReviewController",
                ReviewsFragment::class.java,
                javaClass.classLoader) as dagger.internal.Binding<ReviewController>? ?: return
        authController = linker.requestBinding(
                "ua.telviro.data.auth.AuthController",
                ReviewsFragment::class.java, javaClass.classLoader) as dagger.internal.Binding<AuthController>? ?: return
        supertype = linker.requestBinding(
                "members/ua.telviro.ui.main.WebsocketFragment", ReviewsFragment::class.java,
                javaClass.classLoader, false, true) as dagger.internal.Binding<WebsocketFragment>? ?: return
    }

    // Only injectMembersBindings is filled; getBindings is not used.
    override fun getDependencies(getBindings: MutableSet<dagger.internal.Binding<*>>?,
                                 injectMembersBindings: MutableSet<dagger.internal.Binding<*>>) {
        injectMembersBindings.apply {
            add(reviewsController)
            add(authController)
            add(supertype)
        }
    }

    override fun get(): ReviewsFragment {
        // Builds the fragment with its no-argument constructor, then injects it the same way
        // injectMembers does for existing instances.
        val result = ReviewsFragment()
        injectMembers(result)
        return result
    }

    // The fragment's own fields are set before the supertype binding fills the inherited ones.
    override fun injectMembers(reviewsFragment: ReviewsFragment) {
        reviewsFragment.reviewsController = reviewsController.get()
        reviewsFragment.authController = authController.get()
        supertype.injectMembers(reviewsFragment)
    }
}
