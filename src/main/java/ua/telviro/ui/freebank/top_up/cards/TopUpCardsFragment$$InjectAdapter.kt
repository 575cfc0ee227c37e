/*
 * Wires TopUpCardsFragment's injected fields through a Dagger 1 Binding. attach must run first: it
 * asks the Linker for the four collaborator bindings and BaseFragment's members binding, and keeps
 * them in nullable fields. getDependencies reports all five as members-injection dependencies. get
 * and injectMembers then copy each binding's value into the fragment's lateinit properties and
 * pass the same object to the supertype binding. Every later method dereferences these fields with
 * !!, so calling one before a complete attach throws NullPointerException.
 */
package ua.telviro.ui.freebank.top_up.cards

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.main.BaseFragment

class `TopUpCardsFragment$$InjectAdapter` : Binding<TopUpCardsFragment>(
    "ua.telviro.ui.freebank.top_up.cards.TopUpCardsFragment",
    "members/ua.telviro.ui.freebank.top_up.cards.TopUpCardsFragment",
    false,
    TopUpCardsFragment::class.java
), MembersInjector<TopUpCardsFragment>, Provider<TopUpCardsFragment> {
    /**
     * Each field stays null until attach stores the binding for its key.
     */
    private var coroutinesRestApi: Binding<CoroutinesRestApi>? = null
    private var freeBankController: Binding<FreeBankController>? = null
    private var navigationController: Binding<NavigationFragmentController>? = null
    private var profileController: Binding<ProfileController>? = null
    private var supertype: Binding<BaseFragment>? = null

    override fun attach(linker: Linker) {
        // Keys are fully qualified class names; a null result ends attach right there, leaving
        // that field and every field requested after it unset.
        coroutinesRestApi = linker.requestBinding("ua.telviro.data.rest.CoroutinesRestApi", TopUpCardsFragment::class.java, javaClass.classLoader) as Binding<CoroutinesRestApi>? ?: return
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", TopUpCardsFragment::class.java, javaClass.classLoader) as Binding<ProfileController>? ?: return
        navigationController = linker.requestBinding("ua.telviro.data.fragments.NavigationFragmentController", TopUpCardsFragment::class.java, javaClass.classLoader) as Binding<NavigationFragmentController>? ?: return
        freeBankController = linker.requestBinding("ua.telviro.ui.freebank.FreeBankController", TopUpCardsFragment::class.java, javaClass.classLoader) as Binding<FreeBankController>? ?: return
        // The members/ prefix asks for BaseFragment's field-injection binding rather than a
        // provider of a BaseFragment instance.
        supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", TopUpCardsFragment::class.java, javaClass.classLoader, false, true) as Binding<BaseFragment>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(coroutinesRestApi!!)
        injectMembersBindings.add(profileController!!)
        injectMembersBindings.add(navigationController!!)
        injectMembersBindings.add(freeBankController!!)
        injectMembersBindings.add(supertype!!)
    }

    override fun get(): TopUpCardsFragment {
        val `object` = TopUpCardsFragment()
        injectMembers(`object`)
        return `object`
    }

    override fun injectMembers(`object`: TopUpCardsFragment) {
        `object`.coroutinesRestApi = coroutinesRestApi!!.get()
        `object`.profileController = profileController!!.get()
        `object`.navigationController = navigationController!!.get()
        `object`.freeBankController = freeBankController!!.get()
        // Fields declared on BaseFragment are filled last, by its own binding.
        supertype!!.injectMembers(`object`)
    }
}
