/*
 * Registers FragmentScope's two @Provides methods as singleton bindings keyed by type name: the
 * weak fragment reference and the title toolbar. It also lists the payment fragments the module
 * may inject. Each adapter keeps the module instance it was given and forwards get() to the
 * matching method. There is no newModule, and FragmentScope's constructor is private, so instances
 * come only from fragmentScope(). The key and method-name strings have to track FragmentScope's
 * signatures.
 */
package ua.telviro.ui.payment

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import java.lang.ref.WeakReference
import javax.inject.Provider
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.view.BaseTitleToolbar

/**
 * Uses the same flags as the activity-scope adapter (not overriding, incomplete, library), with
 * BaseFragmentScope included.
 */
class `FragmentScope$$ModuleAdapter` : ModuleAdapter<FragmentScope>(FragmentScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true) {

    override fun getBindings(graph: BindingsGroup?, module: FragmentScope?) {
        // The WeakReference key includes its type argument, so it only matches requests for
        // WeakReference<BaseFragment>.
        graph!!.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", ProvideFragmentProvidesAdapter(module!!))
        graph!!.contributeProvidesBinding("ua.telviro.ui.view.BaseTitleToolbar", ProvideTitleViewProvidesAdapter(module!!))
        return
    }

    /**
     * The constructor takes the binding key, the singleton flag, the declaring module and the
     * provider method name.
     */
    class ProvideFragmentProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<WeakReference<BaseFragment>>("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true, "ua.telviro.ui.payment.FragmentScope", "provideFragment"), Provider<WeakReference<BaseFragment>> {


        init {
            // The library flag exempts this binding from the unused-binding check when no injected
            // fragment asks for it.
            setLibrary(true)

        }

        override fun get(): WeakReference<BaseFragment> {
            return module.provideFragment()
        }
    }

    class ProvideTitleViewProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<BaseTitleToolbar>("ua.telviro.ui.view.BaseTitleToolbar", true, "ua.telviro.ui.payment.FragmentScope", "provideTitleView"), Provider<BaseTitleToolbar> {


        init {
            setLibrary(true)

        }

        override fun get(): BaseTitleToolbar {
            return module.provideTitleView()
        }
    }

    companion object {
        /**
         * Includes the try_black fragments alongside the payment ones. Each entry must appear in
         * FragmentScope's injects list.
         */
        private val INJECTS = arrayOf("members/ua.telviro.ui.payment.BankPaymentFragment", "members/ua.telviro.ui.payment.PaymentDoneFragment", "members/ua.telviro.ui.payment.PostPaymentFragment", "members/ua.telviro.ui.payment.try_black.TryBlackPromotionFragment", "members/ua.telviro.ui.payment.try_black.TryBlackSuccessFragment", "members/ua.telviro.ui.payment.CreditWaitingFragment")
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>(BaseFragmentScope::class.java)
    }
}
