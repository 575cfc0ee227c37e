/*
 * Injects the single @Inject field of BlackInfoStateViewNew, authController, from a linker-based
 * Dagger graph. attach requests the AuthController binding, getDependencies lists it for member
 * injection, and injectMembers assigns its value to the view. attach must come first, because the
 * other two methods read the lateinit field it sets.
 */
package ua.telviro.ui.black.header

import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.auth.AuthController

class `BlackInfoStateViewNew$$InjectAdapter` :
    Binding<BlackInfoStateViewNew>(
        null,
        "members/ua.telviro.ui.black.header.BlackInfoStateViewNew",
        false,
        BlackInfoStateViewNew::class.java
    ) {
    private lateinit var authController: Binding<AuthController>
    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        authController = linker.requestBinding(
            "ua.telviro.data.auth.AuthController",
            BlackInfoStateViewNew::class.java, `BlackInfoStateViewNew$$InjectAdapter`::class.java.classLoader
        ) as Binding<AuthController>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>?, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(authController)
    }

    override fun injectMembers(`object`: BlackInfoStateViewNew) {
        `object`.authController = authController.get()
    }
}
