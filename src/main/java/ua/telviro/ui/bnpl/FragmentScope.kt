/*
 * Dagger module for fragments of this feature that holds its fragment weakly and supplies three
 * singletons per graph: a weak reference to the fragment, an optional title toolbar and a
 * BuyLandingController. The constructor is private, so the companion fragmentScope functions are
 * the only way to create it. Each returns an AppModule.Builder with this module added on top of
 * the builder that FragmentModuleBuilder gives for the fragment. It includes BaseFragmentScope and
 * lists 21 injectable fragment classes.
 */
package ua.telviro.ui.bnpl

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
import ua.telviro.ui.bnpl.profile.details.BnplDetailsChooseCardFragment
import ua.telviro.ui.bnpl.profile.details.BnplDetailsFragment
import ua.telviro.ui.bnpl.profile.details.pdf.PdfViewerFragment
import ua.telviro.ui.bnpl.profile.lists.active.BnplActiveListFragment
import ua.telviro.ui.bnpl.profile.lists.completed.BnplCompletedListFragment
import ua.telviro.ui.bnpl.profile.lists.main.BnplListsMainFragment
import ua.telviro.ui.bnpl.registration.already.BnplAlreadyFragment
import ua.telviro.ui.bnpl.registration.approved.BnplApprovedFragment
import ua.telviro.ui.bnpl.registration.black.BnplBlackFragment
import ua.telviro.ui.bnpl.registration.card.BnplChooseCardFragment
import ua.telviro.ui.bnpl.registration.contract.BnplContractFragment
import ua.telviro.ui.bnpl.registration.diia.BnplGoToDiiaFragment
import ua.telviro.ui.bnpl.registration.diia.pre_dia.BnplPreDiaFragment
import ua.telviro.ui.bnpl.registration.intro.BnplIntroFragment
import ua.telviro.ui.bnpl.registration.ipn.BnplIpnFragment
import ua.telviro.ui.bnpl.registration.name_suggest.SuggestUserNameFragment
import ua.telviro.ui.bnpl.registration.rejected.BnplRejectedFragment
import ua.telviro.ui.bnpl.registration.sms.BnplConfirmSmsFragment
import ua.telviro.ui.bnpl.registration.split.BnplSplitInfoFragment
import ua.telviro.ui.bnpl.registration.user_info.BnplUserInfoFragment
import ua.telviro.ui.bnpl.utils.IBnplWithoutToolBar
import ua.telviro.ui.freebank.onboard.user.SuggestBankUserNameFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.product.landing.BuyLandingController
import ua.telviro.ui.view.BaseTitleToolbar

@dagger.Module(
    includes = [BaseFragmentScope::class],
    injects = [
        BnplIntroFragment::class,
        BnplUserInfoFragment::class,
        BnplGoToDiiaFragment::class,
        BnplListsMainFragment::class,
        BnplActiveListFragment::class,
        BnplCompletedListFragment::class,
        BnplSplitInfoFragment::class,
        BnplChooseCardFragment::class,
        BnplDetailsFragment::class,
        BnplDetailsChooseCardFragment::class,
        BnplBlackFragment::class,
        BnplConfirmSmsFragment::class,
        BnplContractFragment::class,
        BnplAlreadyFragment::class,
        BnplApprovedFragment::class,
        BnplRejectedFragment::class,
        PdfViewerFragment::class,
        SuggestUserNameFragment::class,
        SuggestBankUserNameFragment::class,
        BnplIpnFragment::class,
        BnplPreDiaFragment::class
    ],
    complete = false,
    library = true
)
class FragmentScope private constructor(baseFragment: BaseFragment) {
    /**
     * Weak so the bindings that hold this module do not keep the fragment reachable; each provider
     * reads it through get() and may see null.
     */
    private val mBaseFragment = WeakReference(baseFragment)

    companion object {

        // Starts from FragmentModuleBuilder's builder for this fragment and adds a fresh
        // FragmentScope, so each call gets its own module instance.
        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
            // this should be instance of BaseFragment
            return FragmentModuleBuilder.createAppModuleBuilder(
                baseFragment, "baseFragment"
            ).module(FragmentScope(baseFragment))
        }

        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder {
            // Converts a plain Fragment with BaseFragment.get, then takes the BaseFragment path.
            return fragmentScope(BaseFragment.get(fragment))
        }
    }

    @Provides
    @Singleton
    fun provideFragment(): WeakReference<BaseFragment> {
        // Wraps the current referent in a new WeakReference; if the fragment was already
        // collected, the result holds null. @Singleton means this runs once per graph, and later
        // requests share that reference.
        return WeakReference(mBaseFragment.get())
    }

    @Provides
    @Singleton
    fun provideTitleView(): BaseTitleToolbar? {
        // Fragments implementing IBnplWithoutToolBar get no toolbar; being a singleton, the choice
        // is fixed for the graph's lifetime.
        if (mBaseFragment.get() is IBnplWithoutToolBar) {
            return null
        }
        return BaseTitleToolbar.createTitleToolbar(mBaseFragment.get())
    }

    @Provides
    @Singleton
    fun provideBuyLandingController(
        authController: AuthController,
        @Named("AuthRestApi") apiService: RestApi,
        basketController: BasketController
    ): BuyLandingController {
        // Requires the fragment to still be reachable, since !! throws NullPointerException
        // otherwise; the activity comes from the fragment's context, and the source place is
        // always CATALOGUE.
        return BuyLandingController(
            BaseActivity.get(mBaseFragment.get()!!.context),
            authController,
            apiService,
            Source.SourcePlace.CATALOGUE,
            basketController
        )
    }
}
