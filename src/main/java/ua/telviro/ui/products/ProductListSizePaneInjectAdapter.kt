/*
 * Injects the pane's members through the Dagger 1 runtime. attach asks the linker for the
 * BuyController and AuthController bindings by key, getDependencies reports both as
 * member-injection dependencies, and injectMembers copies their instances into the pane's lateinit
 * fields. attach must run before the other two methods, or reading the unset lateinit bindings
 * throws.
 */
package ua.telviro.ui.products

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.auth.AuthController
import ua.telviro.ui.product.BuyController

class `ProductListSizePane$$InjectAdapter` : Binding<ProductListSizePane>(null, "members/ua.telviro.ui.products.ProductListSizePane", false, ProductListSizePane::class.java), MembersInjector<ProductListSizePane> {

    private lateinit var buyController: Binding<BuyController>
    private lateinit var authController: Binding<AuthController>

    override fun attach(linker: Linker) {
        // If the linker returns null for either key, attach returns at once, and any binding not
        // yet assigned stays unset.
        buyController = linker.requestBinding("ua.telviro.ui.product.BuyController", ProductListSizePane::class.java, `ProductListSizePane$$InjectAdapter`::class.java.classLoader) as Binding<BuyController>? ?: return
        authController = linker.requestBinding("ua.telviro.data.auth.AuthController", ProductListSizePane::class.java, `ProductListSizePane$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(buyController)
        injectMembersBindings.add(authController)
    }

    override fun injectMembers(paneProductListSize: ProductListSizePane) {
        paneProductListSize.buyController = buyController.get()
        paneProductListSize.authController = authController.get()
    }
}
