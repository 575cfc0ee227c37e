/*
 * Implements one Function1 whose behaviour is chosen by caseIndex: each branch casts target to the
 * object it works on, such as a fragment, a NavHostController or a Design, and casts arg0 to the
 * payload it expects. Most branches react to a Result by checking its status, then style a screen
 * from a Design, store data on the fragment, or switch loading, empty and error views. Other
 * branches navigate, open activities, or fill a Bundle. The dispatcher keeps no state besides its
 * two constructor values; every effect lands on target or on the Bundle passed in. Call order
 * matters only within a branch.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits.ChangeCardLimitsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits.ChangeLimitsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.gpay.GpayCardFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.SelectRecipientFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.transactions.TransactionServiceActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings.SettingsNewDesignFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.limitssettings.CreditLimitsSettingsFragment
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.card.LimitsCard
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.design.Design
import com.bank.domain.model.limits.IncreaseCreditLimitScreen
import com.bank.domain.model.messenger.GetListMessenger
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.templates.Template
import com.bank.domain.model.transaction.TransactionDomainData
import com.rebbix.telviro.R
import ua.nortazo.hubapp.presentation.navigation.HubBottomNavItem
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.options.ReturnOptions
import ua.telviro.ui.bnpl.registration.diia.BnplGoToDiiaFragment
import ua.telviro.ui.bnpl.registration.sms.BnplConfirmSmsFragment
import ua.telviro.ui.cashback.expiration.CashbackExpirationFragment
import ua.telviro.ui.favourites.FavouritesFragment
import ua.telviro.ui.orders.product_returns.create.view.confirm.card.ReturnConfirmCardView
import unnamed.UiHelpers

/**
 * Универсальный диспатчер лямбд: тело лямбды выбирается по индексу case,
 * объект-получатель передаётся в target.
 */
