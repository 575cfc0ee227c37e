/*
 * Shows the user's profile menu in Compose and sends each tap on a menu entry to another screen or
 * flow. onCreate builds a NewProfileViewModel from the injected API, auth, cookie and host
 * objects. ComposeContent collects four of its state flows and shows a loading, error, content or
 * empty view. Profile data is reloaded on every onResume. The needToReload flag holds back a
 * further reload until the screen is shown again; it is set after some links are followed or when
 * an order-refresh event arrives while the fragment is hidden. Authorized suppliers also get a
 * button that fills HubAuthConfig and then starts the hub app's activity.
 */
package ua.telviro.ui.profile.compose

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import java.net.CookieManager
import javax.inject.Inject
import ua.telviro.ui.main.MainActivity
import ua.nortazo.hubapp.di.HubAuthConfig
import ua.telviro.R
import ua.telviro.data.HostProvider
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.auth.AuthController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.ProfileDataResponse
import ua.telviro.facilities.UserAgentInterceptor
import ua.telviro.firebase.FirebaseHelper
import ua.telviro.ui.black.BlackInfoFragment
import ua.telviro.ui.bnpl.profile.lists.main.BnplListsMainFragment
import ua.telviro.ui.bnpl.registration.BnplStepsController
import ua.telviro.ui.brands.BrandsFragment
import ua.telviro.ui.campaigns.future.FutureCampaignsActivity
import ua.telviro.ui.cashback.expiration.CashbackExpirationFragment
import ua.telviro.ui.favourites.FavouritesFragment
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.freebank.top_up.amount.ReplenishmentAmountFragment
import ua.telviro.ui.friends.ShareNortazoFriendFragment
import ua.telviro.ui.help.fragments.HelpFragment
import ua.telviro.ui.help.fragments.HelpWebFragment
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.orders.compose.fragment.NewOrdersFragment
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsFragment
import ua.telviro.ui.profile.ProfileMenuFragment
import ua.telviro.ui.profile.bonuses.BonusesFragment
import ua.telviro.ui.profile.cards.BankCardsFragment
import ua.telviro.ui.profile.compose.views.ProfileAppBar
import ua.telviro.ui.profile.compose.views.ProfileLinkId
import ua.telviro.ui.profile.compose.views.ProfileLinkId.*
import ua.telviro.ui.profile.compose.views.ProfileSectionView
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.compose.ButtonErrorText
import ua.telviro.ui.view.compose.ErrorView
import ua.telviro.ui.view.compose.ProgressView
import ua.telviro.ui.wishlist.main.SubscriptionsFragment
import ua.telviro.utils.AnalyticsUtils

class NewProfileFragment : BaseComposeFragment() {

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    @Inject
    lateinit var bnplStepsController: BnplStepsController

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var hostProvider: HostProvider

    @Inject
    lateinit var cookieManager: CookieManager

    @Inject
    lateinit var userAgentInterceptor: UserAgentInterceptor

    @Inject
    lateinit var freeBankController: FreeBankController

    /**
     * Assigned in onCreate. The composables and click handlers all read it, so none of them may
     * run before onCreate.
     */
    private lateinit var viewModel: NewProfileViewModel

    /**
     * Set by the BLACK_LANDING, BLACK_CASHBACK_PAGE and TOP_UP_BALANCE links, and by a refresh
     * event that arrives while the fragment is not visible. onFragmentScreenVisibilityChanged uses
     * it and clears it.
     */
    private var needToReload = false

    companion object {
        /**
         * Does nothing if the context does not resolve to a MainActivity. Otherwise it opens this
         * fragment in the MENU tab with the REMOVE_ALL flag.
         */
        fun show(context: Context?) {
            val activity: MainActivity = MainActivity.getMainActivity(context) ?: return
            activity.navigationFragmentController.show(
                NewProfileFragment::class.java,
                TabFragments.MENU,
                null,
                NavigationFragmentController.Flags.REMOVE_ALL,
                null
            )
        }

        /**
         * Returned by getFragmentTag.
         */
        const val FRAGMENT_TAG = "NewProfileFragment"
    }

