/*
 * Builds ProductLandingFragment instances and fills their injected fields through Dagger's Binding
 * and Linker graph. attach looks up one Binding per dependency by its key string, and
 * getDependencies reports those bindings to the graph. get and injectMembers then copy each
 * binding's current value into the matching fragment field and hand BaseFragment's own fields to
 * its members binding. attach must finish before getDependencies, get or injectMembers, because
 * the lateinit fields are assigned only there.
 */
package ua.telviro.ui.product.landing.fragment.main

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.story.StoryController
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.product.ProductTitleToolbar
import ua.telviro.ui.product.landing.BuyLandingController

/**
 * The first key string names the instance provider and the "members/" key names field-only
 * injection; the class passed last is the type this binding serves.
 */
class `ProductLandingFragment$$InjectAdapter` : Binding<ProductLandingFragment>("ua.telviro.ui.product.landing.fragment.main.ProductLandingFragment", "members/ua.telviro.ui.product.landing.fragment.main.ProductLandingFragment", false, ProductLandingFragment::class.java), Provider<ProductLandingFragment>, MembersInjector<ProductLandingFragment> {

    private lateinit var mProductTitleToolbar: Binding<ProductTitleToolbar>
    private lateinit var mRestApi: Binding<CoroutinesRestApi>
    private lateinit var authController: Binding<AuthController>
    private lateinit var profileController: Binding<ProfileController>
    private lateinit var freeBankController: Binding<FreeBankController>
    private lateinit var buyLandingController: Binding<BuyLandingController>
    private lateinit var storyController: Binding<StoryController>
    private lateinit var supertype: Binding<BaseFragment>

    override fun attach(linker: Linker) {
        // A null binding from the linker ends attach at that point, so this field and every one
        // after it stay unassigned and reading them throws UninitializedPropertyAccessException.
        mProductTitleToolbar = linker.requestBinding("ua.telviro.ui.product.ProductTitleToolbar", ProductLandingFragment::class.java, this.javaClass.classLoader) as Binding<ProductTitleToolbar>? ?: return
        mRestApi = linker.requestBinding("ua.telviro.data.rest.CoroutinesRestApi", ProductLandingFragment::class.java, this.javaClass.classLoader) as Binding<CoroutinesRestApi>? ?: return
        authController = linker.requestBinding("ua.telviro.data.auth.AuthController", ProductLandingFragment::class.java, this.javaClass.classLoader) as Binding<AuthController>? ?: return
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", ProductLandingFragment::class.java, this.javaClass.classLoader) as Binding<ProfileController>? ?: return
        freeBankController = linker.requestBinding("ua.telviro.ui.freebank.FreeBankController", ProductLandingFragment::class.java, this.javaClass.classLoader) as Binding<FreeBankController>? ?: return
        buyLandingController = linker.requestBinding("ua.telviro.ui.product.landing.BuyLandingController", ProductLandingFragment::class.java, this.javaClass.classLoader) as Binding<BuyLandingController>? ?: return
        storyController = linker.requestBinding("ua.telviro.data.story.StoryController", ProductLandingFragment::class.java, this.javaClass.classLoader) as Binding<StoryController>? ?: return
        // The "members/" key asks only for BaseFragment's field injection, so the superclass's
        // dependencies are resolved by its own binding rather than listed here.
        supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", ProductLandingFragment::class.java, this.javaClass.classLoader, false, true) as Binding<BaseFragment>? ?: return
    }

    /**
     * Only the dependencies set is filled and injectable is ignored; when dependencies is null,
     * nothing is recorded.
     */
    override fun getDependencies(injectable: Set<Binding<*>>?, dependencies: MutableSet<Binding<*>>?) {
        dependencies?.add(mProductTitleToolbar)
        dependencies?.add(mRestApi)
        dependencies?.add(authController)
        dependencies?.add(profileController)
        dependencies?.add(freeBankController)
        dependencies?.add(buyLandingController)
        dependencies?.add(storyController)
        dependencies?.add(supertype)
    }

    /**
     * The fragment is made with its no-argument constructor, so every dependency arrives through
     * injectMembers instead of constructor parameters.
     */
    override fun get(): ProductLandingFragment {
        val result = ProductLandingFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(fragment: ProductLandingFragment) {
        fragment.mProductTitleToolbar = mProductTitleToolbar.get()
        fragment.mRestApi = mRestApi.get()
        fragment.authController = authController.get()
        fragment.profileController = profileController.get()
        fragment.freeBankController = freeBankController.get()
        fragment.buyLandingController = buyLandingController.get()
        fragment.storyController = storyController.get()

        // Runs after the subclass fields are set, so BaseFragment's injected fields are filled by
        // the supertype binding, which this adapter does not list.
        supertype.injectMembers(fragment)
    }

}
