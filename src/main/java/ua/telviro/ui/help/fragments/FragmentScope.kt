/*
 * Supplies the Dagger 1 module behind the help and support fragments' object graph. The companion
 * functions wrap a fragment in a new module instance and add it to an AppModule builder, whose
 * result graph HelpBaseFragment injects from. The module holds the fragment only weakly. Its
 * @Provides methods build a title toolbar, a fresh weak reference, and two purchase controllers
 * tied to the fragment's activity. Each method reads the weak reference when it is called, so it
 * must run while the fragment is still reachable.
 */
package ua.telviro.ui.help.fragments

import androidx.fragment.app.Fragment

import com.bank.FragmentModuleBuilder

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
import ua.telviro.ui.help.support.SupportFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.product.BuyController
import ua.telviro.ui.product.landing.BuyLandingController
import ua.telviro.ui.view.BaseTitleToolbar

/**
 * library = true lets bindings here go unused, and complete = false lets this module depend on
 * AuthController, BasketController and RestApi bindings supplied elsewhere in the graph.
 */
@dagger.Module(
    library = true,
    complete = false,
    injects = arrayOf(
            HelpFragment::class,
            HelpWebFragment::class,
            SupportFragment::class

    ),
    includes = arrayOf(
            BaseFragmentScope::class
    )
)


class FragmentScope private constructor(baseFragment: BaseFragment) {
    /**
     * Weak so that the module, and any graph holding it, does not keep the fragment alive.
     */
    private val mBaseFragment = WeakReference(baseFragment)

    companion object {

        // Resolves the BaseFragment for a plain Fragment and delegates to the overload below.
        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder {
            val baseFragment = BaseFragment.get(fragment)
            return fragmentScope(baseFragment)
        }

        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
            // Passes the fragment to the builder factory under the key "baseFragment", then adds a
            // new module instance wrapping the same fragment.
            return FragmentModuleBuilder.createAppModuleBuilder(baseFragment, "baseFragment").module(FragmentScope(baseFragment))
        }
    }

    @Provides
    @Singleton
    fun provideTitleView(): BaseTitleToolbar {
        return BaseTitleToolbar.createTitleToolbar(mBaseFragment.get())
    }

    @Provides
    @Singleton
    fun provideFragment(): WeakReference<BaseFragment> {
        return WeakReference(mBaseFragment.get())
    }

    @Provides
    @Singleton
    fun provideBuyController(authController: AuthController, basketController: BasketController, @Named("AuthRestApi") apiService: RestApi): BuyController {
        // Both controllers get the activity found from the fragment's context. They differ in the
        // source place (PRODUCT here, CATALOGUE for the landing controller) and in argument order.
        return BuyController(BaseActivity.get(mBaseFragment.get()!!.context), authController, basketController, apiService, Source.SourcePlace.PRODUCT)
    }

    @Provides
    @Singleton
    fun provideBuyLandingController(authController: AuthController, @Named("AuthRestApi") apiService: RestApi, basketController: BasketController): BuyLandingController {
        return BuyLandingController(BaseActivity.get(mBaseFragment.get()!!.context), authController, apiService, Source.SourcePlace.CATALOGUE, basketController)
    }

}
