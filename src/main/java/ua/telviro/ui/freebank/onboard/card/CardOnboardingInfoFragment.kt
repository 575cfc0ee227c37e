/*
 * Card onboarding screen that inflates its binding in onCreate and hands its root to the base
 * fragment as content. Its button opens the user info screen when the user is authorized and
 * otherwise starts authentication, and onResult handles the auth request's ResultEvent through an
 * Otto subscription. Scrolling toggles the app bar shadow, and the two controllers are filled from
 * the fragment graph by the inject adapter.
 */
package ua.telviro.ui.freebank.onboard.card

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bank.postFabVisibility
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.databinding.BankNortazoCardInfoFragmentBinding
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.freebank.FragmentScope
import ua.telviro.ui.freebank.onboard.user.BankUserInfoFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

class CardOnboardingInfoFragment : BaseFragment() {
    companion object {
        const val CARD_ONBOARDING_INFO_FRAGMENT_SHOWED = "card_onboarding_info_fragment_showed"
        val FRAGMENT_TAG: String = CardOnboardingInfoFragment::class.java.simpleName

        /**
         * Does nothing when the context is null or no MainActivity can be resolved from it;
         * otherwise opens this fragment in the current tab container without extra arguments.
         */
        fun show(activity: Context?) {
            if (activity == null) return
            val mainActivity = MainActivity.getMainActivity(activity)
            if (mainActivity != null) {
                val navigation = mainActivity.navigationFragmentController
                navigation.show(CardOnboardingInfoFragment::class.java,
                    navigation.currentTabContainer,
                    null,
                    null,
                    null
                )
            }
        }

        fun isShowed(activity: Context?): Boolean {
            return false
        }
    }

    /**
     * Set in onCreate; createContentView reads it, so that order must hold or the lateinit access
     * throws.
     */
    private lateinit var binding: BankNortazoCardInfoFragmentBinding

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var authController: AuthController

    override fun createFragmentGraph(): ObjectGraph {
        // Graph from which this fragment's injected fields are supplied.
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BankNortazoCardInfoFragmentBinding.inflate(layoutInflater)

        initViews()
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    @Subscribe
    fun onResult(event: BaseActivity.ResultEvent?) {
        // Ignores events while the fragment is hidden or when the request code differs. Only a
        // result other than RESULT_OK for the auth request opens the user info screen.
        if (event != null && !isHidden && AuthController.AUTH_REQUEST_CODE == event.requestCode) {
            if (event.resultCode != RESULT_OK) {
                BankUserInfoFragment.show(context)
            }
        }
    }

    override fun getCustomPaddingRect(): Rect {
        // Top padding equals the tab bar height, e.g. 56 px gives Rect(0, 56, 0, 0).
        val height = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, height, 0, 0)
    }

    /**
     * Left empty so the base behaviour is skipped and the scroll listener below drives the shadow.
     */
    override fun showAppBarShadow() {
        //do nothing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnApplyWindowInsetsListener(binding.root, false)
    }

    private fun initViews() {
        setScrollListener(binding.bankCardInfoScrollView)

        binding.goToUserInfoButton.setOnClickListener {
            // An unauthorized tap starts authentication with an empty Intent instead of opening
            // the user info screen.
            if (!authController.authorized()) {
                authController.runAuthenticated(Intent(), activity, null)
            } else {
                BankUserInfoFragment.show(context)
            }
        }
    }

    fun setScrollListener(view: View?) {
        if (view == null) return
        // The shadow shows for any scrollY above zero: y = 0 hides it, y = 1 shows it.
        view.setOnScrollChangeListener { _: View, _: Int, y: Int, _: Int, _: Int ->
            showShadow(y > 0)
        }
    }

}
