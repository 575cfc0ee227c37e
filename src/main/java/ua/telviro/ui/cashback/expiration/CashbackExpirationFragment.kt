/*
 * Shows the cashback screen in Compose, but only for an authorized user. Otherwise it registers a
 * sign listener and starts authentication. A successful sign-in sets isSignedIn, which recomposes
 * into the cashback content. If the auth request returns any result other than RESULT_OK, an Otto
 * event closes the screen. The view model is built in onViewCreated and loads all cashback once
 * the content first appears. The callbacks handed to CashbackScreen open the related fragments,
 * and onDestroy unregisters the listener.
 */
package ua.telviro.ui.cashback.expiration

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModelProvider

import com.bank.AppHelpers
import com.squareup.otto.Subscribe

import dagger.ObjectGraph

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.SimpleSignListener
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.campaigns.landing.CampaignLandingFragment
import ua.telviro.ui.cashback.identification.IdentificationCashBackFragment
import ua.telviro.ui.cashback.main.CashBackFragment
import ua.telviro.ui.cashback.onboarding.OnboardingCashBackFragment
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.help.fragments.HelpWebFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.utils.ContextUtils

class CashbackExpirationFragment: BaseComposeFragment() {

    private lateinit var viewModel: CashbackInfoViewModel

    @Inject
    lateinit var mRestApi: CoroutinesRestApi

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var navigationFragmentController: NavigationFragmentController

    @Inject
    lateinit var freeBankController: FreeBankController

    /**
     * Backed by Compose state, so setting it to true recomposes ComposeContent and switches it to
     * the cashback branch.
     */
    private var isSignedIn by mutableStateOf(false)
    /**
     * A single instance is kept so that the same object added in ComposeContent can be removed in
     * onDestroy.
     */
    private val signInListener = SignInListener(this)

    private class SignInListener(private val fragment: CashbackExpirationFragment): SimpleSignListener() {

        override fun onSignIn(profileInfo: ProfileInfo) {
            // The flag is set 300 ms after sign-in, on the main looper, so the state write happens
            // on the UI thread.
            Handler(Looper.getMainLooper()).postDelayed({
                markSignedIn(fragment)
            }, 300)
        }

        companion object {
            fun markSignedIn(fragment: CashbackExpirationFragment) {
                fragment.isSignedIn = true
            }
        }

    }


    @Composable
    private fun ShowCashBack() {
        val isBlack = profileController.hasBlack()
        CashbackScreen(
            viewModel,
            isBlack,
            ::goBack,
            ::openTermsOfUse,
            ::openCampaignLanding,
            ::openIdentificationOrOnboarding,
            ::openCashBack,
            ::openCashBackWithFlag
        )
        // Keyed on Unit, the load runs once each time ShowCashBack enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            viewModel.getAllCashback()
        }
    }

    private fun goBack() {
        ContextUtils.actionBack(context)
    }

    private fun openCashBackWithFlag(flag: Boolean) {
        CashBackFragment.show(context, flag)
    }

    /**
     * The card check alone picks the target: a card holder goes to identification and anyone else
     * goes to onboarding.
     */
    private fun openIdentificationOrOnboarding(flag: Boolean) {
        if (freeBankController.hasNortazoCard()) {
            IdentificationCashBackFragment.show(context)
        } else {
            OnboardingCashBackFragment.show(context)
        }
    }

    /**
     * The MENU tab container is cleared before the landing opens. When the activity has no
     * navigation controller, nothing is shown.
     */
    private fun openCampaignLanding(amount: String) {
        val activity = MainActivity.getMainActivity(context)
        val fragmentController = activity.navigationFragmentController
        fragmentController?.let {
            it.clearContainerNewNavigation(TabFragments.MENU)
            CampaignLandingFragment.show(context, "")
        }
    }

    private fun openCashBack() {
        CashBackFragment.show(context)
    }

    private fun openTermsOfUse() {
        HelpWebFragment.show(
            requireContext(),
            getString(R.string.terms_of_use),
            NORTAZO_CASHBACK_URL
        )
    }

    /**
     * The view model is scoped to this fragment, and the factory hands over the injected API and
     * profile controller, so this must run after injection.
     */
    private fun initViewModel() {
        viewModel = ViewModelProvider(this, CashbackExpirationViewModelFactory(
            mRestApi, profileController
        )).get(CashbackInfoViewModel::class.java)
    }

    @Composable
    override fun ComposeContent() {
        // Without a session, start sign-in; the listener flips isSignedIn once it succeeds
        when {
            // ShowCashBack reads the lateinit viewModel, so this branch depends on onViewCreated
            // having run initViewModel.
            isSignedIn || authController.authorized() -> ShowCashBack()
            else -> {
                // The listener is registered before the request starts, so a sign-in that
                // completes at once still reaches it.
                authController.addSignListener(signInListener)
                authController.runAuthenticated(Intent(), null)
            }
        }
    }


    override fun createFragmentGraph(): ObjectGraph {
        // The !! throws if no scope is available for this fragment.
        val scope = FragmentScope.fragmentScope(this)!!
        return scope.resultGraph
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun onDestroy() {
        // The listener is unregistered before super, so the auth controller stops calling back
        // into the destroyed fragment.
        authController.removeSignListener(signInListener)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
    }

    @Subscribe
    fun onResult(event: BaseActivity.ResultEvent) {
        // Any result other than RESULT_OK for the auth request leaves the screen.
        if (AuthController.AUTH_REQUEST_CODE == event.requestCode && event.resultCode != RESULT_OK) {
            activity?.onBackPressed()
        }
    }

    override fun updateTabBarVisibility() {
        AppHelpers.hideBottomTab()
    }

    companion object {
        const val FRAGMENT_TAG = "CashbackInfoFragment"
        const val NORTAZO_CASHBACK_URL = "https://shop.example/uk/page/support/cashback/"

        /**
         * Does nothing when the context cannot be resolved to a MainActivity. Otherwise the
         * fragment opens in the MENU tab with REMOVE_ALL passed to the controller.
         */
        fun show(activity: Context) {
            val mainActivity: MainActivity? = MainActivity.getMainActivity(activity)
            if (mainActivity != null) {
                mainActivity.navigationFragmentController.show(
                    CashbackExpirationFragment::class.java,
                    TabFragments.MENU,
                    null,
                    NavigationFragmentController.Flags.REMOVE_ALL,
                    null
                )
            }
        }
    }
}
