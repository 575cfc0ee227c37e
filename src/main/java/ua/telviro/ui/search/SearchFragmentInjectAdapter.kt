/*
 * Tells a Dagger 1 object graph how to build and fill a SearchFragment. attach must run first: it
 * asks the Linker for the bindings of RestApi, DeepLinkDispatcher, HostProvider and the
 * BaseFragment members by key string. The other methods assume those bindings are non-null and
 * throw a NullPointerException otherwise. get creates a new fragment and passes it to
 * injectMembers, which sets the three fields and then lets the BaseFragment binding inject the
 * inherited members.
 */
package ua.telviro.ui.search

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.main.BaseFragment

/**
 * The two key strings name this type in the graph, the "members/" one for field injection; false
 * marks the binding as not a singleton.
 */
class `SearchFragment$$InjectAdapter` : Binding<SearchFragment>(
    "ua.telviro.ui.search.SearchFragment", 
    "members/ua.telviro.ui.search.SearchFragment", 
    false, 
    SearchFragment::class.java
), Provider<SearchFragment>, MembersInjector<SearchFragment> {
    private var mRestApi: Binding<RestApi>? = null
    private var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>? = null
    private var hostProvider: Binding<HostProvider>? = null
    private var supertype: Binding<BaseFragment>? = null

    override fun attach(linker: Linker) {
        mRestApi = linker.requestBinding(
            "ua.telviro.data.rest.RestApi", 
            SearchFragment::class.java, 
            `SearchFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<RestApi>?
        mDeepLinkDispatcher = linker.requestBinding(
            "ua.telviro.data.fragments.DeepLinkDispatcher", 
            SearchFragment::class.java, 
            `SearchFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<DeepLinkDispatcher>?
        hostProvider = linker.requestBinding(
            "ua.telviro.data.HostProvider", 
            SearchFragment::class.java, 
            `SearchFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<HostProvider>?
        supertype = linker.requestBinding(
            "members/ua.telviro.ui.main.BaseFragment", 
            SearchFragment::class.java, 
            `SearchFragment$$InjectAdapter`::class.java.classLoader, 
            false, 
            true
        ) as Binding<BaseFragment>?
    }

    /**
     * Lists all four bindings as members-injection dependencies, so the graph links them before
     * injection happens.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(mRestApi!!)
        injectMembersBindings.add(mDeepLinkDispatcher!!)
        injectMembersBindings.add(hostProvider!!)
        injectMembersBindings.add(supertype!!)
    }

    override fun get(): SearchFragment {
        val result = SearchFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: SearchFragment) {
        `object`.mRestApi = mRestApi!!.get()
        `object`.mDeepLinkDispatcher = mDeepLinkDispatcher!!.get()
        `object`.hostProvider = hostProvider!!.get()
        // Inherited members are injected after this class's own three fields.
        supertype!!.injectMembers(`object`)
    }
}
