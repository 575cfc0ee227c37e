package ua.telviro.ui.black

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import javax.inject.Provider

import ua.telviro.data.config.ConfigController
import ua.telviro.ui.main.BaseFragment

/**
 * A Binding which injects the members of a {@link BlackSuccessFragment}.
 */
class `BlackSuccessFragment$$InjectAdapter` : Binding<BlackSuccessFragment>("ua.telviro.ui.black.BlackSuccessFragment", "members/ua.telviro.ui.black.BlackSuccessFragment", false, BlackSuccessFragment::class.java), Provider<BlackSuccessFragment>, MembersInjector<BlackSuccessFragment> {
    /**
     * Both bindings stay null until attach. Any get or injectMembers before then fails on !!.
     */
    private var configController: Binding<ConfigController>? = null
    private var supertype: Binding<BaseFragment>? = null

    /**
     * {@inheritDoc}
     *
     * @param linker used to request bindings.
     */
    override fun attach(linker: Linker) {
        configController = linker.requestBinding("ua.telviro.data.config.ConfigController", BlackSuccessFragment::class.java, `BlackSuccessFragment$$InjectAdapter`::class.java.getClassLoader()) as Binding<ConfigController>? ?: return
        // The members-prefixed key requests only BaseFragment's field injection, not a way to
        // construct a BaseFragment.
        supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", BlackSuccessFragment::class.java, `BlackSuccessFragment$$InjectAdapter`::class.java.getClassLoader(), false, true) as Binding<BaseFragment>? ?: return
    }

    /**
     * @param getBindings unused.
     * @param injectMembersBindings your injected member bindings.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        // Both are listed so the linker has them ready before any injection runs.
        injectMembersBindings.add(configController)
        injectMembersBindings.add(supertype)
    }

    /**
     * Returns an injected instance of the fragment.
     *
     * @return the injected fragment instance.
     */
    override fun get(): BlackSuccessFragment {
        // Each call builds a new fragment and injects it the same way as an instance passed to
        // injectMembers.
        val result: BlackSuccessFragment = BlackSuccessFragment()
        injectMembers(result)
        return result
    }

    /**
     * Injects the members of an instance of {@link BlackSuccessFragment}
     * with the appropriate dependencies.
     *
     * @param object an instance of {@link BlackSuccessFragment}.
     */
    override fun injectMembers(`object`: BlackSuccessFragment) {
        // This class's own field is set first, then BaseFragment fills its inherited fields.
        `object`.configController = configController!!.get()

        supertype!!.injectMembers(`object`)
    }
}
