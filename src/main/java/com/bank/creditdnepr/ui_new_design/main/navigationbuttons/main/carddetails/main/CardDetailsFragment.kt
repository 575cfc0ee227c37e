/*
 * Shows one card's details: a flippable card face with number, CVV and expiry, the balance and
 * credit figures, and a list of settings buttons whose visibility follows the card's settings,
 * status and ownership. onViewCreated loads the flip animators and starts observing the design and
 * the card view model's results. bindCard then takes a Card, wires every listener, builds the
 * settings list from the design's button list or from buildSettingsButtons, loads logos, and ends
 * with updateCardBlock, which switches between the active and blocked layouts and adjusts buttons
 * by buttonType through settingsAdapter. bindBalance draws the amounts separately, masked while
 * isBalanceMasked is set. The card, design and settingsAdapter fields are shared by these methods,
 * and a button update has effect only once bindCard has created settingsAdapter. handleError turns
 * each failed request into a timed back message, a dialog or a full error screen, chosen by error
 * kind.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main

import com.bank.ErrorScreenType
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.marginTop
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bank.SettingsButton
import com.bank.AccountViewModel
import com.bank.ActionButtonType
import com.bank.ActionDispatcher3
import com.bank.CallbackRouter
import com.bank.ResultHandler2
import com.bank.ResultHandler4
import com.bank.ResultObserver7
import com.bank.ActionLambda
import com.bank.MultiCallbackAdapter2
import com.bank.AuthButtonClickHandler
import com.bank.BaseFragment2
import com.bank.CardActivateInfoFragment
import com.bank.CardActivationViewModel
import com.bank.CardDetailsClickListener2
import com.bank.CardDetailsViewModel
import com.bank.CardFlipAnimatorListener
import com.bank.BankUtils
import com.bank.CardNumberLongClickListener
import com.bank.CardStatementClickListener
import com.bank.CardDetailsTransitionListener
import com.bank.CashbackClickCallback
import com.bank.CheckDataInitializer
import com.bank.CopyCardNumberListener
import com.bank.CurrencyAdapter
import com.bank.CvvLongClickListener
import com.bank.DesignObserver
import com.bank.DesignViewModel
import com.bank.FragmentCardDetailsNewDesignBinding
import com.bank.MaskToggleClickListener
import com.bank.NavigationHelper
import com.bank.CardPaymentClickListener
import com.bank.OrderCardInfoFragment
import com.bank.OrderCardWaitingFragment
import com.bank.SendStatementFragment2
import com.bank.SettingsButtonsAdapter
import com.bank.SnackbarAnimatorListener
import com.bank.disable
import com.bank.dpToPx
import com.bank.enable
import com.bank.fadeIn
import com.bank.fadeOut
import com.bank.formatAmount
import com.bank.formatMaskedAmount
import com.bank.hide
import com.bank.loadImage
import com.bank.parseDoubleOrZero
import com.bank.setAmountText
import com.bank.show
import com.bank.viewBinding
import com.bank.data.keystore.RSA
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.account.CurrencyAccount
import com.bank.domain.model.card.Card
import com.bank.domain.model.card.CreditLimitStatus
import com.bank.domain.model.card.OwnerShip
import com.bank.domain.model.card.PlasticCardStatus
import com.bank.domain.model.card.isNortazo
import com.bank.domain.model.card.isMadeInUkraine
import com.bank.domain.model.card.isOranta
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.design.Button
import com.bank.domain.model.design.Design
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import eightbitlab.com.blurview.BlurView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Besides being the screen, the fragment is the callback target for CurrencyAdapter's account
 * selection and for the close or back listeners of four child screens; of these, only
 * onCurrencyAccountSelected is overridden in this class body. The layout id is passed to
 * BaseFragment2 through the constructor.
 */
