/*
 * Wires four dependencies into a BaseReviewView's injected fields through Dagger 1's runtime
 * binding model. attach looks up each binding by its type-name key through the Linker.
 * getDependencies reports those bindings as members-injection dependencies so the graph can link
 * them. injectMembers then reads a value from each binding and assigns it to the view. attach has
 * to run before the other two methods, because the lateinit fields are only set there.
 */
package ua.telviro.ui.reviews

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.HostProvider
import ua.telviro.data.auth.AuthController
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.reviews.ReviewController

class `BaseReviewView$$InjectAdapter` :
    Binding<BaseReviewView>(null, "members/ua.telviro.ui.reviews.BaseReviewView", false, BaseReviewView::class.java),
    MembersInjector<BaseReviewView> {
    private lateinit var reviewController: Binding<ReviewController>
    private lateinit var authController: Binding<AuthController>
    private lateinit var deepLinkDispatcher: Binding<DeepLinkDispatcher>
    private lateinit var hostProvider: Binding<HostProvider>

    /**
     * Implement this method to retrieve the bindings of all objects your binding will need. Do not
     * interact with the other bindings in this method, as they aren't ready yet.
     */
    override fun attach(linker: Linker) {
        // A null binding from the linker makes attach return at once, so this field and every
        // field after it stay unassigned.
        reviewController =
            linker.requestBinding("ua.telviro.data.reviews.ReviewController", BaseReviewView::class.java, javaClass.classLoader) as Binding<ReviewController>? ?: return
        authController =
            linker.requestBinding("ua.telviro.data.auth.AuthController", BaseReviewView::class.java, javaClass.classLoader) as Binding<AuthController>? ?: return
        deepLinkDispatcher =
            linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", BaseReviewView::class.java, javaClass.classLoader) as Binding<DeepLinkDispatcher>? ?: return
        hostProvider =
            linker.requestBinding("ua.telviro.data.HostProvider", BaseReviewView::class.java, javaClass.classLoader) as Binding<HostProvider>? ?: return
    }

    /**
     * Only the members-injection set is filled, because this binding has a null provide key and
     * never constructs a BaseReviewView itself.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>?, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(reviewController)
        injectMembersBindings.add(authController)
        injectMembersBindings.add(deepLinkDispatcher)
        injectMembersBindings.add(hostProvider)
    }

    /**
     * Injects any `@Inject` annotated fields in the given object.
     */
    override fun injectMembers(`object`: BaseReviewView?) {
        // The `!!` throws a NullPointerException on a null target before any field is set; each
        // get() resolves its binding at the moment of injection.
        `object`!!.reviewController = reviewController.get()
        `object`.authController = authController.get()
        `object`.deepLinkDispatcher = deepLinkDispatcher.get()
        `object`.hostProvider = hostProvider.get()
    }
}