class LambdaDispatcher(val target: Any?, val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * The types are a contract per index: if target or arg0 is not the type a branch casts to, the
     * call throws ClassCastException. Indices with no branch, such as 0, 6, 11, 20, 21 or 26,
     * throw NoWhenBranchMatchedException instead of being ignored. The handled indices are 5, 8,
     * 9, 10, 12 to 19, 22 to 25 and 27.
     */
    override fun invoke(arg0: Any?): Any? = when (caseIndex) {
        // Opens the card-limit editor for the LimitsCard passed in. The card comes from the "card"
        // argument of the ChangeLimitsFragment. requireArguments throws IllegalStateException if
        // the fragment has no arguments at all. If the arguments exist but hold no card, the
        // branch does nothing.
        5 -> {
            val limitsCard = arg0 as LimitsCard
            val companionInstance = ChangeLimitsFragment.Companion
            val changeLimitsFragment = target as ChangeLimitsFragment
            val parcelable =
                changeLimitsFragment.requireArguments().getParcelable<Card>("card") as Card?
            if (parcelable != null) {
                val companionInstance3 = ChangeCardLimitsFragment.Companion
                val screenDesign = changeLimitsFragment.getDesign()
                val changeCardLimitsFragment = ChangeCardLimitsFragment()
                // The bundle is filled under exactly "limit", "card" and "EXTRA_SCREEN_DESIGN".
                // Anything that reads these arguments must use the same strings. The design is
                // whatever getDesign returns at this moment, which may be null.
                BottomSheetHelper.setArgs(
                    changeCardLimitsFragment,
                    {
                        putParcelable("limit", limitsCard)
                        putParcelable("card", parcelable)
                        putParcelable("EXTRA_SCREEN_DESIGN", screenDesign)
                    }
                )
                // requireActivity throws if the fragment is no longer attached, so this must run
                // while the limits screen is still hosted.
                FragmentNavigator.open(changeLimitsFragment.requireActivity(), changeCardLimitsFragment)
            }
            Unit
        }
        // Only true triggers a refresh of the credit view model. false is a no-op and still
        // returns Unit.
        8 -> {
            val shouldRefresh = arg0 as Boolean
            val companionInstance4 = CreditDetailsFragment.Companion
            if (shouldRefresh) {
                (target as CreditDetailsFragment).creditViewModel.refresh()
            }
            Unit
        }
        // Styles the credit-limits settings screen from a Design Result. LOADING and ERROR are
        // ignored, so the screen keeps its current look until a SUCCESS arrives.
        9 -> {
            val result = arg0 as Result<Design>
            val companionInstance5 = CreditLimitsSettingsFragment.Companion
            if (result.status == Result.Status.SUCCESS) {
                val design = result.data as Design
                val limitsSettingsBinding = (target as CreditLimitsSettingsFragment).binding
                val background = design.screens?.creditLimitSettings?.background
                // Each image falls back to a bundled drawable when the design, its screens,
                // creditLimitSettings or the field is null. A later SUCCESS with fewer fields
                // therefore replaces a remote image with the default.
                if (background != null) {
                    val currencyImageView4 = limitsSettingsBinding.ivHeaderBackground
                    ImageLoader.loadImage(currencyImageView4, background)
                } else {
                    limitsSettingsBinding.ivHeaderBackground.setImageResource(R.drawable.background_products_credits_header)
                }
                val icon = design.screens?.creditLimitSettings?.changeCreditLimitIcon
                if (icon != null) {
                    val currencyImageView5 = limitsSettingsBinding.ivChangeCreditLimit
                    ImageLoader.loadImage(currencyImageView5, icon)
                } else {
                    limitsSettingsBinding.ivChangeCreditLimit.setImageResource(R.drawable.ic_refact_limits)
                }
                val icon2 =
                    design.screens?.creditLimitSettings?.creditLimitRedistributeIcon
                if (icon2 != null) {
                    val currencyImageView6 = limitsSettingsBinding.ivRedistributeCreditLimit
                    ImageLoader.loadImage(currencyImageView6, icon2)
                } else {
                    limitsSettingsBinding.ivRedistributeCreditLimit.setImageResource(R.drawable.ic_redistribute_limits)
                }
                // The radius is cut to Int before density scaling, so a design value of 12.7 is
                // scaled as 12. The header shape is only changed when the design gives a radius.
                // Otherwise the view keeps its layout shape.
                val buttonCornerRadius = design.buttonCornerRadius
                if (buttonCornerRadius != null) {
                    val scaledRadius = MiscUtils.scaleByDensity(
                        target.resources,
                        buttonCornerRadius.toInt().toFloat()
                    )
                    // The same scaled radius is passed for all four corner arguments. The
                    // resulting model is built against vHeaderShape and is then applied to the
                    // header background image.
                    val makeRoundedCornerShapeModel =
                        UiHelpers.applyCornerShape(
                            scaledRadius,
                            scaledRadius,
                            limitsSettingsBinding.vHeaderShape,
                            scaledRadius,
                            scaledRadius
                        )
                    limitsSettingsBinding.ivHeaderBackground.setShapeAppearanceModel(makeRoundedCornerShapeModel)
                }
                // The card info block gets its own radius from cardInfoBlockCornerRadius,
                // independent of the button radius above.
                val cardCornerRadius = design.cardInfoBlockCornerRadius
                if (cardCornerRadius != null) {
                    limitsSettingsBinding.cvCardInfo.setRadius(
                        MiscUtils.scaleByDensity(
                            target.resources,
                            cardCornerRadius.toInt().toFloat()
                        )
                    )
                }
                // The amounts, click handlers and enable states below only run when the arguments
                // hold an "EXTRA_CARD" Card. If the arguments are null, the safe call skips the
                // whole block.
                val parcelable2 =
                    target.arguments?.getParcelable<Card>("EXTRA_CARD") as Card?
                if (parcelable2 != null) {
                    val limitsSettingsBinding2 = target.binding
                    val valueOf = parcelable2.balances.creditLimit.parseDoubleOrZero()
                    // The same trailing argument 2 is passed to every formatAmount call in this
                    // branch, so all three amounts are formatted alike.
                    val i = 2
                    limitsSettingsBinding2.tvCreditLimit.text = AmountFormatter.formatAmount(
                        valueOf,
                        parcelable2.displayedInfo.isShowCoins,
                        false,
                        i
                    )
                    limitsSettingsBinding2.tvCreditLimitTitle.text = target.getString(
                        R.string.credit_limit_amount
                    )
                    limitsSettingsBinding2.tvCreditLimitCurrent.text =
                        target.getString(
                            R.string.credit_limits_current,
                            AmountFormatter.formatAmount(
                                parcelable2.balances.creditLimit.parseDoubleOrZero(),
                                parcelable2.displayedInfo.isShowCoins,
                                false,
                                i
                            )
                        )
                    val textView4 = limitsSettingsBinding2.tvInstallmentLimitCurrent
                    // When installmentHeaderItem is null, 0 is formatted instead of the
                    // installment limit. The row then shows a zero amount rather than being
                    // hidden.
                    val installmentLimitText = target.getString(
                        R.string.credit_limits_current,
                        AmountFormatter.formatAmount(
                            target.installmentHeaderItem?.let { AmountFormatter.toAmount(it.installmentLimit) }
                                ?: 0,
                            parcelable2.displayedInfo.isShowCoins,
                            false,
                            i
                        )
                    )
                    textView4.text = installmentLimitText
                    val linearLayout3 = limitsSettingsBinding2.llCreditLimitsSettings
                    // The listener is given the card captured here. A later SUCCESS sets a new
                    // listener with whatever card is then in the arguments.
                    linearLayout3.setOnClickListener(LimitsClickListener(target, parcelable2))
                    limitsSettingsBinding2.llRedistributeLimits.setOnClickListener(
                        LimitsSettingsClickListener(
                            target
                        )
                    )
                    // Hides the redistribute row when the credit limit parses to exactly 0.0. This
                    // check is independent of the installment check below, so both can apply at
                    // once.
                    if (parcelable2.balances.creditLimit.parseDoubleOrZero() == 0.0) {
                        val redistributeLimitsRow =
                            target.binding.llRedistributeLimitsRow
                        ViewUtils.hide(redistributeLimitsRow)
                    }
                    // A null installmentHeaderItem counts the same as a closed installment. In
                    // both cases the container is made inactive and the redistribute row is
                    // disabled, even though its click listener was set just above.
                    if (target.installmentHeaderItem?.isInstallmentOpen != true) {
                        val linearLayout4 = limitsSettingsBinding2.llRedistributeLimitsContainer
                        ViewUtils.setInactive(linearLayout4)
                        val linearLayout5 = limitsSettingsBinding2.llRedistributeLimits
                        ViewUtils.disable(linearLayout5)
                    }
                    // The back handler is only attached on this path. Without an "EXTRA_CARD"
                    // argument, the back button gets no listener from this branch.
                    val button2 = limitsSettingsBinding2.ivBack
                    button2.setOnClickListener(BackClickListener(target))
                }
            }
            Unit
        }
        // Stores the messenger list only on SUCCESS. On LOADING or ERROR the fragment keeps its
        // previous list untouched.
        10 -> {
            val result2 = arg0 as Result<GetListMessenger>
            val companionInstance6 = PersonalInfoEditTextFormFragment.Companion
            if (result2.status == Result.Status.SUCCESS) {
                (target as PersonalInfoEditTextFormFragment).messengers =
                    (result2.data as GetListMessenger).list
            }
            Unit
        }
        // arg0 is ignored here: any call to this branch starts the wallet id fetch on the
        // GpayCardFragment.
        12 -> {
            val companionInstance7 = GpayCardFragment.Companion
            (target as GpayCardFragment).fetchActiveWalletId()
            Unit
        }
        // Navigates to the route of the tapped bottom-nav item. The options are built by a
        // SwitchLambda that holds the same controller. The cast is needed because navigate takes a
        // NavOptionsBuilder receiver lambda.
        13 -> {
            val route = (arg0 as HubBottomNavItem).route
            val navHostController = target as NavHostController
            navHostController.navigate(
                route,
                SwitchLambda(navHostController, 13) as NavOptionsBuilder.() -> Unit
            )
            Unit
        }
        // On SUCCESS, the first element of the list is stored as the profile, or null when the
        // list is empty, and then the root becomes clickable. On ERROR the root is made clickable
        // without touching the profile. On LOADING no listener is set.
        14 -> {
            val result3 = arg0 as Result<*>
            if (result3.status == Result.Status.SUCCESS) {
                (target as OpenNewCardItemFragment).profile =
                    (result3.data as List<*>).firstOrNull() as Profile?
                target.binding.root.setOnClickListener(OpenNewCardClickListener(target))
            }
            if (result3.status == Result.Status.ERROR) {
                (target as OpenNewCardItemFragment).binding.root.setOnClickListener(OpenNewCardClickListener(target))
            }
            Unit
        }
        // Stores the design on the SelectRecipientFragment before styling it, so later code in the
        // fragment can read the same Design. Statuses other than SUCCESS are ignored.
        15 -> {
            val result4 = arg0 as Result<Design>
            val companionInstance9 = SelectRecipientFragment.Companion
            if (result4.status == Result.Status.SUCCESS) {
                val design2 = result4.data as Design
                (target as SelectRecipientFragment).design = design2
                val selectRecipientBinding =
                    target.binding
                val background2 = design2.screens?.sendMain?.background
                if (background2 != null) {
                    val currencyImageView = selectRecipientBinding.ivCardBackground
                    ImageLoader.loadImage(currencyImageView, background2)
                } else {
                    selectRecipientBinding.ivCardBackground.setImageResource(R.drawable.background_p2p_full_screen)
                }
                // dialogWindowCornerRadius rounds both cards here and is read again further down
                // for the card background shape. One design value therefore drives three views.
                val g = design2.dialogWindowCornerRadius
                if (g != null) {
                    selectRecipientBinding.cvPayByCardNumber.setRadius(
                        MiscUtils.scaleByDensity(
                            target.resources,
                            g.toInt().toFloat()
                        )
                    )
                    selectRecipientBinding.cvRecipients.setRadius(
                        MiscUtils.scaleByDensity(
                            target.resources,
                            g.toInt().toFloat()
                        )
                    )
                }
                // The button tint is only changed when parseButtonColor returns a non-null value.
                // Otherwise the button keeps its current tint.
                val intOrNull =
                    GraphicsUtils.parseButtonColor(design2, BankUtils.Companion)?.toInt()
                if (intOrNull != null) {
                    val checkablePayButton = selectRecipientBinding.btnContinue
                    checkablePayButton.setBackgroundTintList(ColorStateList.valueOf(intOrNull))
                }
                // Reads the pay-by-card background from sendMain. A null at any step of the chain,
                // or a null parse result, leaves the card's tint as it is.
                val intOrNull2 =
                    BankUtils.Companion.parseColorOrNull(design2.screens?.sendMain?.backgroundPayByCardNumber)?.toInt()
                if (intOrNull2 != null) {
                    val payByCardNumberCard = selectRecipientBinding.cvPayByCardNumber
                    payByCardNumberCard.setBackgroundTintList(ColorStateList.valueOf(intOrNull2))
                }
                // setCornerRadius takes whole pixels, so the scaled float is cut again. For
                // example, a scaled 10.8 becomes 10.
                val buttonCornerRadius = design2.buttonCornerRadius
                if (buttonCornerRadius != null) {
                    val buttonRadius = buttonCornerRadius.toInt()
                    val checkablePayButton2 =
                        selectRecipientBinding.btnContinue
                    checkablePayButton2.setCornerRadius(
                        MiscUtils.scaleByDensity(
                            target.resources,
                            buttonRadius.toFloat()
                        ).toInt()
                    )
                }
                val dialogWindowCornerRadius = design2.dialogWindowCornerRadius
                if (dialogWindowCornerRadius != null) {
                    val scaledRadius2 = MiscUtils.scaleByDensity(
                        target.resources,
                        dialogWindowCornerRadius.toInt().toFloat()
                    )
                    val makeRoundedCornerShapeModel2 =
                        UiHelpers.applyCornerShape(
                            scaledRadius2,
                            scaledRadius2,
                            target.binding.vCardShape,
                            scaledRadius2,
                            scaledRadius2
                        )
                    target.binding.ivCardBackground.setShapeAppearanceModel(makeRoundedCornerShapeModel2)
                }
            }
            Unit
        }
        // Hides the progress overlay first, then posts DispatchRunnable3(target, 1) to the overlay
        // view. View.post runs that work later on the main thread, after the current message
        // finishes, not inside this call.
        16 -> {
            val companionInstance10 = PdfDocsListFragment.Companion
            val loadingIndicatorView2 =
                (target as PdfDocsListFragment).binding.layoutProgress.flProgress
            ViewUtils.hide(loadingIndicatorView2)
            target.binding.layoutProgress.flProgress.post(DispatchRunnable3(target, 1))
            Unit
        }
        // Drives the ProductsFragment progress overlay from an InstallmentHeaderItem Result.
        // LOADING shows it, while SUCCESS and ERROR hide it. Only ERROR with isCashPending set
        // forwards the error.
        17 -> {
            val result5 = arg0 as Result<InstallmentHeaderItem>
            if (result5.status == Result.Status.LOADING) {
                val loadingIndicatorView3 = (target as ProductsFragment).binding.progress.flProgress
                ViewUtils.show(loadingIndicatorView3)
            }
            if (result5.status == Result.Status.SUCCESS) {
                val loadingIndicatorView4 = (target as ProductsFragment).binding.progress.flProgress
                ViewUtils.hide(loadingIndicatorView4)
            }
            if (result5.status == Result.Status.ERROR) {
                // An ERROR Result must carry a non-null error, otherwise !! throws
                // NullPointerException before the overlay is hidden.
                val throwable = result5.error!!
                val loadingIndicatorView5 = (target as ProductsFragment).binding.progress.flProgress
                ViewUtils.hide(loadingIndicatorView5)
                if (target.isCashPending) {
                    // The parent fragment must be a MainFragmentHost, or the cast throws. The
                    // error is shown with the design the ProductsFragment currently holds, which
                    // may be null.
                    val parentFragment =
                        target.parentFragment as MainFragmentHost
                    parentFragment.showErrorWithDesign(throwable, target.design)
                }
            }
            Unit
        }
        // Used as a Bundle initializer: target is the Design, possibly null, written under
        // "EXTRA_SCREEN_DESIGN" into the Bundle given as arg0.
        18 -> (arg0 as Bundle).putParcelable(
            "EXTRA_SCREEN_DESIGN",
            target as Design?
        )
        // Styles the limit redistribution screen and sets up both sliders from the
        // "EXTRA_HEADER_ITEM" argument. Only SUCCESS does anything, and the design is stored on
        // the fragment first.
        19 -> {
            val result6 = arg0 as Result<Design>
            val redistributeLimitsCompanion = RedistributeLimitsFragment.Companion
            if (result6.status == Result.Status.SUCCESS) {
                val design3 = result6.data as Design
                (target as RedistributeLimitsFragment).design = design3
                val redistributeLimitsBinding =
                    target.binding
                val background3 = design3.screens?.creditLimitRedistribute?.background
                if (background3 != null) {
                    val currencyImageView7 = redistributeLimitsBinding.ivBackground
                    ImageLoader.loadImage(currencyImageView7, background3)
                } else {
                    redistributeLimitsBinding.ivBackground.setImageResource(R.drawable.background_products_credits_limits_redistribution)
                }
                val intOrNull3 =
                    GraphicsUtils.parseButtonColor(design3, BankUtils.Companion)?.toInt()
                if (intOrNull3 != null) {
                    val checkablePayButton3 = redistributeLimitsBinding.btnSaveRedistribution
                    checkablePayButton3.setBackgroundTintList(ColorStateList.valueOf(intOrNull3))
                }
                val buttonCornerRadius2 = design3.buttonCornerRadius
                if (buttonCornerRadius2 != null) {
                    val buttonRadius = buttonCornerRadius2.toInt()
                    val checkablePayButton4 =
                        redistributeLimitsBinding.btnSaveRedistribution
                    checkablePayButton4.setCornerRadius(
                        MiscUtils.scaleByDensity(
                            target.resources,
                            buttonRadius.toFloat()
                        ).toInt()
                    )
                }
                // buttonCornerRadius is read a second time for the background shape. The save
                // button and the background corners therefore always share one radius.
                val shapeCornerRadius = design3.buttonCornerRadius
                if (shapeCornerRadius != null) {
                    val intValue2 = shapeCornerRadius.toInt()
                    val scaledRadius3 = MiscUtils.scaleByDensity(
                        target.resources,
                        intValue2.toFloat()
                    )
                    val makeRoundedCornerShapeModel3 =
                        UiHelpers.applyCornerShape(
                            scaledRadius3,
                            scaledRadius3,
                            redistributeLimitsBinding.vBackgroundShape,
                            scaledRadius3,
                            scaledRadius3
                        )
                    redistributeLimitsBinding.ivBackground.setShapeAppearanceModel(makeRoundedCornerShapeModel3)
                }
                // cardInfoBlockCornerRadius rounds both the card limit card and the installment
                // limit card with the same scaled value.
                val cardCornerRadius = design3.cardInfoBlockCornerRadius
                if (cardCornerRadius != null) {
                    val cardRadius = cardCornerRadius.toInt()
                    redistributeLimitsBinding.cvCardLimit.setRadius(
                        MiscUtils.scaleByDensity(
                            target.resources,
                            cardRadius.toFloat()
                        )
                    )
                    redistributeLimitsBinding.cvInstallmentLimit.setRadius(
                        MiscUtils.scaleByDensity(
                            target.resources,
                            cardRadius.toFloat()
                        )
                    )
                }
                // Everything below needs both non-null arguments and an "EXTRA_HEADER_ITEM" item.
                // Without them the screen is styled but no amounts, bounds or button state are
                // set.
                val arguments = target.arguments
                if (arguments != null) {
                    val parcelable3 =
                        arguments.getParcelable<InstallmentHeaderItem>("EXTRA_HEADER_ITEM") as InstallmentHeaderItem?
                    if (parcelable3 != null) {
                        val redistributeLimitsBinding2 =
                            target.binding
                        // The range fields are written onto the fragment before any view is
                        // touched. The checks and the slider listeners below read them from there.
                        target.limitId = parcelable3.creditContractID
                        target.cardMinAmount =
                            parcelable3.globalLimitChangeItem.creditCardUsedLimit.toDouble()
                        target.cardMaxAmount =
                            parcelable3.globalLimitChangeItem.creditCardCanUseLimit
                        // Clamps the start amount into [cardMinAmount, cardMaxAmount]. It takes
                        // the lower of the max and credCardLimit, then raises the result to the
                        // min, comparing as Float. For example, with min 1000, max 5000 and limit
                        // 7000 the result is 5000. With limit 500 it is 1000. If min exceeds max,
                        // the result is min.
                        val min = minOf(target.cardMaxAmount, parcelable3.credCardLimit)
                        val money1 = maxOf(min.toFloat(), target.cardMinAmount.toFloat())
                        target.cardAmount = money1

                        target.installmentMinAmount =
                            parcelable3.globalLimitChangeItem.installmentUsedLimit
                        target.installmentMaxAmount =
                            parcelable3.globalLimitChangeItem.installmentCanUseLimit
                        // Same clamp for the installment limit: with min 200, max 800 and
                        // installmentLimit 900, min2 is 800 and installmentAmount is 800.
                        val min2 = minOf(parcelable3.installmentLimit, target.installmentMaxAmount)
                        val money2 = maxOf(min2.toFloat(), target.installmentMinAmount.toFloat())
                        target.installmentAmount = money2

                        // Min and max labels are filled for both limits before the range checks,
                        // so they show the bounds even when the sliders end up disabled.
                        redistributeLimitsBinding2.tvCardMinAmount.text =
                            AmountFormatter.formatWithCurrency(
                                "₴",
                                target.cardMinAmount
                            )
                        redistributeLimitsBinding2.tvCardMaxAmount.text =
                            AmountFormatter.formatWithCurrency(
                                "₴",
                                target.cardMaxAmount
                            )
                        redistributeLimitsBinding2.tvInstallmentMinAmount.text =
                            AmountFormatter.formatWithCurrency(
                                "₴",
                                target.installmentMinAmount
                            )
                        redistributeLimitsBinding2.tvInstallmentMaxAmount.text =
                            AmountFormatter.formatWithCurrency(
                                "₴",
                                target.installmentMaxAmount
                            )
                        val cardSlider = redistributeLimitsBinding2.sliderRedistributeCardAmount
                        val installmentsSlider = redistributeLimitsBinding2.sliderRedistributeInstallmentAmount
                        val saveButton = redistributeLimitsBinding2.btnSaveRedistribution
                        // Слайдер карты активен, только если диапазон вмещает хотя бы один шаг
                        if (target.cardMinAmount + target.maxPercent <= target.cardMaxAmount) {
                            // The clamp above keeps cardAmount inside the range whenever min does
                            // not exceed max. This check guards the bounds the slider is given. On
                            // failure, both sliders and the save button are disabled, not just the
                            // card slider.
                            if (target.cardAmount >= target.cardMinAmount && target.cardAmount <= target.cardMaxAmount) {
                                // The fragment itself is the change listener. It is registered
                                // before the bounds and value are set, so any change notification
                                // from these setters also reaches target.
                                cardSlider.addOnChangeListener(target)
                                // For the card slider, valueTo and valueFrom are set before the
                                // value and then the step size. The installment slider below sets
                                // the step size before the value.
                                cardSlider.setValueTo(
                                    target.cardMaxAmount.toFloat()
                                )
                                cardSlider.setValueFrom(
                                    target.cardMinAmount.toFloat()
                                )
                                cardSlider.setValue(
                                    target.cardAmount
                                )
                                cardSlider.setStepSize(target.maxPercent)
                            } else {
                                // Disabling both sliders here means one out-of-range limit freezes
                                // the whole redistribution, including the installment slider even
                                // if its own range is valid.
                                ViewUtils.disable(cardSlider)
                                ViewUtils.disable(installmentsSlider)
                                target.applyButtonState(
                                    false,
                                    saveButton, null, BankUtils.Companion.parseColorOrNull(
                                        target.design?.buttonColor
                                    )
                                )
                            }
                        } else {
                            ViewUtils.disable(cardSlider)
                            ViewUtils.disable(installmentsSlider)
                            target.applyButtonState(
                                false,
                                saveButton, null, BankUtils.Companion.parseColorOrNull(
                                    target.design?.buttonColor
                                )
                            )
                        }
                        // Mirrors the card check for the installment range, using the same
                        // maxPercent as both the minimum span and the slider step.
                        if (target.installmentMinAmount + target.maxPercent <= target.installmentMaxAmount) {
                            if (target.installmentAmount >= target.installmentMinAmount && target.installmentAmount <= target.installmentMaxAmount) {
                                installmentsSlider.addOnChangeListener(target)
                                installmentsSlider.setValueFrom(
                                    target.installmentMinAmount.toFloat()
                                )
                                installmentsSlider.setValueTo(
                                    target.installmentMaxAmount.toFloat()
                                )
                                installmentsSlider.setStepSize(target.maxPercent)
                                installmentsSlider.setValue(
                                    target.installmentAmount
                                )
                            } else {
                                ViewUtils.disable(cardSlider)
                                ViewUtils.disable(installmentsSlider)
                                target.applyButtonState(
                                    false,
                                    saveButton, null, BankUtils.Companion.parseColorOrNull(
                                        target.design?.buttonColor
                                    )
                                )
                            }
                        } else {
                            ViewUtils.disable(cardSlider)
                            ViewUtils.disable(installmentsSlider)
                            target.applyButtonState(
                                false,
                                saveButton, null, BankUtils.Companion.parseColorOrNull(
                                    target.design?.buttonColor
                                )
                            )
                        }
                        // Both chosen amounts are always shown, whether or not the sliders were
                        // enabled.
                        target.binding.tvRedistributeCardAmount.text =
                            AmountFormatter.formatWithCurrency(
                                "₴",
                                target.cardAmount
                            )
                        target.binding.tvRedistributeInstallmentAmount.text =
                            AmountFormatter.formatWithCurrency(
                                "₴",
                                target.installmentAmount
                            )
                        // Save is enabled only when isChangeLimits is true and both card and
                        // installment pass the same range checks as above. If isChangeLimits is
                        // false, the sliders set up above are disabled again and the
                        // next-redistribution text is shown.
                        if (parcelable3.globalLimitChangeItem.isChangeLimits && target.installmentMinAmount + target.maxPercent <= target.installmentMaxAmount && target.installmentAmount >= target.installmentMinAmount && target.installmentAmount <= target.installmentMaxAmount && target.cardMinAmount + target.maxPercent <= target.cardMaxAmount && target.cardAmount >= target.cardMinAmount && target.cardAmount <= target.cardMaxAmount) {
                            target.applyButtonState(
                                true,
                                saveButton, null, BankUtils.Companion.parseColorOrNull(
                                    target.design?.buttonColor
                                )
                            )
                        } else {
                            redistributeLimitsBinding2.tvNextRedistribution.setText(parcelable3.nextRedistributionText)
                            target.applyButtonState(
                                false,
                                saveButton, null, BankUtils.Companion.parseColorOrNull(
                                    target.design?.buttonColor
                                )
                            )
                            ViewUtils.disable(cardSlider)
                            ViewUtils.disable(installmentsSlider)
                        }
                    }
                }
            }
            Unit
        }
        // Maps a Result onto SearchDialog states: LOADING renders Loading and ERROR renders Error.
        // The SUCCESS case is handled below.
        22 -> {
            val result7 = arg0 as Result<*>
            if (result7.status == Result.Status.LOADING) {
                (target as SearchDialog<Any>).renderState(SearchDialog.SearchState.Loading())
            }
            if (result7.status == Result.Status.SUCCESS) {
                // An empty list gives the Empty state. Anything else gives Success with the full
                // list.
                val list = result7.data as List<Any>
                (target as SearchDialog<Any>).renderState(
                    if (list.isEmpty()) SearchDialog.SearchState.Empty() else SearchDialog.SearchState.Success(
                        list
                    )
                )
            }
            // An ERROR Result must carry a non-null error, or !! throws NullPointerException
            // before any state is rendered.
            if (result7.status == Result.Status.ERROR) {
                val throwable2 = result7.error!!
                (target as SearchDialog<Any>).renderState(
                    SearchDialog.SearchState.Error(
                        throwable2
                    )
                )
            }
            Unit
        }
        // arg0 is ignored. The settings fragment starts AuthActivity with an intent built from its
        // own context. requireContext throws if the fragment is detached.
        23 -> {
            val companionInstance12 = SettingsNewDesignFragment.Companion
            val companionInstance13 = AuthActivity.Companion
            val settingsFragment = target as SettingsNewDesignFragment
            val androidContext = settingsFragment.requireContext()
            settingsFragment.startActivity(AuthActivity.Companion.createIntent(androidContext))
            Unit
        }
        // Bundle initializer like case 18, writing the SubmitAmount screen, possibly null, under
        // "EXTRA_INCREASE_CREDIT_LIMIT_SCREEN".
        24 -> (arg0 as Bundle).putParcelable(
            "EXTRA_INCREASE_CREDIT_LIMIT_SCREEN",
            target as IncreaseCreditLimitScreen.SubmitAmount?
        )
        // Shows the template sheet on the contacts screen for the Template passed as arg0.
        25 -> {
            val template = arg0 as Template
            val companionInstance14 = TopUpPhoneContactsFragment.Companion
            (target as TopUpPhoneContactsFragment).showTemplateSheet(template)
            Unit
        }
        // Opens TransactionServiceActivity for the tapped transaction through the fragment's
        // activityLauncher. A Card extra is mapped with mapToP2pCard and an Account extra with
        // mapToP2pAccount. A null extraCard or any other type launches nothing.
        27 -> {
            val transactionDomainData =
                arg0 as TransactionDomainData
            val companionInstance16 = TransactionHistoryFragment.Companion
            val parcelable4 = (target as TransactionHistoryFragment).extraCard
            if (parcelable4 != null) {
                if (parcelable4 is Card) {
                    val activityResultLauncher = target.activityLauncher
                    val companionInstance17 = TransactionServiceActivity.Companion
                    // requireContext throws if the fragment is detached, so the launch must happen
                    // while the history screen is attached.
                    val androidContext2 = target.requireContext()
                    val card2 =
                        parcelable4.mapToP2pCard()
                    activityResultLauncher.launch(
                        TransactionServiceActivity.Companion.newIntent(
                            androidContext2,
                            transactionDomainData,
                            card2
                        )
                    )
                } else if (parcelable4 is Account) {
                    val activityResultLauncher2 = target.activityLauncher
                    val companionInstance19 = TransactionServiceActivity.Companion
                    val androidContext3 = target.requireContext()
                    val account3 =
                        parcelable4.mapToP2pAccount()
                    activityResultLauncher2.launch(
                        TransactionServiceActivity.Companion.newIntent(
                            androidContext3,
                            transactionDomainData,
                            account3
                        )
                    )
                }
            }
            Unit
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
