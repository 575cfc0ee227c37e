/*
 * Shows a swipeable series of intro slides taken from the BnplStep stored in the fragment
 * arguments under "bnpl_step", with a close button, a page indicator and an action button. The
 * companion's show places the fragment in the current tab through the main activity's navigation
 * controller. Every handler reads the step from the arguments again rather than keeping it in a
 * field. The action button either asks the steps controller for the next panel or, if the user is
 * not signed in, registers this fragment as a sign listener and starts authentication. onSignIn
 * then continues to the next URL, and onDestroy unregisters the listener.
 */
package ua.telviro.ui.bnpl.registration.onboarding

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.bank.AppHelpers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.ValidationException
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.data.rest.entities.api2.bnpl.panel.BnplIntroSlide
import ua.telviro.data.rest.entities.api2.bnpl.panel.BnplStep
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.ui.bnpl.ComposeFragmentScope
import ua.telviro.ui.bnpl.registration.BnplStepsController
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.profile.compose.NewProfileFragment
import ua.telviro.utils.TinyDB
import retrofit.RetrofitError

class BnplOnboardingFragment : BaseComposeFragment(), AuthController.SignListener {

    /**
     * Set by the inject adapter's injectMembers, so neither field may be read before injection has
     * run.
     */
    @Inject lateinit var authController: AuthController
    @Inject lateinit var bnplStepsController: BnplStepsController

    override fun getFragmentTag(): String = FRAGMENT_TAG

    /**
     * The onboarding fills the screen, so the bottom tab bar is hidden whenever tab visibility is
     * updated.
     */
    override fun updateTabBarVisibility() {
        AppHelpers.hideBottomTab()
    }

    companion object {
        val FRAGMENT_TAG: String = BnplOnboardingFragment::class.java.simpleName
        /**
         * Wait in milliseconds after a successful sign-in before the onSignIn coroutine moves on
         * to the next step.
         */
        const val AUTH_DELAY_MS = 300L
        /**
         * TinyDB key whose stored boolean isShowed reports.
         */
        const val BNPL_ONBOARDING_INFO_FRAGMENT_SHOWED = "bnpl_onboarding_info_fragment_showed"
        fun isShowed(context: Context?): Boolean {
            // With no context the onboarding counts as already shown, so callers checking isShowed
            // skip it.
            if (context == null) return true
            return TinyDB(context).getBoolean(BNPL_ONBOARDING_INFO_FRAGMENT_SHOWED)
        }

        /**
         * Does nothing when the context is null or is not tied to a MainActivity; otherwise passes
         * the step as "bnpl_step" with the REPLACE_BNPL flag.
         */
        fun show(activity: Context?, bnplStep: BnplStep) {
            if (activity == null)
                return

            MainActivity.getMainActivity(activity)?.let { mainActivity ->
                val fragmentNav = mainActivity.navigationFragmentController
                fragmentNav.show(
                    BnplOnboardingFragment::class.java,
                    fragmentNav.currentTabContainer,
                    bundleOf("bnpl_step" to bnplStep),
                    NavigationFragmentController.Flags.REPLACE_BNPL, null
                )
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // From API 33 the typed getParcelable is used; older versions use the deprecated call with
        // a safe cast, so a value of another type gives null.
        val step = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("bnpl_step", BnplStep::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("bnpl_step") as? BnplStep
        }
        // A non-empty backUrl loads that panel and consumes the back press; a missing step or an
        // empty or null backUrl falls through to the default handling.
        if (step?.backUrl.isNullOrEmpty().not()) {
            bnplStepsController.getBnplPanel(context, step?.backUrl)
            return true
        }

        return super.onBackPressed()
    }

    @Composable
    override fun ComposeContent() {
        // Without a step in the arguments nothing is drawn at all.
        val step = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("bnpl_step", BnplStep::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("bnpl_step") as? BnplStep
        } ?: return

        // A missing layout gives an empty list, so the pager has zero pages and the indicator gets
        // a count of 0.
        val steps: List<BnplIntroSlide> = step.layout?.bnplIntroSlides ?: emptyList()
        val pagerState = rememberPagerState(pageCount = { steps.size })
        val context = LocalContext.current

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Close uses the composition's context because closeFragment needs it to find
            // MainActivity.
            CloseBnplOnboardingButton { closeFragment(context = context) }
            Spacer(modifier = Modifier.height(16.dp))
            // weight(1f) gives the pager all the height left over by the fixed spacers, close
            // button, indicator and action button.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f)
            ) { page ->
                BnplOnboardingSlide(steps[page])
            }
            Spacer(modifier = Modifier.height(24.dp))
            BnplPagerIndicator(steps.size, pagerState.currentPage)
            Spacer(modifier = Modifier.height(32.dp))
            // The label falls back to a fixed text when the layout or its buttonTxt is null; the
            // click handler uses the step read at composition.
            NextBnplFragmentButton(step.layout?.buttonTxt ?: "Далі") { handleActionButtonClick(step) }
        }
    }

