package ua.telviro.ui.market

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import java.lang.ref.WeakReference
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment

/**
 * Binding for [MarketRootList] used by Dagger to perform members injection.
 */
class `MarketRootList$$InjectAdapter` :
    Binding<MarketRootList>(
        // provides
        null,
        // members
        "members/ua.telviro.ui.market.MarketRootList",
        false,
        MarketRootList::class.java,
    ),
    MembersInjector<MarketRootList> {
    /**
     * Bindings resolved in attach; they must be linked before injectMembers calls get on them.
     */
    private lateinit var activity: Binding<BaseActivity>
    private lateinit var restApi: Binding<RestApi>
    private lateinit var fragment: Binding<WeakReference<BaseFragment?>>

    /**
     * Attaches container's the bindings and the bindings of its required dependencies to the
     * specified linker.
     *
     * @param linker the linker to attach bindings to.
     */
    override fun attach(linker: Linker) {
        activity =
            linker.requestBinding(
                "ua.telviro.ui.BaseActivity",
                MarketRootList::class.java,
                javaClass.getClassLoader(),
            ) as Binding<BaseActivity>? ?: return
        restApi =
            linker.requestBinding(
                "ua.telviro.data.rest.RestApi",
                MarketRootList::class.java,
                javaClass.getClassLoader(),
            ) as Binding<RestApi>? ?: return
        // The key must match the provider's generic type string exactly, or the WeakReference
        // binding will not be found.
        fragment =
            linker.requestBinding(
                "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
                MarketRootList::class.java,
                javaClass.getClassLoader(),
            ) as Binding<WeakReference<BaseFragment?>>? ?: return
    }

    /**
     * Collection the bindings for members injections and delegated dependencies of this binding.
     * Members injections are propagated to these bindings; delegated dependencies may have scopes.
     *
     * @param getBindings polled for the required members injections and scoped dependencies.
     * @param injectMembersBindings polled for the required members injections only.
     */
    override fun getDependencies(
        getBindings: Set<Binding<*>?>?,
        injectMembersBindings: MutableSet<Binding<*>?>,
    ) {
        // All three fields are listed as member-injection dependencies so the linker resolves them
        // first.
        injectMembersBindings.add(activity)
        injectMembersBindings.add(restApi)
        injectMembersBindings.add(fragment)
    }

    /**
     * Injects members on `list`. The bindings must have been linked before this method
     * is invoked.
     */
    override fun injectMembers(list: MarketRootList) {
        // Sets the same three fields MarketRootList marks with @Inject; adding an @Inject field
        // there requires a binding and an assignment here too.
        list.activity = activity.get()
        list.restApi = restApi.get()
        list.fragment = fragment.get()
    }
}
