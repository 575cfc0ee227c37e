/*
 * Collects the objects that landing fragments inject: title toolbars, a landing loader, a filter
 * controller, two buy controllers, a ForSwipe scroll listener and an absent refresh controller.
 * The fragment is held only through a WeakReference. Each provider reads it when Dagger first asks
 * for that value. So any provider that needs the fragment or its context must be resolved while
 * the fragment is still alive. Instances come only from the companion factories, which add the
 * module to the builder from FragmentModuleBuilder. RestApi, AuthController and the other inputs
 * are left to other modules, such as BaseFragmentScope, because the module is declared with
 * complete = false.
 */
package ua.telviro.ui.landing

import android.app.Application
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
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.campaigns.landing.CampaignLandingFragment
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.product.BuyController
import ua.telviro.ui.product.landing.BuyLandingController
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.tools.SimpleRefreshModule
import ua.telviro.ui.tools.SwipeToRefreshModule
import ua.telviro.ui.view.BaseTitleToolbar
import ua.telviro.ui.view.TitleToolbar
import ua.telviro.ui.view.TitleToolbarWhite

@Module(
    library = true,
    complete = false,
    injects =
    [
        LandingFragment::class,
        BrandLandingFragment::class,
        SupplierLandingFragment::class,
        OfferLandingFragment::class,
        SeoTagLandingFragment::class,
        CampaignLandingFragment::class,
    ],
    includes = [BaseFragmentScope::class]
)
/**
 * The private constructor means one module is created per call to a companion factory, each tied
 * to one fragment.
 */
class FragmentScope private constructor(baseFragment: BaseFragment) {
    /**
     * The fragment is held weakly so the graph does not keep it alive; get() on this reference
     * returns null once the fragment has been collected.
     */
    private val mBaseFragment: WeakReference<BaseFragment?>

    init {
        mBaseFragment = WeakReference<BaseFragment?>(baseFragment)
    }

    @Provides
    @Singleton
    fun provideFragment(): WeakReference<BaseFragment> {
        // This wraps the current referent in a fresh WeakReference, so if the fragment is already
        // gone the injected reference simply holds null.
        return WeakReference<BaseFragment>(mBaseFragment.get())
    }

    @Provides
    @Singleton
    fun provideTitleView(): TitleToolbar {
        // The fragment is passed as read, possibly null, with no non-null check, unlike the white
        // toolbar provider below.
        return BaseTitleToolbar.Companion.createTitleToolbar(mBaseFragment.get())
    }

    @Provides
    @Singleton
    fun provideTitleView(titleToolbar: TitleToolbar): BaseTitleToolbar {
        // This publishes the same singleton TitleToolbar under the BaseTitleToolbar key; Kotlin
        // tells the two provideTitleView overloads apart by their parameter lists.
        return titleToolbar
    }

    @Provides
    @Singleton
    fun provideLandingLoader(restApi: RestApi, authController: AuthController): LandingLoader {
        return LandingLoader(restApi, authController)
    }

    @Provides
    @Singleton
    fun provideFilterController(
        application: Application,
        restApi: RestApi,
        profileController: ProfileController,
    ): FilterController {
        return FilterController(application, restApi, profileController)
    }

    @Provides
    @Singleton
    fun provideWhiteTitleView(): TitleToolbarWhite {
        // The !! throws a NullPointerException if the fragment has been collected, so this value
        // must be first requested while the fragment is alive.
        return TitleToolbarWhite.Companion.createWhiteTitleToolbar(mBaseFragment.get()!!)
    }

    @Provides
    @Singleton
    fun provideBuyController(
        authController: AuthController,
        basketController: BasketController,
        @Named("AuthRestApi") apiService: RestApi,
    ): BuyController {
        // The activity comes from the fragment's context, so the fragment must still exist. Buying
        // uses the RestApi named AuthRestApi, not the unqualified RestApi that the loader and
        // filter receive.
        val activity = BaseActivity.get(mBaseFragment.get()!!.context)
        return BuyController(
            activity,
            authController,
            basketController,
            apiService,
            Source.SourcePlace.CATALOGUE
        )
    }

    @Provides
    @Singleton
    fun provideBuyLandingController(
        authController: AuthController,
        @Named("AuthRestApi") apiService: RestApi,
        basketController: BasketController,
    ): BuyLandingController {
        val activity = BaseActivity.get(mBaseFragment.get()!!.context)
        // This takes the same inputs as the BuyController provider, but this constructor takes the
        // basket controller last rather than second.
        return BuyLandingController(
            activity,
            authController,
            apiService,
            Source.SourcePlace.CATALOGUE,
            basketController
        )
    }

    @Provides
    @Singleton
    @SwipeToRefreshModule.ForSwipe
    fun provideRecyclerListener(): SwipeToRefreshModule.OnRecyclerScrollListener {
        return SwipeToRefreshModule.OnRecyclerScrollListener()
    }

    // Landing screens provide no refresh controller.
    @Provides
    @Singleton
    fun provideSwipeController(): SimpleRefreshModule.RefreshController? {
        return null
    }

    companion object {
        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder {
            // BaseFragment.get resolves the plain Fragment, and the !! throws if that lookup
            // returns null.
            return fragmentScope(BaseFragment.get(fragment)!!)
        }

        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
            // The builder from FragmentModuleBuilder has this module added, so graphs built from
            // it see these bindings together with those of the included BaseFragmentScope.
            return FragmentModuleBuilder.createAppModuleBuilder(
                baseFragment,
                "baseFragment"
            )
                .module(FragmentScope(baseFragment))
        }
    }
}
