/*
 * Creates and fills a PostOfficesFragment from an object graph, acting as its binding, its
 * provider and its members injector at once. attach must run first: it asks the Linker for the
 * bindings of the three injected fields and of BaseLocationFragment's members, and stores them in
 * the nullable fields. getDependencies, get and injectMembers then read those fields with !!, so
 * they throw if attach stopped early. get builds a new fragment and passes it through
 * injectMembers.
 */
package ua.telviro.ui.address.offices

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import javax.inject.Provider

import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.content.ContentController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.address.BaseLocationFragment

class `PostOfficesFragment$$InjectAdapter` : Binding<PostOfficesFragment>("ua.telviro.ui.address.offices.PostOfficesFragment", "members/ua.telviro.ui.address.offices.PostOfficesFragment", false, PostOfficesFragment::class.java), Provider<PostOfficesFragment>, MembersInjector<PostOfficesFragment> {
    /**
     * Stays null until attach gets a binding for it, and so do the three fields below.
     */
    private var coroutinesRestApi: Binding<CoroutinesRestApi>? = null
    private var contentController: Binding<ContentController>? = null
    private var checkoutState: Binding<CheckoutState>? = null
    private var supertype: Binding<BaseLocationFragment>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // If requestBinding yields null, attach returns here and leaves this and every later field
        // null.
        coroutinesRestApi = linker.requestBinding("ua.telviro.data.rest.CoroutinesRestApi", PostOfficesFragment::class.java, `PostOfficesFragment$$InjectAdapter`::class.java.classLoader) as Binding<CoroutinesRestApi>? ?: return
        contentController = linker.requestBinding("ua.telviro.data.content.ContentController", PostOfficesFragment::class.java, `PostOfficesFragment$$InjectAdapter`::class.java.classLoader) as Binding<ContentController>? ?: return
        checkoutState = linker.requestBinding("ua.telviro.data.checkuot.CheckoutState", PostOfficesFragment::class.java, `PostOfficesFragment$$InjectAdapter`::class.java.classLoader) as Binding<CheckoutState>? ?: return
        // Requests the members binding of BaseLocationFragment rather than a provider, so
        // injectMembers can hand the fragment to it and have the base class's injected fields
        // filled.
        supertype = linker.requestBinding("members/ua.telviro.ui.address.BaseLocationFragment", PostOfficesFragment::class.java, `PostOfficesFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseLocationFragment>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        // Each !! throws a NullPointerException if attach returned before setting that field.
        injectMembersBindings.add(coroutinesRestApi!!)
        injectMembersBindings.add(contentController!!)
        injectMembersBindings.add(checkoutState!!)
        injectMembersBindings.add(supertype!!)
    }

    override fun get(): PostOfficesFragment {
        val result = PostOfficesFragment()
        injectMembers(result)
        return result
    }

    /**
     * Sets this class's three fields first and then delegates to the base class's members binding;
     * the fragment argument must not be null.
     */
    override fun injectMembers(fragment: PostOfficesFragment?) {
        fragment!!.coroutinesRestApi = coroutinesRestApi!!.get()
        fragment.contentController = contentController!!.get()
        fragment.checkoutState = checkoutState!!.get()
        supertype!!.injectMembers(fragment)
    }
}
