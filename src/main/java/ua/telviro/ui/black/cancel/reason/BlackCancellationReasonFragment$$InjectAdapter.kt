/*
 * Provides Dagger with a binding that creates BlackCancellationReasonFragment and fills its
 * injected field. The linker first calls attach, which requests by key the CoroutinesRestApi
 * binding and the BaseFragment members binding. getDependencies reports both of these as
 * member-injection dependencies. get builds a new fragment and passes it to injectMembers.
 * injectMembers sets coroutinesRestApi and then lets the BaseFragment binding inject the inherited
 * members.
 */
package ua.telviro.ui.black.cancel.reason

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.main.BaseFragment

class `BlackCancellationReasonFragment$$InjectAdapter` : Binding<BlackCancellationReasonFragment>
("ua.telviro.ui.black.cancel.reason.BlackCancellationReasonFragment",
    "members/ua.telviro.ui.black.cancel.reason.BlackCancellationReasonFragment",
    false, BlackCancellationReasonFragment::class.java), Provider<BlackCancellationReasonFragment>, MembersInjector<BlackCancellationReasonFragment> {

    private var coroutinesRestApi: Binding<CoroutinesRestApi>? = null
    private var supertype: Binding<BaseFragment>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker?) {
        coroutinesRestApi = linker?.requestBinding("ua.telviro.data.rest.CoroutinesRestApi", BlackCancellationReasonFragment::class.java, javaClass.classLoader) as Binding<CoroutinesRestApi>?
        supertype = linker?.requestBinding("members/ua.telviro.ui.main.BaseFragment", BlackCancellationReasonFragment::class.java, javaClass.classLoader, false, true) as Binding<BaseFragment>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>?, injectMembersBindings: MutableSet<Binding<*>?>?) {
        injectMembersBindings?.add(coroutinesRestApi)
        injectMembersBindings?.add(supertype)
    }

    override fun get(): BlackCancellationReasonFragment {
        val result = BlackCancellationReasonFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(object_: BlackCancellationReasonFragment) {
        // Both bindings stay null until attach has run, so calling this earlier fails at the !!
        // checks.
        object_.coroutinesRestApi = this.coroutinesRestApi!!.get()
        supertype!!.injectMembers(object_)
    }
}
