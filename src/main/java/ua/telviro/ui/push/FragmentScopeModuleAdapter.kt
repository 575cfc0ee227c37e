/*
 * Registers FragmentScope's two providers with the Dagger 1 runtime by hand. getBindings maps each
 * type key string to an adapter that calls the matching module method. The constructor flags
 * repeat the @Module settings: not complete, library, and including BaseFragmentScope. The key
 * strings must match exactly the keys consumers request, such as the one
 * PushNotificationView$$InjectAdapter asks for.
 */
package ua.telviro.ui.push

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import java.lang.ref.WeakReference
import javax.inject.Provider
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.view.BaseTitleToolbar

class `FragmentScope$$ModuleAdapter` : ModuleAdapter<FragmentScope>(FragmentScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true) {
    override fun getBindings(bindingsGroup: BindingsGroup?, module: FragmentScope?) {
        // bindingsGroup is asserted non-null here, but the module is passed through as given. A
        // null module fails only later, when a binding's get() runs.
        bindingsGroup!!.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", ProvideFragmentProvidesAdapter(module))
        bindingsGroup.contributeProvidesBinding("ua.telviro.ui.view.BaseTitleToolbar", ProvideTitleViewProvidesAdapter(module))
    }

    companion object {
        private val INJECTS = arrayOf("members/ua.telviro.ui.push.PushNotificationFragment")
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>(BaseFragmentScope::class.java)
    }

    class ProvideFragmentProvidesAdapter(private val module: FragmentScope?) : ProvidesBinding<WeakReference<BaseFragment>>("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true, "ua.telviro.ui.push.FragmentScope", "provideFragment"), Provider<WeakReference<BaseFragment>> {

        init {
            setLibrary(true)
        }

        override fun get(): WeakReference<BaseFragment> {
            return module!!.provideFragment()
        }

    }

    class ProvideTitleViewProvidesAdapter(private val module: FragmentScope?) : ProvidesBinding<BaseTitleToolbar>("ua.telviro.ui.view.BaseTitleToolbar", true, "ua.telviro.ui.push.FragmentScope", "provideTitleView"), Provider<BaseTitleToolbar> {

        init {
            setLibrary(true)
        }

        override fun get(): BaseTitleToolbar {
            return module!!.provideTitleView()
        }

    }
}
