/*
 * Supplies a Dagger 1 module tied to one BaseFragment, giving the listed fragments a
 * BuyLandingController, a weak reference to the fragment and an optional title toolbar. The
 * fragment is held only weakly, and each provider reads it when called, so providers must run
 * while the fragment is still alive. The companion builds an AppModule.Builder through
 * FragmentModuleBuilder and adds a new instance of this module to it. Setting complete = false
 * lets this module depend on bindings it does not supply, such as AuthController, and library =
 * true allows providers that nothing injects.
 */
package ua.telviro.ui.freebank

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment

import com.bank.FragmentModuleBuilder

import dagger.Module
import dagger.Provides

import java.lang.ref.WeakReference

import javax.inject.Named
import javax.inject.Singleton

import ua.telviro.AppModule
import ua.telviro.data.auth.AuthController
import ua.telviro.data.basket.BasketController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.bnpl.utils.IBnplWithoutToolBar
import ua.telviro.ui.freebank.card_status.CardBalanceWarningFragment
import ua.telviro.ui.freebank.card_status.CardErrorFragment
import ua.telviro.ui.freebank.card_status.CardReplenishedFragment
import ua.telviro.ui.freebank.card_status.congrats.CardCongratsFragment
import ua.telviro.ui.freebank.onboard.card.CardOnboardingInfoFragment
import ua.telviro.ui.freebank.onboard.user.BankUserInfoFragment
import ua.telviro.ui.freebank.onboard.user.BankUserPhoneFragment
import ua.telviro.ui.freebank.top_up.amount.ReplenishmentAmountFragment
import ua.telviro.ui.freebank.top_up.balance.CardBalanceFragment
import ua.telviro.ui.freebank.top_up.cards.TopUpCardsFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.product.landing.BuyLandingController
import ua.telviro.ui.view.BaseTitleToolbar

@StabilityInferred(parameters = 0)
@Module(
    includes = [BaseFragmentScope::class],
    injects = [
        BankUserInfoFragment::class,
        BankUserPhoneFragment::class,
        CardOnboardingInfoFragment::class,
        CardBalanceFragment::class,
        ReplenishmentAmountFragment::class,
        TopUpCardsFragment::class,
        CardCongratsFragment::class,
        CardErrorFragment::class,
        CardReplenishedFragment::class,
        CardBalanceWarningFragment::class,
    ],
    complete = false,
    library = true,
)
class FragmentScope private constructor(baseFragment: BaseFragment) {
    @Provides
    @Singleton
    fun provideBuyLandingController(
        authController: AuthController,
        @Named("AuthRestApi") apiService: RestApi,
        basketController: BasketController,
    ): BuyLandingController {
        // The context comes from the fragment at call time, and the !! throws NullPointerException
        // if the fragment has already been collected; the source place is always CATALOGUE.
        return BuyLandingController(
            BaseActivity.get(mBaseFragment.get()!!.context),
            authController,
            apiService,
            Source.SourcePlace.CATALOGUE,
            basketController
        )
    }

    /**
     * Weak so that this module, and any graph holding it, does not by itself keep the fragment
     * reachable.
     */
    private val mBaseFragment: WeakReference<BaseFragment>
    init {
        mBaseFragment = WeakReference(baseFragment)
    }

    @Provides
    @Singleton
    fun provideFragment(): WeakReference<BaseFragment> {
        // Wraps the current referent in a new WeakReference; if the fragment is already gone, the
        // result wraps null instead of throwing.
        return WeakReference(mBaseFragment.get())
    }

    @Provides
    @Singleton
    fun provideTitleView(): BaseTitleToolbar? = when(mBaseFragment.get()) {
        is IBnplWithoutToolBar -> null
        else -> BaseTitleToolbar.createTitleToolbar(mBaseFragment.get())
    }

    companion object {

        /**
         * The string "baseFragment" is passed along with the fragment to FragmentModuleBuilder,
         * and this module is then added to the builder it returns.
         */
        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder = FragmentModuleBuilder.createAppModuleBuilder(baseFragment, "baseFragment")
            .module(FragmentScope(baseFragment))

        /**
         * Converts a plain Fragment with BaseFragment.get and delegates to the overload above.
         */
        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder = fragmentScope(BaseFragment.get(fragment))

    }

}
