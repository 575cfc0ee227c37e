/*
 * A Dagger module for one BaseFragment. fragmentScope builds a child graph from the hosting
 * activity's graph and adds this module to it. The fragment is held weakly, and each @Singleton
 * provider reads it at first request. That request yields buy controllers bound to the fragment's
 * activity, a title toolbar, or the fragment itself. Values created then keep whatever fragment or
 * context was current at that moment.
 */
package ua.telviro.ui.black

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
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
import ua.telviro.ui.black.cancel.BlackGeneralBenefitsFragment
import ua.telviro.ui.black.cancel.CancelBlackSuccessFragment
import ua.telviro.ui.black.cancel.reason.BlackCancellationReasonFragment
import ua.telviro.ui.black.cancel.statistics.BlackStatisticsFragment
import ua.telviro.ui.black.cancel.unsubscribe.BlackThanksGivingFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.product.BuyController
import ua.telviro.ui.product.landing.BuyLandingController
import ua.telviro.ui.view.BaseTitleToolbar

@Module(
        includes = arrayOf(
                BaseFragmentScope::class
        ),
        injects = arrayOf(
                BlackSuccessFragment::class,
                BlackCancellationReasonFragment::class,
                BlackStatisticsFragment::class,
                BlackThanksGivingFragment::class,
                CancelBlackSuccessFragment::class,
                BlackGeneralBenefitsFragment::class,
                BlackFragment::class,
                BlackDetailsFragment::class
        ),
        complete = false,
        library = true
)
@StabilityInferred(parameters = 0)
class FragmentScope private constructor(baseFragment: BaseFragment) {
    /**
     * Weak so that a graph holding this module does not keep the fragment alive. get() returns
     * null once it is collected.
     */
    private val mBaseFragment = WeakReference(baseFragment)

    /**
     * The fragment's context is read at first request. If the fragment is already gone, null is
     * passed to BaseActivity.get. The source place is PRODUCT here, versus CATALOGUE for the
     * landing controller.
     */
    @Provides
    @Singleton
    fun provideBuyController(authController: AuthController,
                             basketController: BasketController,
                             @Named("AuthRestApi") apiService: RestApi): BuyController = BuyController(
            BaseActivity.get(mBaseFragment.get()?.context),
            authController,
            basketController,
            apiService,
            Source.SourcePlace.PRODUCT
    )

    @Provides
    @Singleton
    fun provideBuyLandingController(authController: AuthController,
                                    @Named("AuthRestApi") apiService: RestApi,
                                    basketController: BasketController): BuyLandingController = BuyLandingController(
            BaseActivity.get(mBaseFragment.get()?.context),
            authController,
            apiService,
            Source.SourcePlace.CATALOGUE,
            basketController
    )

    @Provides
    @Singleton
    fun provideFragment(): WeakReference<BaseFragment> = WeakReference(mBaseFragment.get())

    /**
     * BlackDetailsView asks for the fragment itself, not a reference to it.
     */
    @Provides
    @Singleton
    fun provideBaseFragment(): BaseFragment? = mBaseFragment.get()

    @Provides
    @Singleton
    fun provideTitleView(): BaseTitleToolbar = BaseTitleToolbar.createTitleToolbar(mBaseFragment.get())

    companion object {
        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder = AppModule.Builder.fromParent(BaseActivity.get(baseFragment.context).activityGraph()).module(FragmentScope(baseFragment))

        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder = fragmentScope(BaseFragment.get(fragment))
    }
}
