package ua.telviro.ui.basket

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import java.lang.ref.WeakReference
import javax.inject.Provider
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.view.BaseTitleToolbar

// Dagger looks this adapter up by the module's class name plus "$$ModuleAdapter"
class `FragmentScope$$ModuleAdapter` : ModuleAdapter<FragmentScope>(FragmentScope::class.java, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true) {
    override fun getBindings(
        bindings: BindingsGroup,
        `object`: FragmentScope) {
        bindings.contributeProvidesBinding(
            "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
            ProvideFragmentProvidesAdapter(`object`))
        bindings.contributeProvidesBinding(
            "ua.telviro.ui.view.BaseTitleToolbar",
            ProvideTitleViewProvidesAdapter(`object`))
    }

    class ProvideFragmentProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<WeakReference<BaseFragment>>("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true, "ua.telviro.ui.basket.FragmentScope", "provideFragment"), Provider<WeakReference<BaseFragment>> {

        init {
            setLibrary(true)
        }

        override fun get(): WeakReference<BaseFragment> {
            return module.provideFragment()
        }
    }

    class ProvideTitleViewProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<BaseTitleToolbar?>("ua.telviro.ui.view.BaseTitleToolbar", true, "ua.telviro.ui.basket.FragmentScope", "provideTitleView"), Provider<BaseTitleToolbar?> {

        init {
            setLibrary(true)
        }

        override fun get(): BaseTitleToolbar? {
            return module.provideTitleView()
        }
    }

    companion object {
        private val INJECTS = arrayOf("members/ua.telviro.ui.basket.NewBasketFragment",
                "members/ua.telviro.ui.basket.MultiBasketFragment",
                "members/ua.telviro.ui.basket.BasketFragment",
                "members/ua.telviro.ui.basket.BasketListFragment")
        private val STATIC_INJECTIONS = arrayOfNulls<Class<*>>(0)
        private val INCLUDES = arrayOf<Class<*>>(BaseFragmentScope::class.java)
    }
}
