/*
 * Dagger 1 binding that both creates NewOrderDetailsFragment and fills its @Inject fields. attach
 * asks the linker for one binding per injected field, plus the members binding of
 * BaseComposeFragment. getDependencies reports these bindings as members-injection dependencies.
 * get constructs the fragment and calls injectMembers, which copies each binding's value into the
 * matching field and then lets the supertype binding inject the base class. attach must succeed
 * before get or injectMembers is called, because the fields are lateinit.
 */
package ua.telviro.ui.orders.details.compose.details

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.HostProvider
import ua.telviro.data.auth.AuthController
import ua.telviro.data.content.ContentController
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.reviews.ReviewController
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.copmpose.BaseComposeFragment

/**
 * A provider of fragments with Dagger 1 injections run at creation
 */
@Suppress("UNCHECKED_CAST")
class `NewOrderDetailsFragment$$InjectAdapter` : Binding<NewOrderDetailsFragment>,
    Provider<NewOrderDetailsFragment>, MembersInjector<NewOrderDetailsFragment> {

    /**
     * Each field holds the linker's binding for the fragment field of the same name, looked up by
     * fully qualified type name.
     */
    private lateinit var authController: Binding<AuthController>
    private lateinit var mProfileController: Binding<ProfileController>
    private lateinit var contentController: Binding<ContentController>
    private lateinit var coroutinesRestApi: Binding<CoroutinesRestApi>
    private lateinit var baseActivity: Binding<BaseActivity>
    private lateinit var reviewController: Binding<ReviewController>
    private lateinit var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>
    private lateinit var hostProvider: Binding<HostProvider>

    /**
     * Members-injection binding for the base class, which injects the fields declared in
     * BaseComposeFragment.
     */
    private lateinit var supertype: Binding<BaseComposeFragment>

    /**
     * The provide key is the class name, and the members key is the same name prefixed with
     * "members/". false marks the binding as not a singleton, and the class is given as the
     * requiring type.
     */
    constructor() : super(
        "ua.telviro.ui.orders.details.compose.details.NewOrderDetailsFragment",
        "members/ua.telviro.ui.orders.details.compose.details.NewOrderDetailsFragment",
        false, NewOrderDetailsFragment::class.java
    )

    override fun attach(linker: Linker?) {
        with(`NewOrderDetailsFragment$$InjectAdapter`::class.java) {
            // A null binding from the linker makes attach return early, leaving this field and all
            // later ones uninitialised.
            authController = linker!!.requestBinding(
                "ua.telviro.data.auth.AuthController",
                NewOrderDetailsFragment::class.java,
                classLoader
            ) as Binding<AuthController>? ?: return
            mProfileController = linker.requestBinding(
                "ua.telviro.data.profile.ProfileController",
                NewOrderDetailsFragment::class.java,
                classLoader
            ) as Binding<ProfileController>? ?: return
            contentController = linker.requestBinding(
                "ua.telviro.data.content.ContentController",
                NewOrderDetailsFragment::class.java,
                classLoader
            ) as Binding<ContentController>? ?: return
            coroutinesRestApi = linker.requestBinding(
                "ua.telviro.data.rest.CoroutinesRestApi",
                NewOrderDetailsFragment::class.java,
                classLoader
            ) as Binding<CoroutinesRestApi>? ?: return
            baseActivity = linker.requestBinding(
                "ua.telviro.ui.BaseActivity",
                NewOrderDetailsFragment::class.java,
                classLoader
            ) as Binding<BaseActivity>? ?: return
            reviewController = linker.requestBinding(
                "ua.telviro.data.reviews.ReviewController",
                NewOrderDetailsFragment::class.java,
                classLoader
            ) as Binding<ReviewController>? ?: return
            mDeepLinkDispatcher = linker.requestBinding(
                "ua.telviro.data.fragments.DeepLinkDispatcher",
                NewOrderDetailsFragment::class.java,
                classLoader
            ) as Binding<DeepLinkDispatcher>? ?: return
            // The key string must match the fully qualified type of the hostProvider field on the
            // fragment.
            hostProvider = linker.requestBinding(
                "ua.telviro.data.HostProvider", NewOrderDetailsFragment::class.java, classLoader
            ) as Binding<HostProvider>? ?: return
            // Uses the "members/" key so that the linker supplies a binding that injects
            // BaseComposeFragment's fields rather than one that provides an instance. The two
            // trailing flags are passed through to requestBinding unchanged.
            supertype = linker.requestBinding(
                "members/ua.telviro.ui.main.copmpose.BaseComposeFragment",
                NewOrderDetailsFragment::class.java,
                classLoader,
                false,
                true
            ) as Binding<BaseComposeFragment>? ?: return
        }
    }

    /**
     * Only the second set, the members-injection dependencies, is filled. The first set stays
     * empty because get builds the fragment with a no-argument constructor and needs no bindings
     * for that.
     */
    override fun getDependencies(set: MutableSet<Binding<*>>?, set1: MutableSet<Binding<*>>?) {
        set1!!.run {
            add(authController)
            add(mProfileController)
            add(contentController)
            add(coroutinesRestApi)
            add(baseActivity)
            add(reviewController)
            add(mDeepLinkDispatcher)
            add(hostProvider)
            add(supertype)
        }
    }

    /**
     * Creates the fragment with its no-argument constructor, so every injected field is set only
     * by the injectMembers call that follows.
     */
    override fun get(): NewOrderDetailsFragment {
        val newOrderDetailsFragment = NewOrderDetailsFragment()
        injectMembers(newOrderDetailsFragment)
        return newOrderDetailsFragment
    }

    /**
     * The fields are set in the same order attach requested them. The supertype is injected last,
     * so the base-class fields are filled after this class's own fields.
     */
    override fun injectMembers(newOrderDetailsFragment: NewOrderDetailsFragment) {
        newOrderDetailsFragment.authController = authController.get()
        newOrderDetailsFragment.mProfileController = mProfileController.get()
        newOrderDetailsFragment.contentController = contentController.get()
        newOrderDetailsFragment.coroutinesRestApi = coroutinesRestApi.get()
        newOrderDetailsFragment.baseActivity = baseActivity.get()
        newOrderDetailsFragment.reviewController = reviewController.get()
        newOrderDetailsFragment.mDeepLinkDispatcher = mDeepLinkDispatcher.get()
        newOrderDetailsFragment.hostProvider = hostProvider.get()
        supertype.injectMembers(newOrderDetailsFragment)
    }
}
