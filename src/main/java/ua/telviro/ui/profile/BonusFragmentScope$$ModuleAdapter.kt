/*
 * Registers the two provider methods of BonusFragmentScope with the dependency graph. getBindings
 * adds one ProvidesBinding per method, keyed by the full string name of its return type. Each
 * binding keeps the module instance and forwards get() to the matching method. The companion
 * arrays tell the graph three things: the module injects BonusesFragment members, it has no static
 * injections, and it includes BaseFragmentScope.
 */
package ua.telviro.ui.profile

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import java.lang.ref.WeakReference
import javax.inject.Provider
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.view.BaseTitleToolbar

class `BonusFragmentScope$$ModuleAdapter` : ModuleAdapter<BonusFragmentScope>(BonusFragmentScope::class.java, INJECTS,
    STATIC_INJECTIONS, false, INCLUDES, false, true
) {
    override fun getBindings(bindings: BindingsGroup, module: BonusFragmentScope) {
        // Lookups go by exact string, generic argument included, so this key must match the key
        // that injection points request.
        bindings.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", ProvideFragmentProvidesAdapter(module))
        bindings.contributeProvidesBinding("ua.telviro.ui.view.BaseTitleToolbar", ProvideTitleViewProvidesAdapter(module))

    }

    class ProvideFragmentProvidesAdapter (private val module: BonusFragmentScope) : ProvidesBinding<WeakReference<BaseFragment>>
        ("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true,
        "ua.telviro.ui.profile.BonusFragmentScope", "provideFragment"),
        Provider<WeakReference<BaseFragment>> {
        /**
         * Library mode stops the graph's unused-binding check from reporting this binding when
         * nothing injects it.
         */
        init {
            setLibrary(true) }

        override fun get() = module.provideFragment()
    }

    class ProvideTitleViewProvidesAdapter ( private val module: BonusFragmentScope) :
        ProvidesBinding<BaseTitleToolbar>("ua.telviro.ui.view.BaseTitleToolbar", true,
        "ua.telviro.ui.profile.BonusFragmentScope", "provideTitleView"),
        Provider<BaseTitleToolbar> {
        init {
            setLibrary(true)
        }

        /**
         * Returns whatever the module returns, which is null in BonusFragmentScope.
         */
        override fun get(): BaseTitleToolbar? = module.provideTitleView()
    }

    companion object {
        /**
         * The members/ prefix marks a members-injection key, so the graph fills BonusesFragment's
         * fields rather than constructing it.
         */
        private val INJECTS = arrayOf("members/ua.telviro.ui.profile.bonuses.BonusesFragment")
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>(*arrayOf<Class<*>>(BaseFragmentScope::class.java))
    }
}
