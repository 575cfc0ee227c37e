/*
 * Declares the Dagger 1 module for a campaigns fragment graph. fragmentScope builds the graph on
 * top of the hosting activity's graph. Its provides methods hand out the fragment, toolbars
 * created from the fragment, and a campaigns-type banner controller.
 */
package ua.telviro.ui.campaigns

import androidx.fragment.app.Fragment

import dagger.Module
import dagger.Provides

import java.lang.ref.WeakReference

import javax.inject.Singleton

import ua.telviro.AppModule
import ua.telviro.data.banner.BannerController
import ua.telviro.data.banner.ScheduledBannerController
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.campaigns.landing.CampaignLandingFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.view.BaseTitleToolbar
import ua.telviro.ui.view.TitleToolbarWhite

@Module(
    includes = [BaseFragmentScope::class],
    injects = [
        CampaignLandingFragment::class
    ],
    complete = false,
    library = true,
    overrides = true
)
class FragmentScope private constructor(baseFragment: BaseFragment) {
    /**
     * Held weakly so the graph does not keep the fragment alive. The toolbar methods assert with
     * !! that the fragment has not been collected and throw if it has.
     */
    private val baseFragmentRef: WeakReference<BaseFragment> = WeakReference(baseFragment)

    @Provides @Singleton
    fun provideCampaignsBannerController(
        bannerController: BannerController
    ): ScheduledBannerController = ScheduledBannerController(bannerController, BannerController.BannerType.CAMPAIGNS)

    @Provides @Singleton
    fun provideFragment(): WeakReference<BaseFragment> = WeakReference(baseFragmentRef.get())

    @Provides @Singleton
    fun provideTitleView() = BaseTitleToolbar.createTitleToolbar(baseFragmentRef.get()!!)

    @Provides @Singleton
    fun provideWhiteTitleView() = TitleToolbarWhite.createWhiteTitleToolbar(baseFragmentRef.get()!!)

    companion object {

        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder {
            val baseFragment = BaseFragment.get(fragment)
            return fragmentScope(baseFragment)
        }

        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
            // requireContext throws if the fragment is not attached, so this must be called after
            // attachment. The new module is added to a builder whose parent is the activity graph.
            return AppModule.Builder.fromParent(BaseActivity.get(baseFragment.requireContext()).activityGraph())
                    .module(FragmentScope(baseFragment))
        }
    }
}
