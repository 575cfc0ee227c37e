/*
 * Routes one of several unrelated screen reactions through a single (Any?) -> Any? function
 * object, chosen by the Int kind fixed at construction. The captured owner and payload are cast to
 * kind-specific types on every call. The argument is a Result from a view-model observer (kinds 0,
 * 3, 4, 8), a tapped settings button (1), a Bundle being filled (5) or an installment amount state
 * (9). Kind 0 also chains onward: after applying a design it registers DispatchFunction4 kind 0 as
 * the profile observer and only then starts the account-details load. Every branch returns Unit;
 * the return value exists only to satisfy the function type.
 */
package com.bank

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater

import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.AccountDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.FunctionObserverWrapper
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits.ChangeCardLimitsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits.LimitsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changepin.ChangePinActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changepin.ChangePinFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.gpay.GPayActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.skins.CardSkinsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.limitssettings.CreditsLimitSettingsActivity
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.card.ChangePin
import com.bank.domain.model.card.PlasticCardStatus
import com.bank.domain.model.card.SetLimitsCard
import com.bank.domain.model.design.Design
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R


import unnamed.UiHelpers

// Shared callback; kind selects which screen action runs with owner and payload.
class ActionDispatcher3(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : (Any?) -> Any?
{
    /**
     * Any cast below fails with ClassCastException when the dispatcher was built with the wrong
     * kind for its owner, payload or argument, so construction and kind must be kept in step.
     */
    override fun invoke(p1: Any?): Any?
    {
        // Each kind expects fixed owner, payload and argument types. 0 is account details design,
        // 1 a card action button, 3, 4, 8 and 9 screen results, 5 a bundle of image paths; any
        // other value does nothing.
        when (kind)
        {
            0 ->
            {
                // Here owner is the account details fragment and payload is its view binding,
                // which is only read inside the observer lambda below.
                val result = p1 as Result<*>
                val owner = owner as AccountDetailsFragment

                // Loading and error results return without touching the design or registering the
                // profile observer, so nothing below runs until a SUCCESS arrives.
                if (result.status != Result.Status.SUCCESS) return Unit

                // On success, data must be a non-null Design; the design is stored on the fragment
                // before styling so later code on the fragment can read it.
                val design = result.data!! as Design
                owner.design = design
                // Each colour is applied only when parsing yields a value, so a missing or
                // unparsable colour string leaves the label with its current colour.
                BankUtils.parseColorOrNull(design.copyAttributesLabelBackgroundColor)?.let {
                    owner.binding.tvCopyAttributesLabel.setBackgroundColor(it.toInt())
                }
                BankUtils.parseColorOrNull(design.copyAttributesLabelTextColor)?.let {
                    owner.binding.tvCopyAttributesLabel.setTextColor(it.toInt())
                }
                // One density-scaled radius is passed for all four corner arguments, so every
                // corner of the copy-attributes card gets the same rounding; with no
                // buttonCornerRadius the shape is left as it was.
                design.buttonCornerRadius?.let {
                    val radius = MiscUtils.scaleByDensity(owner.resources, it.toInt())
                    owner.binding.mcvCopyAttributes.shapeAppearanceModel =
                        UiHelpers.applyCornerShape(
                            radius,
                            radius,
                            owner.binding.btnCopyAttributes,
                            radius,
                            radius
                        )
                }

                // The observer is bound to viewLifecycleOwner, so it follows the fragment's view
                // lifecycle. Inside the lambda, this.payload is the dispatcher's payload (the
                // binding), and result is the profile result, shadowing the design result above.
                owner.requisitesViewModel.profileResult.observe(
                    owner.viewLifecycleOwner,
                    FunctionObserverWrapper { result ->
                        DispatchFunction4(0, this.payload as FragmentBankAccountDetailsNewDesignBinding, owner)(result)
                    }
                )
                // The load is started only after the observer is attached, so the profile result
                // it produces reaches DispatchFunction4.
                owner.requisitesViewModel.loadAccountDetails()
                return Unit
            }

            1 ->
            {
                // For this kind the argument is the tapped SettingsButton, owner the card details
                // fragment and payload the Card the buttons belong to.
                val button = p1 as SettingsButton
                val owner = owner as CardDetailsFragment
                val payload = payload as Card
                // Button types whose branch is empty, or that fall to else, make a tap do nothing.
                when (button.buttonType)
                {
                    ActionButtonType.SKINS_CARD ->
                    {
                        // This is launched through owner.activityLauncher rather than
                        // startActivity, so any result returns to the callback that launcher was
                        // registered with.
                        owner.activityLauncher.launch(
                            Intent(
                                owner.requireContext(),
                                CardSkinsActivity::class.java
                            ).apply {
                                val bundle = Bundle()
                                // The card goes under "EXTRA_CARD" here, while the limits screen
                                // and the activation fragment below use the key "card"; each key
                                // must match what its receiving screen reads.
                                bundle.putParcelable("EXTRA_CARD", payload)
                                bundle.putParcelable("EXTRA_SCREEN_DESIGN", owner.design)
                                putExtras(bundle)
                            }
                        )
                    }

                    ActionButtonType.GOOGLE_PAY_SETTINGS ->
                    {
                        owner.startActivity(
                            GPayActivity.createIntent(
                                owner.requireContext(),
                                payload
                            )
                        )
                    }

                    ActionButtonType.ORDER_PLASTIC_CARD ->
                    {
                        // The card is stored on the activation view model before any screen below
                        // is shown, so whichever screen opens can read it. For ACTIVE nothing opens,
                        // but the card is still stored.
                        owner.activationViewModel.card = payload
                        // Status picks the screen: NEED_TO_ACTIVE opens activation info, SHIPPED a
                        // waiting screen, READY_FOR_ORDER order info; ACTIVE opens nothing.
                        when (payload.settings.plasticCardStatus)
                        {
                            PlasticCardStatus.NEED_TO_ACTIVE ->
                            {
                                val fragment = CardActivateInfoFragment()
                                // The owner becomes the back listener, so the activation fragment
                                // reports back to the card details screen.
                                fragment.backListener = owner
                                fragment.setArgs({
                                    putParcelable("card", payload)
                                    putParcelable("EXTRA_SCREEN_DESIGN", owner.design)
                                })
                                owner.replaceWithLeftAnimation(fragment)
                            }

                            PlasticCardStatus.SHIPPED ->
                            {
                                // The waiting fragment gets no arguments; if it needs the card, it
                                // can only find it on the activation view model set above.
                                val fragment = OrderCardWaitingFragment()
                                fragment.closeListener = owner
                                owner.replaceWithLeftAnimation(fragment)
                            }

                            PlasticCardStatus.READY_FOR_ORDER ->
                            {
                                val fragment = OrderCardInfoFragment()
                                fragment.closeListener = owner
                                // Only the design is passed as an argument; the card reaches this
                                // screen solely through activationViewModel.card.
                                fragment.setArgs({ putParcelable("EXTRA_SCREEN_DESIGN", owner.design) })
                                owner.replaceWithLeftAnimation(fragment)
                            }

                            PlasticCardStatus.ACTIVE -> {}
                        }
                    }

                    ActionButtonType.CARD_REQUEST ->
                    {
                    }

                    ActionButtonType.BLOCK_CARD ->
                    {
                        // The dialog is built from a ChangePinBinding inflated with the fragment's
                        // context, the dialog_error_password layout id, and a BlurDialogBinder and
                        // CheckDataInitializer both of kind 0 bound to the same owner.
                        val binding = ChangePinBinding.inflate(
                            LayoutInflater.from(owner.requireContext())
                        )
                        owner.replaceWithTopAnimation(
                            BindingDialogFragment(
                                binding,
                                R.layout.dialog_error_password,
                                BlurDialogBinder(owner, 0),
                                CheckDataInitializer(owner, 0)
                            )
                        )
                    }

                    ActionButtonType.VISA_ALIAS_SETTINGS ->
                    {
                        // Re-identification is shown only when the profile exists, its
                        // reIdentification is present with isNeed true, and it lists a button
                        // named "visaAliasSendMoney". For example, isNeed true with no such
                        // button, or a null profile, goes straight to openVisaAlias.
                        val checkReIdentification = owner.profile?.reIdentification
                        if (checkReIdentification != null && checkReIdentification.isNeed
                            && owner.profile?.reIdentification?.buttons?.firstOrNull { it.name == "visaAliasSendMoney" } != null
                        )
                        {
                            // The warning screen may be null here; it is passed through as-is to
                            // ReIdentificationActivity.createIntent.
                            owner.activityLauncher.launch(
                                ReIdentificationActivity.createIntent(
                                    owner.requireContext(),
                                    owner.profile?.reIdentification?.warningScreen
                                )
                            )
                        }
                        else
                        {
                            owner.cardViewModel.openVisaAlias(payload.id, "")
                        }
                    }

                    ActionButtonType.CHANGE_PIN_CARD ->
                    {
                        owner.startActivity(
                            ChangePinActivity.createIntent(
                                owner.requireContext(),
                                payload,
                                false,
                                owner.design
                            )
                        )
                    }

                    ActionButtonType.LIMITS_CARD_AND_SECURE_SETTINGS ->
                    {
                        val context = owner.requireContext()
                        // The name is built as last, first and middle name separated by single
                        // spaces, e.g. "A B C"; without a profile an empty string is sent.
                        val userName = owner.profile?.let {
                            "${it.personalData.lastName} ${it.personalData.firstName} ${it.personalData.middleName}"
                        } ?: ""
                        owner.startActivity(
                            Intent(
                                context,
                                LimitsActivity::class.java
                            ).apply {
                                val bundle = Bundle()
                                // The extras carry the card under "card", the composed name and
                                // the screen design, so LimitsActivity needs no profile lookup of
                                // its own.
                                bundle.putParcelable("card", payload)
                                bundle.putString("EXTRA_USER_NAME", userName)
                                bundle.putParcelable("EXTRA_SCREEN_DESIGN", owner.design)
                                putExtras(bundle)
                            }
                        )
                    }

                    ActionButtonType.CARD_INFO ->
                    {
                    }

                    ActionButtonType.CALL_SUPPORT ->
                    {
                        // ACTION_DIAL only opens the dialer with the number from
                        // button.description filled in; the user still places the call, so no call
                        // permission is needed.
                        owner.startActivity(
                            Intent(
                                Intent.ACTION_DIAL, Uri
                                    .fromParts("tel", button.description, null)
                            )
                        )
                    }

                    ActionButtonType.CHANGE_CREDIT_LIMIT ->
                    {
                        // The installment header item held by the fragment travels with the card;
                        // like the skins screen, this goes through activityLauncher so its result
                        // comes back to the fragment.
                        owner.activityLauncher.launch(
                            CreditsLimitSettingsActivity.createIntent(
                                owner.requireContext(),
                                payload,
                                owner.installmentHeaderItem
                            )
                        )
                    }

                    ActionButtonType.STATEMENT ->
                    {
                    }

                    ActionButtonType.CERTIFICATE ->
                    {
                    }

                    ActionButtonType.MADE_IN_UKRAINE ->
                    {
                        // This and the other URL branches open a fixed address through
                        // owner.openUrl; the card payload is not used.
                        owner.openUrl("https://diia.app/madeinukraine")
                    }

                    ActionButtonType.OPEN_DIYA_WINTER ->
                    {
                        owner.openUrl("https://diia.app/winter-support")
                    }

                    ActionButtonType.EBOOK_INFO ->
                    {
                        // Info branches only ask cardViewModel for an info screen by key; this
                        // branch opens nothing directly, and whatever observes that request shows
                        // the result.
                        owner.cardViewModel.getInfoScreen("ebookInfo")
                    }

                    ActionButtonType.EBOOK_ACTION ->
                    {
                        owner.openUrl("https://diia.app/books")
                    }

                    ActionButtonType.VETERAN_SPORT_INFO ->
                    {
                        owner.cardViewModel.getInfoScreen("veteransportInfo")
                    }

                    ActionButtonType.DIIA_SCHOOL_INFO ->
                    {
                        owner.cardViewModel.getInfoScreen("schoolInfo")
                    }

                    ActionButtonType.DIIA_WINTER_6500_INFO ->
                    {
                        owner.cardViewModel.getInfoScreen("warmWinter")
                    }

                    ActionButtonType.DIIA_MEDIC_SCREENING_INFO ->
                    {
                        owner.cardViewModel.getInfoScreen("medicScreeningInfo")
                    }

                    ActionButtonType.VETERAN_SPORT_ACTION ->
                    {
                        owner.openUrl("https://diia.app/veteran-sport")
                    }

                    ActionButtonType.DIIA_SCHOOL_ACTION ->
                    {
                        owner.openUrl("https://diia.app/diia-card/examplebank?serviceCode=schoolStarterPack")
                    }

                    ActionButtonType.DIIA_WINTER_6500_ACTION ->
                    {
                        owner.openUrl("https://diia.app/diia-card/examplebank?serviceCode=warmWinter")
                    }

                    ActionButtonType.DIIA_MEDIC_SCREENING_ACTION ->
                    {
                        owner.openUrl("https://diia.app/medCheckUp")
                    }

                    ActionButtonType.BEEP_LINK ->
                    {
                        owner.openUrl("https://link.beep.club/d/hjgvS1fO")
                    }

                    ActionButtonType.OPEN_DIYA ->
                    {
                    }

                    ActionButtonType.RBO_INFO ->
                    {
                        owner.cardViewModel.getInfoScreen("rboinfo")
                    }

                    // The card's currency accounts open in the currency sheet (ResultHandler4).
                    ActionButtonType.CHANGE_CURRENCY ->
                    {
                        // Only the card id is sent; the accounts come back asynchronously through
                        // the view model.
                        owner.cardViewModel.getAccountsForCard(payload.id)
                    }

                    else -> {}
                }
                // This return is reached for every button type, including those that did nothing.
                return Unit
            }

            3 ->
            {
                val result = p1 as Result<*>
                // For this kind, owner is the change-PIN view binding and payload is the fragment,
                // the reverse of kind 1's roles.
                val binding = owner as FragmentChangeCardPinBinding
                // The three status checks are independent ifs, so a status matching none of them
                // leaves the progress overlay as it was.
                if (result.status == Result.Status.LOADING) binding.progressLayout.flProgress.show()
                val fragment = payload as ChangePinFragment
                if (result.status == Result.Status.SUCCESS)
                {
                    // On success, data must be a non-null ChangePin; the progress overlay is
                    // hidden before the success dialog is added on top.
                    result.data!! as ChangePin
                    binding.progressLayout.flProgress.hide()
                    val dialogBinding = DialogChangePinSuccessBinding.inflate(
                        LayoutInflater.from(fragment.requireContext())
                    )
                    // The success dialog wires DialogClickActions kind 0 and ClickCallback kind 2
                    // to the same fragment, so its buttons act on the change-PIN screen.
                    fragment.replaceWithTopAnimation(
                        BindingDialogFragment(
                            dialogBinding,
                            R.layout.dialog_change_pin_success,
                            DialogClickActions(fragment, 0),
                            ClickCallback(fragment, 2)
                        )
                    )
                }
                if (result.status == Result.Status.ERROR)
                {
                    val error = result.error!!
                    binding.progressLayout.flProgress.hide()
                    // The progress overlay is hidden first, so the error is not shown beneath a
                    // spinner.
                    fragment.showError(error)
                }
                return Unit
            }

            4 ->
            {
                val result = p1 as Result<*>
                // Same loading, success and error flow as kind 3, for the card limits screen;
                // owner is its binding and payload its fragment.
                val binding = owner as FragmentChangeLimitsBinding
                if (result.status == Result.Status.LOADING) binding.progressLayout.flProgress.show()
                val fragment = payload as ChangeCardLimitsFragment
                if (result.status == Result.Status.SUCCESS)
                {
                    // On success, data must be a non-null SetLimitsCard before the success dialog
                    // replaces the screen from the top.
                    result.data!! as SetLimitsCard
                    binding.progressLayout.flProgress.hide()
                    val dialogBinding = ChangeLimitsSuccessBinding.inflate(
                        LayoutInflater.from(fragment.requireContext())
                    )
                    fragment.replaceWithTopAnimation(
                        BindingDialogFragment(
                            dialogBinding,
                            R.layout.change_limits_success,
                            { view, binding -> ChangeLimitsSuccessBinder(fragment, 0)(view, binding) },
                            ContactBadgeCallback(fragment, 3)
                        )
                    )
                }
                if (result.status == Result.Status.ERROR)
                {
                    val error = result.error!!
                    binding.progressLayout.flProgress.hide()

                    // On error the continue button is disabled, coloured from the design's
                    // buttonColor; with no design or an unparsable colour, null is passed as the
                    // colour.
                    fragment.applyButtonState(
                        false,
                        binding.btnNext,
                        color = BankUtils.parseColorOrNull(fragment.design?.buttonColor)
                    )

                    (fragment.requireActivity() as BaseActivity).handleErrors(error)
                }
                return Unit
            }

            5 ->
            {
                // Payload may be null: design info is written only when present, so a receiver of
                // the bundle must cope with "EXTRA_DESIGN_INFO" being absent.
                val payload = payload as DesignInfo?
                val owner = owner as ArrayList<String>
                // The caller's Bundle is filled in place and nothing new is returned; owner holds
                // the image file paths stored under "image_file_path".
                val bundle = p1 as Bundle
                bundle.putStringArrayList("image_file_path", owner)
                payload?.let { bundle.putParcelable("EXTRA_DESIGN_INFO", it) }
                return Unit
            }

            8 ->
            {
                val result = p1 as Result<*>
                // Owner is a binding with a progress layout and payload the opened deposit details
                // fragment; each status is checked separately.
                if (result.status == Result.Status.LOADING) (owner as DeprecatedBinding).progressLayout.flProgress.show()
                if (result.status == Result.Status.SUCCESS)
                {
                    (result.data!! as List<*>).let { list ->
                        (owner as DeprecatedBinding).progressLayout.flProgress.hide()
                        // Only the first element is used: a list of two profiles sets the first,
                        // while an empty list just hides progress and leaves the fragment's
                        // profile unchanged.
                        if (list.isNotEmpty())
                        {
                            val profile = list.first() as Profile
                            (payload as OpenedDepositDetailsFragment).profile =
                                profile
                        }
                    }
                }
                if (result.status == Result.Status.ERROR)
                {
                    // The error must be non-null; apart from hiding the progress overlay, nothing
                    // is shown for it.
                    result.error!!
                    (owner as DeprecatedBinding).progressLayout.flProgress.hide()
                }
                return Unit
            }

            9 ->
            {
                // A null state returns without changing hints, titles or the continue button.
                when (p1 as InstallmentAmountType?)
                {
                    InstallmentAmountType.MORE_MAX ->
                    {
                        // Payload is the installment amount binding and owner its fragment; the
                        // message is built from the maximum available amount, parsed and then
                        // formatted.
                        val option = (payload as FragmentSetAmountInstallmentNewBinding)
                        val owner = owner as InstallmentAmountFragment
                        val error = owner.getString(
                            R.string.installment_error_amount_max,
                            owner.getInstallmentItem()?.let {
                                AmountFormatter.format(
                                    AmountFormatter.parseAmount(it.amountAvailableMax), true, false, 2)
                            }
                        )
                        // Hints are refreshed first, then the max title gets the error background
                        // and text, so those are the last writes to that title in this branch.
                        owner.updateAmountHints()
                        option.tvInstallmentAmountMaxTitle.background = ContextCompat.getDrawable(
                            owner.requireContext(),
                            R.drawable.background_text_error
                        )
                        if (error != null) option.tvInstallmentAmountMaxTitle.text = error
                        // Exceeding the maximum disables the continue button.
                        owner.applyButtonState(false, option.btnContinue)
                    }

                    InstallmentAmountType.MIN_NOT_EXCEED ->
                    {
                        val option = (payload as FragmentSetAmountInstallmentNewBinding)
                        val owner = owner as InstallmentAmountFragment

                        // Mirrors the MORE_MAX branch, but uses the minimum available amount and
                        // the min title view.
                        val error = owner.getString(
                            R.string.installment_error_amount_min,
                            owner.getInstallmentItem()?.let {
                                AmountFormatter.format(
                                    AmountFormatter.parseAmount(it.amountAvailableMin), true, false, 2)
                            }
                        )
                        owner.updateAmountHints()
                        option.tvInstallmentAmountMinTitle.background = ContextCompat.getDrawable(
                            owner.requireContext(),
                            R.drawable.background_text_error
                        )
                        if (error != null) option.tvInstallmentAmountMinTitle.text = error
                        owner.applyButtonState(false, option.btnContinue)
                    }

                    InstallmentAmountType.WAITING_FOR_INPUT ->
                    {
                        val option = (payload as FragmentSetAmountInstallmentNewBinding)
                        val owner = owner as InstallmentAmountFragment

                        // Waiting for input refreshes hints and disables continue without
                        // restyling either title.
                        owner.updateAmountHints()
                        owner.applyButtonState(false, option.btnContinue)
                    }

                    InstallmentAmountType.OK ->
                    {
                        val option = (payload as FragmentSetAmountInstallmentNewBinding)
                        val owner = owner as InstallmentAmountFragment

                        owner.updateAmountHints()
                        // OK is the only state that enables the continue button.
                        owner.applyButtonState(true, option.btnContinue)
                    }

                    null  -> return Unit
                }
                return Unit
            }

            else -> return Unit
        }
    }
}
