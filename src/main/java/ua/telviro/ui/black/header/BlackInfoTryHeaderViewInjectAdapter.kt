/*
 * Member-injection binding for BlackInfoTryHeaderView. attach asks the linker for three bindings,
 * getDependencies reports them, and injectMembers copies one instance of each into the view's
 * matching fields. attach has to run first, because the binding fields are lateinit.
 */
package ua.telviro.ui.black.header

import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi

class `BlackInfoTryHeaderView$$InjectAdapter` :
        Binding<BlackInfoTryHeaderView>(null, "members/ua.telviro.ui.black.header.BlackInfoTryHeaderView", false, BlackInfoTryHeaderView::class.java) {
    private lateinit var authController: Binding<AuthController>
    private lateinit var profileController: Binding<ProfileController>
    private lateinit var mRestApi: Binding<RestApi>

    override fun attach(linker: Linker) {
        // If the linker returns null for a key, attach returns at once and leaves that field and
        // the ones after it unset; reading them later throws UninitializedPropertyAccessException.
        authController = linker.requestBinding("ua.telviro.data.auth.AuthController", BlackInfoTryHeaderView::class.java, `BlackInfoTryHeaderView$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", BlackInfoTryHeaderView::class.java, `BlackInfoTryHeaderView$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return
        mRestApi = linker.requestBinding("ua.telviro.data.rest.RestApi", BlackInfoTryHeaderView::class.java, `BlackInfoTryHeaderView$$InjectAdapter`::class.java.classLoader) as Binding<RestApi>? ?: return
    }

    /**
     * Reports the same three bindings that attach requested.
     */
    override fun getDependencies(bindings: MutableSet<Binding<*>>?, dependencies: MutableSet<Binding<*>>) {
        dependencies.add(authController)
        dependencies.add(profileController)
        dependencies.add(mRestApi)
    }

    /**
     * Each get() supplies the instance written into the field of the same name on the view.
     */
    override fun injectMembers(view: BlackInfoTryHeaderView) {
        view.authController = authController.get()
        view.profileController = profileController.get()
        view.mRestApi = mRestApi.get()
    }
}
