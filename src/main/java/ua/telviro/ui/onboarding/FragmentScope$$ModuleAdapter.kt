/*
 * Dagger module adapter for FragmentScope. getBindings registers its two provider methods under
 * string type keys. Each nested adapter holds the module instance and forwards get() to the
 * matching method. The companion arrays declare the injected OnboardingFragment members and the
 * included BaseFragmentScope.
 */
package ua.telviro.ui.onboarding

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import java.lang.ref.WeakReference
import javax.inject.Provider
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.view.BaseTitleToolbar

class `FragmentScope$$ModuleAdapter` : ModuleAdapter<FragmentScope>(
        ua.telviro.ui.onboarding.FragmentScope::class.java, INJECTS, STATIC_INJECTIONS,
        false, INCLUDES, false, true
) {
    private companion object {
        private val INJECTS = arrayOf(
                "members/ua.telviro.ui.onboarding.OnboardingFragment"
        )

        private val STATIC_INJECTIONS = emptyArray<Class<*>>()

        private val INCLUDES = arrayOf<Class<*>>(
                ua.telviro.ui.main.BaseFragmentScope::class.java
        )
    }

    /**
     * Consumers resolve bindings by these exact key strings, so each must match the provided
     * type's full generic name.
     */
    override fun getBindings(binder: BindingsGroup, module: FragmentScope) {
        binder.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>"
                , ProvideFragmentProvidesAdapter(module))

        binder.contributeProvidesBinding("ua.telviro.ui.view.BaseTitleToolbar"
                , ProvideTitleViewProvidesAdapter(module))
    }


    /**
     * The true argument marks the binding singleton, so one provided value is reused;
     * setLibrary(true) keeps it from counting as an unused binding.
     */
    class ProvideFragmentProvidesAdapter(private val module: FragmentScope)
        : ProvidesBinding<WeakReference<BaseFragment>>(
            "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
            true, "ua.telviro.ui.onboarding.FragmentScope", "provideFragment"), Provider<WeakReference<BaseFragment>>
    {
        init {
            setLibrary(true)
        }

        /**
         * Each call goes straight to the module method; any caching comes from the singleton flag.
         */
        override fun get(): WeakReference<BaseFragment> = module.provideFragment()
    }

    class ProvideTitleViewProvidesAdapter(private val module: FragmentScope)
        : ProvidesBinding<BaseTitleToolbar>(
            "ua.telviro.ui.view.BaseTitleToolbar",
            true, "ua.telviro.ui.onboarding.FragmentScope", "provideTitleView"), Provider<BaseTitleToolbar> {
        init {
            setLibrary(true)
        }

        override fun get(): BaseTitleToolbar = module.provideTitleView()
    }
}
