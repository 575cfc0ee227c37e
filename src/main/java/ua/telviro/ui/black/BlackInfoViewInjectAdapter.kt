/*
 * Dagger members injector for BlackInfoView. attach resolves a binding for each of the six
 * injected field types by key, and getDependencies reports them as member-injection dependencies.
 * injectMembers copies each binding's value onto the view's lateinit fields. attach must succeed
 * before injectMembers, since that method dereferences every binding with !!.
 */
package ua.telviro.ui.black

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import java.lang.ref.WeakReference

import ua.telviro.data.auth.AuthController
import ua.telviro.data.config.ConfigController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment

/**
 * A null provide key with the members key means this binding only fills fields of an existing view
 * and never constructs one.
 */
class `BlackInfoView$$InjectAdapter` : Binding<BlackInfoView>(
        null,
        "members/ua.telviro.ui.black.BlackInfoView", false, BlackInfoView::class.java
), MembersInjector<BlackInfoView> {

    private var restApi: Binding<RestApi>? = null
    private var authController: Binding<AuthController>? = null
    private var profileController: Binding<ProfileController>? = null
    private var baseActivity: Binding<BaseActivity>? = null
    private var baseFragment: Binding<WeakReference<BaseFragment>>? = null
    private var configController: Binding<ConfigController>? = null

    override fun attach(linker: Linker) {
        // A null from requestBinding ends attach early, leaving this and the later bindings null.
        restApi = linker.requestBinding("ua.telviro.data.rest.RestApi", BlackInfoView::class.java, this::class.java.classLoader)  as Binding<RestApi>? ?: return
        authController = linker.requestBinding("ua.telviro.data.auth.AuthController", BlackInfoView::class.java, this::class.java.classLoader)  as Binding<AuthController>? ?: return
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", BlackInfoView::class.java, this::class.java.classLoader)  as Binding<ProfileController>? ?: return
        baseActivity = linker.requestBinding("ua.telviro.ui.BaseActivity", BlackInfoView::class.java, this::class.java.classLoader)  as Binding<BaseActivity>? ?: return
        // The key spells out the generic argument, so it must match the key under which
        // WeakReference<BaseFragment> is provided.
        baseFragment = linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", BlackInfoView::class.java, this::class.java.classLoader)  as Binding<WeakReference<BaseFragment>>? ?: return
        configController = linker.requestBinding("ua.telviro.data.config.ConfigController", BlackInfoView::class.java, this::class.java.classLoader)  as Binding<ConfigController>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(restApi)
        injectMembersBindings.add(authController)
        injectMembersBindings.add(profileController)
        injectMembersBindings.add(baseActivity)
        injectMembersBindings.add(baseFragment)
        injectMembersBindings.add(configController)
    }

    /**
     * Each assignment fills one of the view's lateinit fields; a binding left null by attach makes
     * this throw.
     */
    override fun injectMembers(view: BlackInfoView) {
        view.restApi = restApi!!.get()
        view.authController = authController!!.get()
        view.profileController = profileController!!.get()
        view.baseActivity = baseActivity!!.get()
        view.baseFragment = baseFragment!!.get()
        view.configController = configController!!.get()
    }
}
