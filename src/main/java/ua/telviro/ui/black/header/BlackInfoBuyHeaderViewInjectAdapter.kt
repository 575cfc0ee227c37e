/*
 * A Dagger members-injection binding for BlackInfoBuyHeaderView with a single dependency,
 * AuthController. attach resolves it through the Linker, getDependencies reports it, and
 * injectMembers assigns it to the view. attach must come first.
 */
package ua.telviro.ui.black.header

import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.auth.AuthController

// Dagger finds this members-injection binding by its class name.
class `BlackInfoBuyHeaderView$$InjectAdapter`() :
    Binding<BlackInfoBuyHeaderView>(
        null,
        "members/ua.telviro.ui.black.header.BlackInfoBuyHeaderView",
        false,
        BlackInfoBuyHeaderView::class.java
    ) {
    private lateinit var authController: Binding<AuthController>
    override fun attach(linker: Linker) {
        // A null result from the linker ends attach and leaves the field unassigned.
        authController = linker.requestBinding(
            "ua.telviro.data.auth.AuthController",
            BlackInfoBuyHeaderView::class.java, javaClass.classLoader
        ) as Binding<AuthController>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>?, injectMembersBindings: MutableSet<Binding<*>>
    ) {
        injectMembersBindings.add(authController)
    }

    override fun injectMembers(blackInfoBuyHeaderView: BlackInfoBuyHeaderView) {
        // Reading the field before attach assigns it throws UninitializedPropertyAccessException.
        blackInfoBuyHeaderView.authController = authController.get()
    }
}
