package ua.telviro.ui.campaigns.landing

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.Manifest
import android.animation.ObjectAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import co.tinode.tinodesdk.MeTopic
import co.tinode.tinodesdk.Tinode
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import javax.inject.Named
import org.jetbrains.annotations.NotNull
import ua.telviro.R
import ua.telviro.data.HostProvider
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.auth.AuthController
import ua.telviro.data.chat.ChatEventListener
import ua.telviro.data.chat.MkChat
import ua.telviro.data.chat.VxCard
import ua.telviro.data.chat.provider.ChatDb
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.campaign.DiscoveryBar
import ua.telviro.data.rest.entities.api2.story.StoriesList
import ua.telviro.data.story.StoryController
import ua.telviro.facilities.EventBus
import ua.telviro.firebase.FirebaseHelper
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.basket.SourceListProvider
import ua.telviro.ui.bnpl.registration.BnplStepsController
import ua.telviro.ui.bnpl.utils.getBnplStep
import ua.telviro.ui.chat.ChatsFragment
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.landing.sections.main.banner.all.PromoBannerVideoView
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.SupportResumeDeepLink
import ua.telviro.ui.main.dialogs.ShowBottomBonusDialog
import ua.telviro.ui.profile.InfoView
import ua.telviro.ui.push.PushNotificationFragment
import ua.telviro.ui.srories.fragments.StoriesFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.BaseTitleToolbar
import ua.telviro.ui.view.TitleToolbarWhite
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.KeyboardUtils
import ua.telviro.utils.TinyDB
import ua.telviro.utils.getTinodeDate
import unnamed.CompatHelpers

class CampaignLandingFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, SourceListProvider {

    @Inject
    lateinit var hostProvider: HostProvider

    @Inject
    @JvmField
    var mTitleToolbar: TitleToolbarWhite? = null

    @Inject
    @field:Named("ChatApiKey")
    lateinit var chatApiKey: String

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var storyController: StoryController

    @Inject
    lateinit var bnplStepsController: BnplStepsController

    @Inject
    lateinit var freeBankController: FreeBankController

    @Inject
    lateinit var mRestApi: RestApi

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    private var chatApi: MkChat? = null
    private var meTopic: MeTopic<VxCard>? = null
    private var isChatMessagesRefreshed = false

    private var discoveryBar: DiscoveryBar? = null
    private var isOpenStoryShown = false

    private val chatEventListener = Tinode.EventListener()
    private val pageListener = PageListener()

    private lateinit var headerList: SmartTabLayout
    private lateinit var chatButton: FloatingActionButton
    private lateinit var landingViewAdapter: LandingViewPagerAdapter
    private lateinit var viewModel: CampaignLandingViewModel
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var landingViewPager: ViewPager
    private lateinit var progressView: View

    override fun createFragmentGraph(): ObjectGraph =
        FragmentScope.fragmentScope(this).resultGraph

    override fun getSourceList(): Source.SourceList = Source.SourceList.MAIN

    override fun getFragmentTag(): String = FRAGMENT_TAG

    override fun showAppBarShadow() {

    }

