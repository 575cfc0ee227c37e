/*
 * A full-screen cashback tax screen that shows the tax hint and the withdrawal and full amounts
 * from the profile's withdraw data. It offers two actions: withdraw, which leads to identification
 * or onboarding, or go to the market. onCreate inflates the binding and hands RestApi to a view
 * model scoped to this fragment. onViewCreated then fills the texts and attaches listeners. If the
 * profile controller is not injected or has no withdraw data, the buttons keep their layout text
 * and get no listeners.
 */
package ua.telviro.ui.cashback.tax

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.databinding.TaxCashBackFragmentBinding
import ua.telviro.ui.campaigns.landing.CampaignLandingFragment
import ua.telviro.ui.cashback.BaseFullScreenCashBackFragment
import ua.telviro.ui.cashback.identification.IdentificationCashBackFragment
import ua.telviro.ui.cashback.onboarding.OnboardingCashBackFragment
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.main.MainActivity

class TaxInfoCashBackFragment : BaseFullScreenCashBackFragment() {

    private lateinit var binding: TaxCashBackFragmentBinding

    @Inject
    lateinit var mRestApi: RestApi

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var freeBankController: FreeBankController

    @Inject
    lateinit var navigationFragmentController: NavigationFragmentController

    private lateinit var viewModelInfo: TaxInfoCashBackViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TaxCashBackFragmentBinding.inflate(layoutInflater)
        // ViewModelProvider(this) can return an instance kept across a configuration change, so
        // init runs again on every onCreate with the injected RestApi.
        viewModelInfo = ViewModelProvider(this).get(TaxInfoCashBackViewModel::class.java)
        viewModelInfo.init(mRestApi)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
    }

    override fun getFragmentTag(): String = FRAGMENT_TAG

    @SuppressLint("StringFormatMatches")
    private fun initView() {
        // The shadow depends only on whether the content is scrolled: scrollY 0 hides it and
        // scrollY 12 shows it.
        binding.cachbackScrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            showShadow(scrollY > 0)
        }
        // The isInitialized check stops a lateinit access from throwing
        // UninitializedPropertyAccessException when injection has not filled profileController.
        if (::profileController.isInitialized && profileController.getWithdraw() != null) {
            profileController.getWithdraw()?.let {
                // Tax texts are set only when hints exist. Otherwise both text views keep their
                // layout values.
                if (profileController.getWithdraw()?.hints != null) {
                    it.hints?.let { hints ->
                        binding.taxValueTextView.text = hints.tax
                        binding.taxDescriptionTextView.text = hints.taxHint
                    }
                }
                // Each button label is a format string filled with an amount from the withdraw
                // data: amountWithdraw for the withdraw button and amountFull for the market
                // button.
                binding.cashBackGoToIban.text =
                    resources.getString(R.string.cashback_agree_button, it.amountWithdraw)
                binding.cashBackGoToMarket.text =
                    resources.getString(R.string.cashback_go_to_market_button, it.amountFull)
            }

            binding.cashBackGoToIban.setOnClickListener {
                // When hasNortazoCard() is true the identification screen opens, and otherwise the
                // onboarding screen opens first.
                if (freeBankController.hasNortazoCard()) {
                    IdentificationCashBackFragment.show(context)
                } else {
                    OnboardingCashBackFragment.show(context)
                }
            }

            binding.cashBackGoToMarket.setOnClickListener {
                context?.let {
                    // The MENU stack is cleared before the campaign landing is shown with an empty
                    // string argument.
                    navigationFragmentController.clearContainerNewNavigation(TabFragments.MENU)
                    CampaignLandingFragment.show(it, "")
                }
            }
        }
    }


    override fun showAppBarShadow() {}

    companion object {
        val FRAGMENT_TAG: String = TaxInfoCashBackFragment::class.java.simpleName

        fun show(activity: Context?) {
            // A null context, or getMainActivity returning null, leaves navigation untouched.
            activity ?: return
            MainActivity.getMainActivity(activity)?.apply {
                navigationFragmentController.show(
                    TaxInfoCashBackFragment::class.java,
                    TabFragments.MENU,
                    null,
                    null,
                    null
                )
            }
        }
    }
}
