package com.bank

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.BranchesAndAtmsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.nbulimits.NBULimitsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.referral.ReferralActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings.SettingsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.support.SupportActivity
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity
import com.bank.domain.model.design.Design
import com.bank.domain.model.rates.Rates
import com.bank.domain.model.referral.ReferralInfo
import com.bank.domain.model.onSuccess
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoreFragment : BaseFragment2(R.layout.fragment_more_new_design) {

  val binding: FragmentMoreNewDesignBinding by viewBinding(FragmentMoreNewDesignBinding::bind)

  private val moreViewModel: CategoriesViewModel by viewModel()
  private val ratesViewModel: RatesViewModel by viewModel()
  private val currencyViewModel: ReferralViewModel2 by viewModel()
  private val userViewModel: DesignViewModel by viewModel()

  private val settingsLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult(),
  ) {
  }

  /**
   * These hold the latest results for the click handlers. They stay empty or null until the
   * matching result arrives.
   */
  private var rates: List<Rates> = listOf()
  var design: Design? = null
  private var referralInfo: ReferralInfo? = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are added
    // again with the next view.
    userViewModel.design.observe(viewLifecycleOwner, ::processDesignResult)
    moreViewModel.profile.observe(viewLifecycleOwner, ::processProfileResult)
    ratesViewModel.ratesResult.observe(viewLifecycleOwner) { result ->
      result.onSuccess(::processRateResult)
    }
    moreViewModel.creditMarketingState.observe(viewLifecycleOwner, ::handleCreditMarketingState)
    currencyViewModel.referralInfo.observe(viewLifecycleOwner, ::processReferralInfoResult)
    currencyViewModel.booleanState.observe(viewLifecycleOwner, ::handleShowLoadingIndicator)

    // These calls come after the observers are registered, so results emitted by these calls reach
    // the handlers above.
    userViewModel.subscribeDesignRoom()
    moreViewModel.loadProfile()
    moreViewModel.checkTermsAndConditions()
    moreViewModel.checkBanksAndProvidersShouldUpdate()

    with(binding) {
      mcvCurrencyInfo.setOnClickListener { view ->
        ViewUtils.disable(view)
        // With no rates received yet, or after an empty result, the tap does nothing apart from
        // the short disable.
        if (rates.isNotEmpty()) {
          // A new ArrayList is built from the cached rates for the arguments.
          AllExchangeCurrenciesFragment().setArgs(ArrayList(rates), design).let {
            replaceWithLeftAnimation(it)
          }
        }
        view.postDelayed({ ViewUtils.enable(view) }, 400L)
      }

      mcvLimitsBlock.setOnClickListener { view ->
        ViewUtils.disable(view)
        val intent = NBULimitsActivity.createIntent(requireContext(), design)
        startActivity(intent)
        view.postDelayed({ ViewUtils.enable(view) }, 400L)
      }

      mcvSettingsBlock.setOnClickListener { view ->
        ViewUtils.disable(view)
        val intent = SettingsActivity.createIntent(requireContext(), design)
        settingsLauncher.launch(intent)
        view.postDelayed({ ViewUtils.enable(view) }, 400L)
      }

      mcvBranchesBlock.setOnClickListener { view ->
        ViewUtils.disable(view)
        startActivity(BranchesAndAtmsActivity.createIntent(requireContext(), false, false, design = design))
        view.postDelayed({ ViewUtils.enable(view) }, 400L)
      }

      mcvAddUsersBlock.setOnClickListener { view ->
        ViewUtils.disable(view)
        // With no referral data yet, every field goes as null and the availability flag is false.
        startActivity(
          ReferralActivity.createIntent(
            requireContext(),
            referralInfo?.accrued,
            referralInfo?.invited,
            referralInfo?.completed,
            referralInfo?.referralInviterTariff,
            referralInfo?.referralProgramDescription,
            referralInfo?.referralLink,
            referralInfo != null,
            design,
          ),
        )
        view.postDelayed({ ViewUtils.enable(view) }, 400L)
      }

      mcvSupportBlock.setOnClickListener { view ->
        ViewUtils.disable(view)
        val intent = SupportActivity.createIntent(requireContext(), design)
        startActivity(intent)
        view.postDelayed({ ViewUtils.enable(view) }, 400L)
      }

      mcvReidentification.setOnClickListener { view ->
        ViewUtils.disable(view)
        startActivity(ReIdentificationActivity.createIntent(requireContext(), null))
        view.postDelayed({ ViewUtils.enable(view) }, 400L)
      }
    }
  }

  /**
   * Data is refetched each time the fragment is shown again, but not when it is hidden.
   */
  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    if (!hidden) {
      moreViewModel.refreshEvent.value = Unit
      ratesViewModel.subscribeRates("allRates")
      currencyViewModel.requestReferral(0)
    }
  }

  override fun setNextButtonText() {
    with(binding) {
      tvTitle.text = getString(R.string.more_screen_title)
      tvSupport.text = getString(R.string.more_scree_support)
      tvBranches.text = getString(R.string.more_scree_branches)
      tvLimits.text = getString(R.string.more_scree_nbu_limits)
      tvLimitsSubtitle.text = getString(R.string.more_scree_nbu_limits_subtitle)
      tvAddUsersTitle.text = getString(R.string.more_screen_add_users_title)
      tvSettings.text = getString(R.string.more_screen_settings)
      tvIdentificationTitle.text = getString(R.string.profile_screen_identification_title)
    }
  }

  override fun setToolbarTopMargin(margin: Int) {
    ViewUtils.setMargins(binding.scrollView, top = margin)
  }

  /**
   * Empty input clears the cache but leaves the old text on screen. The text is rewritten only
   * when the new list holds a rate missing from the cache. A subset counts as no change: with
   * [USD, EUR, PLN] cached, [USD, EUR] updates nothing and the three stay cached.
   */
  private fun processRateResult(rates: List<Rates>) {
    if (rates.isEmpty()) {
      this@MoreFragment.rates = listOf()
    } else if (!this@MoreFragment.rates.containsAll(rates)) {
      this@MoreFragment.rates = rates
      // Each rate list holds its currencies as items, titled with the currency code.
      val currencies = rates.flatMap { it.items.orEmpty() }
      with(binding) {
        // Both USD and EUR must be in the list, because first throws NoSuchElementException when
        // no element matches.
        tvFirstCurrencyName.text = currencies.first { it.title == Constants.CURRENCY_USD }.title
        tvFirstCurrencyValue.text =
          currencies.first { it.title == Constants.CURRENCY_USD }.buy.rateToUA().addUAAndPerMarks()
        tvSecondCurrencyName.text = currencies.first { it.title == Constants.CURRENCY_EUR }.title
        tvSecondCurrencyValue.text =
          currencies.first { it.title == Constants.CURRENCY_EUR }.buy.rateToUA().addUAAndPerMarks()
      }
    }
  }

  /**
   * Error hides every card. The terms state shows all cards except limits and add-users, which
   * follow only the referral visibility flag.
   */
  private fun handleCreditMarketingState(state: CreditMarketingState) {
    when (state) {
      CreditMarketingState.Error -> {
        with(binding) {
          mcvCurrencyInfo.hide()
          mcvAddUsersBlock.hide()
          mcvLimitsBlock.hide()
          mcvSettingsBlock.hide()
          mcvBranchesBlock.hide()
          mcvSupportBlock.hide()
          mcvReidentification.hide()
        }
      }

      is CreditMarketingState.SetReferralProgramVisibility -> {
        if (state.visible) {
          with(binding) {
            mcvLimitsBlock.show()
            mcvAddUsersBlock.show()
          }
        } else {
          with(binding) {
            mcvLimitsBlock.hide()
            mcvAddUsersBlock.hide()
          }
        }
      }

      CreditMarketingState.SetTermsAndConditionsAvailability -> {
        with(binding) {
          mcvSettingsBlock.show()
          mcvBranchesBlock.show()
          mcvSupportBlock.show()
          mcvReidentification.show()
          mcvCurrencyInfo.show()
        }
      }
    }
  }

  /**
   * The profile is copied with the design cached here, so a loaded design replaces the stored one.
   * Widgets are set up only once a design exists.
   */
  private fun processProfileResult(result: ProfileResult) {
    val user = result.profile.copy(design = design)
    design?.let { design ->
      userViewModel.setupWidgets(user, design)
    }
    when (result) {
      is ProfileResult.Success -> {
        with(binding) {
          tvUserName.text = "${user.firstName} ${user.lastName}".formatUserName(user.gender)
          tvUserPhone.text = user.phone
          userViewModel.setProfileImage(user.photo, ivUserPhoto)
        }
      }

      is ProfileResult.Loading -> {
        with(binding) {
          // A Loading result shows the preloaded first name only. A null preload clears the name
          // and phone.
          tvUserName.text = result.preloadedProfile?.firstName
          tvUserPhone.text = result.preloadedProfile?.phone
          userViewModel.setProfileImage(result.preloadedProfile?.photo, ivUserPhoto)
        }
      }

      else -> {}
    }
    // This runs for every result type, so the cached design is pushed back whenever any profile
    // result arrives.
    user.design?.let {
      moreViewModel.updateProfileDesign(it)
    }
  }

  /**
   * Only Success stores the design and restyles the screen. A theme file result is handed on to
   * moreViewModel.
   */
  private fun processDesignResult(result: DesignResult) {
    when (result) {
      is DesignResult.Error -> {
        processToastMessage(result.errorMessage)
      }

      is DesignResult.ProcessThemeFile -> {
        moreViewModel.updateDesignFile(result.design)
      }

      is DesignResult.Success -> {
        // The design is stored before styling, so click handlers pass it to the screens they open.
        // Until this runs, they pass null.
        design = result.design
        setupScreenDesign(result.design)
      }
    }
  }

  private fun setupScreenDesign(design: Design) {
    with(binding) {
      tvUserPhone.setTextColor(design.themeEmpty6)
      tvUserName.setTextColor(design.themeEmpty1)
      tvTitle.setTextColor(design.themeEmpty7)
      ivReidentification.setImageFromAssets(Constants.ASSETS_HOME_REIDENTIFICATION, design)
      ivTermsAndConditions.setImageFromAssets(Constants.ASSETS_HOME_TERMS_AND_CONDITIONS, design)
      mcvUserBlockInfo.setCardBackgroundColor(design.themeEmpty1)
      mcvCurrencyInfo.setCardBackgroundColor(design.themeEmpty2)
      mcvBranchesBlock.setCardBackgroundColor(design.themeEmpty2)
      mcvTermsAndConditions.setCardBackgroundColor(design.themeEmpty2)
      mcvLimitsBlock.setCardBackgroundColor(design.themeEmpty2)
      mcvSupportBlock.setCardBackgroundColor(design.themeEmpty2)
      mcvSettingsBlock.setCardBackgroundColor(design.themeEmpty2)
      mcvReidentification.setCardBackgroundColor(design.themeEmpty2)
      mcvAddUsersBlock.setCardBackgroundColor(design.themeEmpty2)
      tvTermsAndConditions.setTextColor(design.themeEmpty3)
      tvBranches.setTextColor(design.themeEmpty3)
      tvSupport.setTextColor(design.themeEmpty3)
      tvIdentificationTitle.setTextColor(design.themeEmpty3)
      tvSettings.setTextColor(design.themeEmpty3)
      tvLimits.setTextColor(design.themeEmpty3)
      ivLimitsLogo.setImageFromAssets(Constants.ASSETS_MORE_PERCENT, design)
      tvFirstCurrencyValue.setTextColor(design.themeEmpty4)
      tvSecondCurrencyName.setTextColor(design.themeEmpty4)
      tvFirstCurrencyName.setTextColor(design.themeEmpty4)
      tvSecondCurrencyName.setTextColor(design.themeEmpty6)
      tvSecondCurrencyValue.setTextColor(design.themeEmpty4)
      ivFirstCurrency.setImageFromAssets(Constants.ASSETS_MORE_DOLLAR, design)
      ivSecondCurrency.setImageFromAssets(Constants.ASSETS_MORE_EURO, design)
      ivBranchesLogo.setImageFromAssets(Constants.ASSETS_MORE_BRANCH, design)
      tvLimitsSubtitle.setTextColor(design.themeEmpty1)
      tvIdentificationDescription.setTextColor(design.themeEmpty6)
      ivSettingsLogo.setImageFromAssets(Constants.ASSETS_MORE_SETTINGS, design)
      ivSupportLogo.setImageFromAssets(Constants.ASSETS_MORE_SUPPORT, design)
      ivAddUsersLogo.setImageFromAssets(Constants.ASSETS_MORE_ADD_USERS, design)
      tvAddUsersTitle.setTextColor(design.themeEmpty1)
      tvAddUsersDescription.setTextColor(design.themeEmpty6)
    }
  }

  private fun processReferralInfoResult(result: ReferralInfoResult) {
    when (result) {
      // This hides the same pair of cards as a hidden referral program.
      ReferralInfoResult.Empty -> {
        binding.mcvAddUsersBlock.hide()
        binding.mcvLimitsBlock.hide()
      }

      is ReferralInfoResult.Error -> {
        // Retry requests referral data again with the same argument as onHiddenChanged.
        if (result.isNoInternetError) {
          processNetworkError {
            onFailureRetryClick = {
              currencyViewModel.requestReferral(0)
            }
          }
        } else {
          processErrorResult(result)
        }
      }

      is ReferralInfoResult.Success -> {
        // This is cached for the add-users click handler. The fields stay null until the first
        // success.
        referralInfo = result.data
        with(binding) {
          tvAddUsersDescription.text = getString(
            R.string.more_referral_progress,
            result.data.accrued,
            result.data.invited,
            result.data.completed,
          )
        }
      }
    }
  }

  private fun handleShowLoadingIndicator(state: Boolean) {
  }

  companion object {
  }
}