    override fun onSetupTitle() {
        try {
            mTitleToolbar?.showLargeLogo()
            //hide shadow
            mTitleToolbar?.elevation = 0f
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val contentView =
            inflater.inflate(R.layout.campaign_landing_fragment, container, false)!!
        initViews(contentView!!)

        return contentView
    }

    private fun initViews(view: View) {
        headerList = view.findViewById(R.id.header_list)
        swipeRefreshLayout = view.findViewById(R.id.swipe_container)
        landingViewPager = view.findViewById(R.id.landing_view_pager)
        progressView = view.findViewById(R.id.progress_view)
        chatButton = view.findViewById(R.id.chat_button)
        chatButton.setOnClickListener {
            ChatsFragment.show(context, null)
        }

        view.setPadding(0, 0, 0, 0)
    }

    override fun getCustomPaddingRect(): Rect {
        val topPadding = resources.getDimensionPixelOffset(R.dimen.appbar_height)
        return Rect(0, topPadding, 0, 0)
    }

    private fun resumeApp() {
        val isBnplDiaResume =
            arguments?.getString(RESUME_TAG) == SupportResumeDeepLink.BNPL_DIA_LANDING.deeplinkPath

        if (isBnplDiaResume) {
            val context = context ?: return
            val bnplStep = getBnplStep(context)
            bnplStep?.let {
                bnplStepsController.goToFragment(it, context)
            }
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[CampaignLandingViewModel::class.java]
        viewModel.init(mRestApi, storyController, TinyDB(context), profileController)

        UiUtils.show(progressView)

        landingViewAdapter = LandingViewPagerAdapter(
            requireContext(),
            mRestApi,
            coroutinesRestApi,
            freeBankController,
            profileController,
            authController
        )

        landingViewPager.adapter = landingViewAdapter

        headerList.apply {
            setCustomTabView(DiscoveryBarTabViewProvider())
            setOnTabClickListener {
                chAnalyticsTrackingDiscoveryClick(it)
            }
        }

        viewModel.getStoriesListLiveData().observe(viewLifecycleOwner) {
            openStory(it)
        }

        val isChatEnabled = !FirebaseHelper.getBoolean("chat_menu_disabled")
        UiUtils.setVisible(isChatEnabled, chatButton)

        viewModel.getDiscoveryBarData().observe(viewLifecycleOwner) {
            onDiscoveryBarLoaded(it)
        }

        // A failed discovery bar hides the progress and shows the error.
        viewModel.isShowProgressView().observe(viewLifecycleOwner) { UiUtils.setVisible(it, progressView) }
        viewModel.showError().observe(viewLifecycleOwner) { showError(it) }

        viewModel.isCanUpdateApp().observe(viewLifecycleOwner) {
            if (it) {
                checkUpdateApp()
            }
        }

        viewModel.getDiscoveryBar()

        swipeRefreshLayout.setOnRefreshListener(this)
        swipeRefreshLayout.setColorSchemeResources(R.color.mk_green, R.color.mk_pink)
    }

    private fun onDiscoveryBarLoaded(discoveryBar: DiscoveryBar?) {
        UiUtils.hide(progressView)

        if (discoveryBar == null || context == null) {
            return
        }

        if (landingViewAdapter.getAllItems() != discoveryBar.items) {
            this.discoveryBar = discoveryBar
            landingViewPager.removeOnPageChangeListener(pageListener)
            landingViewPager.addOnPageChangeListener(pageListener)
            landingViewAdapter.replaceWith(discoveryBar.items)
            showFragmentPadding()
            headerList.setViewPager(landingViewPager)

            if (arguments != null && arguments!!.containsKey(EXTRA_CATEGORY_TAG)) {
                if (tryOpenDeepLink(discoveryBar, arguments?.getString(EXTRA_CATEGORY_TAG))) {
                    return
                }
            }

            if (arguments != null && arguments!!.containsKey(RESUME_TAG)) {
                resumeApp()
            }

            EventBus.postToUi(
                CampaignLandingView.OnLandingShowHideEvent(
                    discoveryBar.items[0].landing
                )
            )

            chAnalyticsTracking(discoveryBar.items[0].landing)

            setHeaderAnimation()
        }
    }

    private fun openStory(storiesList: StoriesList?) {
        if (!isOpenStoryShown) {
            if (!storiesList?.items.isNullOrEmpty()) {
                val activity = MainActivity.getMainActivity(context)
                val navigationFragmentController = activity?.navigationFragmentController

                if (navigationFragmentController != null) {
                    requireContext().let {
                        StoriesFragment.show(
                            it,
                            navigationFragmentController.currentTabContainer,
                            0,
                            "app_start_story",
                            null
                        )
                    }
                }
            }
        }

        isOpenStoryShown = true
    }

    override fun onProvideTitleToolbar(toolbar: BaseTitleToolbar?) {
        if (toolbar is TitleToolbarWhite) {
            super.onProvideTitleToolbar(toolbar)
        }
    }

    override fun onFragmentScreenVisibilityChanged(visible: Boolean) {
        super.onFragmentScreenVisibilityChanged(visible)
        if (visible) {
            requestUpdateChat()

            if (!authController.authorized()) {
                showBlackOrFilter()
            }

            profileController.reloadProfile()

            FirebaseAnalytics.getInstance(requireContext().applicationContext)
                .logEvent("CampaignsActivity", null)
        } else {
            destroyChat(chatApi, meTopic)
            chatApi = null
            meTopic = null
            arguments?.clear()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isHidden) return

        if (isOpenStoryShown) {
            checkUpdateApp()
        }

        profileController.reloadProfile()

        AnalyticsUtils.getHelper().appLaunchMainScreen()
    }

    override fun onStart() {
        super.onStart()
        isChatMessagesRefreshed = false
    }

    private fun checkUpdateApp() {
        val activity = MainActivity.getMainActivity(context)
        activity?.checkAppUpdate()
    }

    @Subscribe
    fun onProfileUpdated(event: InfoView.ReloadProfileCompleted?) {
        showBlackOrFilter()

        if (::viewModel.isInitialized) {
            viewModel.getDiscoveryBar()
        }
    }

    private fun showBlackOrFilter() {
        val mTitleToolbar = mTitleToolbar ?: return
        val profileInfo = profileController.userProfileInfo
        val loyaltyDays = profileInfo?.loyalty_days

        val countDays = profileInfo?.getLoyaltyDaysCount() ?: -1

        val show = authController.authorized() && !TextUtils.isEmpty(loyaltyDays) && countDays >= 0

        mTitleToolbar.showBlackLogo(show)
    }

    @Subscribe
    fun onSignedOutEvent(signedOutEvent: AuthController.SignOutEvent?) {
        destroyChat(chatApi, meTopic)
        chatApi = null
        meTopic = null

        if (!BaseActivity.isActivityDestroyed(context)) {
            chatButton.isActivated = false
        }

        if (::viewModel.isInitialized) {
            viewModel.getDiscoveryBar()
        }
    }

    override fun onRefresh() {
        swipeRefreshLayout.isRefreshing = false
        val discoveryBar = discoveryBar
        if (discoveryBar?.items != null) {
            val landingPage = discoveryBar.items[landingViewPager.currentItem].landing

            EventBus.postToUi(CampaignLandingView.OnLandingRefreshEvent(landingPage))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        storyController.getStoryStaticDataDetails()
        initViewModel()
    }

    @Subscribe
    fun onSignedInEvent(signedInEvent: AuthController.SignedInEvent?) {
        if (!isHidden && !BaseActivity.isActivityDestroyed(context)) {
            isChatMessagesRefreshed = false
            requestUpdateChat()
        }

        if (::viewModel.isInitialized) {
            viewModel.getDiscoveryBar()
        }
    }

    @Subscribe
    fun onChatLoginSuccessEvent(chatLoginSuccessEvent: ChatEventListener.OnChatLoginSuccessEvent?) {
        if (chatApi != null && !isHidden && !BaseActivity.isActivityDestroyed(context)) {
            meTopic = chatApi!!.getOrCreateMeTopic()
            updateChatMeTopic()
        }
    }

    @Subscribe
    fun onChatUnreadMessagesCountChangedEvent(@NotNull chatUnreadMessagesCountChangedEvent: ChatEventListener.OnChatUnreadMessagesCountChangedEvent) {
        if (chatUnreadMessagesCountChangedEvent.get()) {
            isChatMessagesRefreshed = false
            requestUpdateChat()
        } else {
            updateUnreadChatMessagesCount()
        }
    }

    @Subscribe
    fun onChatConnectionErrorEvent(
        chatConnectionErrorEvent: ChatEventListener.OnChatConnectionErrorEvent?,
    ) {
        destroyChat(chatApi, meTopic)
        chatApi = null
        meTopic = null
    }

    @Subscribe
    fun onChatLoginErrorEvent(chatLoginFailedEvent: ChatEventListener.OnChatLoginFailedEvent?) {
        destroyChat(chatApi, meTopic)
        chatApi = null
        meTopic = null
    }

    @Subscribe
    fun onGetCurrentLandingTag(event: PromoBannerVideoView.GetCurrentLandingTag?) {
        val discoveryBar = this.discoveryBar ?: return
        val landing = discoveryBar.items[landingViewPager.currentItem].landing
        EventBus.postToUi(CampaignLandingView.OnLandingShowHideEvent(landing))
    }

    @Subscribe
    fun onOpenDeepLinkEvent(@NotNull openDeepLinkEvent: OpenDeepLinkEvent) {
        val discoveryBar = this.discoveryBar ?: return
        val deepLink = openDeepLinkEvent.get() ?: return
        tryOpenDeepLink(discoveryBar, deepLink)
    }

    @Subscribe
    fun onShowHideProgressEvent(event: BaseFragment.OnShowHideProgressEvent?) {
        handleOnShowHideProgressEvent(event)
    }

    internal fun destroyChat(api: MkChat?, meTopic: MeTopic<VxCard>?) {
        api ?: return

        api.addListener(null)

        if (meTopic != null) {
            meTopic.setListener(null)
            if (meTopic.isAttached) {
                meTopic.leave().thenFinally(DestroyChatFinalListener(this, api))
            } else {
                api.disconnect()
            }
        } else {
            api.disconnect()
        }
    }

    private fun requestUpdateChat() {
        if (isHidden || BaseActivity.isActivityDestroyed(context) || !authController.authorized()) {
            return
        }

        if (isChatMessagesRefreshed) {
            updateUnreadChatMessagesCount()
            return
        }

        isChatMessagesRefreshed = true

        if (chatApi != null) {
            chatApi?.connect()
            updateChatMeTopic()
        } else {
            val mkChat = MkChat.create(hostProvider.productionConfigApiUrl, chatApiKey)
            mkChat.setLoginSessionId(authController.getCookieSessionAsBytes())
            mkChat.addListener(chatEventListener)
            mkChat.connect()
            chatApi = mkChat
        }
    }

    private fun tryOpenDeepLink(discoveryBar: DiscoveryBar, deepLink: String?): Boolean {
        if (null == deepLink) return false
        val landingsCount = discoveryBar.items.size
        val param = "MAIN".lowercase()

        for (i in 0 until landingsCount) {
            val uri = "https://host.ua" + discoveryBar.items[i].url
            val iUri = uri.toUri()
            val iUriString = iUri.toString()
            var pathLandingItem = iUri!!.pathSegments

            // skip the language prefix of the path
            if (pathLandingItem != null && pathLandingItem.isNotEmpty() && pathLandingItem[0] == "uk") {
                pathLandingItem = pathLandingItem.subList(1, pathLandingItem.size)
            }

            if (null != pathLandingItem && pathLandingItem.size >= 2
                && !TextUtils.isEmpty(pathLandingItem[1])
                && pathLandingItem[1] == deepLink
            ) {
                landingViewPager.currentItem = i
                return true
            }

            if (discoveryBar.items[i].landing == deepLink) {
                landingViewPager.currentItem = i
                return true
            }


            val uiDeepLink = "https://host.ua/?$deepLink"


            val uiDeepLinkUri = uiDeepLink.toUri()
            val uiDeepLinkUriMainPageParam =
                uiDeepLinkUri!!.queryParameterNames.contains(param)

            val landingItemLinkParam = iUriString.toUri()!!.queryParameterNames.contains(param)

            if (uiDeepLinkUriMainPageParam && landingItemLinkParam) {
                val dlUriTagCategory = uiDeepLinkUri.getQueryParameter(param)
                val landingItemTagCategory = iUriString.toUri()!!.getQueryParameter(param)

                if (dlUriTagCategory == landingItemTagCategory) {
                    landingViewPager.currentItem = i
                    return true
                }
            }
        }

        return false
    }

    private fun updateUnreadChatMessagesCount() {
        if (isHidden || BaseActivity.isActivityDestroyed(context) || mTitleToolbar == null) {
            return
        }
        try {
            val mCh = ChatDb.getInstance().store.unreadMessagesCount
            chatButton.isActivated = mCh > 0
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun chAnalyticsTracking(name: String?) {
        val analytics = MKAnalytics.get()
        CompatHelpers.putAnalyticsData(MKAnalytics.Companion, arrayOf<Any?>("CH_LANDING_NAME", name), analytics)
            .pushEvent(EventType.LANDING_SCREEN)
    }

    private fun chAnalyticsTrackingDiscoveryClick(position: Int) {
        landingViewAdapter.getAllItems().getOrNull(position)?.landing?.let { tag ->
            val analytics = MKAnalytics.get()
            CompatHelpers.putAnalyticsData(MKAnalytics.Companion, arrayOf<Any?>("DISCOVERY_BAR_TAG", tag), analytics)
                .pushEvent(EventType.DISCOVERY_CLICK)
        }
    }

    private fun setHeaderAnimation() {
        try {
            val headerWidth = headerList.width
            val headerDistance = headerWidth + headerList.paddingLeft

            // jump to the end of the tabs, then scroll back to the start
            headerList.post {
                headerList.isSmoothScrollingEnabled = false
                headerList.fullScroll(View.FOCUS_RIGHT)
                headerList.isSmoothScrollingEnabled = true
            }

            headerList.postDelayed(
                {
                    ObjectAnimator.ofInt(headerList, "scrollX", -headerDistance).apply {
                        duration = 1500L
                    }.start()
                },
                100,
            )

            headerList.postDelayed(
                {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val activity = MainActivity.getMainActivity(context) ?: return@postDelayed

                        val isDenied = ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED

                        val shouldShowRequestPermissionRationale =
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                activity, Manifest.permission.POST_NOTIFICATIONS
                            )

                        if (isDenied && !shouldShowRequestPermissionRationale) {
                            ActivityCompat.requestPermissions(
                                activity,
                                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                                22523
                            )
                        }
                    } else {
                        PushNotificationFragment.resetBeforeBF24(context)
                    }

                    try {
                        context?.let {
                            viewModel.getStoriesList()
                        }
                    } catch (e: Throwable) {
                        FirebaseCrashlytics.getInstance().recordException(Throwable("Story start Exception"))
                    }

                    EventBus.postToUi(ShowBottomBonusDialog())
                },
                1600,
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Throwable("Header Animation Exception"))
        }
    }

    private inner class UpdateChatMeTopicListener : MeTopic.MeListener<VxCard>() {
        override fun onSubsUpdated() {
            view?.post {
                isChatMessagesRefreshed = true
                destroyChat(chatApi, meTopic)
                chatApi = null
                meTopic = null
                EventBus.postToUi(ChatEventListener.OnChatUnreadMessagesCountChangedEvent(false))
            }
        }
    }

    inner class PageListener : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            KeyboardUtils.hideSoftKeyboard(context)
            val tag = landingViewAdapter.getAllItems()[position].landing
            chAnalyticsTracking(tag)
            EventBus.postToUi(CampaignLandingView.OnLandingShowHideEvent(tag))
        }
    }

    private fun updateChatMeTopic() {
        val meTopic = meTopic ?: return
        if (meTopic.isAttached) {
            return
        }
        meTopic.setListener(UpdateChatMeTopicListener())
        meTopic.subscribe(
            null,
            meTopic.metaGetBuilder.withSub(getTinodeDate(), null).build()
        )
    }

    class OpenDeepLinkEvent(data: String?) : EventBus.Event<String?>(data)

    companion object {
        private const val EXTRA_CATEGORY_TAG = "extra_category_tag"
        private const val RESUME_TAG = "resume_tag"

        const val FRAGMENT_TAG = "CampaignLandingFragment"

        const val FRAGMENT_TAG_ANALYTICS = "CampaignsFragment"

        @JvmStatic
        fun show(activity: Context?, tag: String?) {
            val mainActivity = MainActivity.getMainActivity(activity) ?: return

            val arguments = Bundle()
            arguments.putString(EXTRA_CATEGORY_TAG, tag)

            val navigationController = mainActivity.navigationFragmentController
            val currentTag = navigationController.currentFragment.simpleName!!

            if (currentTag == FRAGMENT_TAG) {
                val fragment: Fragment? = navigationController.currentFragmentObject
                fragment?.arguments = arguments
                EventBus.postToUi(OpenDeepLinkEvent(tag))
            } else {
                navigationController.show(
                    CampaignLandingFragment::class.java,
                    TabFragments.CAMPAIGNS,
                    arguments,
                    NavigationFragmentController.Flags.REMOVE_ALL,
                    null,
                )
                if (tag != null) {
                    EventBus.postToUi(OpenDeepLinkEvent(tag))
                }
            }
        }

        @JvmStatic
        fun showWithResume(activity: Context?, resumeType: String?) {
            val mainActivity = MainActivity.getMainActivity(activity) ?: return

            val arguments = Bundle()
            arguments.putString(RESUME_TAG, resumeType)

            val navigationController = mainActivity.navigationFragmentController
            val currentTag = navigationController.currentFragment.simpleName!!

            if (currentTag == FRAGMENT_TAG) {
                val fragment: Fragment? = navigationController.currentFragmentObject
                fragment?.arguments = arguments
            } else {
                navigationController.show(
                    CampaignLandingFragment::class.java,
                    TabFragments.CAMPAIGNS,
                    arguments,
                    NavigationFragmentController.Flags.REMOVE_ALL,
                    null,
                )
            }
        }
    }
}
