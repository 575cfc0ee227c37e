/*
 * Shows the user's cashback balances as a tab pager with one tab per account. show() opens the
 * screen through MainActivity's navigation controller and passes an argument that picks the
 * starting tab. When the view is created, an authorized user gets initViewModel, which observes
 * the view model's progress, error and AllCashBack LiveData and builds the pager from the result.
 * Otherwise authentication starts, and onResult, an Otto subscriber, either leaves the screen or
 * runs initViewModel once the result arrives. The binding is inflated in onCreate, so
 * createContentView only returns its root.
 */
package ua.telviro.ui.cashback.main

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bank.AppHelpers
import com.bank.postFabVisibility
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.cashback.AccountUserName
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.databinding.CashBackFragmentBinding
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.cashback.FragmentScope
import ua.telviro.ui.cashback.available.MainAccountCashBackFragment
import ua.telviro.ui.cashback.data.CashBackTabData
import ua.telviro.ui.cashback.transit.TransitCashBackFragment
import ua.telviro.ui.help.fragments.HelpWebFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.TitleToolbar
import ua.telviro.utils.RestUtils

class CashBackFragment : BaseFragment() {

    companion object {
        val FRAGMENT_TAG: String = CashBackFragment::class.java.simpleName

        private const val ARG_OPEN_FIRST_TAB = "arg_open_first_tab"

        /**
         * Does nothing when the context is null or when getMainActivity finds no MainActivity for
         * it; openFirstTab defaults to true.
         */
        fun show(activity: Context?, openFirstTab: Boolean = true) {
            activity ?: return
            MainActivity.getMainActivity(activity)?.let { mainActivity ->
                val navFragmentController =
                    mainActivity.navigationFragmentController
                val bundle = Bundle()
                bundle.putBoolean(ARG_OPEN_FIRST_TAB, openFirstTab)
                navFragmentController.show(
                    CashBackFragment::class.java,
                    TabFragments.MENU,
                    bundle,
                    null,
                    null
                )
            }
        }
    }

    lateinit var binding: CashBackFragmentBinding

    @Inject
    lateinit var mRestApi: RestApi

    @Inject
    lateinit var mAuthController: AuthController

    @Inject
    lateinit var profileController: ProfileController

    private lateinit var cashBackViewModel: CashBackViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // createContentView returns binding.root, so the binding must already exist by then, and
        // it is inflated here.
        binding = CashBackFragmentBinding.inflate(layoutInflater)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun getFragmentTag(): String? {
        return FRAGMENT_TAG
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
        titleToolbar.setToolbarTitle(R.string.cash_back_toolbar_title)
        titleToolbar.showInfoView()
    }

    override fun getBackgroundColorId(): Int {
        return R.color.white_light
    }

