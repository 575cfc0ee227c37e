/*
 * Builds and fills StatusOrderFragment for the object graph. attach looks up one binding per
 * injected field, plus a members binding for BaseComposeFragment, and getDependencies reports
 * them. get and injectMembers copy each binding's value into the fragment. attach has to complete
 * first, because the other methods read the lateinit binding fields it sets.
 */
package ua.telviro.ui.orders.details.compose.status

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.copmpose.BaseComposeFragment

/**
 * The first key is for providing the type and the second, with the members/ prefix, is for member
 * injection. get builds a new fragment on each call.
 */
class `StatusOrderFragment$$InjectAdapter` :
    Binding<StatusOrderFragment>(
        "ua.telviro.ui.orders.details.compose.status.StatusOrderFragment",
        "members/ua.telviro.ui.orders.details.compose.status.StatusOrderFragment",
        false,
        StatusOrderFragment::class.java
    ),
    Provider<StatusOrderFragment>,
    MembersInjector<StatusOrderFragment> {
    private lateinit var coroutinesRestApi: Binding<CoroutinesRestApi>
    private lateinit var hostProvider: Binding<HostProvider>
    private lateinit var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>
    private lateinit var baseActivity: Binding<BaseActivity>
    private lateinit var supertype: Binding<BaseComposeFragment>

    /**
     * Each lookup ends the method on a null result, leaving that field and all later ones unset,
     * so getDependencies and injectMembers would then throw on them.
     */
    override fun attach(linker: Linker) {
        coroutinesRestApi = linker.requestBinding(
            "ua.telviro.data.rest.CoroutinesRestApi",
            StatusOrderFragment::class.java,
            `StatusOrderFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<CoroutinesRestApi>? ?: return
        hostProvider = linker.requestBinding(
            "ua.telviro.data.HostProvider",
            StatusOrderFragment::class.java,
            `StatusOrderFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<HostProvider>? ?: return
        mDeepLinkDispatcher = linker.requestBinding(
            "ua.telviro.data.fragments.DeepLinkDispatcher",
            StatusOrderFragment::class.java,
            `StatusOrderFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<DeepLinkDispatcher>? ?: return
        baseActivity = linker.requestBinding(
            "ua.telviro.ui.BaseActivity",
            StatusOrderFragment::class.java,
            `StatusOrderFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<BaseActivity>? ?: return
        // Uses the members/ key so it resolves injection of BaseComposeFragment's own fields
        // rather than an instance of it.
        supertype = linker.requestBinding(
            "members/ua.telviro.ui.main.copmpose.BaseComposeFragment",
            StatusOrderFragment::class.java,
            `StatusOrderFragment$$InjectAdapter`::class.java.classLoader, false, true
        ) as Binding<BaseComposeFragment>? ?: return
    }

    override fun getDependencies(
        injectedBindings: MutableSet<Binding<*>?>,
        dependencies: MutableSet<Binding<*>?>
    ) {
        // Adds all five bindings to dependencies, while injectedBindings receives none.
        dependencies.add(coroutinesRestApi)
        dependencies.add(hostProvider)
        dependencies.add(mDeepLinkDispatcher)
        dependencies.add(baseActivity)
        dependencies.add(supertype)
    }

    override fun get(): StatusOrderFragment {
        val result = StatusOrderFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: StatusOrderFragment) {
        `object`.coroutinesRestApi = coroutinesRestApi.get()
        `object`.hostProvider = hostProvider.get()
        `object`.mDeepLinkDispatcher = mDeepLinkDispatcher.get()
        `object`.baseActivity = baseActivity.get()
        // Runs after this class's four fields are set and fills the fields declared by
        // BaseComposeFragment.
        supertype.injectMembers(`object`)
    }
}
