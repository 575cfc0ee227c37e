/*
 * A Dagger module for the checkout fragments that supplies a weak reference to the host
 * BaseFragment, a title toolbar built from that fragment, and a null BuyController. The companion
 * factories turn a Fragment into a BaseFragment and get an AppModule.Builder from
 * FragmentModuleBuilder. They then add a new FragmentScope to that builder as a module.
 */
package ua.telviro.ui.checkout

import androidx.fragment.app.Fragment
import com.bank.FragmentModuleBuilder
import dagger.Provides
import java.lang.ref.WeakReference
import javax.inject.Singleton
import ua.telviro.AppModule
import ua.telviro.ui.checkout.try_black.updated.CheckoutBlackSuccessFragment
import ua.telviro.ui.checkout.try_black.updated.TryBlackCheckoutFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.product.BuyController
import ua.telviro.ui.view.BaseTitleToolbar

@dagger.Module(complete = false,
    includes = [BaseFragmentScope::class],
    injects = [
        CheckoutPaymentsFragment::class,
        DeliverySelectFragment::class,
        BonusSelectFragment::class,
        NewCheckoutFragment::class,
        AddressSelectFragment::class,
        AddressEditFragment::class,
        AddressMapEditFragment::class,
        TryBlackCheckoutFragment::class,
        CheckoutBlackSuccessFragment::class,
        CreditSelectFragment::class,
        CheckoutFragment::class,
    ],
    library = true)
class FragmentScope private constructor(baseFragment: BaseFragment) {

    /**
     * Held weakly, so this module does not keep the fragment alive, and get() returns null once
     * the fragment is collected.
     */
    private val mBaseFragment = WeakReference(baseFragment)

    @Provides
    @Singleton
    fun provideFragment() = WeakReference(mBaseFragment.get())

    @Provides
    @Singleton
    fun provideTitleView(): BaseTitleToolbar =
        BaseTitleToolbar.createTitleToolbar(mBaseFragment.get())

    @Provides
    @Singleton
    fun provideCheckoutBuyController(): BuyController? =
        null

    companion object {
        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder {
            // Resolves the plain Fragment to its BaseFragment and then takes the same path as the
            // overload below.
            return fragmentScope(BaseFragment.get(fragment))
        }

        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
            // The constructor is private, so these factories are the only way to create the
            // module.
            return FragmentModuleBuilder
                .createAppModuleBuilder(baseFragment, "baseFragment")
                .module(FragmentScope(baseFragment))
        }
    }
}
