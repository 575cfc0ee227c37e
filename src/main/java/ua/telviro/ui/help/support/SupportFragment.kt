/*
 * Builds a settings screen whose rows open host and remote-config dialogs, flip boolean flags kept
 * in TinyDB, schedule a test push and let a super user log in as another account. The binding is
 * created once in onCreate, and its root is returned as the content view. onViewCreated wires the
 * SupportViewModel observers first and then sets up every row. A login goes from LoginDialog to
 * supportViewModel.login. The view model's LiveData then toggles the progress view, routes
 * failures to error(), or stores the returned profile and opens the profile screen.
 */
package ua.telviro.ui.help.support

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.bank.AppHelpers

import dagger.ObjectGraph

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.HostProvider
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.databinding.SupportFragmentBinding
import ua.telviro.ui.freebank.push.BankPushManager
import ua.telviro.ui.help.FirebaseRemoteConfigEditorDialog
import ua.telviro.ui.help.HostSetDialog
import ua.telviro.ui.help.HubHostSetDialog
import ua.telviro.ui.help.fragments.FragmentScope
import ua.telviro.ui.help.support.dialog.LoginDialog
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.profile.compose.NewProfileFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.utils.RestUtils
import ua.telviro.utils.TinyDB

class SupportFragment : BaseFragment() {

    @Inject
    lateinit var mRestApi: RestApi

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var hostProvider: HostProvider

