/*
 * Dagger binding that both creates a ReturnOrderFragment and fills the injected fields of an
 * existing one. attach looks up bindings for the three field types and for the members of
 * BaseComposeFragment. getDependencies reports those bindings to the graph. get builds a fragment
 * with the no-argument constructor and hands it to injectMembers. attach must run before get or
 * injectMembers, because both dereference the stored bindings with !!.
 */
package ua.telviro.ui.orders.details.compose.return_info

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import javax.inject.Provider

import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.main.copmpose.BaseComposeFragment

/**
 * The plain key and the members/ key both resolve here, so the graph can hand out a new fragment
 * or inject an existing one.
 */
class `ReturnOrderFragment$$InjectAdapter` : Binding<ReturnOrderFragment>(
    "ua.telviro.ui.orders.details.compose.return_info.ReturnOrderFragment",
    "members/ua.telviro.ui.orders.details.compose.return_info.ReturnOrderFragment",
    false,
    ReturnOrderFragment::class.java
), Provider<ReturnOrderFragment>,
    MembersInjector<ReturnOrderFragment> {
    /**
     * Each binding field stays null until attach resolves it.
     */
    private var coroutinesRestApi: Binding<CoroutinesRestApi>? = null
    private var hostProvider: Binding<HostProvider>? = null
    private var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>? = null
    private var supertype: Binding<BaseComposeFragment>? = null

    @Override
    override fun attach(linker: Linker) {
        // A null result ends attach at once, leaving this field and every later one null.
        coroutinesRestApi = linker.requestBinding(
            "ua.telviro.data.rest.CoroutinesRestApi",
            ReturnOrderFragment::class.java,
            `ReturnOrderFragment$$InjectAdapter`::class.java.getClassLoader()
        ) as Binding<CoroutinesRestApi>? ?: return
        hostProvider = linker.requestBinding(
            "ua.telviro.data.HostProvider",
            ReturnOrderFragment::class.java,
            `ReturnOrderFragment$$InjectAdapter`::class.java.getClassLoader()
        ) as Binding<HostProvider>? ?: return
        mDeepLinkDispatcher = linker.requestBinding(
            "ua.telviro.data.fragments.DeepLinkDispatcher",
            ReturnOrderFragment::class.java,
            `ReturnOrderFragment$$InjectAdapter`::class.java.getClassLoader()
        ) as Binding<DeepLinkDispatcher>? ?: return
        // The members/ key asks for the binding that injects BaseComposeFragment's fields, not one
        // that constructs it.
        supertype = linker.requestBinding(
            "members/ua.telviro.ui.main.copmpose.BaseComposeFragment",
            ReturnOrderFragment::class.java,
            `ReturnOrderFragment$$InjectAdapter`::class.java.getClassLoader(),
            false,
            true
        ) as Binding<BaseComposeFragment>? ?: return
    }

    @Override
    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>?,
        injectMembersBindings: MutableSet<Binding<*>?>
    ) {
        // getBindings gets nothing because get passes no constructor arguments; all four bindings
        // are needed only for member injection.
        injectMembersBindings.add(coroutinesRestApi)
        injectMembersBindings.add(hostProvider)
        injectMembersBindings.add(mDeepLinkDispatcher)
        injectMembersBindings.add(supertype)
    }

    @Override
    override fun get(): ReturnOrderFragment {
        val result = ReturnOrderFragment()
        injectMembers(result)
        return result
    }

    @Override
    override fun injectMembers(`object`: ReturnOrderFragment) {
        `object`.coroutinesRestApi = coroutinesRestApi!!.get()
        `object`.hostProvider = hostProvider!!.get()
        `object`.mDeepLinkDispatcher = mDeepLinkDispatcher!!.get()
        // The superclass fields are injected after this class's own fields.
        supertype!!.injectMembers(`object`)
    }
}
