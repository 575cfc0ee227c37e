/*
 * Supplies the BuyController field of ProductQuantityPane. attach asks the linker for the
 * BuyController binding, getDependencies reports it, and injectMembers copies the bound instance
 * into the pane. attach must run before injectMembers, because the field stays null until then.
 */
package ua.telviro.ui.product.pane

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.ui.product.BuyController

// Dagger resolves this adapter by its class name.
class `ProductQuantityPane$$InjectAdapter` : Binding<ProductQuantityPane>(null, "members/ua.telviro.ui.product.pane.ProductQuantityPane", false, ProductQuantityPane::class.java),
    MembersInjector<ProductQuantityPane> {
    private var buyController: Binding<BuyController>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // If the linker returns null, the elvis return leaves the method before the field is
        // assigned.
        buyController = linker.requestBinding(
            "ua.telviro.ui.product.BuyController",
            ProductQuantityPane::class.java,
            `ProductQuantityPane$$InjectAdapter`::class.java.classLoader
        ) as Binding<BuyController>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        // Only the members-injection set is filled here, and getBindings is left unchanged.
        injectMembersBindings.add(buyController)
    }

    override fun injectMembers(`object`: ProductQuantityPane) {
        `object`.buyController = buyController!!.get() as BuyController
    }
}
