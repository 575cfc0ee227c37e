/*
 * Shows a paged pre-onboarding screen loaded from the REST API and sends its call-to-action to the
 * bank user-info flow, signing the user in first if needed. onViewCreated builds the view model
 * with the injected CoroutinesRestApi and starts loading. ComposeContent then renders the view
 * model's uiState as a spinner, an error, or a slide pager with dots and a button, using
 * PreOnboardingSlide for each step and PagerIndicator for the dots. The button handler and
 * onDestroy share signListener, so the fragment keeps no more than one listener registered. The
 * close icon, back press and bank flow all finish in closeFragment.
 */
package ua.telviro.ui.preonbording

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider

import com.bank.AppHelpers
import com.bank.RemoteImage

import dagger.ObjectGraph

import javax.inject.Inject

import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.SimpleSignListener
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.data.rest.entities.api2.preonboarding.PreOnboardingStep
import ua.telviro.facilities.EventBus
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.utils.TinyDB

class PreOnboardingFragment : BaseComposeFragment() {

    /**
     * lateinit and set in onViewCreated, so reading it earlier throws.
     */
    private lateinit var viewModel: PreOnbordingViewModel

    /**
     * Filled from the graph returned by createFragmentGraph, and must be set before onViewCreated
     * passes it to the view model factory.
     */
    @Inject
    lateinit var mRestApi: CoroutinesRestApi

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var freeBankController: FreeBankController

    /**
     * Holds the listener from the latest unauthenticated button click, so a repeat click or
     * onDestroy can unregister it.
     */
    private var signListener: SimpleSignListener? = null

    companion object {

        const val FRAGMENT_TAG = "PreOnbordingFragment"
        /**
         * TinyDB boolean key read by isShowed.
         */
        const val CARD_ONBOARDING_INFO_FRAGMENT_SHOWED =
            "card_onboarding_info_fragment_showed"
        /**
         * With a null context this returns true, so the caller treats the screen as already shown.
         * Otherwise it returns the stored flag.
         */
        fun isShowed(context: Context?): Boolean {
            return context?.let { TinyDB(context).getBoolean(CARD_ONBOARDING_INFO_FRAGMENT_SHOWED) }
                ?: true
        }

        /**
         * Does nothing without a context or when no MainActivity is found for it. Otherwise it
         * opens the fragment in the current tab's container, passing null for the three trailing
         * arguments.
         */
        fun show(context: Context?) {
            if (context == null) {
                return
            }
            MainActivity.getMainActivity(context)?.let { activity ->
                val navigationFragmentController = activity.navigationFragmentController
                navigationFragmentController.show(
                    PreOnboardingFragment::class.java,
                    navigationFragmentController.currentTabContainer,
                    null,
                    null,
                    null
                )
            }
        }
    }

    /**
     * The isAdded check protects requireContext, which throws once the fragment is detached. This
     * path can be reached from a sign-in callback that runs 300 ms later, after the fragment may
     * be gone.
     */
    private fun closeFragment() {
        if (isAdded) {
            MainActivity.getMainActivity(requireContext())?.let { activity ->
                activity.navigationFragmentController?.let { controller ->
                    controller.removeFragment(this)
                }
            }
        }
    }

    @Composable
    override fun ComposeContent() {
        // collectAsState recomposes this function each time the view model emits a new state.
        val uiState by viewModel.uiState.collectAsState()

        // Binding uiState to a val gives each branch a smart-cast state, so it can read throwable
        // or data.
        when (val state = uiState) {

            is PreOnboardingUiState.Loading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }

            is PreOnboardingUiState.Error -> {

                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    showError(state.throwable)
                }
            }

