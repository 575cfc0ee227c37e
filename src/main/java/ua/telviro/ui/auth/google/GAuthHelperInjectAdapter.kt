/*
 * Dagger binding that builds GAuthHelper. attach resolves the AuthController binding through the
 * linker, getDependencies reports that binding, and get constructs a new GAuthHelper from it on
 * each call.
 */
package ua.telviro.ui.auth.google

import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.auth.AuthController

// Dagger looks this adapter up by the name "<class>$$InjectAdapter"
class `GAuthHelper$$InjectAdapter` : Binding<GAuthHelper>("ua.telviro.ui.auth.google.GAuthHelper", "members/ua.telviro.ui.auth.google.GAuthHelper", true, GAuthHelper::class.java), Provider<GAuthHelper> {

    private lateinit var authController: Binding<AuthController>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // If the linker returns null, attach returns early and authController stays uninitialized,
        // so a later call to get would throw.
        authController = linker.requestBinding("ua.telviro.data.auth.AuthController", GAuthHelper::class.java,
                `GAuthHelper$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        getBindings.add(authController)
    }

    override fun get(): GAuthHelper {
        return GAuthHelper(authController.get())
    }

}