    private fun closeFragment(context: Context) {
        // Skips the work when the fragment is no longer attached, for example on a late click.
        if (isAdded.not()) return

        val activity = MainActivity.getMainActivity(context)

        val step = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("bnpl_step", BnplStep::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("bnpl_step") as? BnplStep
        }

        // Only an explicit exitToProfile of true removes the fragment without a back stack entry
        // and opens the profile; false, null or a missing step just removes it.
        if (step?.exitToProfile == true) {
            activity?.navigationFragmentController?.removeFragmentWithoutStack(this, activity.navigationFragmentController.currentTabContainer)
            NewProfileFragment.show(context = context)
        } else {
            activity?.navigationFragmentController?.removeFragment(this)
        }
    }

    private fun handleActionButtonClick(bnplStep: BnplStep) {
        // The listener added here stays registered until onDestroy, so a later sign-in is still
        // routed to onSignIn.
        if (!authController.authorized()) {
            authController.addSignListener(this@BnplOnboardingFragment)
            authController.runAuthenticated(Intent(), SignupPage.ONBO_START_GET_BNPL)
        } else {
            bnplStepsController.getBnplPanel(context, bnplStep.nextUrl)
        }
    }

    /**
     * A failed sign-in leaves the listener in place and the user stays on the onboarding.
     */
    override fun onSignFailure(retrofitError: RetrofitError) {
        // No-op
    }

    /**
     * The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the fragment is
     * destroyed during the 300 ms wait; it then opens the step's nextUrl through
     * openBnplOrOnboarding.
     */
    override fun onSignIn(profileInfo: ProfileInfo) {
        lifecycleScope
            .launch {
                delay(AUTH_DELAY_MS)

                val step = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getParcelable("bnpl_step", BnplStep::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments?.getParcelable("bnpl_step") as? BnplStep
                }

                step?.let { bnplStepsController.openBnplOrOnboarding(context, it.nextUrl) }
            }
    }
    override fun onSignOut() {
        // No-op
    }

    override fun onValidateError(e: ValidationException) {
        // No-op
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so the controller no longer calls back into a
        // destroyed fragment.
        authController.removeSignListener(this)
        super.onDestroy()
    }

    override fun createFragmentGraph(): ObjectGraph {
        // The !! throws NullPointerException if fragmentScope returns null for this fragment.
        return ComposeFragmentScope.fragmentScope(this)!!.resultGraph
    }

    /**
     * Sends nothing when the screen is hidden; on show, the screen name comes from the step's
     * stepId serializedName.
     */
    override fun analyticsScreenEvent(show: Boolean) {
        if (!show) return

        val screenName: String? = arguments?.let {
            val step = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("bnpl_step", BnplStep::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("bnpl_step") as? BnplStep
            }
            step?.stepId?.serializedName
        }

        // В деяких випадках поле stepId буде null
        // Тоді надсилаємо загальну аналітику
        if (screenName.isNullOrEmpty()) {
            super.analyticsScreenEvent(true)
            return
        }

        val mk = MKAnalytics.get()
        // The screen is opened only when renaming the record to the step's screen name returns
        // true.
        if (mk.renameUnknownScreen(analyticsScreenRecord, screenName)) {
            mk.openScreen(analyticsScreenRecord)
        }
    }
}
