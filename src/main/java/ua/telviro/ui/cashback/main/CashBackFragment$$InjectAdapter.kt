/*
 * Provides Dagger 1 runtime injection for CashBackFragment. attach asks the Linker for bindings
 * for RestApi, AuthController, ProfileController and BaseFragment's members, and keeps each one in
 * a field. getDependencies reports those bindings to the graph, get builds a fragment with its
 * no-argument constructor, and injectMembers fills the fragment's fields. attach must run before
 * get or injectMembers, because those calls dereference the fields with !! and throw if a binding
 * is still null.
 */
package ua.telviro.ui.cashback.main

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.main.BaseFragment

class `CashBackFragment$$InjectAdapter` :
    Binding<CashBackFragment>("ua.telviro.ui.cashback.main.CashBackFragment", "members/ua.telviro.ui.cashback.main.CashBackFragment", false,
        CashBackFragment::class.java
    ),
    Provider<CashBackFragment>, MembersInjector<CashBackFragment> {
    private var mRestApi: Binding<RestApi>? = null
    private var mAuthController: Binding<AuthController>? = null
    private var profileController: Binding<ProfileController>? = null
    private var supertype: Binding<BaseFragment>? = null
    override fun attach(linker: Linker) {
        // The `?: return` ends attach at the first binding the linker cannot supply, so every
        // field after it stays null.
        mRestApi = linker.requestBinding("ua.telviro.data.rest.RestApi", CashBackFragment::class.java, `CashBackFragment$$InjectAdapter`::class.java.classLoader) as Binding<RestApi>? ?: return
        mAuthController = linker.requestBinding("ua.telviro.data.auth.AuthController", CashBackFragment::class.java, `CashBackFragment$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", CashBackFragment::class.java, `CashBackFragment$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return
        // The "members/" key requests BaseFragment's field-injection binding rather than a
        // provider of BaseFragment instances.
        supertype = linker.requestBinding(
            "members/ua.telviro.ui.main.BaseFragment", CashBackFragment::class.java,
            `CashBackFragment$$InjectAdapter`::class.java.classLoader, false, true
        ) as Binding<BaseFragment>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>?>,
        injectMembersBindings: MutableSet<Binding<*>?>
    ) {
        // All four bindings count as members-injection dependencies; getBindings stays empty
        // because get needs nothing beyond the constructor.
        injectMembersBindings.add(mRestApi)
        injectMembersBindings.add(mAuthController)
        injectMembersBindings.add(profileController)
        injectMembersBindings.add(supertype)
    }

    override fun get(): CashBackFragment {
        val result = CashBackFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: CashBackFragment) {
        `object`.mRestApi = mRestApi!!.get()
        `object`.mAuthController = mAuthController!!.get()
        `object`.profileController = profileController!!.get()
        // After this class sets its own three fields, the supertype binding sets the fields
        // BaseFragment declares.
        supertype!!.injectMembers(`object`)
    }
}
