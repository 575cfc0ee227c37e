/*
 * A Dagger members injector for NewRegEmailView that supplies its three @Inject fields. attach
 * looks up the BaseActivity, AuthController and RestApi bindings by type key through the Linker.
 * getDependencies reports them as members-injection dependencies, and injectMembers copies each
 * binding's value into the view. attach must run before injectMembers, or the lateinit bindings
 * throw on access.
 */
package ua.telviro.ui.auth

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.BaseActivity

/**
 * Dagger binding that injects the members of [NewRegEmailView].
 **/
class `NewRegEmailView$$InjectAdapter` : Binding<NewRegEmailView>(null,
        "members/ua.telviro.ui.auth.NewRegEmailView", false, NewRegEmailView::class.java),
        MembersInjector<NewRegEmailView> {

    private lateinit var baseActivity: Binding<BaseActivity>
    private lateinit var authController: Binding<AuthController>
    private lateinit var mRestApi: Binding<RestApi>

    override fun attach(linker: Linker) {
        // Each lookup uses the fully qualified type name as its key. If a lookup returns null,
        // attach returns early and the remaining bindings stay unset.
        baseActivity = linker.requestBinding(
                "ua.telviro.ui.BaseActivity",
                NewRegEmailView::class.java,
                `NewRegEmailView$$InjectAdapter`::class.java.getClassLoader()) as Binding<BaseActivity>? ?: return
        authController = linker.requestBinding(
                "ua.telviro.data.auth.AuthController",
                NewRegEmailView::class.java,
                `NewRegEmailView$$InjectAdapter`::class.java.getClassLoader()) as Binding<AuthController>? ?: return
        mRestApi = linker.requestBinding(
                "ua.telviro.data.rest.RestApi",
                NewRegEmailView::class.java,
                `NewRegEmailView$$InjectAdapter`::class.java.getClassLoader()) as Binding<RestApi>? ?: return
    }

    /**
     * All three bindings are reported only as members-injection dependencies, because the view
     * receives them through fields rather than a constructor.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>,
                                 injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(baseActivity)
        injectMembersBindings.add(authController)
        injectMembersBindings.add(mRestApi)
    }

    /**
     * Each field receives whatever its binding returns at the moment of injection.
     */
    override fun injectMembers(`object`: NewRegEmailView) {
        `object`.baseActivity = baseActivity.get()
        `object`.authController = authController.get()
        `object`.mRestApi = mRestApi.get()
    }
}