            is PreOnboardingUiState.Success -> {

                // A null step list becomes empty, which gives a pager with zero pages and an
                // indicator with no dots.
                val steps = state.data.layout.steps ?: emptyList()
                // The page count is read through this lambda, so with three steps the pager shows
                // pages 0 to 2.
                val pagerState = rememberPagerState {
                    steps.size
                }

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White)
                        .padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(modifier = Modifier.fillMaxWidth(),contentAlignment = Alignment.TopStart) {

                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = "Закрити",
                            tint = Color(0xFF666666),
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .size(32.dp)
                                .clip(CircleShape)
                                .clickable {
                                    // The close event is pushed before the fragment is removed.
                                    MKAnalytics.get().pushEvent(EventType.KVC_PREONBOARDING_CLOSE)
                                    closeFragment()
                                }
                                .padding(4.dp)
                        )
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    // weight(1f) gives the pager all the height left after the close icon,
                    // spacers, indicator and button.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier
                            .weight(1f)
                    ) { page ->
                        PreOnboardingSlide(steps[page])
                    }

                    Spacer(modifier = Modifier.height(24.dp))
                    // The pager's currentPage selects the highlighted dot, so the indicator
                    // follows each swipe.
                    PagerIndicator(steps.size, pagerState.currentPage)
                    Spacer(modifier = Modifier.height(32.dp))

                    Button(
                        onClick = {
                            MKAnalytics.get().pushEvent(EventType.KVC_PREONBOARDING_CTA_CLICK)
                            if (!authController.authorized()) {
                                // Unregisters the listener left by an earlier tap, so repeated
                                // taps do not stack listeners that would each open the bank
                                // screen.
                                signListener?.let { authController.removeSignListener(it) }
                                val listener = object : SimpleSignListener() {

                                    override fun onSignIn(profileInfo: ProfileInfo) {
                                        // The 300 ms delay lets the sign-in flow finish before the
                                        // bank screen opens. The listener removes itself inside
                                        // the callback, so it fires at most once.
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            authController.removeSignListener(this)
                                            // If the fragment was detached during the delay,
                                            // closeFragment inside this call returns without
                                            // acting because of its isAdded check.
                                            openBankUserInfo()
                                        }, 300)
                                    }
                                }
                                // The listener is stored before it is registered, so onDestroy can
                                // remove it even if sign-in never completes.
                                signListener = listener
                                authController.addSignListener(listener)
                                // Sign-in is requested here. The listener above carries the
                                // follow-up once onSignIn fires.
                                authController.runAuthenticated(Intent(), null)
                            } else {
                                // The user is already signed in, so the bank flow opens right away
                                // with no listener.
                                openBankUserInfo()
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(0xFFFF5722)
                        )
                    ) {
                        // When the layout gives no button text, a fixed label is used instead.
                        Text(
                            text = state.data.layout.buttonText ?: "Далі",
                            style = MaterialTheme.typography.button.copy(
                                color = Color.White,
                                fontSize = 16.sp
                            )
                        )
                    }
                }
            }
        }
    }

    override fun createFragmentGraph(): ObjectGraph {
        // The !! turns a null result from fragmentScope into an exception instead of a null graph.
        return FragmentScope.fragmentScope(this)!!.resultGraph
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    /**
     * Every back press closes this screen and returns true to report the press as handled.
     */
    override fun onBackPressed(): Boolean {
        closeFragment()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider keeps the same view model for this fragment when its view is
        // re-created, but load still runs again on each onViewCreated.
        viewModel = ViewModelProvider(
            this,
            PreOnboardingViewModelFactory(mRestApi)
        )[PreOnbordingViewModel::class.java]
        viewModel.load()
        // The view event is pushed every time the view is created, not only the first time.
        MKAnalytics.get().pushEvent(EventType.KVC_PREONBOARDING_VIEW)
    }

    override fun onDestroy() {
        // Removes a listener still waiting for sign-in, so it cannot open the bank screen after
        // this fragment is destroyed.
        signListener?.let { authController.removeSignListener(it) }
        signListener = null
        super.onDestroy()
    }

    /**
     * Opens the bank user info or the authorization screen through FreeBankController, then
     * removes this screen.
     */
    fun openBankUserInfo() {
        freeBankController.openUserInfoOrAuthorization(context)
        closeFragment()
    }

    override fun updateTabBarVisibility() {
        // Hides the bottom tab bar while this screen is shown.
        AppHelpers.hideBottomTab()
    }

    class CheckPreOnboardingEvent
    /**
     * An event that carries whether a card should be added. It defaults to false.
     */
    class CheckBuyDataEvent(val shouldAddCard: Boolean = false) : EventBus.SimpleEvent()
}

/**
 * Draws count dots and highlights selectedIndex. For example, count 3 with selectedIndex 1 gives
 * small, large, small. A selectedIndex outside the range leaves every dot small and grey.
 */
@Composable
fun PagerIndicator(count: Int, selectedIndex: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(24.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each dot animates its size between 4 dp and 8 dp and its colour between two targets, so
        // a page change moves smoothly between the old and new dots.
        repeat(count) { index ->
            val size by animateDpAsState(
                targetValue = if (index == selectedIndex) 8.dp else 4.dp,
                label = "IndicatorSize"
            )
            val color by animateColorAsState(
                targetValue = if (index == selectedIndex) Color(0xFFFF5722) else Color(0x22000000),
                label = "IndicatorColor"
            )

            // Padding comes before size, so each dot takes its size plus 6 dp on every side. For
            // example, the selected dot takes 8 + 12 = 20 dp.
            Box(
                modifier = Modifier
                    .padding(6.dp)
                    .size(size)
                    .clip(CircleShape)
                    .background(color)
            )
        }
    }
}

/**
 * Renders one step in order: image, title, subtitle, then the icon list. Each part the step leaves
 * null or blank is skipped.
 */
@Composable
fun PreOnboardingSlide(step: PreOnboardingStep) {
    // Because padding comes after verticalScroll, the horizontal inset applies inside the
    // scrolling content, and a tall step scrolls within its pager page.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Only the PNG form of the step image is used, so a step without a png shows no image.
        step.image?.png?.let {
            RemoteImage(
                it,
                Modifier
                    .size(280.dp)
                    .padding(bottom = 32.dp),
                null
            )
        }

        // A blank title is skipped just like a null one.
        if (!step.title.isNullOrBlank()) {
            Text(
                text = step.title,
                modifier = Modifier.padding(bottom = 16.dp),
                style = MaterialTheme.typography.h5.copy(
                    color = Color(0xFF2B2B37),
                    fontSize = 28.sp,
                ),
                textAlign = TextAlign.Center,
            )
        }

        if (!step.subtitle.isNullOrBlank()) {
            Text(
                text = step.subtitle,
                modifier = Modifier.padding(bottom = 24.dp),
                style = MaterialTheme.typography.body1.copy(
                    color = Color(0xFF666666),
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                ),
                textAlign = TextAlign.Center,
            )
        }

        // An empty list still adds an empty column. Only a null list skips it.
        step.list?.let { list ->
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {

                list.forEach { item ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A row with no icon, or with an icon that has neither form, still keeps
                        // the 12 dp spacer before its text.
                        item.icon?.let { icon ->
                            // Prefer the PNG icon, fall back to the SVG one
                            (icon.png ?: icon.svg)?.let {
                                RemoteImage(
                                    it,
                                    Modifier
                                        .size(24.dp)
                                        .padding(end = 4.dp),
                                    null
                                )
                            }
                        }
                        Spacer(Modifier.width(12.dp))
                        // A null item text shows as an empty string, so the row still appears.
                        Text(
                            text = item.text ?: "",
                            modifier = Modifier.fillMaxWidth(),
                            style = MaterialTheme.typography.body1.copy(
                                color = Color(0xFF333333),
                            )
                        )
                    }
                }
            }
        }
    }
}
