/*
 * Injects the two @Inject fields of BlackInfoMainHeaderView from a linker-based Dagger graph,
 * registered under that class's members key. attach asks the linker for the AuthController and
 * RestApi bindings, getDependencies reports both as member-injection dependencies, and
 * injectMembers copies each binding's value into the view. attach must run before the other two
 * methods, because they read the lateinit fields it sets.
 */
package ua.telviro.ui.black.header

import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.RestApi

class `BlackInfoMainHeaderView$$InjectAdapter` :
    Binding<BlackInfoMainHeaderView>(
        null,
        "members/ua.telviro.ui.black.header.BlackInfoMainHeaderView",
        false,
        BlackInfoMainHeaderView::class.java
    ) {
    private lateinit var authController: Binding<AuthController>
    private lateinit var mRestApi: Binding<RestApi>
    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // If the linker returns null here, attach returns early and mRestApi is never requested.
        authController = linker.requestBinding(
            "ua.telviro.data.auth.AuthController",
            BlackInfoMainHeaderView::class.java, `BlackInfoMainHeaderView$$InjectAdapter`::class.java.classLoader
        ) as Binding<AuthController>? ?: return
        mRestApi = linker.requestBinding(
            "ua.telviro.data.rest.RestApi",
            BlackInfoMainHeaderView::class.java, `BlackInfoMainHeaderView$$InjectAdapter`::class.java.classLoader
        ) as Binding<RestApi>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>?, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(authController)
        injectMembersBindings.add(mRestApi)
    }

    override fun injectMembers(`object`: BlackInfoMainHeaderView) {
        `object`.authController = authController.get()
        `object`.mRestApi = mRestApi.get()
    }
}
