/*
 * Member-injection binding for BuyOptionItemView. attach requests two bindings from the linker,
 * getDependencies lists them, and injectMembers assigns their instances to the view. attach must
 * come first, because both fields are lateinit.
 */
package ua.telviro.ui.black.header.buy

import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.RestApi

class `BuyOptionItemView$$InjectAdapter` :
        Binding<BuyOptionItemView>(null, "members/ua.telviro.ui.black.header.buy.BuyOptionItemView", false, BuyOptionItemView::class.java) {
    private lateinit var authController: Binding<AuthController>
    private lateinit var mRestApi: Binding<RestApi>

    override fun attach(linker: Linker) {
        // A null result returns early and leaves this field and any later field unset.
        authController = linker.requestBinding("ua.telviro.data.auth.AuthController", BuyOptionItemView::class.java, `BuyOptionItemView$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
        mRestApi = linker.requestBinding("ua.telviro.data.rest.RestApi", BuyOptionItemView::class.java, `BuyOptionItemView$$InjectAdapter`::class.java.classLoader) as Binding<RestApi>? ?: return
    }

    override fun getDependencies(bindings: MutableSet<Binding<*>>?, dependencies: MutableSet<Binding<*>>) {
        dependencies.add(authController)
        dependencies.add(mRestApi)
    }

    /**
     * A fresh get() runs for every view that is injected.
     */
    override fun injectMembers(view: BuyOptionItemView) {
        view.authController = authController.get()
        view.mRestApi = mRestApi.get()
    }
}
