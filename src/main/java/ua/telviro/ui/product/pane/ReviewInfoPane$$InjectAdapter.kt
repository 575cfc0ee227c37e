/*
 * Dagger 1 members injector that gives an existing ReviewInfoPane its review and auth controllers.
 * attach resolves both bindings through the linker, getDependencies adds them to the
 * members-injection set, and injectMembers reads one instance from each into the pane.
 */
package ua.telviro.ui.product.pane

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.auth.AuthController
import ua.telviro.data.reviews.ReviewController

class `ReviewInfoPane$$InjectAdapter` : Binding<ReviewInfoPane?>(null, "members/ua.telviro.ui.product.pane.ReviewInfoPane", false, ReviewInfoPane::class.java), MembersInjector<ReviewInfoPane?> {
    private lateinit var reviewController: Binding<ReviewController>
    private lateinit var authController: Binding<AuthController>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // If the linker returns null, attach returns at once and the lateinit fields after it stay
        // unset.
        reviewController = linker.requestBinding("ua.telviro.data.reviews.ReviewController", ReviewInfoPane::class.java, `ReviewInfoPane$$InjectAdapter`::class.java.classLoader) as Binding<ReviewController>? ?: return
        authController = linker.requestBinding("ua.telviro.data.auth.AuthController", ReviewInfoPane::class.java, `ReviewInfoPane$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(reviewController)
        injectMembersBindings.add(authController)
    }

    override fun injectMembers(`object`: ReviewInfoPane?) {
        // The pane must not be null, and both bindings must already be attached.
        `object`!!.reviewController = reviewController.get()
        `object`.authController = authController.get()
    }
}
