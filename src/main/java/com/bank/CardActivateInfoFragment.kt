/*
 * Shows a card activation intro: the card from the "card" argument goes into an activity-scoped
 * view model, its face is drawn with Nortazo or regular branding, and the Activate button is
 * styled from a Design. Activate calls activateCard on that view model, and its result LiveData is
 * rendered by ResultObserver. The button style first comes from the "EXTRA_SCREEN_DESIGN" argument
 * and is then replaced by each non-null design that DesignViewModel emits after
 * subscribeDesignRoom. Back taps and the system back button both go only to backListener.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsControllerCompat
import com.bank.creditdnepr.databinding.FragmentOrderCardActivateInfoBinding
import com.bank.domain.model.card.Card
import com.bank.domain.model.card.isNortazo
import com.bank.domain.model.design.Design
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

/**
 * Shows the activation intro for one card; Activate activates it (CardActivationViewModel,
 * cards/activate_digital) and the answer shows here.
 */
@ApiMarker
class CardActivateInfoFragment: BaseFragment2(R.layout.fragment_order_card_activate_info) {
    private val binding: FragmentOrderCardActivateInfoBinding by viewBinding(FragmentOrderCardActivateInfoBinding::bind)

    /**
     * Scoped to the host activity, so the card stored here and the activation result are shared
     * with other screens of that activity.
     */
    private val cardViewModel: CardActivationViewModel by activityViewModel()

    /**
     * Scoped to this fragment, unlike cardViewModel.
     */
    private val activateViewModel: DesignViewModel by viewModel()

    /**
     * Set by the host; while it is null, both the toolbar back icon and system back do nothing.
     */
    var backListener: BackListener? = null
    var design: Design? = null

    fun interface BackListener {
        fun onBackRequested()
    }

    /**
     * Fills the title, the description and the button label from string resources, not only the
     * button text.
     */
    override fun setNextButtonText() {
        binding.tvTitle.text = getString(R.string.order_card_activate_info_title)
        binding.tvDescription.text = getString(R.string.order_card_activate_info_description)
        binding.btnActivateCard.text = getString(R.string.order_card_activate_card)
    }

    /**
     * Only the values that parse or are present are applied, so a partial design leaves the other
     * button attributes as they are.
     */
    private fun applyDesign(data: Design) {
        BankUtils.parseColorOrNull(data.buttonColor)?.let {
            binding.btnActivateCard.backgroundTintList = ColorStateList.valueOf(it)
        }
        data.buttonCornerRadius?.let {
            binding.btnActivateCard.cornerRadius = resources.scaleByDensity(it).toInt()
        }
    }

    fun onStatusBarStyleRequested() {
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView).isAppearanceLightStatusBars = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // requireArguments throws if the fragment has no arguments; a missing "card" keeps
            // whatever card the shared view model already holds.
            requireArguments().getParcelable<Card>("card")?.let {
                cardViewModel.card = it
            }

            design = this@CardActivateInfoFragment.arguments?.getParcelable<Design>(
                "EXTRA_SCREEN_DESIGN")
            // Applied at once from the arguments; a later non-null emission from activateViewModel
            // overrides it.
            design?.let { applyDesign(it) }

            ivBack.setOnClickListener {
                // The view is blocked at once and re-enabled 400 ms later, so quick repeat taps
                // are dropped.
                ViewUtils.preventDoubleClick(it)
                backListener?.onBackRequested()
                it.postDelayed({ ViewUtils.allowClick(it) }, 400L)
            }

            // Always enabled and tied to the view lifecycle, so system back never reaches the
            // default handling while this view exists.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
                object: OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        backListener?.onBackRequested()
                    }
                }
            )

            btnActivateCard.setOnClickListener {
                ViewUtils.preventDoubleClick(it)
                cardViewModel.activateCard()
                it.postDelayed({ ViewUtils.allowClick(it) }, 400L)
            }
            // Progress while the card is activated, then the success sheet or the error
            // (ResultObserver kind 2).
            cardViewModel.activateCard.observe(viewLifecycleOwner) { ResultObserver(2, this, this@CardActivateInfoFragment)(it) }

            activateViewModel.design.observe(viewLifecycleOwner) { design ->
                if (design != null) {
                    applyDesign(design)
                }
            }
            // Subscribed after the observer is attached above.
            activateViewModel.subscribeDesignRoom()

            cardViewModel.card?.let { card ->
                with(binding) {
                    // Nortazo cards hide the bank logo, card type and name and show provider logos
                    // instead.
                    if (card.isNortazo()) {
                        ivCardLogo.hide()
                        ivNortazoLogo.show()
                        ivNortazoLogo.load(card.displayedInfo.providerLogo)
                        ivCardType.hide()

                        tvCardName.hide()
                        ivCardNortazoProviderType.show()
                        ivCardNortazoProviderType.load(card.displayedInfo.eSupportSmallProviderLogo)
                    } else {
                        ivCardNortazoProviderType.hide()

                        // An empty bank logo skips loading, so ivCardLogo keeps its current image.
                        if (card.displayedInfo.bankLogo.isNotEmpty()) ivCardLogo.load(card.displayedInfo.bankLogo)
                        ivCardType.load(card.displayedInfo.providerLogo)
                        tvCardName.text = card.displayedInfo.title
                    }

                    // For example, "**** 1234" gives "* 1234"; an empty masked number gives ""; a
                    // value shorter than four characters is used whole.
                    tvCardNumber.text = if (card.displayedInfo.maskedNumber.takeLast(4).isNotEmpty()) "* " + card.displayedInfo.maskedNumber.takeLast(4) else ""

                    ivCardBackground.load(if (card.isNortazo()) card.displayedInfo.background else card.displayedInfo.backgroundImage)
                }
            }
        }
    }

    /**
     * Besides padding the toolbar by the top inset, this forces dark status bar icons, like
     * onStatusBarStyleRequested.
     */
    override fun setToolbarTopMargin(top: Int) {
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView).isAppearanceLightStatusBars = true
        binding.clToolBar.updatePadding(top = top)
    }

    companion object

}