    /**
     * Pads the top of the content by the height of the bottom navigation tab bar; if that
     * dimension is 56px, the result is Rect(0, 56, 0, 0).
     */
    override fun getCustomPaddingRect(): Rect {
        val padding: Int =
            resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, padding, 0, 0)
    }

    override fun updateTabBarVisibility() {
        AppHelpers.hideBottomTab()
    }

    override fun showAppBarShadow() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The injected AuthController decides the path: authorized users load data at once, and
        // everyone else is sent to sign in first.
        when {
            mAuthController.authorized() -> {
                initViewModel()
            }
            else -> {
                // Starts the sign-in flow at the profile onboarding step; its outcome comes back
                // as a ResultEvent handled in onResult.
                mAuthController.runAuthenticated(
                    Intent(),
                    activity, SignupPage.ONBO_START_AT_PROFILE
                )
            }
        }
    }

    private fun initViewModel() {
        // ViewModelProvider(this) ties the view model to this fragment, and each call to init
        // sends a new reloadCashBack request.
        cashBackViewModel = ViewModelProvider(this).get(CashBackViewModel::class.java)
        cashBackViewModel.init(mRestApi, profileController)

        // Observers are bound to viewLifecycleOwner, so they are removed when the fragment's view
        // is destroyed.
        cashBackViewModel.isShowProgressView().observe(viewLifecycleOwner) {
            it?.let { isVisible -> UiUtils.setVisible(isVisible, binding.progressView) }
        }

        cashBackViewModel.showError().observe(viewLifecycleOwner) {
            it?.let { throwable -> error(throwable) }
        }

        // Tab data and tab fragments are added in the same order, main account first and then
        // transit, so list indexes line up. With both accounts, main is at 0 and transit at 1;
        // with only transit, it sits at 0.
        cashBackViewModel.allCashBack.observe(viewLifecycleOwner) { allCashBack ->
            allCashBack?.run {
                val cashTabsData =
                    arrayListOf<CashBackTabData>()
                val cashTabsFragments =
                    mutableListOf<Fragment>()

                // A key that is present but maps to null also adds no tab, because the ?.run block
                // is skipped.
                if (allCashBack.accounts.containsKey(AccountUserName.USER_MAIN.account)) {
                    allCashBack.accounts[AccountUserName.USER_MAIN.account]?.run {
                        cashTabsData.add(CashBackTabData(name = title, count = amount))
                        cashTabsFragments.add(MainAccountCashBackFragment.newInstance())
                    }
                }

                if (allCashBack.accounts.containsKey(AccountUserName.USER_TRANSIT.account)) {
                    allCashBack.accounts[AccountUserName.USER_TRANSIT.account]?.run {
                        cashTabsData.add(CashBackTabData(name = title, count = amount))
                        cashTabsFragments.add(TransitCashBackFragment.newInstance())
                    }
                }

                // childFragmentManager is used because the tab pages are nested inside this
                // fragment.
                val pagerAdapter = CashBackViewPagerAdapter(
                    childFragmentManager, cashTabsFragments, cashTabsData
                )

                // The tab provider is set before setViewPager, because setViewPager creates the
                // tab views from the adapter.
                binding.cashBackTabLayout.setCustomTabView(CashBackTabViewProvider())
                binding.cashBackViewPager.adapter = pagerAdapter
                binding.cashBackTabLayout.setViewPager(binding.cashBackViewPager)

                // Switch to the second tab when the caller asked not to open the first one
                arguments?.let {
                    // A missing argument counts as true. The pager moves to index 1 only when a
                    // second tab exists, so with a single tab it stays on 0.
                    if (!it.getBoolean(ARG_OPEN_FIRST_TAB, true)) {
                        if (cashTabsFragments.size > 1) {
                            binding.cashBackViewPager.currentItem = 1
                        }
                    }
                }
            }
        }
    }

    /**
     * RestUtils.getError returning null means the failure is not an API error: it is sent to
     * Crashlytics, with an empty Exception standing in for a null throwable, and shown as a
     * connection error. Otherwise the API error's text goes into a dialog.
     */
    private fun error(e: Throwable?) {
        val apiResultError = RestUtils.getError(e)
        if (apiResultError == null) {
            FirebaseCrashlytics.getInstance().recordException(e ?: Exception())
            ConnectionErrorHandler.show(context, e?.message)
        } else {
            showErrorDialog(apiResultError.toString())
        }
    }

    /**
     * Pressing OK also leaves this screen through the activity's back press.
     */
    private fun showErrorDialog(errorMessage: String) {
        MaterialDialog.Builder(requireContext())
            .title(R.string.error_title)
            .content(errorMessage)
            .positiveText(R.string.button_ok)
            .onPositive { _: MaterialDialog?, _: DialogAction? -> activity?.onBackPressed() }
            .show()
    }

    /**
     * Otto bus handler, ignored while the fragment is hidden. Only the auth request code is
     * handled: a cancelled or failed sign-in backs out of the screen, and a successful one hides
     * the FAB and loads the cashback data.
     */
    @Subscribe
    fun onResult(resultEvent: BaseActivity.ResultEvent) {
        if (isHidden) {
            return
        }
        if (AuthController.AUTH_REQUEST_CODE == resultEvent.requestCode) {
            if (Activity.RESULT_OK != resultEvent.resultCode) {
                activity?.onBackPressed()
            } else {
                postFabVisibility(false, false)
                initViewModel()
            }
        }
    }

    /**
     * Reacts to the title toolbar's info icon by opening the cashback help page, titled with the
     * terms-of-use string.
     */
    @Subscribe
    fun onInfoClickedEvent(infoClicked: TitleToolbar.OnInfoClicked) {
        HelpWebFragment.show(
            requireContext(), getString(R.string.terms_of_use),
            "https://shop.example/uk/page/support/cashback/"
        )
    }
}
