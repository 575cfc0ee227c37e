package com.bank

import androidx.lifecycle.Observer
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.design.Design
import com.bank.domain.model.profile.Profile

/**
 * The design observer of the card details screen. It keeps the design and styles the
 * copy-attributes label and the action button with it, then loads the profiles. The first
 * non-empty profile list binds the card passed in the arguments (decrypted with the screen's RSA
 * key). These are the steps of ResultHandler4 0 and SwitchingCallback 1, on this screen's
 * binding.
 */
class DesignObserver(
    private val fragment: CardDetailsFragment,
    private val binding: FragmentCardDetailsNewDesignBinding
) : (Design) -> Unit {

    override fun invoke(design: Design) {
        fragment.design = design
        // A colour that fails to parse leaves the label as it is.
        BankUtils.parseColorOrNull(design.copyAttributesLabelBackgroundColor)?.let {
            binding.tvCopyAttributesLabel.setBackgroundColor(it)
        }
        BankUtils.parseColorOrNull(design.copyAttributesLabelTextColor)?.let {
            binding.tvCopyAttributesLabel.setTextColor(it)
        }
        // The radius is truncated to whole dp before density scaling, the same on every corner.
        design.buttonCornerRadius?.let { radius ->
            val size = MiscUtils.scaleByDensity(fragment.resources, radius.toInt())
            binding.btnAction.shapeAppearanceModel = binding.btnAction.shapeAppearanceModel.withCornerSize(size)
        }
        val profiles = fragment.cardViewModel.profiles
        profiles.observe(fragment.viewLifecycleOwner, Observer { result -> onProfiles(result) })
        fragment.cardViewModel.loadProfiles()
    }

    private fun onProfiles(result: Result<List<Profile>>) {
        if (result.status == Result.Status.LOADING) {
            binding.layoutProgress.flProgress.show()
        }
        if (result.status == Result.Status.SUCCESS) {
            val profiles = result.data!!
            binding.layoutProgress.flProgress.hide()
            // An empty list leaves the screen as it is and the observer attached.
            if (profiles.isNotEmpty()) {
                fragment.profile = profiles.first()
                val card = fragment.requireArguments().getParcelable<Card>("card")
                if (card != null) {
                    BankUtils.decryptCardData(card, fragment.rsa)
                }
                fragment.card = card
                card?.let { fragment.bindCard(it) }
                // The card is bound once; later profile emissions do not repeat it.
                fragment.cardViewModel.profiles.removeObservers(fragment.viewLifecycleOwner)
            }
        }
        if (result.status == Result.Status.ERROR) {
            result.error!!
            binding.layoutProgress.flProgress.hide()
        }
    }
}