    @Composable
    private fun EmptyView() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Завантаження профілю...",
                color = MaterialTheme.colors.onSurface,
                fontSize = 16.sp
            )
            Spacer(modifier = Modifier.height(16.dp))
            Button(
                onClick = { viewModel.loadProfileData() },
                colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFFF5722))
            ) {
                Text("Спробувати знову")
            }
        }
    }

    @Composable
    private fun ProfileContent(
        profileData: ProfileDataResponse, isSupplier: Boolean
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = dimensionResource(id = R.dimen.bottom_navigation_tab_bar_max_height))
                .background(Color(0xFFF5F5F5)),
            contentPadding = PaddingValues(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(profileData.mePageSections) { section ->
                ProfileSectionView(
                    section = section,
                    onLinkClick = { linkType ->
                        handleLinkClick(linkType)
                    },
                    onOrderClick = { orderCode ->
                        handleOrderClick(orderCode)
                    })
            }

            //якщо продавець то показуємо кнопку для перекидання до хабу
            if (authController.authorized() && isSupplier) {
                item {
                    SellerCabinetButton {
                        openHubApp()
                    }
                }
            }
        }
    }

    @Composable
    private fun SellerCabinetButton(onClick: () -> Unit) {
        val orange = Color(0xFFE85000)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            TextButton(
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .border(
                        1.dp, color = orange,
                        shape = RoundedCornerShape(22.dp)
                    ),
                colors = ButtonDefaults.textButtonColors(
                    backgroundColor = Color.White,
                    contentColor = orange
                ),
                shape = RoundedCornerShape(22.dp),
                content = {
                    Text(
                        text = stringResource(R.string.seller_cabinet),
                        color = orange,

                        )
                }
            )
        }
    }


    /**
     * Turns the raw string into a ProfileLinkId with fromString. Any value that matches none of
     * the listed branches is only logged. Links to screens that can change the profile data set
     * needToReload, so the data is reloaded when this screen shows again.
     */
    private fun handleLinkClick(linkType: String) {
        val linkId = ProfileLinkId.fromString(linkType)

        when (linkId) {
            MY_ORDERS -> NewOrdersFragment.show(context, false)
            HUB_ABOUT -> HelpWebFragment.show(
                requireContext(),
                requireContext().getString(R.string.become_partner),
                "https://partners.example/supplier/"
            )

            SOON_ON_SALE -> FutureCampaignsActivity.start(requireContext())
            HELP_PAGES -> HelpFragment.show(requireContext());
            REFERRAL_PROGRAM -> ShareNortazoFriendFragment.show(requireContext())
            MY_SUBSCRIPTIONS -> SubscriptionsFragment.show(requireContext())
            MY_WISHLISTS -> FavouritesFragment.show(requireContext())
            BLACK_LANDING -> {
                needToReload = true
                BlackInfoFragment.show(requireContext())
            }

            BLACK_CASHBACK_PAGE -> {
                needToReload = true
                CashbackExpirationFragment.show(requireContext())
            }

            BNPL_LINK -> {
                if (authController.authorized()) {
                    // BNPL counts as active only when bnpl_limit is non-null and its toInt() is
                    // not 0. For example, a limit of 0 is treated as inactive and leads to the
                    // panel request below.
                    val bnplActive =
                        (profileController.userProfileInfo?.bnpl_limit != null)
                                && (profileController.userProfileInfo?.bnpl_limit?.toInt() != 0)
                    if (bnplActive) {
                        // Posts the navigation to the main looper, so it runs on a later turn of
                        // the message loop. The return skips the panel request.
                        Handler(Looper.getMainLooper()).post {
                            BnplListsMainFragment.show(requireContext())
                        }
                        return
                    }
                }
                // Reached when the user is not authorized or BNPL is not active.
                bnplStepsController.getBnplPanel(
                    context,
                    "api/v2/user/bnpl/panel/?go-back=false"
                )
            }

            NORTAZO_CARD_INFO -> {
                freeBankController.launchBankOrOnboarding(
                    requireContext(),
                    FreeBankController.FreeBankStartsFromEnum.MENU
                )
            }

            TOP_UP_BALANCE -> {
                needToReload = true
                ReplenishmentAmountFragment.show(context, null)
            }

            MY_BONUSES -> BonusesFragment.show(requireContext())
            BRANDS -> BrandsFragment.show(requireContext())
            MY_CARDS -> BankCardsFragment.show(requireContext())
            else -> Log.d("NewProfileFragment", "Unknown link type: $linkType")
        }
    }

    private fun handleOrderClick(orderCode: String) {
        // Removes every "№ " and trims the ends. For example, "№ 12345 " becomes "12345".
        val cleanOrderId = orderCode.replace("№ ", "").trim()
        NewOrderDetailsFragment.show(requireContext(), cleanOrderId)
    }

    private fun openHubApp(){
        // Stops without launching when showNoConnectionIfNeeded returns true.
        if (ConnectionErrorHandler.showNoConnectionIfNeeded(requireContext())) {
            return
        }
        // Runs before startActivity so the hub activity finds the session cookie, user-agent data
        // and analytics ids already configured.
        populateHubAuthConfig()
        startActivity(Intent(requireContext(), ua.nortazo.hubapp.MainActivity::class.java))
    }

    private fun openProfileEditScreen() {
        // Returns without navigating unless the activity resolves to a MainActivity.
        val activity: MainActivity = MainActivity.getMainActivity(activity) ?: return
        ProfileMenuFragment.show(this.requireActivity())
    }

    private fun populateHubAuthConfig() {
        // Strips trailing slashes so the appended "/api/" never doubles a slash. For example,
        // "host/" becomes "host", and baseApiUrl becomes "host/api/".
        val baseUrl = hostProvider.hubApiUrl.trimEnd('/')
        // If the URL has no host, an empty string is passed to sessionCookieNameForHost.
        val hubHost = Uri.parse(baseUrl).host ?: ""
        val baseApiUrl = "$baseUrl/api/"
        val cookieValue = authController.getSessionCookieValueForHub()
        val cookieName = HubAuthConfig.sessionCookieNameForHost(hubHost)

        HubAuthConfig.configure(
            baseApiUrl, cookieValue, cookieName,
            userAgentInterceptor.userAgent,
            userAgentInterceptor.udid,
            userAgentInterceptor.versionName,
            FirebaseHelper.getServerABHeader(),
            MKAnalytics.get().getKcid(),
            userAgentInterceptor.hasBlack
        )
    }

    private fun runAuthenticated() {
        // Records the analytics event before the authentication flow starts, with
        // SignupPage.ONBO_START_AT_PROFILE as its start page.
        AnalyticsUtils.getHelper().pushLoginFromOrders()
        authController.runAuthenticated(
            Intent(),
            activity,
            SignupPage.ONBO_START_AT_PROFILE
        )
    }


    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    override fun ComposeContent() {
        // Collect state from ViewModel
        val profileData by viewModel.profileData.collectAsState()
        val isLoading by viewModel.isLoading.collectAsState()
        val error by viewModel.error.collectAsState()
        val isSupplier by viewModel.isSupplier.collectAsState()

        // When there is no profile data yet, isAnonymous defaults to true, so the app bar starts
        // in the anonymous state.
        Scaffold(
            topBar = {
                ProfileAppBar(
                    header = profileData?.mePageHeader,
                    isAnonymous = profileData?.mePageAnon ?: true,
                    onSettingsClick = {
                        openProfileEditScreen()
                    },
                    onLoginClick = {
                        runAuthenticated()
                    }
                )
            }

        ) {
            // Content
            Box(modifier = Modifier.fillMaxSize()) {
                // The branches are checked in order, so loading hides both the error and the
                // existing data, and an error hides any data that is already loaded.
                when {
                    isLoading -> {
                        ProgressView(true)
                    }

                    error != null -> {
                        ErrorView(error, ButtonErrorText.REFRESH) {
                            viewModel.loadProfileData()
                        }
                    }

                    profileData != null -> {
                        ProfileContent(
                            profileData = profileData!!, isSupplier = isSupplier
                        )
                    }

                    else -> {
                        EmptyView()
                    }
                }
            }
        }
    }

    override fun createFragmentGraph(): ObjectGraph {
        // The injected fields come from the graph that ComposeFragmentScope builds for this
        // fragment.
        return ComposeFragmentScope.fragmentScope(this).getResultGraph()
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory below reads lateinit injected fields. Reading any of them before it is set
        // throws, so injection must be complete by this point.
        super.onCreate(savedInstanceState)
        // Initialize ViewModel
        val viewModelFactory = NewProfileViewModelFactory(
            coroutinesRestApi = coroutinesRestApi,
            authController = authController,
            cookieManager = cookieManager,
            hostProvider = hostProvider
        )

        // ViewModelProvider scopes the instance to this fragment and returns the existing one if
        // there is one. The factory is used only when no instance exists yet.
        viewModel = ViewModelProvider(this, viewModelFactory)[NewProfileViewModel::class.java]

    }

    override fun onFragmentScreenVisibilityChanged(show: Boolean) {
        super.onFragmentScreenVisibilityChanged(show)
        Log.d("NewProfileFragment", "onFragmentScreenVisibilityChanged: show=$show, needToReload=$needToReload")
        // Reloads only when the screen becomes visible and a reload is pending, then clears the
        // flag. Hiding the screen or showing it without the flag changes nothing.
        if (show && needToReload) {
            Log.d("NewProfileFragment", "Fragment became visible and needToReload=true, reloading profile data")
            viewModel.loadProfileData()
            needToReload = false
        }
    }

    @Subscribe
    fun onRefreshOrders(event: NewOrdersFragment.Companion.RefreshOrder) {
        // Reloads at once only if the fragment is added and visible. Otherwise it sets
        // needToReload so the visibility callback reloads later.
        if (isAdded && isVisible) {
            viewModel.loadProfileData()
        } else {
            needToReload = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, whatever needToReload is set to.
        viewModel.loadProfileData()
    }
}
