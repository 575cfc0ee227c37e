/*
 * Declares a Dagger 1 module bound to one fragment that supplies toolbars, a landing loader and
 * buy, filter and landing controllers. It keeps only a weak reference to the fragment. The
 * providers that need the fragment dereference that reference with !!, so they throw a
 * NullPointerException if the fragment has been collected by the time they run. The companion
 * functions are the only way to build the module, since the constructor is private. They attach it
 * to a builder rooted in the hosting activity's graph, and that graph is where the dependencies
 * not provided here come from.
 */
package ua.telviro.ui.campaigns.landing

import android.app.Application
import androidx.fragment.app.Fragment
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
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.product.BuyController
import ua.telviro.ui.product.landing.BuyLandingController
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.view.BaseTitleToolbar
import ua.telviro.ui.view.TitleToolbar
import ua.telviro.ui.view.TitleToolbarWhite

@dagger.Module(injects = [CampaignLandingFragment::class], includes = [BaseFragmentScope::class], library = true, complete = false)
class FragmentScope private constructor(baseFragment: BaseFragment) {
    /**
     * Holding the fragment weakly keeps the module, and any singletons cached with it, from
     * keeping a destroyed fragment alive.
     */
    private val baseFragmentRef: WeakReference<BaseFragment> = WeakReference(baseFragment)

    @Provides
    @Singleton
    fun provideWhiteTitleView(): TitleToolbarWhite = TitleToolbarWhite.createWhiteTitleToolbar(baseFragmentRef.get()!!)

    @Provides
    @Singleton
    fun provideFragment() = WeakReference(baseFragmentRef.get())


    @Provides
    @Singleton
    fun provideLandingLoader(restApi: RestApi,
                             authController: AuthController): LandingLoader = LandingLoader(restApi, authController)

    @Provides
    @Singleton
    fun provideFilterController(application: Application,
                                restApi: RestApi,
                                profileController: ProfileController): FilterController = FilterController(application, restApi, profileController)

    @Provides
    @Singleton
    fun provideBuyController(authController: AuthController,
                             basketController: BasketController,
                             @Named("AuthRestApi") apiService: RestApi): BuyController {
        // The activity is resolved from the fragment's context. The source place is fixed to
        // CATALOGUE for every controller built by this module.
        return BuyController(BaseActivity.get(baseFragmentRef.get()!!.context),
                authController, basketController, apiService, Source.SourcePlace.CATALOGUE)
    }

    @Provides
    @Singleton
    fun provideBuyLandingController(authController: AuthController,
                                    @Named("AuthRestApi") apiService: RestApi,
                                    basketController: BasketController): BuyLandingController {
        return BuyLandingController(BaseActivity.get(baseFragmentRef.get()!!.context),
                authController, apiService, Source.SourcePlace.CATALOGUE, basketController)
    }

    @Provides
    @Singleton
    fun provideTitleView(): TitleToolbar = BaseTitleToolbar.createTitleToolbar(baseFragmentRef.get()!!)

    @Provides
    @Singleton
    fun provideBaseTitleView(titleToolbar: TitleToolbar): BaseTitleToolbar {
        // The same object is returned under a second key, so injecting either TitleToolbar or
        // BaseTitleToolbar gives one shared toolbar.
        return titleToolbar
    }

    companion object {

        /**
         * Converts a plain Fragment with BaseFragment.get and delegates to the overload below.
         */
        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder =
                fragmentScope(BaseFragment.get(fragment))

        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
            // requireContext throws IllegalStateException if the fragment is not attached, so this
            // must run after attachment.
            return AppModule.Builder.fromParent(BaseActivity.get(baseFragment.requireContext()).activityGraph())
                    .module(FragmentScope(baseFragment))
        }
    }
}
