/*
 * Wires injected dependencies into CashbackExpirationFragment through a Dagger 1 binding. The
 * linker calls attach first, which resolves one binding per injected field plus a members-only
 * binding for the base fragment. getDependencies then reports those bindings for graph validation.
 * get and injectMembers read the bindings, so they rely on attach having filled them.
 */
package ua.telviro.ui.cashback.expiration

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import javax.inject.Provider

import ua.telviro.data.auth.AuthController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.main.copmpose.BaseComposeFragment

/**
 * The binding is registered under both the provide key and the "members/" key and is not a
 * singleton, so each get call builds a new fragment.
 */
class `CashbackExpirationFragment$$InjectAdapter`: Binding<CashbackExpirationFragment>(
    "ua.telviro.ui.cashback.expiration.CashbackExpirationFragment",
    "members/ua.telviro.ui.cashback.expiration.CashbackExpirationFragment", false,
    CashbackExpirationFragment::class.java
), Provider<CashbackExpirationFragment>, MembersInjector<CashbackExpirationFragment> {

    private lateinit var mRestApi: Binding<CoroutinesRestApi>
    private lateinit var profileController: Binding<ProfileController>
    private lateinit var authController: Binding<AuthController>
    private lateinit var navigationFragmentController: Binding<NavigationFragmentController>
    private lateinit var freeBankController: Binding<FreeBankController>
    private lateinit var supertype: Binding<BaseComposeFragment>

    /**
     * Each binding is looked up by its fully qualified key, with the fragment named as the
     * requester for error reporting. A null result ends attach at that point, and the fields after
     * it are not assigned.
     */
    override fun attach(linker: Linker) {
        mRestApi = linker.requestBinding("ua.telviro.data.rest.CoroutinesRestApi",
            CashbackExpirationFragment::class.java, `CashbackExpirationFragment$$InjectAdapter`::class.java.classLoader) as Binding<CoroutinesRestApi>? ?: return
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController",
            CashbackExpirationFragment::class.java, `CashbackExpirationFragment$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return
        authController = linker.requestBinding("ua.telviro.data.auth.AuthController",
            CashbackExpirationFragment::class.java, `CashbackExpirationFragment$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
        navigationFragmentController = linker.requestBinding("ua.telviro.data.fragments.NavigationFragmentController",
            CashbackExpirationFragment::class.java, `CashbackExpirationFragment$$InjectAdapter`::class.java.classLoader) as Binding<NavigationFragmentController>? ?: return
        freeBankController = linker.requestBinding("ua.telviro.ui.freebank.FreeBankController",
            CashbackExpirationFragment::class.java, `CashbackExpirationFragment$$InjectAdapter`::class.java.classLoader) as Binding<FreeBankController>? ?: return
        // The "members/" key requests only field injection for BaseComposeFragment, so the base
        // class fields get filled without a second instance being constructed.
        supertype = linker.requestBinding("members/ua.telviro.ui.main.copmpose.BaseComposeFragment",
            CashbackExpirationFragment::class.java, `CashbackExpirationFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseComposeFragment>? ?: return
    }

    /**
     * Only dependencies is filled, since this binding has no injectable members of its own to list
     * in injectables.
     */
    override fun getDependencies(injectables: MutableSet<Binding<*>>, dependencies: MutableSet<Binding<*>>) {
        dependencies.add(mRestApi)
        dependencies.add(profileController)
        dependencies.add(authController)
        dependencies.add(navigationFragmentController)
        dependencies.add(freeBankController)
        dependencies.add(supertype)
    }

    override fun get(): CashbackExpirationFragment {
        val result = CashbackExpirationFragment()
        injectMembers(result)
        return result
    }

    /**
     * The fragment's own fields are set first, then the base class fields through supertype, which
     * completes injection of the whole hierarchy.
     */
    override fun injectMembers(instance: CashbackExpirationFragment) {
        instance.mRestApi = mRestApi.get()
        instance.profileController = profileController.get()
        instance.authController = authController.get()
        instance.navigationFragmentController = navigationFragmentController.get()
        instance.freeBankController = freeBankController.get()
        supertype.injectMembers(instance)
    }

}