class CardDetailsFragment : BaseFragment2(R.layout.fragment_card_details_new_design),
    CurrencyAdapter.CurrencyAccountSelectListener,
    OrderCardInfoFragment.OnCardInfoCloseListener,
    CardActivateInfoFragment.BackListener,
    OrderCardWaitingFragment.OnCloseListener,
    SendStatementFragment2.OnCloseListener {

    /**
     * Koin's viewModel() delegates create each view model lazily on first access, scoped to this
     * fragment as its ViewModelStoreOwner, so they outlive a recreated view of the same fragment.
     */
    val cardViewModel: CardDetailsViewModel by viewModel()
    val accountViewModel: AccountViewModel by viewModel()
    val designViewModel: DesignViewModel by viewModel()
    val activationViewModel: CardActivationViewModel by viewModel()
    /**
     * binding is usable only while the fragment has a view. The delayed fade-outs in showMessage
     * and showBackMessage both touch it, which is why onDestroyView cancels them.
     */
    val binding by viewBinding(FragmentCardDetailsNewDesignBinding::bind)
    val rsa: RSA by inject()
    /**
     * Rebuilt on every bindCard: it is cleared, filled from the design's buttons or from
     * buildSettingsButtons, and handed to settingsAdapter.updateItems. Later visibility, title and
     * icon changes go through settingsAdapter.updateButton by buttonType, not through this list.
     */
    val cachedButtons = mutableListOf<SettingsButton>()
    /**
     * Mirrors the last updateCardBlock call: true after its blocked branch and false after its
     * active one.
     */
    var isCardBlocked = false
    // Set by the CVV observer (ResultObserver6 kind 2) while the CVV loads and after it fails.
    var isCvvLoading = false
    var isCvvError = false
    // The statement period's dates as the statement screen takes them.
    val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    override fun setNextButtonText() {
        binding.tvCardNumberTitle.text = getString(R.string.info_other_card_screen_card_number_title)
        binding.tvCopyCardNumber.text = getString(R.string.card_details_copy_number)
        binding.tvRequisites.text = getString(R.string.deposit_requisites)
        binding.tvCardStatement.text = getString(R.string.card_details_statement)
    }

    /**
     * Screen density, stored in onViewCreated and used there to scale the camera distance of the
     * card faces.
     */
    var density: Float = 0f
    /**
     * Both flip animators are inflated once in onViewCreated. flipCard only retargets and restarts
     * them, so the listeners added in onViewCreated stay attached across flips.
     */
    var frontAnimator: AnimatorSet? = null
    var backAnimator: AnimatorSet? = null
    /**
     * When true, bindBalance shows the closed-eye icon and passes isMasked to every amount it
     * formats.
     */
    var isBalanceMasked = false
    var isCardFull = false
    /**
     * Tells flipCard which face is showing. flipCard toggles it as soon as the animators start,
     * not when they end.
     */
    var isFrontVisible = true
    // Cleared while the flip animation runs (see CardFlipAnimatorListener).
    var isFlipEnabled = true
    var isTransitionCompleted = false
    /**
     * The card shown on this screen. updateCardBlock and onCurrencyAccountSelected read it with
     * null-safe calls, so before it is set they take their null cases; for example,
     * card?.balances?.currency != "UAH" comes out true.
     */
    var card: Card? = null
    /**
     * Last top inset passed to setToolbarTopMargin.
     */
    var topInset = 0
    /**
     * Copied from the Card in bindCard.
     */
    var installmentHeaderItem: InstallmentHeaderItem? = null
    var profile: Profile? = null
    var design: Design? = null
    /**
     * The pending fade-out of tvMessage. showMessage cancels it before starting a new one, so only
     * the latest message's timer runs.
     */
    var messageJob: Job? = null
    private var backMessageTimer: CountDownTimer? = null
    val emptyText = ""
    var isLoaded = false
    var isRequested = false
    /**
     * One-shot switch read by handleError. While it is true, the next ProtocolError shows as a red
     * back message instead of a dialog, and the switch resets to false.
     */
    var isErrorHandled = false
    /**
     * registerForActivityResult runs here as a property initializer, while the fragment is
     * constructed, which meets the Activity Result API's rule that registration happens before the
     * fragment is created. Results of launches through this launcher go to MultiCallbackAdapter2.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MultiCallbackAdapter2(this, 2)
    )
    var dateRangeBuilder: com.google.android.material.datepicker.MaterialDatePicker.Builder<Pair<Long, Long>>? = null
    var currencyAdapter: CurrencyAdapter? = null
    var dateRangePicker: com.google.android.material.datepicker.MaterialDatePicker<Pair<Long, Long>>? = null
    /**
     * Created in bindCard. Until then, every settingsAdapter?.updateButton call in updateCardBlock
     * and updateOrderPlasticCardButton does nothing.
     */
    var settingsAdapter: SettingsButtonsAdapter? = null

    /**
     * Turns the blur of both card faces on or off together.
     */
    fun setBlurEnabled(enabled: Boolean) {
        with(binding) {
            blurViewCardBack.setBlurEnabled(enabled)
            blurViewCardFront.setBlurEnabled(enabled)
        }
    }

    /**
     * Animates the visible face out and the hidden one in. Example: with isFrontVisible true,
     * frontAnimator targets mcvCardFront and backAnimator targets mcvCardBack; the flag then turns
     * false, so the next call swaps the targets and brings the front face back.
     */
    fun flipCard() = with(binding) {
        val front = if (isFrontVisible) mcvCardFront else mcvCardBack
        val back = if (isFrontVisible) mcvCardBack else mcvCardFront
        frontAnimator?.setTarget(front)
        backAnimator?.setTarget(back)
        frontAnimator?.start()
        backAnimator?.start()
        isFrontVisible = !isFrontVisible
    }

    /**
     * Fallback list that bindCard uses when the design carries no card-details buttons. The
     * visibility set here is only a first pass from the card's settings; a button with no
     * isVisible takes SettingsButton's default. updateCardBlock and updateOrderPlasticCardButton
     * then reset the visibility, titles and icons of several types.
     */
    fun buildSettingsButtons(
        card: Card
    ): List<SettingsButton> {
        // Fourteen entries share order 0. bindCard's sortedBy is stable, so these keep this listed
        // order ahead of orders 1 to 12.
        return listOf(
            SettingsButton(
                order = 0,
                icon = R.drawable.ic_setting_oranta,
                title = getString(R.string.card_details_oranta),
                buttonType = ActionButtonType.ORANTA,
                isVisible = card.isOranta()
            ),

            SettingsButton(
                order = 0,
                icon = R.drawable.ic_ebook_icon,
                title = getString(R.string.card_details_ebook_info),
                buttonType = ActionButtonType.EBOOK_INFO,
                isVisible = card.settings.isDiyaCard && card.settings.isEbookButton
            ),
            SettingsButton(
                order = 0,
                icon = R.drawable.ic_veteran_sport,
                title = getString(R.string.card_details_veterans_sport_info),
                buttonType = ActionButtonType.VETERAN_SPORT_INFO,
                isVisible = card.settings.isDiyaCard && card.settings.isVeteransButton
            ),

            SettingsButton(
                order = 0,
                icon = R.drawable.ic_rbo_info_icon,
                title = getString(R.string.card_details_rbo_info),
                buttonType = ActionButtonType.RBO_INFO,
                isVisible = card.settings.isRboButton
            ),
            SettingsButton(
                order = 0,
                icon = R.drawable.ic_school,
                title = getString(R.string.card_details_diya_school_info),
                buttonType = ActionButtonType.DIIA_SCHOOL_INFO,
                isVisible = card.settings.isSchoolButton
            ),
            SettingsButton(
                order = 0,
                icon = R.drawable.ic_school,
                title = getString(R.string.card_details_diya_winter_6500_info),
                buttonType = ActionButtonType.DIIA_WINTER_6500_INFO,
                isVisible = card.settings.isWarmWinterButton
            ),
            SettingsButton(
                order = 0,
                icon = R.drawable.ic_setting_diya,
                title = getString(R.string.card_details_apply_diya_ebook),
                buttonType = ActionButtonType.EBOOK_ACTION,
                isVisible = card.settings.isDiyaCard && card.settings.isEbookButton
            ),
            SettingsButton(
                order = 0,
                icon = R.drawable.ic_setting_diya,
                title = getString(R.string.card_details_apply_diya_veterans_sport),
                buttonType = ActionButtonType.VETERAN_SPORT_ACTION,
                isVisible = card.settings.isDiyaCard && card.settings.isVeteransButton
            ),
            SettingsButton(
                order = 0,
                icon = R.drawable.ic_setting_diya,
                title = getString(R.string.card_details_diya_school_action),
                buttonType = ActionButtonType.DIIA_SCHOOL_ACTION,
                isVisible = card.settings.isDiyaCard && card.settings.isSchoolButton
            ),
            SettingsButton(
                order = 0,
                icon = R.drawable.ic_setting_diya,
                title = getString(R.string.card_details_diya_winter_6500_action),
                buttonType = ActionButtonType.DIIA_WINTER_6500_ACTION,
                isVisible = card.settings.isDiyaCard && card.settings.isWarmWinterButton
            ),
            SettingsButton(
                order = 0,
                icon = R.drawable.ic_mui_info,
                title = getString(R.string.card_details_mui_info),
                buttonType = ActionButtonType.MADE_IN_UKRAINE_INFO,
                isVisible = card.isMadeInUkraine()
            ),
            SettingsButton(
                order = 0,
                icon = R.drawable.ic_setting_diya,
                title = getString(R.string.card_details_open_diia_winter),
                buttonType = ActionButtonType.OPEN_DIYA_WINTER,
                isVisible = card.isMadeInUkraine()
            ),
            SettingsButton(
                order = 0,
                icon = R.drawable.ic_setting_diya,
                title = getString(R.string.card_details_open_diia),
                buttonType = ActionButtonType.OPEN_DIYA,
                isVisible = card.isMadeInUkraine()
            ),
            SettingsButton(
                order = 0,
                icon = R.drawable.ic_made_in_ukraine,
                title = getString(R.string.card_details_made_in_ukraine),
                description = if (card.settings.isMadeInUkraine) getString(R.string.card_details_made_in_ukraine_description_enabled)
                else getString(R.string.card_details_made_in_ukraine_description_disabled),
                buttonType = ActionButtonType.MADE_IN_UKRAINE,
                isVisible = false
            ),
            SettingsButton(
                order = 1,
                icon = R.drawable.ic_button_card_design,
                title = getString(R.string.card_details_button_text_skin),
                buttonType = ActionButtonType.SKINS_CARD,
                isVisible = card.settings.isSkinEnable && !card.isMadeInUkraine()
            ),
            SettingsButton(
                order = 2,
                icon = R.drawable.ic_settings_change_pin,
                title = getString(R.string.card_details_button_text_change_pin),
                buttonType = ActionButtonType.CHANGE_PIN_CARD
            ),
            SettingsButton(
                order = 3,
                icon = R.drawable.ic_button_block_card,
                title = getString(R.string.card_details_button_text_block_card),
                description = getString(R.string.card_details_button_text_block_card_description),
                buttonType = ActionButtonType.BLOCK_CARD
            ),
            SettingsButton(
                order = 4,
                icon = R.drawable.ic_button_google_pay,
                title = getString(R.string.card_details_button_text_g_pay_settings),
                buttonType = ActionButtonType.GOOGLE_PAY_SETTINGS,
                isVisible = card.token.isTokenizible && card.settings.isOwner && !card.settings.isZombiCard
            ),
            SettingsButton(
                order = 5,
                icon = R.drawable.ic_button_my_accounts,
                title = getString(R.string.p2p_my_accounts),
                buttonType = ActionButtonType.MY_ACCOUNTS,
                isVisible = card.settings.isDiyaCard
            ),
            SettingsButton(
                order = 6,
                icon = R.drawable.ic_settings_allow_transfers,
                title = getString(R.string.card_details_button_text_visa_alias),
                buttonType = ActionButtonType.VISA_ALIAS_SETTINGS,
                isVisible = isExpiryNotPassed(card.data.expireMonth, card.data.expireYear) &&
                        card.settings.ownerShip != OwnerShip.OWNER_ACC &&
                        !card.settings.isZombiCard &&
                        !card.isMadeInUkraine() &&
                        card.settings.isDiyaCard && kotlin.run {
                    // For an active card, updateCardBlock recomputes VISA_ALIAS_SETTINGS with a
                    // wider last term that also passes cards whose isDiyaCard is false.
                    card.settings.isDiyaRBO
                }
            ),
            SettingsButton(
                order = 7,
                icon = R.drawable.ic_button_credit_limit,
                title = getString(R.string.card_details_button_credit_limits),
                description = getString(
                    R.string.card_details_available_limit,
                    card.balances.creditLimit.parseDoubleOrZero().formatAmount(
                        card.displayedInfo.isShowCoins
                    )
                ),
                buttonType = ActionButtonType.CHANGE_CREDIT_LIMIT,
                isVisible = false
            ),
            SettingsButton(
                order = 8,
                icon = R.drawable.ic_button_limit_and_sequre_settings,
                title = getString(R.string.card_limits_and_secure_screen_title),
                buttonType = ActionButtonType.LIMITS_CARD_AND_SECURE_SETTINGS,
                isVisible = !card.isMadeInUkraine()

            ),
            SettingsButton(
                order = 9,
                icon = R.drawable.ic_button_change_currency,
                title = getString(R.string.card_details_button_text_change_card_currency),
                buttonType = ActionButtonType.CHANGE_CURRENCY
            ),
            SettingsButton(
                order = 10,
                icon = R.drawable.ic_button_order_plastic_card,
                title = "",
                buttonType = ActionButtonType.ORDER_PLASTIC_CARD
            ),
            SettingsButton(
                order = 11,
                icon = R.drawable.ic_support_in_circle_new_design,
                title = getString(R.string.bank_account_details_button_text_call),
                description = getString(R.string.auth_welcome_contact_center_phone),
                buttonType = ActionButtonType.CALL_SUPPORT,
                isVisible = false
            ),
            SettingsButton(
                order = 12,
                icon = R.drawable.ic_button_swift_details,
                title = getString(R.string.bank_account_details_button_text_swift_requisites),
                buttonType = ActionButtonType.SWIFT_REQUISITES
            )
        )
    }

    /**
     * Sets a BlurView to blur whatever lies behind it in the activity's content view. Each frame
     * is cleared with the window background first, the blur radius is 1.25, and the blur redraws
     * automatically as the content changes. With enableOutline, the view is clipped to its
     * background shape; bindCard asks for this on the three action buttons but not on the card
     * faces.
     */
    fun applyBlur(blur: BlurView, enableOutline: Boolean) {
        val decorView = requireActivity().window.decorView
        val windowRoot = decorView.findViewById<View>(android.R.id.content) as ViewGroup
        val windowBackground = decorView.background
        blur.setupWith(windowRoot)
            .setFrameClearDrawable(windowBackground)
            .setBlurRadius(1.25f)
            .setBlurAutoUpdate(true)
            .setBlurEnabled(true)

        if (enableOutline) {
            blur.outlineProvider = ViewOutlineProvider.BACKGROUND
            blur.clipToOutline = true
        }
    }

    /**
     * Switches the screen between the active and blocked layouts and sets the settings buttons
     * that depend on that state. It then shows or hides the frozen credit limit block from
     * limitState alone. It relies on the card field for ownership, currency and settings, and on
     * settingsAdapter existing; bindCard calls it last, after the adapter has its items.
     */
    fun updateCardBlock(
        isBlock: Boolean,
        statusId: Int,
        limitState: CreditLimitStatus?
    ) {
        with(binding) {
            if (isBlock) {
                clActiveCardBlock.hide()
                clBlockedCardBlock.show()
                mcvCardBlockedInfo.show()
                mcvCardFront.disable()
                tvBlockedTitle.text = card?.displayedInfo?.blockedTitle
                tvBlockedDescription.text = card?.displayedInfo?.blockedDescription
                // Blocked statuses split three ways by the statusId argument: 2 and 17, then 22,
                // then everything else. All three set SWIFT_REQUISITES and the requisites action
                // the same way. They differ on BLOCK_CARD, GOOGLE_PAY_SETTINGS and CALL_SUPPORT.
                when (statusId) {
                    // BLOCK_CARD stays visible here and is relabelled to unblock further down. The
                    // wallet and support buttons are hidden.
                    2, 17 -> {
                        settingsAdapter?.updateButton(
                            buttonType = ActionButtonType.SWIFT_REQUISITES,
                            isVisible = card?.balances?.currency != "UAH"
                        )
                        // Requisites stay tappable unless the ownership is OWNER_CARD; for
                        // OWNER_CARD the icon is disabled and its row is dimmed to half alpha. The
                        // same rule repeats in each branch below.
                        if (card?.settings?.ownerShip != OwnerShip.OWNER_CARD) {
                            ivRequisites.enable()
                            llRequisites.alpha = 1f
                        } else {
                            ivRequisites.disable()
                            llRequisites.alpha = 0.5f
                        }
                        settingsAdapter?.updateButton(buttonType = ActionButtonType.BLOCK_CARD, isVisible = true)
                        settingsAdapter?.updateButton(
                            buttonType = ActionButtonType.GOOGLE_PAY_SETTINGS,
                            isVisible = false
                        )
                        settingsAdapter?.updateButton(buttonType = ActionButtonType.CALL_SUPPORT, isVisible = false)
                    }

                    // Status 22 hides BLOCK_CARD and CALL_SUPPORT but can keep the wallet button.
                    // That button shows for any ownership other than OWNER_ACC when isZombiCard is
                    // false.
                    22 -> {
                        settingsAdapter?.updateButton(
                            buttonType = ActionButtonType.GOOGLE_PAY_SETTINGS,
                            isVisible = card?.settings?.ownerShip != OwnerShip.OWNER_ACC && card?.settings?.isZombiCard == false
                        )
                        if (card?.settings?.ownerShip != OwnerShip.OWNER_CARD) {
                            ivRequisites.enable()
                            llRequisites.alpha = 1f
                        } else {
                            ivRequisites.disable()
                            llRequisites.alpha = 0.5f
                        }

                        settingsAdapter?.updateButton(
                            buttonType = ActionButtonType.SWIFT_REQUISITES,
                            isVisible = card?.balances?.currency != "UAH"
                        )

                        settingsAdapter?.updateButton(
                            buttonType = ActionButtonType.BLOCK_CARD,
                            isVisible = false
                        )
                        settingsAdapter?.updateButton(buttonType = ActionButtonType.CALL_SUPPORT, isVisible = false)
                    }

                    else -> if (card?.statusId in statusIds) {
                        // This branch acts only when the card field's statusId is in statusIds,
                        // for example 14. It shows CALL_SUPPORT and hides BLOCK_CARD and the
                        // wallet button. A blocked status outside 2, 17, 22 and statusIds changes
                        // none of these buttons.
                        settingsAdapter?.updateButton(
                            buttonType = ActionButtonType.SWIFT_REQUISITES,
                            isVisible = card?.balances?.currency != "UAH"
                        )
                        if (card?.settings?.ownerShip != OwnerShip.OWNER_CARD) {
                            ivRequisites.enable()
                            llRequisites.alpha = 1f
                        } else {
                            ivRequisites.disable()
                            llRequisites.alpha = 0.5f
                        }
                        settingsAdapter?.updateButton(buttonType = ActionButtonType.CALL_SUPPORT, isVisible = true)
                        settingsAdapter?.updateButton(
                            buttonType = ActionButtonType.BLOCK_CARD,
                            isVisible = false
                        )
                        settingsAdapter?.updateButton(
                            buttonType = ActionButtonType.GOOGLE_PAY_SETTINGS,
                            isVisible = false
                        )
                    }
                }

                // Steps common to every blocked status: the currency, PIN, limits, plastic card
                // and alias buttons are hidden, and the statement and copy-number actions are
                // disabled at half alpha.
                settingsAdapter?.updateButton(buttonType = ActionButtonType.CHANGE_CURRENCY, isVisible = false)
                settingsAdapter?.updateButton(buttonType = ActionButtonType.CHANGE_PIN_CARD, isVisible = false)
                llCardStatement.alpha = 0.5f
                ivCardStatement.disable()
                llCopyCardNumber.alpha = 0.5f
                ivCopyCardNumber.disable()
                settingsAdapter?.updateButton(
                    buttonType = ActionButtonType.LIMITS_CARD_AND_SECURE_SETTINGS,
                    isVisible = false
                )
                // BLOCK_CARD's description is cleared, and its title becomes the unblock text.
                // When the design has an iconActive URL, that URL is used and the local drawable
                // is set to null. Without one, ic_card_unlock is used and iconUrl is null.
                settingsAdapter?.updateButton(buttonType = ActionButtonType.BLOCK_CARD, description = null)
                settingsAdapter?.updateButton(buttonType = ActionButtonType.ORDER_PLASTIC_CARD, isVisible = false)
                settingsAdapter?.updateButton(buttonType = ActionButtonType.VISA_ALIAS_SETTINGS, isVisible = false)
                settingsAdapter?.updateButton(
                    buttonType = ActionButtonType.BLOCK_CARD,
                    title = getString(R.string.card_details_button_text_un_block_card),
                    icon = if ("blockCard".findCardDetailsButton()?.iconActive == null) R.drawable.ic_card_unlock else null,
                    iconUrl = "blockCard".findCardDetailsButton()?.iconActive
                )
                isCardBlocked = true
            } else {
                // Active branch: the mirror of the blocked branch. It restores each action and
                // computes button visibility from the card's ownership, settings and currency.
                clActiveCardBlock.show()
                clBlockedCardBlock.hide()
                mcvCardBlockedInfo.hide()
                mcvCardFront.enable()
                // PIN change is offered for every ownership except OWNER_ACC.
                settingsAdapter?.updateButton(
                    buttonType = ActionButtonType.CHANGE_PIN_CARD,
                    isVisible = card?.settings?.ownerShip != OwnerShip.OWNER_ACC
                )
                // For OWNER_CARD, both requisites and the statement are disabled and dimmed. For
                // any other ownership, or a null card, both are enabled at full alpha.
                if (card?.settings?.ownerShip != OwnerShip.OWNER_CARD) {
                    ivRequisites.enable()
                    ivCardStatement.enable()
                    llRequisites.alpha = 1f
                    llCardStatement.alpha = 1f
                } else {
                    ivRequisites.disable()
                    ivCardStatement.disable()
                    llCardStatement.alpha = 0.5f
                    llRequisites.alpha = 0.5f
                }

                if (card?.settings?.ownerShip != OwnerShip.OWNER_CARD) {
                    ivRequisites.enable()
                    llRequisites.alpha = 1f
                } else {
                    ivRequisites.disable()
                    llRequisites.alpha = 0.5f
                }
                // Limits and security settings need an ownership other than OWNER_CARD,
                // isMadeInUkraine() returning false, and either isDiyaCard not true or isDiyaRBO
                // true. With card null, card?.isMadeInUkraine() == false evaluates to false, so
                // the button is hidden.
                settingsAdapter?.updateButton(
                    buttonType = ActionButtonType.LIMITS_CARD_AND_SECURE_SETTINGS,
                    isVisible = card?.settings?.ownerShip != OwnerShip.OWNER_CARD && card?.isMadeInUkraine() == false &&
                            (card?.settings?.isDiyaCard != true || card?.settings?.isDiyaRBO == true)
                )
                // Shown for any currency other than "UAH". While card is still null the comparison
                // is also true, so the button shows.
                settingsAdapter?.updateButton(
                    buttonType = ActionButtonType.SWIFT_REQUISITES,
                    isVisible = card?.balances?.currency != "UAH"
                )
                settingsAdapter?.updateButton(buttonType = ActionButtonType.BLOCK_CARD, isVisible = true)
                // CHANGE_CURRENCY is offered only for multicurrency cards whose isDiyaCard is
                // false.
                settingsAdapter?.updateButton(
                    buttonType = ActionButtonType.CHANGE_CURRENCY,
                    isVisible = kotlin.run {
                        card?.settings?.isMulticurrency == true && card?.settings?.isDiyaCard == false
                    },
                    icon =
                    if ("changeCurrency".findCardDetailsButton() == null) {
                        // The local icon is used only when the design has no changeCurrency entry;
                        // otherwise icon is null and iconUrl takes the design's URL for the
                        // currency. Example: "EUR" with no design entry gives
                        // ic_currency_euro_new_design. "GBP" with an entry gives the entry's usd
                        // URL, which is also the fallback for any currency not named.
                        when (card?.balances?.currency) {
                            "EUR" -> R.drawable.ic_currency_euro_new_design
                            "UAH" -> R.drawable.ic_currency_ua_new_design
                            else -> R.drawable.ic_button_change_currency
                        }
                    } else {
                        null
                    },
                    iconUrl =
                    when (card?.balances?.currency) {
                        "EUR" -> "changeCurrency".findCardDetailsButton()?.eur
                        "UAH" -> "changeCurrency".findCardDetailsButton()?.uah
                        "USD" -> "changeCurrency".findCardDetailsButton()?.usd
                        else -> "changeCurrency".findCardDetailsButton()?.usd
                    }

                )

                // The plastic card button's title and visibility follow its delivery stage; this
                // runs only when a card is set.
                card?.let { updateOrderPlasticCardButton(it) }

                settingsAdapter?.updateButton(
                    buttonType = ActionButtonType.VISA_ALIAS_SETTINGS,
                    isVisible = isExpiryNotPassed(
                        card?.data?.expireMonth,
                        card?.data?.expireYear
                    ) &&
                            card?.settings?.ownerShip != OwnerShip.OWNER_ACC &&
                            card?.settings?.isZombiCard == false &&
                            card?.isMadeInUkraine() == false &&
                            (card?.settings?.isDiyaCard != true || card?.settings?.isDiyaRBO == true)
                )
                // A creditLimit that is null or not a number becomes 0.0 and so still passes the
                // >= 0 check. For example, "abc" gives 0.0 and the button can show, while "-50"
                // gives -50.0 and hides it.
                val creditLimit = try {
                    card?.balances?.creditLimit?.toDouble()
                } catch (e: Exception) {
                    null
                } ?: 0.0
                // The credit limit button needs isCredit true and a limit status of OPEN or NON;
                // FROZEN or any other status hides it.
                settingsAdapter?.updateButton(
                    buttonType = ActionButtonType.CHANGE_CREDIT_LIMIT,
                    isVisible = (card?.settings?.isCredit == true) && (creditLimit >= 0) && (card?.balances?.getCardCreditLimitStatus() == CreditLimitStatus.OPEN ||
                            card?.balances?.getCardCreditLimitStatus() == CreditLimitStatus.NON)
                )
                // Uses the same test as the diyaCashBack mapping in bindCard:
                // isMadeInUkraineButton set, isMadeInUkraine() not already true, isDiyaCard false
                // and currency "UAH". The description shows whether settings.isMadeInUkraine is
                // on.
                settingsAdapter?.updateButton(
                    buttonType = ActionButtonType.MADE_IN_UKRAINE,
                    isVisible = card?.settings?.isMadeInUkraineButton == true && card?.isMadeInUkraine() != true
                            && card?.settings?.isDiyaCard == false && card?.balances?.currency == "UAH",
                    description = if (card?.settings?.isMadeInUkraine == true) getString(R.string.card_details_made_in_ukraine_description_enabled)
                    else getString(R.string.card_details_made_in_ukraine_description_disabled)
                )
                // Restores the block title. The icon choice mirrors the blocked branch but reads
                // iconBlock instead of iconActive.
                settingsAdapter?.updateButton(
                    buttonType = ActionButtonType.BLOCK_CARD,
                    title = getString(R.string.card_details_button_text_block_card),
                    icon = if ("blockCard".findCardDetailsButton()?.iconBlock == null) R.drawable.ic_button_block_card else null,
                    iconUrl = "blockCard".findCardDetailsButton()?.iconBlock
                )
                isCardBlocked = false
            }

            // Independent of isBlock: only FROZEN shows the frozen limit info card and block; null
            // or any other status hides both.
            when (limitState) {
                CreditLimitStatus.FROZEN -> {
                    mcvFrozenCreditLimitInfo.show()
                    tvTitleFrozenCard.text = getString(R.string.card_details_frozen_limit_title)
                    tvDescriptionFrozenCard.text = getString(R.string.card_details_frozen_limit_description)
                    clFrozenLimitBlock.show()
                }

                else -> {
                    mcvFrozenCreditLimitInfo.hide()
                    clFrozenLimitBlock.hide()
                }
            }
        }
    }

    /**
     * Finds the design's card-details button whose type equals this string, for example
     * "blockCard". Returns the first match, or null when the design, any level of its path, or a
     * matching entry is absent.
     */
    private fun String.findCardDetailsButton(): Button? {
        return design?.screens?.cardDetails?.buttons?.find { it.type == this }
    }

    /**
     * Sets the plastic card button's title by delivery stage; it is shown only for non-account
     * owners and never for Oranta or Nortazo cards.
     */
    fun updateOrderPlasticCardButton(card: Card) {
        // The button is keyed by ORDER_PLASTIC_CARD, the type bindCard maps orderPlasticCard,
        // activatePlasticCard and trackPlasticCard to alike. Its empty starting title gets filled
        // here.
        when (card.settings.plasticCardStatus) {
            // Only READY_FOR_ORDER carries a description; SHIPPED and NEED_TO_ACTIVE pass
            // description = null.
            PlasticCardStatus.READY_FOR_ORDER -> {
                settingsAdapter?.updateButton(
                    buttonType = ActionButtonType.ORDER_PLASTIC_CARD,
                    title = getString(R.string.card_details_button_text_order_card),
                    description = getString(R.string.card_details_button_text_order_card_description),
                    isVisible = card.settings.ownerShip != OwnerShip.OWNER_ACC && !card.isOranta() && !card.isNortazo()
                )
            }

            PlasticCardStatus.SHIPPED -> {
                settingsAdapter?.updateButton(
                    buttonType = ActionButtonType.ORDER_PLASTIC_CARD,
                    title = getString(R.string.card_details_button_text_order_status_card),
                    description = null,
                    isVisible = card.settings.ownerShip != OwnerShip.OWNER_ACC && !card.isOranta() && !card.isNortazo()
                )
            }

            PlasticCardStatus.NEED_TO_ACTIVE -> {
                settingsAdapter?.updateButton(
                    buttonType = ActionButtonType.ORDER_PLASTIC_CARD,
                    title = getString(R.string.card_details_button_text_active_card),
                    description = null,
                    isVisible = card.settings.ownerShip != OwnerShip.OWNER_ACC && !card.isOranta() && !card.isNortazo()
                )
            }

            // Once the plastic card is ACTIVE, the button is hidden whatever the ownership.
            PlasticCardStatus.ACTIVE -> {
                settingsAdapter?.updateButton(buttonType = ActionButtonType.ORDER_PLASTIC_CARD, isVisible = false)
            }
        }
    }

    /**
     * Calls disable() on both card faces and then shows both.
     */
    fun resetCardVisibility() {
        with(binding) {
            mcvCardFront.disable()
            mcvCardBack.disable()
            mcvCardFront.show()
            mcvCardBack.show()
        }
    }

    /**
     * Binds a loaded Card to every view: listeners, the settings button list, titles, images and
     * logos, and finally the active or blocked state through updateCardBlock. Each call replaces
     * settingsAdapter and refills cachedButtons, so calling it again with a new Card rebuilds the
     * whole list rather than patching it.
     */
    @SuppressLint("SetTextI18n", "xStringFormatInvalid")
    fun bindCard(card: Card) {
        with(binding) {
            installmentHeaderItem = card.installmentHeaderItem
            // The back arrow pops the activity's fragment back stack directly, without the status
            // bar change that onBackRequested makes.
            ivBack.setOnClickListener { activity?.supportFragmentManager?.popBackStack() }
            tvCardNumber.setOnLongClickListener(CardNumberLongClickListener(0, this, this@CardDetailsFragment))
            tvCvv.setOnLongClickListener(CvvLongClickListener(0, this@CardDetailsFragment, this))
            ivCopyCardNumber.setOnClickListener(CopyCardNumberListener(this, this@CardDetailsFragment))
            ivRequisites.setOnClickListener(CardDetailsClickListener2(this@CardDetailsFragment, card))
            ivCardStatement.setOnClickListener(CardStatementClickListener(this, this@CardDetailsFragment))
            mcvNextCreditPayment.setOnClickListener(CardPaymentClickListener(this, this@CardDetailsFragment))
            ivIsShowBalance.setOnClickListener(MaskToggleClickListener(this@CardDetailsFragment))
            motionLayout.setTransitionListener(CardDetailsTransitionListener(this@CardDetailsFragment))
            rvSettingsButtons.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Each tap builds an ActionDispatcher3 with the Card passed to this call and hands it
            // the tapped button, so taps act on the card as it was when bound.
            settingsAdapter = SettingsButtonsAdapter { ActionDispatcher3(1, this@CardDetailsFragment, card)(it) }
            rvSettingsButtons.adapter = settingsAdapter
            // Cleared first so a repeated bind does not stack a second set of buttons onto the
            // first.
            cachedButtons.clear()
            // Buttons defined by the design take priority. buildSettingsButtons is used only when
            // the design, its cardDetails screen or its button list is null; an empty but non-null
            // list gives an empty settings list.
            val screenButtons = design?.screens?.cardDetails?.buttons
            if (screenButtons != null) {
                // Each design entry, in ascending order, is mapped from its type string to a
                // title, ActionButtonType, description, visibility and fallback icon, keeping the
                // design's icon URLs. distinctBy keeps only the first entry per buttonType.
                // orderPlasticCard, activatePlasticCard and trackPlasticCard all map to
                // ORDER_PLASTIC_CARD, so only the lowest-ordered of them stays. Every unknown type
                // maps to null, so only the first unknown entry stays.
                cachedButtons.addAll(
                    screenButtons.sortedBy { it.order }.map { button ->
                        SettingsButton(
                            order = button.order,
                            title = when (button.type) {
                                "myAccounts" -> getString(R.string.p2p_my_accounts)
                                "eBookAction" -> getString(R.string.card_details_apply_diya_ebook)
                                "creditLimits" -> getString(R.string.card_details_button_credit_limits)
                                "orderPlasticCard" -> ""
                                "madeInUkraineInfo" -> getString(R.string.card_details_mui_info)
                                "diyaCashBack" -> getString(R.string.card_details_made_in_ukraine)
                                "oranta" -> getString(R.string.card_details_oranta)
                                "selectCardForDiyaCashBack" -> getString(R.string.card_details_open_diia)
                                "changeCardPin" -> getString(R.string.card_details_button_text_change_pin)
                                "veteranSportInfo" -> getString(R.string.card_details_veterans_sport_info)
                                "diyaWinterAction" -> getString(R.string.card_details_open_diia_winter)
                                "schoolInfo" -> getString(R.string.card_details_diya_school_info)
                                "eBookInfo" -> getString(R.string.card_details_ebook_info)
                                "limitsAndSecure" -> getString(R.string.card_limits_and_secure_screen_title)
                                "cardSkin" -> getString(R.string.card_details_button_text_skin)
                                "changeCurrency" -> getString(R.string.card_details_button_text_change_card_currency)
                                "winter6500Info" -> getString(R.string.card_details_diya_winter_6500_info)
                                "blockCard" -> getString(R.string.card_details_button_text_block_card)
                                "swiftRequisites" -> getString(R.string.bank_account_details_button_text_swift_requisites)
                                "rboInfo" -> getString(R.string.card_details_rbo_info)
                                "activatePlasticCard" -> ""
                                "winter6500Action" -> getString(R.string.card_details_diya_winter_6500_action)
                                "walletSettings" -> getString(R.string.card_details_button_text_g_pay_settings)
                                "visaAlias" -> getString(R.string.card_details_button_text_visa_alias)
                                "schoolAction" -> getString(R.string.card_details_diya_school_action)
                                "trackPlasticCard" -> ""
                                "medicScreeningInfo" -> getString(R.string.card_details_diya_medic_screening_info)
                                "callSupport" -> getString(R.string.bank_account_details_button_text_call)
                                "veteranSportAction" -> getString(R.string.card_details_apply_diya_veterans_sport)
                                "medicScreeningAction" -> getString(R.string.card_details_diya_medic_screening_action)
                                else -> ""
                            },
                            buttonType = when (button.type) {
                                "myAccounts" -> ActionButtonType.MY_ACCOUNTS
                                "eBookAction" -> ActionButtonType.EBOOK_ACTION
                                "creditLimits" -> ActionButtonType.CHANGE_CREDIT_LIMIT
                                "orderPlasticCard" -> ActionButtonType.ORDER_PLASTIC_CARD
                                "madeInUkraineInfo" -> ActionButtonType.MADE_IN_UKRAINE_INFO
                                "diyaCashBack" -> ActionButtonType.MADE_IN_UKRAINE
                                "oranta" -> ActionButtonType.ORANTA
                                "selectCardForDiyaCashBack" -> ActionButtonType.OPEN_DIYA
                                "changeCardPin" -> ActionButtonType.CHANGE_PIN_CARD
                                "veteranSportInfo" -> ActionButtonType.VETERAN_SPORT_INFO
                                "diyaWinterAction" -> ActionButtonType.OPEN_DIYA_WINTER
                                "schoolInfo" -> ActionButtonType.DIIA_SCHOOL_INFO
                                "eBookInfo" -> ActionButtonType.EBOOK_INFO
                                "limitsAndSecure" -> ActionButtonType.LIMITS_CARD_AND_SECURE_SETTINGS
                                "cardSkin" -> ActionButtonType.SKINS_CARD
                                "changeCurrency" -> ActionButtonType.CHANGE_CURRENCY
                                "winter6500Info" -> ActionButtonType.DIIA_WINTER_6500_INFO
                                "blockCard" -> ActionButtonType.BLOCK_CARD
                                "swiftRequisites" -> ActionButtonType.SWIFT_REQUISITES
                                "rboInfo" -> ActionButtonType.RBO_INFO
                                "activatePlasticCard" -> ActionButtonType.ORDER_PLASTIC_CARD
                                "winter6500Action" -> ActionButtonType.DIIA_WINTER_6500_ACTION
                                "walletSettings" -> ActionButtonType.GOOGLE_PAY_SETTINGS
                                "visaAlias" -> ActionButtonType.VISA_ALIAS_SETTINGS
                                "schoolAction" -> ActionButtonType.DIIA_SCHOOL_ACTION
                                "trackPlasticCard" -> ActionButtonType.ORDER_PLASTIC_CARD
                                "medicScreeningInfo" -> ActionButtonType.DIIA_MEDIC_SCREENING_INFO
                                "callSupport" -> ActionButtonType.CALL_SUPPORT
                                "veteranSportAction" -> ActionButtonType.VETERAN_SPORT_ACTION
                                "medicScreeningAction" -> ActionButtonType.DIIA_MEDIC_SCREENING_ACTION
                                else -> null
                            },
                            description = when (button.type) {
                                "callSupport" -> getString(R.string.auth_welcome_contact_center_phone)
                                "diyaCashBack" ->
                                    if (card.settings.isMadeInUkraine) getString(R.string.card_details_made_in_ukraine_description_enabled)
                                    else getString(R.string.card_details_made_in_ukraine_description_disabled)
                                "creditLimits" -> getString(
                                    R.string.card_details_available_limit,
                                    card.balances.creditLimit.parseDoubleOrZero().formatAmount(
                                        card.displayedInfo.isShowCoins
                                    )
                                )
                                else -> null
                            },
                            isVisible =
                            when (button.type) {
                                "myAccounts" -> card.settings.isDiyaCard
                                "eBookAction" -> {
                                    // Types with no case in this when start hidden through else:
                                    // changeCardPin, changeCurrency, blockCard, swiftRequisites
                                    // and the three plastic card types. updateCardBlock and
                                    // updateOrderPlasticCardButton, called right after, set their
                                    // visibility.
                                    card.settings.isDiyaCard && card.settings.isEbookButton
                                }
                                "creditLimits" -> {
                                    // Credit limits start hidden; only updateCardBlock's active
                                    // branch can show them.
                                    false
                                }
                                "madeInUkraineInfo" -> {
                                    card.isMadeInUkraine()
                                }
                                "diyaCashBack" -> {
                                    // Shown only for a UAH card whose isMadeInUkraineButton is
                                    // set, whose isMadeInUkraine() is false and whose isDiyaCard
                                    // is false.
                                    card.settings.isMadeInUkraineButton && !card.isMadeInUkraine()
                                            && !card.settings.isDiyaCard && card.balances.currency == "UAH"
                                }
                                "oranta" -> {
                                    card.isOranta()
                                }
                                "selectCardForDiyaCashBack" -> {
                                    card.isMadeInUkraine()
                                }
                                "veteranSportInfo" -> {
                                    card.settings.isDiyaCard && card.settings.isVeteransButton
                                }
                                "diyaWinterAction" -> {
                                    card.isMadeInUkraine()
                                }
                                "schoolInfo" -> {
                                    card.settings.isDiyaCard && card.settings.isSchoolButton
                                }
                                "eBookInfo" -> {
                                    card.settings.isDiyaCard && card.settings.isEbookButton
                                }
                                "limitsAndSecure" -> {
                                    !card.isMadeInUkraine()
                                }
                                "cardSkin" -> card.settings.isSkinEnable && !card.isMadeInUkraine()
                                "winter6500Info" -> {
                                    card.settings.isDiyaCard && card.settings.isWarmWinterButton
                                }
                                "rboInfo" -> {
                                    card.settings.isRboButton
                                }
                                "winter6500Action" -> {
                                    card.settings.isDiyaCard && card.settings.isWarmWinterButton
                                }
                                "walletSettings" -> card.token.isTokenizible && card.settings.isOwner && !card.settings.isZombiCard
                                "visaAlias" -> {
                                    // Unlike updateCardBlock's later test, this first pass
                                    // requires isDiyaCard and isDiyaRBO both to be true.
                                    isExpiryNotPassed(card.data.expireMonth, card.data.expireYear) &&
                                            card.settings.ownerShip != OwnerShip.OWNER_ACC &&
                                            !card.settings.isZombiCard &&
                                            !card.isMadeInUkraine() &&
                                            card.settings.isDiyaCard && card.settings.isDiyaRBO
                                }
                                "schoolAction" -> {
                                    card.settings.isDiyaCard && card.settings.isSchoolButton
                                }
                                "medicScreeningInfo" -> {
                                    card.settings.isDiyaCard && card.settings.isMedicScreeningButton
                                }
                                "callSupport" -> {
                                    // Support starts hidden; updateCardBlock shows it only for a
                                    // blocked card whose statusId is in statusIds.
                                    false
                                }
                                "veteranSportAction" -> {
                                    card.settings.isDiyaCard && card.settings.isVeteransButton
                                }
                                "medicScreeningAction" -> {
                                    card.settings.isDiyaCard && card.settings.isMedicScreeningButton
                                }
                                else -> false
                            },
                            iconUrl = button.icon,
                            icon = when (button.type) {
                                "myAccounts" -> R.drawable.ic_button_my_accounts
                                "eBookAction" -> R.drawable.ic_setting_diya
                                "creditLimits" -> R.drawable.ic_button_credit_limit
                                "orderPlasticCard" -> R.drawable.ic_button_order_plastic_card
                                "madeInUkraineInfo" -> R.drawable.ic_mui_info
                                "diyaCashBack" -> R.drawable.ic_made_in_ukraine
                                "oranta" -> R.drawable.ic_setting_oranta
                                "selectCardForDiyaCashBack" -> R.drawable.ic_setting_diya
                                "changeCardPin" -> R.drawable.ic_settings_change_pin
                                "veteranSportInfo" -> R.drawable.ic_veteran_sport
                                "diyaWinterAction" -> R.drawable.ic_setting_diya
                                "schoolInfo" -> R.drawable.ic_school
                                "eBookInfo" -> R.drawable.ic_ebook_icon
                                "limitsAndSecure" -> R.drawable.ic_button_limit_and_sequre_settings
                                "cardSkin" -> R.drawable.ic_button_card_design
                                "changeCurrency" -> R.drawable.ic_button_change_currency
                                "winter6500Info" -> R.drawable.ic_winter_6500
                                "blockCard" -> R.drawable.ic_button_block_card
                                "swiftRequisites" -> R.drawable.ic_button_swift_details
                                "rboInfo" -> R.drawable.ic_rbo_info_icon
                                "activatePlasticCard" -> R.drawable.ic_button_order_plastic_card
                                "winter6500Action" -> R.drawable.ic_setting_diya
                                "walletSettings" -> R.drawable.ic_button_google_pay
                                "visaAlias" -> R.drawable.ic_settings_allow_transfers
                                "schoolAction" -> R.drawable.ic_setting_diya
                                "trackPlasticCard" -> R.drawable.ic_button_order_plastic_card
                                "medicScreeningInfo" -> R.drawable.ic_cashback_charity
                                "callSupport" -> R.drawable.ic_support_in_circle_new_design
                                "veteranSportAction" -> R.drawable.ic_setting_diya
                                "medicScreeningAction" -> R.drawable.ic_setting_diya
                                else -> null
                            },
                            iconActive = button.iconActive,
                            iconBlock = button.iconBlock,
                            uah = button.uah,
                            eur = button.eur,
                            usd = button.usd
                        )
                    }.distinctBy { it.buttonType }
                )
            } else {
                // Without a design list, the built-in buttons go through the same sort and
                // de-duplication.
                cachedButtons.addAll(buildSettingsButtons(card).sortedBy { it.order }.distinctBy { it.buttonType })
            }

            // The items are handed over before updateOrderPlasticCardButton and updateCardBlock
            // run, because both of those address entries by buttonType.
            settingsAdapter?.updateItems(cachedButtons)
            updateOrderPlasticCardButton(card)
            // A custom name wins; an empty one falls back to the card's default title.
            tvCardTitle.text = card.displayedInfo.customName.ifEmpty {
                card.displayedInfo.title
            }
            ivCardBackground.loadImage(card.displayedInfo.backgroundImage)
            // The owner's short name appears, upper-cased, only for OWNER_ACC ownership.
            if (card.settings.ownerShip == OwnerShip.OWNER_ACC) {
                tvCardOwnerName.text = card.displayedInfo.ownerShortName.uppercase()
                tvCardOwnerName.show()
            } else {
                tvCardOwnerName.hide()
            }
            // Custom skins get a live blur behind both faces and behind the three action buttons;
            // only the buttons are clipped to their background outline.
            if (card.settings.isCustomSkin) {
                applyBlur(blurViewCardBack, false)
                applyBlur(blurViewCardFront, false)
                applyBlur(bvButtonCopyCardNumber, true)
                applyBlur(bvButtonCardStatement, true)
                applyBlur(bvButtonRequisites, true)
            }

            tvCardNumber.text = BankUtils.formatCardNumber(card.data.unmaskedNumber)
            // Month and year are shown as given; for example, "07" and "27" give "07/27".
            tvExpireDate.text = "${card.data.expireMonth}/${card.data.expireYear}"
            // The bank logo may be loaded twice, here and in the else-if below, for non-Nortazo
            // cards; the result is the same image.
            if (card.displayedInfo.bankLogo.isNotEmpty()) {
                ivCardLogo.loadImage(card.displayedInfo.bankLogo)
            }
            // Nortazo cards hide the bank logo and show the provider logo in ivNortazoLogo
            // instead.
            if (card.isNortazo()) {
                ivCardLogo.hide()
                ivNortazoLogo.show()
                ivNortazoLogo.loadImage(card.displayedInfo.providerLogo)
            } else if (card.displayedInfo.bankLogo.isNotEmpty()) {
                ivCardLogo.loadImage(card.displayedInfo.bankLogo)
            }
            // The provider badge appears for isDiyaCard, Oranta and Nortazo cards. The first and
            // last kinds use eSupportSmallProviderLogo, and Oranta uses eSupportBig.
            if (card.settings.isDiyaCard || card.isOranta() || card.isNortazo()) {
                ivCardDiyaProviderType.show()
                ivCardDiyaProviderType.loadImage(
                    if (card.settings.isDiyaCard || card.isNortazo()) {
                        card.displayedInfo.eSupportSmallProviderLogo
                    } else {
                        card.displayedInfo.eSupportBig
                    }
                )
                // Nortazo cards get a fixed 70 by 70 dp provider logo pinned to the top end corner
                // with a 12 dp end margin.
                if (card.isNortazo()) {
                    val layoutParams = ConstraintLayout.LayoutParams(
                        resources.dpToPx(70f).toInt(), resources.dpToPx(70f).toInt()
                    )
                    layoutParams.topMargin = resources.dpToPx(0f).toInt()
                    layoutParams.marginEnd = resources.dpToPx(12f).toInt()
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    ivCardDiyaProviderType.layoutParams = layoutParams
                }

            } else {
                ivCardDiyaProviderType.hide()
            }
            // ivESupport shows only for a card of none of those three kinds with a non-empty
            // eSupportBig. Otherwise the card type icon is hidden for Nortazo, shows
            // eSupportSmallProviderLogo for Oranta, and shows providerLogo for any other card.
            if (card.displayedInfo.eSupportBig.isNotEmpty() && !card.settings.isDiyaCard && !card.isOranta() && !card.isNortazo()) {
                ivESupport.show()
                ivESupport.loadImage(card.displayedInfo.eSupportBig)
                ivCardType.loadImage(card.displayedInfo.eSupportSmallProviderLogo)
            } else {
                ivESupport.hide()
                if (card.isNortazo()) {
                    ivCardType.hide()
                } else {
                    ivCardType.loadImage(
                        when {
                            card.settings.isDiyaCard -> card.displayedInfo.providerLogo
                            card.isOranta() -> card.displayedInfo.eSupportSmallProviderLogo
                            else -> card.displayedInfo.providerLogo
                        }
                    )
                }
            }

            // Only statusId 0 counts as active. Any other value, for example 22, takes the blocked
            // branch with that id passed through.
            if (card.statusId == 0) {
                updateCardBlock(isBlock = false, statusId = 0, limitState = card.balances.getCardCreditLimitStatus())
            } else {
                updateCardBlock(isBlock = true, statusId = card.statusId, limitState = card.balances.getCardCreditLimitStatus())
            }
        }
    }

    /**
     * Opens the URL in whichever app handles ACTION_VIEW. If starting the activity throws, for
     * example ActivityNotFoundException when no app handles the URL, an error dialog styled from
     * design is shown, and closing it runs CashbackClickCallback.
     */
    fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            showErrorDialog(
                designInfo = DesignInfo(
                    buttonBackgroundColor = design?.buttonColor,
                    buttonCornerRadius = design?.buttonCornerRadius
                ),
                cornerRadius = design?.buttonCornerRadius,
                message = getString(R.string.error_message),
                onClose = { CashbackClickCallback(this, 2)() }
            )
        }
    }

    /**
     * Shows a transient message in tvMessage for 2000 ms.
     */
    fun showMessage(message: String) {
        // Cancelling the old job restarts the timer. With two messages 1500 ms apart, the first
        // fade-out never runs and the second message stays its full 2000 ms.
        messageJob?.cancel()
        binding.tvMessage.text = message
        fadeIn(binding.tvMessage)
        // The job runs in the view lifecycle scope, so it is cancelled along with the view. The
        // STARTED check skips the fade-out while the screen is stopped.
        messageJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(2000)
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                fadeOut(binding.tvMessage)
            }
        }
    }

    /**
     * Shows tvBackMessage in red for errors and in green otherwise, then fades it out after 2000
     * ms.
     */
    fun showBackMessage(
        message: String,
        isError: Boolean
    ) {
        with(binding) {
            tvBackMessage.text = message
            tvBackMessage.setBackgroundColor(
                if (isError) ContextCompat.getColor(requireContext(), R.color.red_new_design)
                else ContextCompat.getColor(requireContext(), R.color.green_new_design)
            )
            fadeIn(tvBackMessage)
            // The timer is kept so it can be cancelled when the view is destroyed.
            backMessageTimer = object : CountDownTimer(2000, 2000) {
                // With the interval equal to the total time, ticks carry no work; only onFinish
                // acts.
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    fadeOut(this@CardDetailsFragment.binding.tvBackMessage)
                }
            }.start()
        }
    }

    /**
     * Draws the balance in two places and, for credit cards, the used and total limit and the
     * minimum payment. Every amount is masked while isBalanceMasked is true. With a null card,
     * only the eye icon changes.
     */
    fun bindBalance(card: Card?) {
        with(binding) {
            ivIsShowBalance.setImageResource(if (isBalanceMasked) R.drawable.ic_eye_close else R.drawable.ic_eye_open)
            if (card != null) {
                tvTitleAmount.setAmountText(
                    value = card.balances.amount,
                    currency = card.displayedInfo.currencySymbol,
                    needShowCoins = card.displayedInfo.isShowCoins,
                    isDarkText = true,
                    isMasked = isBalanceMasked
                )
                tvBalanceCard.setAmountText(
                    value = card.balances.amount,
                    currency = card.displayedInfo.currencySymbol,
                    needShowCoins = card.displayedInfo.isShowCoins,
                    isDarkText = true,
                    isMasked = isBalanceMasked
                )
                // The credit details and the next-payment card show only when settings.isCredit is
                // true. Otherwise both are hidden, so the payment card takes no taps.
                if (card.settings.isCredit) {
                    llCreditLimitInfo.show()
                    mcvNextCreditPayment.show()
                    tvUsedCreditLimitTitle.text = getString(R.string.card_skins_new_design_screen_used_credit_limit_text)
                    // The used and total limit amounts are formatted separately and joined with
                    // the currency symbol by the card_details_used_credit_limit string.
                    tvUsedCreditLimit.text = getString(
                        R.string.card_details_used_credit_limit,
                        card.balances.creditUsed.parseDoubleOrZero().formatMaskedAmount(card.displayedInfo.isShowCoins, isBalanceMasked),
                        card.balances.creditLimit.parseDoubleOrZero().formatMaskedAmount(card.displayedInfo.isShowCoins, isBalanceMasked),
                        card.displayedInfo.currencySymbol
                    )
                    tvNeedPayTitle.text = getString(R.string.need_pay_title)
                    tvNeedPayAmount.setAmountText(
                        value = card.balances.creditMinPayment.parseDoubleOrZero(),
                        currency = card.displayedInfo.currencySymbol,
                        needShowCoins = card.displayedInfo.isShowCoins,
                        isDarkText = false,
                        isMasked = isBalanceMasked
                    )
                } else {
                    llCreditLimitInfo.hide()
                    mcvNextCreditPayment.hide()
                }
            }
        }
    }

    /**
     * Pops this screen, then sets isAppearanceLightStatusBars to false, which gives the window
     * light status bar icons.
     */
    override fun onBackRequested() {
        requireActivity().supportFragmentManager.popBackStack()
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView)
            .isAppearanceLightStatusBars = false
    }

    /**
     * Dismisses the sheet first, then asks cardViewModel to set the chosen account's IBAN on the
     * current card. Nothing is sent when no card is bound yet.
     */
    override fun onCurrencyAccountSelected(
        currencyAcc: CurrencyAccount,
        bottomSheetDialog: com.google.android.material.bottomsheet.BottomSheetDialog
    ) {
        bottomSheetDialog.dismiss()
        // A local copy of the mutable card property lets the null check smart-cast.
        val card = card
        if (card != null) {
            cardViewModel.setCurrencyForCard(card.id, currencyAcc.accountIban)
        }
    }

    /**
     * Stops the pending fade-outs and drops their references before super tears down the view.
     */
    override fun onDestroyView() {
        messageJob?.cancel()
        messageJob = null
        backMessageTimer?.cancel()
        backMessageTimer = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Blocked statuses that offer CALL_SUPPORT in updateCardBlock; they are compared against
         * the card field's statusId.
         */
        val statusIds = arrayOf(1, 12, 14, 15, 16, 19)

        /**
         * True while the card is valid through its expiry month. Example: "07" and "27" parse to 1
         * July 2027, move to 1 August 2027 at local midnight, and the result is true until then.
         * Two-digit years follow SimpleDateFormat's window around the current date.
         */
        @JvmStatic
        fun isExpiryNotPassed(
            expireMonth: String?,
            expireYear: String?
        ): Boolean {
            // Null or empty parts count as not valid, so the buttons that depend on this stay
            // hidden.
            if (expireMonth.isNullOrEmpty() || expireYear.isNullOrEmpty()) return false

            val sdf = SimpleDateFormat("MM/yy")
            // Lenient parsing rolls over out-of-range fields; for example, month "13" of "26"
            // becomes January 2027. Text the pattern cannot read at all makes parse throw
            // ParseException to the caller.
            sdf.isLenient = true
            val expiryDate = sdf.parse("$expireMonth/$expireYear")

            val calendar = Calendar.getInstance()
            calendar.isLenient = true
            calendar.time = expiryDate
            // Adding a month and then pinning day 1 gives the first instant after the expiry month
            // ends.
            calendar.add(Calendar.MONTH, 1)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            val firstDayNextMonth = calendar.time
            val nowTime = Calendar.getInstance().time

            // The comparison is strict, so at exactly that instant the card counts as expired.
            return nowTime.before(firstDayNextMonth)
        }
    }

    /**
     * Prepares the flip animation and subscribes to the design and the card view model's results
     * for the lifetime of the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            density = resources.displayMetrics.density
            // setCameraDistance takes pixels, so the distance is scaled by density to keep the
            // flip's perspective similar across screens and to keep the rotating face from being
            // clipped.
            mcvCardFront.cameraDistance = density * 8000
            mcvCardBack.cameraDistance = 8000 * density
            // The animators are loaded once; flipCard sets their targets on each tap.
            frontAnimator = AnimatorInflater.loadAnimator(context, R.animator.front_animator) as AnimatorSet
            backAnimator = AnimatorInflater.loadAnimator(context, R.animator.back_animator) as AnimatorSet
            mcvCardFront.setOnClickListener { flipCard() }
            mcvCardBack.setOnClickListener { flipCard() }
            // Listeners are added once here. CardFlipAnimatorListener receives both the fragment
            // and the binding, and SnackbarAnimatorListener receives the fragment.
            frontAnimator?.addListener(CardFlipAnimatorListener(this@CardDetailsFragment, this))
            backAnimator?.addListener(SnackbarAnimatorListener(this@CardDetailsFragment, 1))
        }
        // Every design update goes through this one DesignObserver, built for the current view.
        val designObserver = DesignObserver(this, binding)
        designViewModel.design.observe(viewLifecycleOwner) { designObserver.invoke(it) }
        // Opens the Visa alias screen once openVisaAlias (settings button) returns the alias data.
        cardViewModel.aliasResult.observe(viewLifecycleOwner) { CallbackRouter(this, 4)(it) }
        // Changing the currency: the card's accounts open in a sheet (CHANGE_CURRENCY button), the
        // chosen one is linked (onCurrencyAccountSelected) and its answer shows.
        cardViewModel.accountsForCard.observe(viewLifecycleOwner) { ResultHandler4(binding, this)(it) }
        cardViewModel.currencyCard.observe(viewLifecycleOwner) { ResultObserver7(1, binding, this)(it) }
        // The next credit payment, asked for by a tap on its card, opens in a bottom sheet.
        cardViewModel.nextPayment.observe(viewLifecycleOwner) { ResultHandler2(2, binding, this)(it) }
        // Started only after the design observer above is attached.
        designViewModel.subscribeDesignRoom()
    }

    /**
     * Each error in the result is handled on its own, so a result with two errors can open two
     * dialogs.
     */
    override fun handleError(error: Result.Error) {
        error.errors.forEach {
            when (it) {
                is ProtocolError -> {
                    // A ProtocolError shows once as a red back message after isErrorHandled has
                    // been set, and as a dialog otherwise. The message falls back to error_message
                    // when null.
                    if (isErrorHandled) {
                        isErrorHandled = false
                        showBackMessage((it).message ?: getString(R.string.error_message), true)
                    } else {
                        showErrorDialog(
                            designInfo = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            ),
                            cornerRadius = design?.buttonCornerRadius,
                            message = (it).message ?: getString(R.string.error_message),
                            onClose = { ActionLambda(this, 1)() }
                        )
                    }
                }

                is Error500 -> {
                    // A server error either opens the full server error screen or, when
                    // isShowErrorScreen is false, shows a dialog with its message or error_500.
                    if (it.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        showErrorDialog(
                            designInfo = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            ),
                            cornerRadius = design?.buttonCornerRadius,
                            message = it.message ?: getString(R.string.error_500),
                            onClose = { AuthButtonClickHandler(this, 1)() }
                        )
                    }
                }

                // ErrorIo is matched by equality and always gives the no-internet dialog.
                ErrorIo -> {
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = design?.buttonCornerRadius,
                        message = getString(R.string.error_no_internet_connection),
                        onClose = { CheckDataInitializer(this, 0)() }
                    )
                }

                else -> {
                    // For any other error kind, the whole Result.Error is handed to the base
                    // class, once per such item.
                    super.handleError(error)
                }
            }
        }
    }

    /**
     * Shifts the back arrow down by the top inset in both MotionLayout constraint sets, so it
     * keeps the same offset at the start and end of the transition. Example: a 16 px margin with a
     * 72 px inset gives 88 px in both sets.
     */
    override fun setToolbarTopMargin(top: Int) {
        topInset = top
        with(binding) {
            motionLayout.getConstraintSet(R.id.start).setMargin(R.id.ivBack, ConstraintSet.TOP, ivBack.marginTop + top)
            motionLayout.getConstraintSet(R.id.end).setMargin(R.id.ivBack, ConstraintSet.TOP, top + ivBack.marginTop)
        }
    }
}