    /**
     * Assigned only in onCreate, so every call to createContentView on this instance returns the
     * same root view.
     */
    lateinit var binding: SupportFragmentBinding
    private lateinit var supportViewModel: SupportViewModel

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
        titleToolbar.setToolbarTitle("Settings")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SupportFragmentBinding.inflate(layoutInflater)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun getCustomPaddingRect(): Rect {
        // The Rect arguments are left, top, right, bottom, so only the top gets padding, equal to
        // the bottom-navigation tab bar height.
        val topPadding = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, topPadding, 0, 0)
    }

    override fun getBackgroundColorId(): Int {
        return R.color.white_light
    }

    override fun showAppBarShadow() {
    }

    override fun updateTabBarVisibility() {
        AppHelpers.hideBottomTab()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs here rather than in onCreate because the observers bind to viewLifecycleOwner,
        // which exists only after the view is created.
        initViewModel()
        initView()
    }

    private fun initViewModel() {
        // The provider is scoped to this fragment, so the factory builds the view model once and
        // later calls return that same instance while the fragment's store lives.
        supportViewModel = ViewModelProvider(
            this,
            SupportViewModelFactory(mRestApi)
        ).get(SupportViewModel::class.java)
        // A null value is ignored, so the progress view keeps its last visibility.
        supportViewModel.isShowProgressView().observe(viewLifecycleOwner) { isShow ->
            if (isShow != null) {
                UiUtils.setVisible(isShow, binding.progressView)
            }
        }
        supportViewModel.showError().observe(viewLifecycleOwner) {
            it?.also { error(it) }
        }
        // LiveData replays its latest value to a new observer, so a recreated view gets the last
        // profile again and repeats both steps.
        supportViewModel.getProfileInfo().observe(viewLifecycleOwner) { profileInfo ->
            profileInfo?.also {
                profileController.setProfile(it)
                NewProfileFragment.show(requireContext())
            }
        }
    }

    private fun initView() {
        showKcid()
        changeBranch()
        setupHubApiUrl()
        loginAs()
        editRemoteConfig()
        useRooted()
        showShowThankYouPageInsteadOfOrderDetails()
        setupBankPushTest()
    }

    private fun changeBranch() {
        binding.changeBranchView.setOnClickListener {
            HostSetDialog.show(context)
        }
    }

    private fun editRemoteConfig() {
        binding.editConfigView.setOnClickListener {
            FirebaseRemoteConfigEditorDialog.show(context)
        }
    }

    private fun showShowThankYouPageInsteadOfOrderDetails() {
        val tinyDB: TinyDB = TinyDB(context)
        // The stored flag is shown as the string "true" or "false".
        val showThankYouPage: Boolean = tinyDB.getBoolean("thank_you_page_in_order_screen")
        binding.thankYouPageInsteadOfOrderView.setValueSimple(showThankYouPage.toString())
        binding.thankYouPageInsteadOfOrderView.setOnClickListener {
            // The value is read from storage again on every click rather than cached, so the row
            // always reflects what is stored, not what was shown at setup.
            val current: Boolean = tinyDB.getBoolean("thank_you_page_in_order_screen")
            tinyDB.putBoolean("thank_you_page_in_order_screen", !current)
            binding.thankYouPageInsteadOfOrderView.setValueSimple((!current).toString())
        }
    }

    private fun setupHubApiUrl() {
        binding.hubApiUrlView.setValueSimple(hostProvider.hubApiUrl)
        binding.hubApiUrlView.setOnClickListener {
            HubHostSetDialog.show(context)
        }
    }

    /**
     * RestUtils.getError yields null for failures it cannot turn into a REST error. Those are sent
     * to Crashlytics, with a new Exception standing in for a null throwable, and shown through
     * ConnectionErrorHandler. A REST error is shown in a dialog as its toString text.
     */
    fun error(error: Throwable?) {
        val restError = RestUtils.getError(error)
        if (restError == null) {
            FirebaseCrashlytics.getInstance().recordException(error ?: Exception())
            ConnectionErrorHandler.show(context, error?.message)
        } else {
            showErrorDialog(restError.toString())
        }
    }

    private fun showErrorDialog(errorMessage: String) {
        MaterialDialog.Builder(requireContext())
            .title(R.string.error_title)
            .content(errorMessage)
            .positiveText(R.string.button_ok)
            .onPositive { _, _ -> }
            .show()
    }

    private fun loginAs() {
        // The isInitialized check keeps this from throwing when injection has not set
        // profileController; the row stays hidden for anyone who is not a super user.
        if (!this::profileController.isInitialized || !profileController.isSuperUser()) {
            binding.loginAsItemView.visibility = View.GONE
            return
        }

        binding.loginAsItemView.visibility = View.VISIBLE
        binding.loginAsItemView.setOnClickListener {
            LoginDialog.show(context, object : LoginDialog.ILoginDialogCallback {
                override fun getData(loginData: String) {
                    // Empty input sends no request and leaves the progress view untouched.
                    if (loginData.isNotEmpty()) {
                        supportViewModel.login(loginData)
                    }
                }
            })
        }
    }

    private fun setupBankPushTest() {
        // Unlike the login and rooted rows, this one is not limited to super users; it needs only
        // an injected profileController.
        if (!this::profileController.isInitialized) {
            binding.bankPushTestContainer.visibility = View.GONE
            return
        }

        binding.bankPushTestContainer.visibility = View.VISIBLE

        binding.schedulePushButton.setOnClickListener {
            // Surrounding whitespace is trimmed, so blank input schedules nothing and keeps the
            // text.
            val sdkStep = binding.sdkStepEditText.text.toString().trim()

            if (sdkStep.isNotEmpty()) {
                val tinyDB = TinyDB(context)
                // The counter stored under "bank_push_count" is set to 0 before each scheduling.
                tinyDB.putInt("bank_push_count", 0)

                // This local shadows the fragment's nullable context with the non-null value from
                // requireContext, which throws if the fragment is detached.
                val context = requireContext()
                BankPushManager.scheduleOnboardingPushBySdkStep(context, sdkStep)
                binding.sdkStepEditText.text.clear()
            }
        }
    }

    private fun useRooted() {
        if (!this::profileController.isInitialized || !profileController.isSuperUser()) {
            binding.useRootedItemView.visibility = View.GONE
            return
        }

        val tinyDB = TinyDB(context)
        binding.useRootedItemView.visibility = View.VISIBLE
        // The closure keeps its own copy of useRoot. Each click flips it and writes it through,
        // but the stored value is not read again while the screen is open.
        var useRoot = tinyDB.getBoolean(USE_ROOTED)
        binding.useRootedItemView.setValueSimple(useRoot.toString())
        binding.useRootedItemView.setOnClickListener {
            useRoot = !useRoot
            tinyDB.putBoolean(USE_ROOTED, useRoot)
            binding.useRootedItemView.setValueSimple(useRoot.toString())
        }
    }

    private fun showKcid() {
        binding.kcidItemView.setValue(MKAnalytics.get().getKcid())
    }

    companion object {
        /**
         * This is the TinyDB key for the flag toggled in useRooted.
         */
        const val USE_ROOTED = "use_rooted"

        /**
         * The tag resolves to "SupportFragment".
         */
        val FRAGMENT_TAG: String = SupportFragment::class.java.simpleName

        /**
         * The call does nothing for a null context or when MainActivity.getMainActivity returns
         * null. Otherwise the fragment is pushed into the current tab's container, with null for
         * the three remaining arguments.
         */
        fun show(activity: Context?) {
            if (activity == null) return;

            val mainActivity = MainActivity.getMainActivity(activity)
            mainActivity?.also {
                val navigationFragmentController = mainActivity.navigationFragmentController
                navigationFragmentController.show(
                    SupportFragment::class.java,
                    navigationFragmentController.currentTabContainer,
                    null,
                    null,
                    null
                )
            }
        }
    }
}
