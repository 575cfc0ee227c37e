/*
 * Registers FragmentScope's two provider methods with a Dagger 1 object graph, keyed by type-name
 * strings. getBindings wraps the module instance in one binding per method, and each binding's get
 * calls back into that method. The superclass arguments match the @Module settings: the same
 * injects and includes, no overrides, not complete, and library.
 */
package ua.telviro.ui.cashback

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import java.lang.ref.WeakReference
import javax.inject.Provider
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.view.BaseTitleToolbar

class `FragmentScope$$ModuleAdapter` :
    ModuleAdapter<FragmentScope>(FragmentScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true) {

    /**
     * FragmentScope has only a private one-argument constructor, so this adapter never creates a
     * module itself. getBindings works with the instance that was handed to the builder.
     */
    override fun getBindings(
        binder: BindingsGroup,
        module: FragmentScope
    ) {
        // These key strings must match the requested types exactly, generic arguments included.
        // Otherwise injections of WeakReference<BaseFragment> or BaseTitleToolbar find no binding.
        binder.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", ProvideFragmentProvidesAdapter(module))
        binder.contributeProvidesBinding("ua.telviro.ui.view.BaseTitleToolbar", ProvideTitleViewProvidesAdapter(module))
    }

    class ProvideFragmentProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<WeakReference<BaseFragment>>(
        "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
        true,
        "ua.telviro.ui.cashback.FragmentScope",
        "provideFragment"
    ), Provider<WeakReference<BaseFragment>> {
        /**
         * setLibrary(true) lets this binding go unused without an error, as library = true does
         * for the whole module.
         */
        init {
            setLibrary(true)
        }

        override fun get(): WeakReference<BaseFragment> {
            return module.provideFragment()
        }
    }

    class ProvideTitleViewProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<BaseTitleToolbar>(
        "ua.telviro.ui.view.BaseTitleToolbar",
        true,
        "ua.telviro.ui.cashback.FragmentScope",
        "provideTitleView"
    ), Provider<BaseTitleToolbar> {
        init {
            setLibrary(true)
        }

        override fun get(): BaseTitleToolbar {
            return module.provideTitleView()
        }
    }

    companion object {
        private val INJECTS = arrayOf(
            "members/ua.telviro.ui.cashback.main.CashBackFragment",
            "members/ua.telviro.ui.cashback.cards.CardsCashBackFragment",
            "members/ua.telviro.ui.cashback.tax.TaxInfoCashBackFragment",
            "members/ua.telviro.ui.cashback.onboarding.OnboardingCashBackFragment",
            "members/ua.telviro.ui.cashback.identification.IdentificationCashBackFragment"
        )
        private val STATIC_INJECTIONS = arrayOf<Class<out Any>>()
        /**
         * BaseFragmentScope is included, so its bindings join this module's in the same graph.
         */
        private val INCLUDES = arrayOf<Class<out Any>>(BaseFragmentScope::class.java)
    }
}
