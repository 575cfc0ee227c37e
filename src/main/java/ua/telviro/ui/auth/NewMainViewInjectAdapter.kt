/*
 * Binds NewMainView's injected fields for Dagger: attach looks up one binding per field through
 * the Linker, getDependencies reports those bindings so the graph links them, and injectMembers
 * copies each binding's instance into the matching public field of the view. attach must run
 * before injectMembers, since the binding fields stay null until then.
 */
package ua.telviro.ui.auth

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.auth.fb.FBAuthHelper
import ua.telviro.ui.auth.google.GAuthHelper

/**
 * The null provide key with a members key makes this binding only fill in an existing NewMainView
 * rather than create one; false marks it as not a singleton.
 */
class `NewMainView$$InjectAdapter` : Binding<NewMainView>(null, "members/ua.telviro.ui.auth.NewMainView", false, NewMainView::class.java), MembersInjector<NewMainView> {

    private var fbAuthHelper: Binding<FBAuthHelper>? = null
    private var gAuthHelper: Binding<GAuthHelper>? = null
    private var baseActivity: Binding<BaseActivity>? = null
    private var mRestApi: Binding<RestApi>? = null
    private var authController: Binding<AuthController>? = null

    override fun attach(linker: Linker) {
        // Each lookup uses the class name string and this adapter's class loader; a null result
        // returns early, leaving this and all later binding fields null.
        fbAuthHelper = linker.requestBinding("ua.telviro.ui.auth.fb.FBAuthHelper", NewMainView::class.java, `NewMainView$$InjectAdapter`::class.java.classLoader) as Binding<FBAuthHelper>? ?: return
        gAuthHelper = linker.requestBinding("ua.telviro.ui.auth.google.GAuthHelper", NewMainView::class.java, `NewMainView$$InjectAdapter`::class.java.classLoader) as Binding<GAuthHelper>? ?: return
        baseActivity = linker.requestBinding("ua.telviro.ui.BaseActivity", NewMainView::class.java, `NewMainView$$InjectAdapter`::class.java.classLoader) as Binding<BaseActivity>? ?: return
        mRestApi = linker.requestBinding("ua.telviro.data.rest.RestApi", NewMainView::class.java, `NewMainView$$InjectAdapter`::class.java.classLoader) as Binding<RestApi>? ?: return
        authController = linker.requestBinding("ua.telviro.data.auth.AuthController", NewMainView::class.java, `NewMainView$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
    }

    /**
     * Every binding goes into the members set and none into the get set, as the view is only
     * member-injected.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(fbAuthHelper)
        injectMembersBindings.add(gAuthHelper)
        injectMembersBindings.add(baseActivity)
        injectMembersBindings.add(mRestApi)
        injectMembersBindings.add(authController)
    }

    /**
     * A !! here throws if attach returned early and left a binding null.
     */
    override fun injectMembers(member: NewMainView) {
        member.fbAuthHelper = fbAuthHelper!!.get()
        member.gAuthHelper = gAuthHelper!!.get()
        member.baseActivity = baseActivity!!.get()
        member.mRestApi = mRestApi!!.get()
        member.authController = authController!!.get()
    }
}
