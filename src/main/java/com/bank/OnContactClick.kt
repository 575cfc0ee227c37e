package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.support.SupportFragment
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.SelectRecipientFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.P2pSelectSenderActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.topup.main.TopUpMainFragment
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.design.Design
import com.bank.domain.model.limits.IncreaseCreditLimitScreen
import com.bank.domain.model.messenger.GetMainMessenger
import com.bank.domain.model.oranta.CardInfoByGuId
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.utilities.MulticheckAutoValue
import com.bank.domain.model.utilities.UtilityPayCheckResponse
import com.bank.domain.usecase.accountandcard.CardsAndAccounts
import com.google.android.material.textfield.TextInputEditText
import com.rebbix.telviro.R
import java.io.File
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.data.rest.entities.api2.main.AppBonus
import ua.telviro.ui.bnpl.registration.card.BnplChooseCardFragment
import ua.telviro.ui.favourites.bottom_dialogs.edit.EditWishListDialogFragment
import ua.telviro.ui.main.dialogs.BonusDialogFragment
import ua.telviro.ui.onboarding.OnboardingFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changecreditlimits.fragment.increasecreditlimit.IncreaseCreditLimitFragment

// Shared single-argument callback; `kind` selects which screen handler runs for `target`.
class OnContactClick(
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * p1 is cast to the type each kind expects. A mismatched argument throws instead of being
     * ignored.
     */
    override fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            0 -> {
                // A null p1 throws here. Only true proceeds, and false does nothing.
                if (p1 as Boolean) {
                    (this.target as AuthActivity).proceed()
                }
                Unit
            }
            3 -> {
                val isLoading = p1 as Boolean
                val flProgress = (this.target as ProgressFragment).binding.progress.flProgress
                ViewExtensions.setVisible(flProgress, isLoading)
                Unit
            }
            4 -> {
                val result = p1 as Result<CardsAndAccounts>
                val fragment = this.target as AcceptPinFragment
                // A result has one status, so at most one of these branches runs. A SUCCESS or
                // ERROR result must carry data or error, or the !! throws.
                if (result.status == Result.Status.LOADING) {
                    ViewExtensions.visible(fragment.binding.progress.flProgress)
                }
                if (result.status == Result.Status.SUCCESS) {
                    val accounts = result.data!!
                    ViewExtensions.gone(fragment.binding.progress.flProgress)
                    var card: Card? = null
                    for (entry in accounts.cards) {
                        // The key is compared as a string. Without acceptPin or pinCardId the key
                        // is null, so only an entry with a null id could match.
                        if (entry.id == fragment.acceptPin?.pinCardId?.toString()) {
                            card = entry
                            break
                        }
                    }
                    if (card != null) {
                        val binding = fragment.binding
                        binding.keyboard.keyboardListener = PinKeyboardListener(binding)
                        binding.pinView.listener = PinInputListener(fragment)
                        val cardBinding = fragment.binding
                        cardBinding.card.tvCardTitle.setText(card.displayedInfo.title)
                        cardBinding.card.tvCardNumber.setText(card.displayedInfo.maskedNumber)
                        ImageLoading.load(
                            cardBinding.card.ivCardLogo,
                            card.displayedInfo.backgroundImageSmall,
                            false,
                            false,
                            null,
                            62
                        )
                        fragment.binding.pinContainer.postDelayed(com.appsflyer.c(fragment, 1), 800L)
                        // Observers are dropped only after a matching card is bound, so later
                        // emissions cannot add a second set of keyboard and pin listeners or post
                        // the 800 ms task again. When no card matches, observation stays active
                        // and a later result is checked again.
                        fragment.viewModel().cardsAndAccounts.removeObservers(fragment.viewLifecycleOwner)
                    } else {
                        fragment.listener?.onCardNotFound()
                    }
                }
                if (result.status == Result.Status.ERROR) {
                    fragment.showError(result.error!!)
                }
                Unit
            }
            6 -> {
                val bundle = p1 as Bundle
                // The key must match the one the receiving screen reads.
                bundle.putParcelable("EXTRA_SCREEN_DESIGN", this.target as Design)
                Unit
            }
            7 -> {
                // A null map changes nothing, so every field keeps its current state.
                val values = p1 as LinkedHashMap<*, *>?
                if (values != null) {
                    val fragment = this.target as MulticheckFragment
                    // Fields are visited in fieldSet order. A field's view is found by the tag
                    // equal to its code, and values are looked up by the same code.
                    val codes = fragment.utilityAccount().fieldSet.map { it.code }
                    for (code in codes) {
                        val view = fragment.binding.fieldsContainer.findViewWithTag<View?>(code)
                        val value = values[code] as MulticheckAutoValue?
                        if (value != null) {
                            val valueView: TextView? =
                                if (view != null) view.findViewById<TextInputEditText?>(R.id.tieMultiCheckValue) else null
                            if (valueView != null) {
                                valueView.setText(value.name)
                                valueView.setTextColor(fragment.requireContext().getColor(R.color.grey_base))
                                // The continue skips the disable, edit and clear steps below, so
                                // the auto value just written is not erased by the clear at the
                                // end of the loop.
                                continue
                            }
                        }
                        // A read-only form disables fields that got no auto value, so the user
                        // cannot enter one by hand.
                        if (!fragment.isEditable && view != null) {
                            ViewExtensions.disable(view)
                        }
                        if (fragment.isEditable) {
                            if (view != null) {
                                val input = view.findViewById<TextInputEditText?>(R.id.tieMultiCheckValue)
                                if (input != null) {
                                    input.setCompoundDrawables(null, null, null, null)
                                    input.isEnabled = true
                                    input.inputType = InputType.TYPE_CLASS_NUMBER
                                    input.isFocusable = true
                                    input.isFocusableInTouchMode = true
                                    input.isCursorVisible = true
                                    // The input action runs only after typing pauses for 400 ms,
                                    // so typing "123" quickly gives one action instead of three.
                                    // Collection runs in the fragment's lifecycleScope and stops
                                    // when that scope ends.
                                    val textChanges = FlowExtensions.debounce(TextChanges.of(input), 400L)
                                    val onInput = FieldInputAction(fragment, code, null)
                                    FlowExtensions.launchIn(OnEachFlow(textChanges, onInput), fragment.lifecycleScope)
                                }
                            }
                            if (view != null) {
                                view.setOnClickListener(FieldClickListener(view))
                            }
                        }
                        // Fields without an auto value end with empty text, which clears any value
                        // left from an earlier call.
                        if (view != null) {
                            val valueView: TextView? = view.findViewById<TextInputEditText?>(R.id.tieMultiCheckValue)
                            if (valueView != null) {
                                valueView.setText(null as CharSequence?)
                            }
                        }
                    }
                }
                Unit
            }
            8 -> {
                val bundle = p1 as Bundle
                // The cast to ArrayList<Parcelable> is unchecked. A list holding non-Parcelable
                // items fails only when the bundle is written.
                bundle.putParcelableArrayList("EXTRA_MORE_PRODUCTS", this.target as ArrayList<Parcelable>)
                Unit
            }
            9 -> {
                val result = p1 as Result<GetMainMessenger>
                val fragment = this.target as SupportFragment
                fragment.binding
                if (result.status == Result.Status.ERROR) {
                    fragment.showError(result.error!!)
                }
                if (result.status == Result.Status.SUCCESS) {
                    val mainChannel = result.data!!.mainChannel
                    val profile = fragment.profile
                    val messengers = fragment.messengers
                    val ivSupportLogo: View = fragment.binding.ivSupportLogo
                    // The logo gets its click listener only after a successful result, so until
                    // then tapping it does nothing new.
                    ivSupportLogo.setOnClickListener(SupportLogoClickListener(mainChannel, fragment, profile, messengers))
                }
                Unit
            }
            11 -> {
                val result = p1 as Result<CardInfoByGuId>
                val fragment = this.target as MainPageFragment
                if (result.status == Result.Status.LOADING) {
                    (fragment.parentFragment as MainFragmentHost).setProgressVisible(true)
                }
                if (result.status == Result.Status.SUCCESS) {
                    val cardInfo = result.data!!
                    (fragment.parentFragment as MainFragmentHost).setProgressVisible(false)
                    val items = fragment.items
                    // A card is matched by plasticID as a string, so plasticID 42 matches a card
                    // with id "42". The main card is used only when no id matches.
                    var card = items.filterIsInstance<Card>().firstOrNull { it.id == cardInfo.plasticID.toString() }
                    if (card == null) {
                        card = items.filterIsInstance<Card>().firstOrNull { it.settings.isMain }
                    }
                    if (card != null) {
                        val context = fragment.requireContext()
                        val intent = P2pSelectSenderActivity.newIntentWithBundle(context, card.mapToP2pCard(), null, true)
                        fragment.senderLauncher.launch(intent)
                    }
                }
                if (result.status == Result.Status.ERROR) {
                    // On error the error is not shown. The sender screen still opens with the main
                    // card, the same fallback used when no card matches plasticID on success.
                    result.error!!
                    (fragment.parentFragment as MainFragmentHost).setProgressVisible(false)
                    val card = fragment.items.filterIsInstance<Card>().firstOrNull { it.settings.isMain }
                    if (card != null) {
                        val context = fragment.requireContext()
                        val intent = P2pSelectSenderActivity.newIntentWithBundle(context, card.mapToP2pCard(), null, true)
                        fragment.senderLauncher.launch(intent)
                    }
                }
                Unit
            }
            12 -> OnboardingFragment.onLinkClicked(this.target as OnboardingFragment, p1 as String?)
            14 -> {
                val contact = p1 as P2pItem.Contact
                val phone = contact.phone
                // A null or empty phone leaves the fragment state untouched and starts no lookup.
                if (phone != null && phone.length != 0) {
                    val fragment = this.target as SelectRecipientFragment
                    fragment.phoneNumber = contact.phone
                    fragment.contactName = contact.name
                    // The earlier recipient and card are cleared so the new lookup is not mixed
                    // with a previous selection.
                    fragment.selectedRecipient = null
                    fragment.selectedCard = null
                    val currentPhone = fragment.phoneNumber
                    if (currentPhone != null) {
                        fragment.vm.getCardByPhone(currentPhone)
                    }
                }
                Unit
            }
            15 -> {
                val result = p1 as Result<File>
                val fragment = this.target as PdfFragment
                if (result.status == Result.Status.LOADING) {
                    ViewExtensions.visible(fragment.binding.progress.flProgress)
                }
                if (result.status == Result.Status.SUCCESS) {
                    val file = result.data!!
                    val pdfView = fragment.binding.pdfView
                    pdfView.open(file)
                    pdfView.loadListener = fragment
                    pdfView.render()
                    pdfView.pageListener = fragment
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    // On error the progress is hidden before the error is shown. A successful load
                    // does not hide it here.
                    ViewExtensions.gone(fragment.binding.progress.flProgress)
                    fragment.showError(error)
                }
                Unit
            }
            16 -> {
                val messageRes = p1 as Int
                val fragment = this.target as NoticeFragment
                // p1 must be a string resource id. Any other Int makes getString throw.
                val message = fragment.getString(messageRes)
                FragmentExtensions.showMessage(
                    fragment, null, null, null, null, null, null, message, FragmentAction(fragment, 19), 191
                )
                Unit
            }
            17 -> {
                val isChecked = p1 as Boolean
                val adapter = (this.target as SwitchFragment).adapter()
                // The adapter is written only on a real change, so an echoed value does not run
                // the setter again.
                if (adapter.isChecked != isChecked) {
                    adapter.isChecked = isChecked
                }
                Unit
            }
            18 -> {
                val result = p1 as Result<*>
                if (result.status == Result.Status.ERROR) {
                    (this.target as StatusFragment).showError(result.error!!)
                }
                Unit
            }
            19 -> {
                (this.target as SettingsBinding).switchSetting.isChecked = p1 as Boolean
                Unit
            }
            20 -> {
                val result = p1 as Result<List<Profile>>
                if (result.status == Result.Status.SUCCESS) {
                    val profiles = result.data!!
                    // An empty list leaves the controller and current profile as they are. The
                    // controller is reset before the first profile is assigned.
                    if (!profiles.isEmpty()) {
                        val fragment = this.target as ProfilesFragment
                        fragment.controller().reset()
                        fragment.profile = profiles.first()
                    }
                }
                Unit
            }
            21 -> {
                val skinData = p1 as SkinData
                (this.target as SkinSelector).onSkinSelected.invoke(skinData)
                Unit
            }
            22 -> {
                val isIncreaseEnabled = p1 as Boolean
                val fragment = this.target as IncreaseCreditLimitFragment
                fragment.isIncreaseEnabled = isIncreaseEnabled
                var amount: IncreaseCreditLimitScreen.SubmitAmount? = null
                val arguments = fragment.arguments
                if (arguments != null) {
                    amount = arguments.getParcelable("EXTRA_INCREASE_CREDIT_LIMIT_SCREEN")
                }
                if (amount != null) {
                    val binding = fragment.binding
                    // With isBackStep the arrow and system back both go to BackPressedHandler.
                    // Otherwise the arrow is hidden and system back goes to the blocking handler.
                    // Both callbacks are bound to viewLifecycleOwner, so they are removed with the
                    // view.
                    if (amount.isBackStep) {
                        binding.ivBack.setOnClickListener(BackClickListener(fragment))
                        fragment.requireActivity().onBackPressedDispatcher
                            .addCallback(fragment.viewLifecycleOwner, BackPressedHandler(fragment))
                    } else {
                        ViewExtensions.gone(binding.ivBack)
                        fragment.requireActivity().onBackPressedDispatcher
                            .addCallback(fragment.viewLifecycleOwner, AlwaysOnBackPressCallback())
                    }
                    // Only the first form entry gives the bounds. A form that is present but empty
                    // makes get(0) throw.
                    val minDecimal = amount.form?.get(0)?.minDecimal
                    // A missing bound becomes 0.0. The minimum is also shown as the current limit
                    // and passed to the confirm listener.
                    val minAmount = if (minDecimal != null) DoubleExtensions.toAmount(minDecimal) else 0.0
                    var maxAmount = 0.0
                    val maxDecimal = amount.form?.get(0)?.maxDecimal
                    if (maxDecimal != null) {
                        maxAmount = DoubleExtensions.toAmount(maxDecimal)
                    }
                    fragment.maxAmount = maxAmount
                    val viewModel = fragment.viewModel()
                    viewModel.maxAmount = fragment.maxAmount
                    viewModel.minAmount = minAmount
                    binding.tvTitle.setText(amount.title)
                    binding.tvCurrentLimitLabel.setText(fragment.getString(R.string.current_card_limit))
                    binding.tvCurrentLimit.setText(fragment.formatAmount(minAmount))
                    binding.tvMaxLimit.setText(
                        fragment.getString(
                            R.string.increase_max_credit_limit_amount,
                            fragment.formatAmount(fragment.maxAmount)
                        )
                    )
                    binding.tvCurrency.setText("\u20b4")
                    binding.btnConfirmCreditLimit.setOnClickListener(
                        ConfirmCreditLimitClickListener(amount, binding, fragment, minAmount)
                    )
                }
                Unit
            }
            24 -> {
                val card = p1 as Card
                val fragment = this.target as TopUpMainFragment
                fragment.selectedCard = null
                val context = fragment.requireContext()
                val intent = P2pSelectSenderActivity.newIntentWithBundle(context, card.mapToP2pCard(), null, true)
                fragment.senderLauncher.launch(intent)
                Unit
            }
            25 -> {
                val result = p1 as Result<UtilityPayCheckResponse>
                val fragment = this.target as UtilityPaymentFragment
                if (result.status == Result.Status.LOADING) {
                    fragment.binding.tvFee.setText(fragment.getString(R.string.top_up_phone_calculation_fee))
                    fragment.binding.tvFee.background = null
                    val btnPay = fragment.binding.btnPay
                    val buttonColor = fragment.design?.buttonColor
                    // The pay button is enabled only once a fee is known. It stays disabled while
                    // loading and after an error.
                    fragment.applyButtonState(false, btnPay, null, BankUtils.parseColorOrNull(buttonColor))
                }
                if (result.status == Result.Status.SUCCESS) {
                    val response = result.data!!
                    val tvFee: TextView = fragment.binding.tvFee
                    // The tariff is shown through toString, so 5.0 displays as "5.0".
                    tvFee.setText(fragment.getString(R.string.utilities_fee, response.tariff.toString()))
                    fragment.binding.tvFee.background = null
                    val btnPay = fragment.binding.btnPay
                    val buttonColor = fragment.design?.buttonColor
                    fragment.applyButtonState(true, btnPay, null, BankUtils.parseColorOrNull(buttonColor))
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    fragment.binding.tvFee.setText("")
                    fragment.binding.tvFee.background = null
                    fragment.showError(error)
                    val btnPay = fragment.binding.btnPay
                    val buttonColor = fragment.design?.buttonColor
                    fragment.applyButtonState(false, btnPay, null, BankUtils.parseColorOrNull(buttonColor))
                }
                Unit
            }
            27 -> {
                val isAliasEnabled = p1 as Boolean
                val fragment = this.target as VisaAliasFragment
                fragment.isAliasEnabled = isAliasEnabled
                val managment = fragment.aliasManagement()
                if (managment != null) {
                    val binding = fragment.binding
                    // A step other than "delete", "create" or "updateIsDefault" leaves the layout
                    // untouched, though isAliasEnabled is still stored.
                    when (managment.step) {
                        "delete" -> {
                            ViewExtensions.invisible(binding.tvVisaAliasDescription)
                            ViewExtensions.visible(binding.btnDelete)
                            ViewExtensions.gone(binding.btnConfirm)
                            ViewExtensions.gone(binding.mcvInfoBlock)
                            fragment.bindAlias(managment)
                        }
                        "create", "updateIsDefault" -> {
                            ViewExtensions.visible(binding.tvVisaAliasDescription)
                            ViewExtensions.visible(binding.btnConfirm)
                            ViewExtensions.visible(binding.mcvInfoBlock)
                            ViewExtensions.gone(binding.btnDelete)
                            binding.tvVisaAliasDescription.setText(managment.highTittle)
                            fragment.bindAlias(managment)
                            val lowTittle = managment.lowTittle
                            val text = "$lowTittle\n${managment.description}"
                            val builder = SpannableStringBuilder(text)
                            // The style covers only the first lowTittle.length characters of text.
                            builder.setSpan(StyleSpan(1), 0, lowTittle.length, 17)
                            binding.tvAliasInfo.setText(builder)
                        }
                    }
                }
                Unit
            }
            else -> {
                // Every kind not listed above lands here and expects Result<Design>. Non-success
                // results are ignored.
                val result = p1 as Result<Design>
                if (result.status == Result.Status.SUCCESS) {
                    val design = result.data!!
                    val fragment = this.target as DesignDialogFragment
                    val binding = fragment.binding
                    val buttonColor = BankUtils.parseColorOrNull(design.buttonColor)
                    if (buttonColor != null) {
                        // Each design attribute is applied only when present. Absent ones keep the
                        // layout defaults.
                        binding.btnAction.backgroundTintList = ColorStateList.valueOf(buttonColor.toInt())
                    }
                    val buttonCornerRadius = design.buttonCornerRadius
                    if (buttonCornerRadius != null) {
                        binding.btnAction.cornerRadius =
                            Dimensions.dpToPx(fragment.resources, buttonCornerRadius.toInt()).toInt()
                    }
                    val dialogWindowCornerRadius = design.dialogWindowCornerRadius
                    if (dialogWindowCornerRadius != null) {
                        binding.mcvDialog.radius = Dimensions.dpToPx(fragment.resources, dialogWindowCornerRadius.toInt())
                    }
                    val baseColor = BankUtils.parseColorOrNull(design.baseColor)
                    if (baseColor != null) {
                        binding.ivIcon.imageTintList = ColorStateList.valueOf(baseColor.toInt())
                    }
                }
                Unit
            }
        }
    }
}
