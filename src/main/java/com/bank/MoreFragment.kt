/*
 * Builds the "more" screen: it shows the user's profile, USD and EUR buy rates and referral
 * progress, and it opens other activities from a set of cards. onViewCreated registers LiveData
 * observers on four view models and then starts the design, profile and terms loads. Rates and
 * referral info are requested in onHiddenChanged. Results are cached in the rates, design and
 * referralInfo fields, which the card click handlers read when they build intents. Each click
 * handler disables its card and posts a re-enable 400 ms later. The credit marketing state decides
 * which cards are visible.
 */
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
import com.bank.domain.model.Result
import com.bank.domain.model.onSuccess
import com.bank.domain.model.profile.Profile
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoreFragment : BaseFragment2(R.layout.fragment_more_new_design) {

  /**
   * Bound through the viewBinding delegate with FragmentMoreNewDesignBinding::bind, over the
   * layout passed to the constructor.
   */
  val binding: FragmentMoreNewDesignBinding by viewBinding(FragmentMoreNewDesignBinding::bind)

  private val moreViewModel: CategoriesViewModel by viewModel()
  private val ratesViewModel: RatesViewModel by viewModel()
  /**
   * Despite its name, this is the ReferralViewModel2 instance, and it supplies referralInfo,
   * errorState and booleanState.
   */
  private val currencyViewModel: ReferralViewModel2 by viewModel()
  /**
   * Despite its name, this is the DesignViewModel instance, and it supplies only the design.
   */
  private val userViewModel: DesignViewModel by viewModel()

  /**
   * Created as a field initializer because registerForActivityResult has to be called before the
   * fragment is created. Only the settings card launches through it.
   */
  private val settingsLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult(),
  ) {
  }

  /**
   * Starts empty. Replaced only when processRateResult gets an empty list or a list with an item
   * not already held.
   */
  private var rates: List<Rates> = listOf()
  /**
   * Stays null until DesignViewModel emits, and every click handler passes whatever value it holds
   * at tap time.
   */
  var design: Design? = null
  /**
   * Stays null until the first referral result arrives. ReferralActivity gets both the nullable
   * fields and the flag referralInfo != null.
   */
  private var referralInfo: ReferralInfo? = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Observers are tied to viewLifecycleOwner, so they stop with the view. They are registered
    // before the loads below are started.
    userViewModel.design.observe(viewLifecycleOwner, ::processDesignResult)
    moreViewModel.profile.observe(viewLifecycleOwner, ::processProfileResult)
    // Only successful rate results reach processRateResult, and any other result is dropped here.
    ratesViewModel.ratesResult.observe(viewLifecycleOwner) { result ->
      result.onSuccess(::processRateResult)
    }
    moreViewModel.creditMarketingState.observe(viewLifecycleOwner, ::handleCreditMarketingState)
    currencyViewModel.referralInfo.observe(viewLifecycleOwner, ::processReferralInfoResult)
    currencyViewModel.errorState.observe(viewLifecycleOwner, ::processReferralInfoError)
    currencyViewModel.booleanState.observe(viewLifecycleOwner, ::handleShowLoadingIndicator)

    // These three calls run on every view creation. Rates and referral info are not requested
    // here.
    userViewModel.subscribeDesignRoom()
    moreViewModel.loadProfile()
    moreViewModel.checkTermsAndConditions()

    with(binding) {
      mcvCurrencyInfo.setOnClickListener { view ->
        ViewUtils.disable(view)
        // While no rates are cached, a tap only disables the card for 400 ms.
        if (rates.isNotEmpty()) {
          // The rates are copied into an ArrayList and passed together with the current design,
          // which may still be null.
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
   * This is not called for the fragment's first display, only when its hidden state changes. So
   * the rates and referral requests run each time the fragment is shown again.
   */
  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    if (!hidden) {
      // Assigning Unit is the signal itself, because the value never differs between emissions.
      moreViewModel.refreshEvent.value = Unit
      ratesViewModel.subscribeRates("allRates")
      currencyViewModel.requestReferral(0)
    }
  }

  /**
   * Fills every label on the screen from string resources.
   */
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

  /**
   * The margin is applied only as the top margin of scrollView.
   */
  override fun setToolbarTopMargin(margin: Int) {
    ViewUtils.setMargins(binding.scrollView, top = margin)
  }

  /**
   * Example: the first emission [A] is stored because the empty cache does not contain A. A repeat
   * of [A] is skipped, since containsAll depends on Rates equality. An empty list clears the cache
   * but leaves the displayed texts unchanged.
   */
  private fun processRateResult(rates: List<Rates>) {
    if (rates.isEmpty()) {
      this@MoreFragment.rates = listOf()
    } else if (!this@MoreFragment.rates.containsAll(rates)) {
      this@MoreFragment.rates = rates
      // Each rate list holds its currencies as items, titled with the currency code.
      val currencies = rates.flatMap { it.items.orEmpty() }
      with(binding) {
        // A currency missing from the list leaves its text as it was.
        currencies.firstOrNull { it.title == Constants.CURRENCY_USD }?.let { usd ->
          tvFirstCurrencyName.text = usd.title
          // The buy value is formatted by rateToUA and then by addUAAndPerMarks, in that order.
          tvFirstCurrencyValue.text = usd.buy.rateToUA().addUAAndPerMarks()
        }
        currencies.firstOrNull { it.title == Constants.CURRENCY_EUR }?.let { eur ->
          tvSecondCurrencyName.text = eur.title
          tvSecondCurrencyValue.text = eur.buy.rateToUA().addUAAndPerMarks()
        }
      }
    }
  }

  private fun handleCreditMarketingState(state: CreditMarketingState) {
    when (state) {
      // Error hides all seven cards, but mcvTermsAndConditions is left untouched.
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
        // The limits and add-users cards are always shown or hidden together.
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

      // This shows five cards but leaves limits and add-users to the referral visibility state.
      // The terms listener is set only when termsAndConditions is non-null.
      CreditMarketingState.SetTermsAndConditionsAvailability -> {
        with(binding) {
          mcvSettingsBlock.show()
          mcvBranchesBlock.show()
          mcvSupportBlock.show()
          mcvReidentification.show()
          mcvCurrencyInfo.show()
          moreViewModel.termsAndConditions?.let { mcvTermsAndConditions.setOnClickListener(CreditTermsClickListener(this@MoreFragment, it)) }
        }
      }
    }
  }

  /**
   * The profile as the local store holds it (CategoriesViewModel.profile): the user's name, phone
   * and photo.
   */
  private fun processProfileResult(result: Profile) {
    val user = result
    with(binding) {
      // First and last name are joined with a single space.
      tvUserName.text = "${user.personalData.firstName} ${user.personalData.lastName}"
      tvUserPhone.text = user.contactData.phone
      ivUserPhoto.loadImage(user.displayedPhoto, circle = true)
      // The listener is replaced on each profile emission, so a tap carries the latest profile.
      mcvUserBlockInfo.setOnClickListener(ProfileNavigationClickListener(this@MoreFragment, result))
    }
  }

  /**
   * The design is stored for the click handlers, which pass it to the screens they open. Until it
   * arrives, they pass null.
   */
  private fun processDesignResult(result: Design) {
    design = result
  }

  /**
   * Cached for the add-users click handler. The description is formatted from accrued, invited and
   * completed, in that order.
   */
  private fun processReferralInfoResult(result: ReferralInfo) {
    referralInfo = result
    with(binding) {
      tvAddUsersDescription.text = getString(
        R.string.more_referral_progress,
        result.accrued,
        result.invited,
        result.completed,
      )
    }
  }

  /**
   * A failed referral request (ReferralViewModel2.errorState) goes to the common error handling.
   */
  private fun processReferralInfoError(error: Result.Error) {
    showError(error)
  }

  private fun handleShowLoadingIndicator(state: Boolean) {
  }

  companion object {
  }
}
