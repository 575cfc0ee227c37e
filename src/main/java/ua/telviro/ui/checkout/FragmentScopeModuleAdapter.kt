/*
 * A Dagger module adapter that registers the three @Provides methods of FragmentScope as bindings.
 * It also declares which members can be injected, which modules are included, and the module
 * flags. getBindings stores one ProvidesBinding per method in the group, each under a string key
 * for its type. Each nested binding keeps the module instance and forwards get() to the matching
 * provide method, which is how the weak fragment reference, the toolbar and the null BuyController
 * reach injected fields. The flags passed to the superclass match the annotation: not overriding,
 * not complete, and a library module.
 */
package ua.telviro.ui.checkout

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import java.lang.ref.WeakReference
import javax.inject.Provider
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.product.BuyController
import ua.telviro.ui.view.BaseTitleToolbar

/**
 * Contributes the bindings of the `@Provides` methods of [FragmentScope].
 * Dagger finds this class by the module's class name plus `$$ModuleAdapter`.
 */
class `FragmentScope$$ModuleAdapter` : ModuleAdapter<FragmentScope>(FragmentScope::class.java, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/) {

    companion object {
        /**
         * The "members/" prefix asks for member injection of each class. This list names the same
         * eleven fragments as the injects list of the FragmentScope annotation.
         */
        private val INJECTS = arrayOf("members/ua.telviro.ui.checkout.CheckoutPaymentsFragment",
                "members/ua.telviro.ui.checkout.DeliverySelectFragment",
                "members/ua.telviro.ui.checkout.BonusSelectFragment",
                "members/ua.telviro.ui.checkout.NewCheckoutFragment",
                "members/ua.telviro.ui.checkout.AddressSelectFragment",
                "members/ua.telviro.ui.checkout.AddressEditFragment",
                "members/ua.telviro.ui.checkout.AddressMapEditFragment",
                "members/ua.telviro.ui.checkout.try_black.updated.TryBlackCheckoutFragment",
                "members/ua.telviro.ui.checkout.try_black.updated.CheckoutBlackSuccessFragment",
                "members/ua.telviro.ui.checkout.CheckoutFragment",
                "members/ua.telviro.ui.checkout.CreditSelectFragment"
        )
        /**
         * The module declares no static injections.
         */
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        /**
         * This matches the includes list of the annotation, so the bindings of BaseFragmentScope
         * are brought into the same graph.
         */
        private val INCLUDES = arrayOf<Class<*>>(BaseFragmentScope::class.java
        )
    }

    override fun getBindings(
            group: BindingsGroup,
            scope: FragmentScope) {
        // Keys are matched as strings against the requested types, so each key must spell the type
        // exactly as it is requested, generics included. Kotlin nullability is not part of a key.
        group.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", ProvideFragmentProvidesAdapter(scope))
        group.contributeProvidesBinding("ua.telviro.ui.view.BaseTitleToolbar", ProvideTitleViewProvidesAdapter(scope))
        group.contributeProvidesBinding("ua.telviro.ui.product.BuyController", ProvideCheckoutBuyControllerProvidesAdapter(scope))
    }

    /**
     * The binding for provideFragment; the other two nested classes follow the same pattern.
     */
    class ProvideFragmentProvidesAdapter : ProvidesBinding<WeakReference<BaseFragment?>?>, Provider<WeakReference<BaseFragment?>?> {
        private val module:FragmentScope

        public constructor(module: FragmentScope) : super("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true, "ua.telviro.ui.checkout.FragmentScope", "provideFragment") {
            this.module = module
            setLibrary(true)
        }

        /**
         * Calls the module on every call; any caching for the singleton flag happens outside this
         * class.
         */
        public override fun get(): WeakReference<BaseFragment?>? {
            return module.provideFragment()
        }
    }

    class ProvideTitleViewProvidesAdapter : ProvidesBinding<BaseTitleToolbar?>, Provider<BaseTitleToolbar?> {
        private val module:FragmentScope

        public constructor(module: FragmentScope) : super("ua.telviro.ui.view.BaseTitleToolbar", true, "ua.telviro.ui.checkout.FragmentScope", "provideTitleView") {
            this.module = module
            setLibrary(true)
        }

        /**
         * Each call goes straight to provideTitleView, which builds the toolbar from the fragment.
         */
        public override fun get(): BaseTitleToolbar? {
            return module.provideTitleView()
        }
    }


    class ProvideCheckoutBuyControllerProvidesAdapter : ProvidesBinding<BuyController?>, Provider<BuyController?> {
        private val module: FragmentScope

        constructor(module: FragmentScope) : super("ua.telviro.ui.product.BuyController", true, "ua.telviro.ui.checkout.FragmentScope", "provideCheckoutBuyController") {
            this.module = module
            setLibrary(true)
        }

        /**
         * Returns the module's value, which is always null.
         */
        override fun get(): BuyController? {
            return module.provideCheckoutBuyController()
        }
    }

}
