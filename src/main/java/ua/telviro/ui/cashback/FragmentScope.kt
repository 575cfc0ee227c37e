/*
 * Supplies a Dagger module for the cashback fragments. fragmentScope wraps a fragment in a new
 * FragmentScope and adds it to a graph builder, and the graph then gets the fragment reference and
 * the title toolbar through the two provider methods. The fragment is held only through a weak
 * reference, so the module does not keep it alive once it is gone.
 */
package ua.telviro.ui.cashback

import androidx.fragment.app.Fragment
import com.bank.FragmentModuleBuilder
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference
import javax.inject.Singleton
import ua.telviro.AppModule
import ua.telviro.ui.cashback.cards.CardsCashBackFragment
import ua.telviro.ui.cashback.identification.IdentificationCashBackFragment
import ua.telviro.ui.cashback.main.CashBackFragment
import ua.telviro.ui.cashback.onboarding.OnboardingCashBackFragment
import ua.telviro.ui.cashback.tax.TaxInfoCashBackFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.view.BaseTitleToolbar

@Module(
    injects = [
        CashBackFragment::class,
        CardsCashBackFragment::class,
        TaxInfoCashBackFragment::class,
        OnboardingCashBackFragment::class,
        IdentificationCashBackFragment::class
    ],
    includes = [BaseFragmentScope::class],
    complete = false,
    library = true
)
/**
 * The constructor is private, so instances come only from the companion fragmentScope methods.
 */
open class FragmentScope private constructor(baseFragment: BaseFragment) {
    private val mBaseFragment = WeakReference(baseFragment)

    @Singleton
    @Provides
    fun provideFragment(): WeakReference<BaseFragment> = WeakReference(mBaseFragment.get())

    /**
     * mBaseFragment.get() may be null here, and it is passed to createTitleToolbar as is.
     */
    @Singleton
    @Provides
    fun provideTitleView(): BaseTitleToolbar = BaseTitleToolbar.createTitleToolbar(mBaseFragment.get())

    companion object {
        // Converts a plain Fragment with BaseFragment.get and then takes the BaseFragment path
        // below.
        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder = fragmentScope(BaseFragment.get(fragment))

        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder =
            FragmentModuleBuilder.createAppModuleBuilder(baseFragment, "baseFragment").module(
                FragmentScope(
                    baseFragment
                )
            )
    }
}
