/*
 * Creates BlackThanksGivingFragment instances and fills their injected fields through the object
 * graph. attach must run first, because it fills the lateinit binding fields that getDependencies,
 * get and injectMembers later read. get builds a fragment with its no-argument constructor and
 * passes it to injectMembers. injectMembers sets this class's own field and then delegates to the
 * superclass binding.
 */
package ua.telviro.ui.black.cancel.unsubscribe

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import javax.inject.Provider

import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.main.BaseFragment

class `BlackThanksGivingFragment$$InjectAdapter` :
    Binding<BlackThanksGivingFragment>("ua.telviro.ui.black.cancel.unsubscribe.BlackThanksGivingFragment", "members/ua.telviro.ui.black.cancel.unsubscribe.BlackThanksGivingFragment", false, BlackThanksGivingFragment::class.java), Provider<BlackThanksGivingFragment>, MembersInjector<BlackThanksGivingFragment> {
    private lateinit var coroutinesRestApi: Binding<CoroutinesRestApi>
    private lateinit var supertype: Binding<BaseFragment>
    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        coroutinesRestApi = linker.requestBinding("ua.telviro.data.rest.CoroutinesRestApi", BlackThanksGivingFragment::class.java, javaClass.classLoader) as Binding<CoroutinesRestApi>? ?: return
        // The members/ key requests the binding that injects BaseFragment's own fields, not one
        // that constructs a BaseFragment.
        supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", BlackThanksGivingFragment::class.java, javaClass.classLoader, false, true) as Binding<BaseFragment>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>,
        injectMembersBindings: MutableSet<Binding<*>>
    ) {
        // Both bindings go into the member-injection set because they only fill fields and are not
        // needed to construct the fragment.
        injectMembersBindings.add(coroutinesRestApi)
        injectMembersBindings.add(supertype)
    }

    override fun get(): BlackThanksGivingFragment {
        val result = BlackThanksGivingFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: BlackThanksGivingFragment) {
        `object`.coroutinesRestApi = coroutinesRestApi.get()
        supertype.injectMembers(`object`)
    }
}
