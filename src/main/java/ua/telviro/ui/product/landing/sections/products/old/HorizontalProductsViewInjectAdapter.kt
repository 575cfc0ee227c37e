/*
 * Injects the RestApi and AuthController fields of HorizontalProductsView and then the members of
 * its NewProductListView base. attach resolves all three bindings through the linker,
 * getDependencies reports them as member-injection dependencies, and injectMembers fills the two
 * fields before delegating to the base-class binding. attach must run before the other methods,
 * because the binding fields are lateinit.
 */
package ua.telviro.ui.product.landing.sections.products.old

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.products.NewProductListView

class `HorizontalProductsView$$InjectAdapter`
    : Binding<HorizontalProductsView>((null as String?), "members/ua.telviro.ui.product.landing.sections.products.old.HorizontalProductsView", false, HorizontalProductsView::class.java), MembersInjector<HorizontalProductsView> {
    private lateinit var mRestApi: Binding<RestApi>
    private lateinit var mAuthController: Binding<AuthController>
    private lateinit var supertype: Binding<NewProductListView>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // If the linker returns null, attach returns at once and the bindings after it stay unset.
        mRestApi = linker.requestBinding("ua.telviro.data.rest.RestApi", (HorizontalProductsView::class.java as Class<*>), `HorizontalProductsView$$InjectAdapter`::class.java.classLoader) as Binding<RestApi>? ?: return
        mAuthController = linker.requestBinding("ua.telviro.data.auth.AuthController", (HorizontalProductsView::class.java as Class<*>), `HorizontalProductsView$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
        supertype = linker.requestBinding("members/ua.telviro.ui.products.NewProductListView", (HorizontalProductsView::class.java as Class<*>), `HorizontalProductsView$$InjectAdapter`::class.java.classLoader, false, true) as Binding<NewProductListView>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(mRestApi)
        injectMembersBindings.add(mAuthController)
        injectMembersBindings.add(supertype)
    }

    override fun injectMembers(`object`: HorizontalProductsView) {
        `object`.mRestApi = mRestApi.get()
        `object`.mAuthController = mAuthController.get()
        // Delegating last lets the base-class binding inject the fields declared in
        // NewProductListView.
        supertype.injectMembers(`object`)
    }
}
