/*
 * Performs Dagger 1 injection for CardBalanceFragment: it fills the three @Inject fields and then
 * its BaseFragment members. attach() looks up each binding from the Linker by its key and must run
 * before get() or injectMembers(), since the fields are lateinit. If any lookup yields null,
 * attach returns early and leaves the remaining fields unset. getDependencies reports all four
 * bindings. get() constructs a fresh fragment and passes it through injectMembers().
 */
package ua.telviro.ui.freebank.top_up.balance

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.main.BaseFragment

/**
 * The first key is the provide key and the second the members key. The false flag marks the
 * binding as not a singleton, so get() creates a new fragment on every call.
 */
class `CardBalanceFragment$$InjectAdapter` : Binding<CardBalanceFragment>(
    "ua.telviro.ui.freebank.top_up.balance.CardBalanceFragment",
    "members/ua.telviro.ui.freebank.top_up.balance.CardBalanceFragment",
    false,
    CardBalanceFragment::class.java
), Provider<CardBalanceFragment>, MembersInjector<CardBalanceFragment> {

    private lateinit var freeBankController: Binding<FreeBankController>
    private lateinit var profileController: Binding<ProfileController>
    private lateinit var coroutinesRestApi: Binding<CoroutinesRestApi>
    private lateinit var supertype: Binding<BaseFragment>

    override fun attach(linker: Linker) {
        coroutinesRestApi = linker.requestBinding(
            "ua.telviro.data.rest.CoroutinesRestApi",
            CardBalanceFragment::class.java, `CardBalanceFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<CoroutinesRestApi>? ?: return

        freeBankController =
            linker.requestBinding(
                "ua.telviro.ui.freebank.FreeBankController",
                CardBalanceFragment::class.java,
                `CardBalanceFragment$$InjectAdapter`::class.java.classLoader
            ) as Binding<FreeBankController>? ?: return

        profileController =
            linker.requestBinding(
                "ua.telviro.data.profile.ProfileController",
                CardBalanceFragment::class.java,
                `CardBalanceFragment$$InjectAdapter`::class.java.classLoader
            ) as Binding<ProfileController>? ?: return

        // Uses the members/ key for BaseFragment, so that binding injects the superclass fields
        // rather than providing an instance.
        supertype = linker.requestBinding(
            "members/ua.telviro.ui.main.BaseFragment", CardBalanceFragment::class.java,
            `CardBalanceFragment$$InjectAdapter`::class.java.classLoader, false, true
        ) as Binding<BaseFragment>? ?: return
    }

    override fun getDependencies(
        injectableBindings: MutableSet<Binding<*>>,
        dependencies: MutableSet<Binding<*>>
    ) {
        // All four bindings are reported as dependencies; injectableBindings is left unchanged.
        dependencies.add(coroutinesRestApi)
        dependencies.add(freeBankController)
        dependencies.add(profileController)
        dependencies.add(supertype)
    }

    override fun get(): CardBalanceFragment {
        val result = CardBalanceFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(fragment: CardBalanceFragment) {
        // Each field takes its binding's current get() value, and the superclass members are
        // filled last.
        fragment.coroutinesRestApi = coroutinesRestApi.get()
        fragment.freeBankController = freeBankController.get()
        fragment.profileController = profileController.get()
        supertype.injectMembers(fragment)
    }
}
