/*
 * Hand-written Dagger 1 module adapter for FragmentScope. getBindings registers two providers
 * under string keys: one for a WeakReference to BaseFragment and one for BaseTitleToolbar. Each
 * provider calls the matching FragmentScope method when the graph asks for that type. The inject
 * list and includes passed to the base class repeat the @Module annotation on FragmentScope.
 */
package ua.telviro.ui.friends

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import java.lang.ref.WeakReference
import javax.inject.Provider
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.view.BaseTitleToolbar

class `FragmentScope$$ModuleAdapter` : ModuleAdapter<FragmentScope?>(FragmentScope::class.java, INJECTS, STATIC_INJECTIONS, false ,INCLUDES, false, true) {
    override fun getBindings(
            bindingsGroup: BindingsGroup,
            module: FragmentScope?
    ) {
        // The key strings must exactly match the type key Dagger builds for each dependency, or
        // injection sites will not find these bindings.
        bindingsGroup.contributeProvidesBinding(
                "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
                ProvideFragmentProvidesAdapter(module)
        )
        bindingsGroup.contributeProvidesBinding(
                "ua.telviro.ui.view.BaseTitleToolbar",
                ProvideTitleViewProvidesAdapter(module)
        )
    }

    class ProvideFragmentProvidesAdapter(private val module: FragmentScope?): ProvidesBinding<WeakReference<BaseFragment>>(
            "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
            true,
            "ua.telviro.ui.friends.FragmentScope",
            "provideFragment"
    ), Provider<WeakReference<BaseFragment>> {
        init {
            setLibrary(true)
        }
        override fun get(): WeakReference<BaseFragment>? {
            // The module is asserted non-null, so an adapter built with a null module throws
            // NullPointerException on first lookup.
            return module!!.provideFragment()
        }
    }

    class ProvideTitleViewProvidesAdapter(private val module: FragmentScope?):
            ProvidesBinding<BaseTitleToolbar>(
            "ua.telviro.ui.view.BaseTitleToolbar",
            true,
            "ua.telviro.ui.friends.FragmentScope",
            "provideTitleView"
    ),
        Provider<BaseTitleToolbar> {
        init {
            setLibrary(true)
        }

        /**
         * Delegates to provideTitleView, and singleton=true lets the graph reuse the first toolbar
         * it gets.
         */
        override fun get(): BaseTitleToolbar? {
            return module!!.provideTitleView()
        }
    }

    companion object {
        /**
         * The members/ prefix marks keys for field injection into these four fragments.
         */
        private val INJECTS = arrayOf(
            "members/ua.telviro.ui.friends.RegistrationFriendFragment",
            "members/ua.telviro.ui.friends.ShareNortazoFriendFragment",
            "members/ua.telviro.ui.friends.InviteFriendFragment",
            "members/ua.telviro.ui.friends.ShareDoneFragment"
        )
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf(BaseFragmentScope::class.java)
    }
}
