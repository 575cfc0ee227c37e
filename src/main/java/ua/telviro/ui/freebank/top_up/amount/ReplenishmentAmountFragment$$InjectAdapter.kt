/*
 * Lets a Dagger 1 object graph create and field-inject ReplenishmentAmountFragment. attach asks
 * the linker for bindings of the REST API, FreeBank, profile and auth controllers, and for the
 * members binding of BaseFragment. getDependencies hands all five to the graph as
 * members-injection dependencies. get builds a fragment with its no-argument constructor and
 * passes it to injectMembers, which fills the four fields and then lets the BaseFragment binding
 * inject the inherited ones. attach must run before any other method, since the binding fields are
 * lateinit.
 */
package ua.telviro.ui.freebank.top_up.amount

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.main.BaseFragment

class `ReplenishmentAmountFragment$$InjectAdapter` :
    Binding<ReplenishmentAmountFragment>(
        "ua.telviro.ui.freebank.top_up.amount.ReplenishmentAmountFragment",
        "members/ua.telviro.ui.freebank.top_up.amount.ReplenishmentAmountFragment",
        false,
        ReplenishmentAmountFragment::class.java
    ),
    Provider<ReplenishmentAmountFragment>,
    MembersInjector<ReplenishmentAmountFragment> {

    private lateinit var coroutinesRestApi: Binding<CoroutinesRestApi>
    private lateinit var freeBankController: Binding<FreeBankController>
    private lateinit var profileController: Binding<ProfileController>
    private lateinit var authController: Binding<AuthController>
    private lateinit var supertype: Binding<BaseFragment>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // When the linker returns null, attach returns at once and the fields after this one stay
        // unset.
        coroutinesRestApi = linker.requestBinding("ua.telviro.data.rest.CoroutinesRestApi", ReplenishmentAmountFragment::class.java, `ReplenishmentAmountFragment$$InjectAdapter`::class.java.classLoader) as Binding<CoroutinesRestApi>? ?: return
        freeBankController = linker.requestBinding("ua.telviro.ui.freebank.FreeBankController", ReplenishmentAmountFragment::class.java, `ReplenishmentAmountFragment$$InjectAdapter`::class.java.classLoader) as Binding<FreeBankController>? ?: return
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", ReplenishmentAmountFragment::class.java, `ReplenishmentAmountFragment$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return
        authController = linker.requestBinding("ua.telviro.data.auth.AuthController", ReplenishmentAmountFragment::class.java, `ReplenishmentAmountFragment$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
        // The members/ key asks for BaseFragment's field injection, not for a way to construct it.
        supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", ReplenishmentAmountFragment::class.java, `ReplenishmentAmountFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseFragment>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(coroutinesRestApi)
        injectMembersBindings.add(freeBankController)
        injectMembersBindings.add(profileController)
        injectMembersBindings.add(authController)
        injectMembersBindings.add(supertype)
    }

    /**
     * No instance is cached: every call builds and injects a new fragment.
     */
    override fun get(): ReplenishmentAmountFragment {
        val result = ReplenishmentAmountFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(instance: ReplenishmentAmountFragment) {
        instance.coroutinesRestApi = coroutinesRestApi.get()
        instance.freeBankController = freeBankController.get()
        instance.profileController = profileController.get()
        instance.authController = authController.get()
        // Inherited fields are injected after the fragment's own four.
        supertype.injectMembers(instance)
    }

}
