/*
 * Fills the three @Inject fields of BrandsView through Dagger's Binding and MembersInjector
 * contracts. attach has to run first: it asks the Linker for the AuthController, RestApi and
 * NavigationFragmentController bindings by their type keys. getDependencies then reports those
 * bindings as members-injection dependencies, and injectMembers copies each binding's current
 * instance into the matching field of the view.
 */
package ua.telviro.ui.brands

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.auth.AuthController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.RestApi

class `BrandsView$$InjectAdapter` : Binding<BrandsView>(null, "members/ua.telviro.ui.brands.BrandsView", false, BrandsView::class.java), MembersInjector<BrandsView> {
    private lateinit var mAuthController: Binding<AuthController>
    private lateinit var mRestApi: Binding<RestApi>
    private lateinit var navigationController: Binding<NavigationFragmentController>

    /**
     * If any requestBinding call yields null, the method returns at once and every later field
     * stays unset, so getDependencies or injectMembers would then throw
     * UninitializedPropertyAccessException.
     */
    override fun attach(linker: Linker) {
        mAuthController = linker.requestBinding(
            "ua.telviro.data.auth.AuthController",
            BrandsView::class.java,
            `BrandsView$$InjectAdapter`::class.java.classLoader
        ) as Binding<AuthController>? ?: return
        mRestApi = linker.requestBinding(
            "ua.telviro.data.rest.RestApi",
            BrandsView::class.java,
            `BrandsView$$InjectAdapter`::class.java.classLoader
        ) as Binding<RestApi>? ?: return
        navigationController = linker.requestBinding(
            "ua.telviro.data.fragments.NavigationFragmentController",
            BrandsView::class.java,
            `BrandsView$$InjectAdapter`::class.java.classLoader
        ) as Binding<NavigationFragmentController>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(mAuthController)
        injectMembersBindings.add(mRestApi)
        injectMembersBindings.add(navigationController)
    }

    /**
     * The fields are assigned one after another with no null checks, so each binding must already
     * be attached.
     */
    override fun injectMembers(fragment: BrandsView) {
        fragment.mAuthController = mAuthController.get()
        fragment.mRestApi = mRestApi.get()
        fragment.navigationController = navigationController.get()
    }
}
