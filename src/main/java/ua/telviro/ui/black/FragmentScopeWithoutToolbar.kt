/*
 * Supplies a single fragment's dependencies to a child object graph for a screen with no title
 * toolbar. fragmentScope gets a builder from FragmentModuleBuilder for the fragment and adds a
 * module instance that holds the fragment only weakly. The provide methods read that reference
 * when the graph calls them, so the controllers take their activity from the fragment's context at
 * the moment they are first provided.
 */
package ua.telviro.ui.black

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
import ua.telviro.ui.black.annual.BlackAnnualSuccessFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.product.BuyController
import ua.telviro.ui.product.landing.BuyLandingController
import ua.telviro.ui.view.BaseTitleToolbar

@Module(
    injects = [
        BlackInfoFragment::class,
        BlackAnnualSuccessFragment::class
    ],
    includes = [BaseFragmentScope::class],
    complete = false,
    library = true
)
class FragmentScopeWithoutToolbar private constructor(
    baseFragment: BaseFragment
) {

    /**
     * Weak so that the module, which the graph holds, does not keep the fragment alive; get()
     * returns null once the fragment has been collected.
     */
    private val mBaseFragment = WeakReference(baseFragment)

    /**
     * Wraps the current referent in a new WeakReference, so if the fragment is already gone the
     * result wraps null instead of failing.
     */
    @Provides
    @Singleton
    fun provideFragment(): WeakReference<BaseFragment> = WeakReference<BaseFragment>(mBaseFragment.get())

    @Provides
    @Singleton
    fun provideBuyController(
        authController: AuthController,
        basketController: BasketController,
        @Named("AuthRestApi") apiService: RestApi
    ): BuyController {
        // The activity is resolved from the fragment's context at call time. That context is null
        // when the fragment has been collected or is not attached, and BaseActivity.get then
        // receives null.
        return BuyController(
            BaseActivity.get(mBaseFragment.get()?.context),
            authController,
            basketController,
            apiService,
            Source.SourcePlace.PRODUCT
        )
    }

    @Provides
    @Singleton
    fun provideBuyLandingController(
        authController: AuthController,
        @Named("AuthRestApi") apiService: RestApi,
        basketController: BasketController
    ): BuyLandingController {
        // Same wiring as provideBuyController, but the source place is CATALOGUE instead of
        // PRODUCT.
        return BuyLandingController(
            BaseActivity.get(mBaseFragment.get()?.context),
            authController, apiService, Source.SourcePlace.CATALOGUE, basketController
        )
    }

    /**
     * Binds BaseTitleToolbar to null for every injection made from this scope.
     */
    @Provides
    @Singleton
    fun provideTitleView(): BaseTitleToolbar? = null // no toolbar

    companion object {

        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder {
            // Converts a plain Fragment with BaseFragment.get, then delegates to the overload
            // below.
            return fragmentScope(BaseFragment.get(fragment))
        }

        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
            return FragmentModuleBuilder.createAppModuleBuilder(baseFragment, "baseFragment")
                .module(FragmentScopeWithoutToolbar(baseFragment))
        }
    }

}
