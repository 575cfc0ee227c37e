/*
 * Registers FragmentScope's one provided binding with Dagger 1's runtime. getBindings adds an
 * adapter keyed by the WeakReference<BaseComposeFragment> type string, and that adapter forwards
 * each get() to provideFragment on the module instance it was built with. The companion arrays
 * list the four fragments open to members injection, no static injections, and
 * BaseComposeFragmentScope as an included module.
 */
package ua.telviro.ui.orders.details.compose

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

import java.lang.ref.WeakReference

import javax.inject.Provider

import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.main.copmpose.BaseComposeFragmentScope

/**
 * The trailing flags match the annotation: not overriding, complete = false, library = true.
 */
class `FragmentScope$$ModuleAdapter` : ModuleAdapter<FragmentScope>(FragmentScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true) {

    override fun getBindings(map: BindingsGroup, module: FragmentScope) {
        // The key string must match the injected type exactly, or requests for
        // WeakReference<BaseComposeFragment> will not resolve to this binding.
        map.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.copmpose.BaseComposeFragment>", ProvideFragmentProvidesAdapter(module))
    }

    class ProvideFragmentProvidesAdapter(private val module: FragmentScope) :
            ProvidesBinding<WeakReference<BaseComposeFragment>>("java.lang.ref.WeakReference<ua.telviro.ui.main.copmpose.BaseComposeFragment>", true, "ua.telviro.ui.orders.details.compose.FragmentScope", "provideFragment"),
            Provider<WeakReference<BaseComposeFragment>> {

        init {
            // Library bindings may go unused without the graph reporting an error.
            setLibrary(true)
        }

        override fun get(): WeakReference<BaseComposeFragment> {
            return module.provideFragment()
        }
    }

    companion object {
        /**
         * The "members/" prefix makes each key a members-injection key, one for each fragment in
         * the module's injects list.
         */
        private val INJECTS = arrayOf(
                "members/ua.telviro.ui.orders.details.compose.details.NewOrderDetailsFragment",
                "members/ua.telviro.ui.orders.details.compose.return_info.ReturnOrderFragment",
                "members/ua.telviro.ui.orders.details.compose.status.StatusOrderFragment",
                "members/ua.telviro.ui.orders.product_returns.info.view.status.ReturnStatusFragment",
        )
        private val STATIC_INJECTIONS = arrayOf<Class<*>>(
        )
        private val INCLUDES = arrayOf<Class<*>>(
                BaseComposeFragmentScope::class.java,)
    }
}
