/*
 * A members-injection binding that fills the two injected fields of HorizontalProductsView. attach
 * resolves both bindings by key through the Linker, getDependencies reports them, and
 * injectMembers copies their current values into the view. attach must run before the other two
 * methods, since both binding fields are lateinit.
 */
package ua.telviro.ui.product.landing.sections.products

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.profile.ProfileController

class `HorizontalProductsView$$InjectAdapter` : Binding<HorizontalProductsView>(
    null, "members/ua.telviro.ui.product.landing.sections.products.HorizontalProductsView",
    false, HorizontalProductsView::class.java), MembersInjector<HorizontalProductsView> {

    private lateinit var horizontalListLoadHelper: Binding<HorizontalListLoadHelper>
    private lateinit var profileController: Binding<ProfileController>

    /**
     * The `!!` throws if the caller passes a null set.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>?, injectMembersBindings: MutableSet<Binding<*>>?) {
        injectMembersBindings!!.add(horizontalListLoadHelper)
        injectMembersBindings.add(profileController)
    }

    /**
     * This is what ViewScope's inject call relies on, and it must finish before the view uses
     * profileController.
     */
    override fun injectMembers(element: HorizontalProductsView?) {
        element!!.horizontalListLoadHelper = horizontalListLoadHelper.get()
        element.profileController = profileController.get()
    }

    override fun attach(linker: Linker?) {
        horizontalListLoadHelper = linker!!.requestBinding(
            "ua.telviro.ui.product.landing.sections.products.HorizontalListLoadHelper",
            HorizontalProductsView::class.java,
            `HorizontalProductsView$$InjectAdapter`::class.java.classLoader
        ) as Binding<HorizontalListLoadHelper>? ?: return

        profileController = linker.requestBinding(
            "ua.telviro.data.profile.ProfileController",
            HorizontalProductsView::class.java,
            `HorizontalProductsView$$InjectAdapter`::class.java.classLoader
        ) as Binding<ProfileController>? ?: return
    }
}
