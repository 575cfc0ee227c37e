/*
 * Routes one callback argument to per-screen handling chosen by the integer kind, casting the
 * argument and the owner to the types that kind expects. Most kinds unpack a Result and switch a
 * progress overlay, an adapter or an error message by its status. Kind 11 restyles a confirmation
 * screen from a Design, and kind 20 signs a file and adds it to the owner's list. Other kinds
 * forward values to a view model, open a screen with a bundle, place a layout child or compare two
 * holders. Any kind without its own branch falls to the last branch, which handles deposit
 * withdrawal items.
 */
package com.bank

import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Base64
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.layout.Placeable
import androidx.core.content.ContextCompat
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.gpay.GpayCardFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.madeinukraine.MadeInUkraineFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.nbulimits.NbuLimitDetailsFragment
import com.bank.domain.model.Result
import com.bank.domain.model.auth.FilesData
import com.bank.domain.model.auth.FilesDomain
import com.bank.domain.model.card.CurrencyCard
import com.bank.domain.model.cashback.CashBackCategoryDomain
import com.bank.domain.model.deposits.DepositsProductsDomain
import com.bank.domain.model.deposits.WithdrawMode
import com.bank.domain.model.design.Design
import com.bank.domain.model.messenger.GetMainMessenger
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.model.utilities.CommunalPaymentHistory
import com.rebbix.telviro.R
import kotlin.NoWhenBranchMatchedException

/**
 * Single-argument callback that forwards its argument to the handler selected by [kind],
 * using [target] as the handler's owner.
 */
class DispatchingCallback(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * Picks the branch by kind and hard-casts p1 and target to that branch's types, so a
     * mismatched pairing fails with ClassCastException at the cast rather than later. Kind 9
     * returns a Boolean and every other branch ends in Unit, so callers must know which kind they
     * built.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Every kind returns Unit, except 9.
            3 -> {
                // Kind 3: the three status checks are independent ifs, so a Result with any other
                // status changes nothing, and each handled status hides or shows the same progress
                // overlay.
                val result = p1 as Result<*>
                val vc = target as CharityListFragment
                if (result.status == Result.Status.LOADING) {
                    ViewUtils.show(vc.binding.progress.flProgress)
                }
                if (result.status == Result.Status.SUCCESS) {
                    // SUCCESS must carry data, or the not-null assertion throws; the list cast is
                    // unchecked, so a wrong element type only fails when an item is read.
                    val data1 = result.data!! as List<CashBackCategoryDomain>
                    vc.charities = data1
                    ViewUtils.gone(vc.binding.progress.flProgress)
                    // When the adapter is not yet created, the charities are still stored on the
                    // fragment but no rows are built.
                    val g = vc.adapter
                    if (g != null) {
                        val destination = ArrayList<CharityItem>(data1.size)
                        for (domain in data1) {
                            // A chosen category shows the subscribed label, any other the generic
                            // label, and isChosen is also passed on to the item.
                            val subscriptionText = vc.getString(if (domain.isChosen) R.string.word_subscribed else R.string.word_all)
                            destination.add(CharityItem(domain.categoryId, domain.categoryName, domain.logoLinkList, subscriptionText, domain.isChosen))
                        }
                        // The list becomes both the visible and the full list, so any earlier
                        // filter on visibleItems is reset. The first commit sorted it with a
                        // CategoryComparator that exists nowhere; the server's order is kept.
                        g.visibleItems = destination
                        g.allItems = destination
                        // Rebinds every row, since the whole list was replaced.
                        g.notifyDataSetChanged()
                    }
                }
                // An ERROR result must carry an error, or the assertion throws before the overlay
                // is hidden.
                if (result.status == Result.Status.ERROR) {
                    vc.showError(result.error!!)
                    ViewUtils.gone(vc.binding.progress.flProgress)
                }
                Unit
            }
            5 -> {
                // Kind 5: inside the placement scope the target is placed at the origin, and
                // placeRelative mirrors the x offset in right-to-left layouts.
                with(p1 as Placeable.PlacementScope) {
                    (target as Placeable).placeRelative(0, 0)
                }
                Unit
            }
            9 -> {
                val value = p1 as ValueHolder<*>
                // Kind 9: the result is the structural (equals) comparison of the two held values,
                // so two null values compare as true.
                value.value == (target as ValueHolder<*>).value
            }
            11 -> {
                // Kind 11 acts only on SUCCESS; LOADING and ERROR results are ignored.
                val result = p1 as Result<*>
                if (result.status == Result.Status.SUCCESS) {
                    val data = result.data!!
                    val it = data as Design
                    val fragment = target as MadeInUkraineFragment
                    fragment.design = it
                    val viewBinding = fragment.binding
                    val buttonCornerRadius = it.buttonCornerRadius
                    if (buttonCornerRadius != null) {
                        // The radius is truncated to an Int before it is turned back into a Float,
                        // e.g. 4.7 becomes 4 and then 4.0f before scaling; both buttons receive
                        // the same scaled radius.
                        val radius = buttonCornerRadius.toInt()
                        val cancelButton = viewBinding.btnCancel
                        val resources = fragment.resources
                        val radiusValue = radius.toFloat()
                        cancelButton.setCornerRadius(MiscUtils.scaleByDensity(resources, radiusValue).toInt())
                        val resources1 = fragment.resources
                        val scaledRadius = MiscUtils.scaleByDensity(resources1, radiusValue).toInt()
                        viewBinding.btnApplyChanges.setCornerRadius(scaledRadius)
                    }
                    val buttonStrokeColor = it.buttonStrokeColor
                    // A stroke colour that fails to parse leaves the cancel button's stroke as it
                    // was.
                    val color = BankUtils.parseColorOrNull(buttonStrokeColor)
                    if (color != null) {
                        viewBinding.btnCancel.setStrokeColor(ColorStateList.valueOf(color))
                    }
                    val buttonColor = BankUtils.parseColorOrNull(it.buttonColor)
                    if (buttonColor != null) {
                        viewBinding.btnCancel.setTextColor(buttonColor)
                        viewBinding.btnApplyChanges.setBackgroundTintList(ColorStateList.valueOf(buttonColor))
                    }
                    val screenBinding = fragment.binding
                    val titleView = screenBinding.tvTitle
                    // When the feature is enabled the screen shows the remove texts, otherwise the
                    // add texts; the icon and both button labels below follow the same choice, and
                    // any missing screenData part yields null.
                    val textHeader = if (!fragment.isEnabled) {
                        fragment.screenData?.add?.textHeader
                    } else {
                        fragment.screenData?.remove?.textHeader
                    }
                    titleView.setText(textHeader)
                    val logoView = screenBinding.ivScreenLogo
                    val icon = if (!fragment.isEnabled) {
                        fragment.screenData?.add?.icon
                    } else {
                        fragment.screenData?.remove?.icon
                    }
                    ImageLoader.loadImage(logoView, icon, false, false, null, 62)
                    val closeIcon = screenBinding.ivCloseCircle
                    // The close icon is visible only while enabled and always takes its image from
                    // the remove section.
                    ViewUtils.setVisible(closeIcon, fragment.isEnabled)
                    val iconSecond = fragment.screenData?.remove?.iconSecond
                    ImageLoader.loadImage(closeIcon, iconSecond, false, false, null, 62)
                    val checkboxDesign = fragment.design
                    // The checkbox is recoloured only when the design has a parseable base colour;
                    // otherwise its existing button drawable stays.
                    val checkedColor = BankUtils.parseColorOrNull(checkboxDesign?.baseColor)
                    val checkbox = screenBinding.checkBox
                    if (checkedColor != null) {
                        val checkboxDrawableChecked = AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_checkbox_checked)
                        if (checkboxDrawableChecked != null) {
                            checkboxDrawableChecked.setTint(checkedColor)
                        }
                        val checkboxDrawableNotChecked = AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_checkbox_not_checked)
                        val selector = StateListDrawable()
                        // The negative attribute in the second state means not checked, so the
                        // selector shows the tinted drawable only when checked and the untinted
                        // one otherwise.
                        selector.addState(intArrayOf(android.R.attr.state_checked), checkboxDrawableChecked)
                        selector.addState(intArrayOf(-android.R.attr.state_checked), checkboxDrawableNotChecked)
                        checkbox.setButtonDrawable(selector)
                    }
                    val linkDesign = fragment.design
                    val linkColor = BankUtils.parseColorOrNull(linkDesign?.baseColor)
                    // Without a parseable base colour the link falls back to the green resource
                    // colour.
                    val spanColor = linkColor ?: ContextCompat.getColor(fragment.requireContext(), R.color.green_new_design)
                    val checkboxText = fragment.screenData?.add?.checkBox
                    val urlDisplayText = fragment.screenData?.add?.urlDisplayText
                    val url = fragment.screenData?.add?.url
                    val fullText = SpannableStringBuilder()
                    fullText.append(checkboxText)
                    fullText.append("\n")
                    // The span starts after the newline so only the URL text is styled; e.g.
                    // checkbox text "Agree" (5 chars) plus the newline gives linkStart 6.
                    val linkStart = fullText.length
                    fullText.append(urlDisplayText)
                    fullText.setSpan(LinkSpan(fragment, url, spanColor), linkStart, fullText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    screenBinding.tvCheckBox.setText(fullText)
                    // LinkMovementMethod is what routes taps on the text to clickable spans;
                    // without it the link text would not react.
                    screenBinding.tvCheckBox.setMovementMethod(LinkMovementMethod.getInstance())
                    val progressCheckbox = screenBinding.clCheckBoxBlock
                    // The checkbox block is shown only when not enabled, the opposite of the close
                    // icon.
                    ViewUtils.setVisible(progressCheckbox, !fragment.isEnabled)
                    checkbox.setOnCheckedChangeListener(ApplyChangesCheckedListener(fragment, screenBinding))
                    // The block over the checkbox takes its taps and flips it.
                    progressCheckbox.setOnClickListener { checkbox.toggle() }
                    // The listener is attached first, so unchecking a box that was already checked
                    // reaches it; a box that is already unchecked triggers no callback.
                    checkbox.setChecked(false)
                    val isEnabled = fragment.isEnabled
                    val applyButton = screenBinding.btnApplyChanges
                    val buttonDesign = fragment.design
                    val applyColor = BankUtils.parseColorOrNull(buttonDesign?.buttonColor)
                    // The apply button's state follows isEnabled, coloured from the design's
                    // button colour when it parses.
                    fragment.applyButtonState(isEnabled, applyButton, null, applyColor)
                    val buttonOk = if (!fragment.isEnabled) {
                        fragment.screenData?.add?.buttonOk
                    } else {
                        fragment.screenData?.remove?.buttonOk
                    }
                    applyButton.setText(buttonOk)
                    applyButton.setOnClickListener(MadeInUkraineClickListener(fragment))
                    val cancelButton = fragment.binding.btnCancel
                    val buttonCancel = if (!fragment.isEnabled) {
                        fragment.screenData?.add?.buttonCancel
                    } else {
                        fragment.screenData?.remove?.buttonCancel
                    }
                    cancelButton.setText(buttonCancel)
                }
                Unit
            }
            13 -> {
                // Kind 13: LOADING shows the overlay, SUCCESS and ERROR hide it.
                val result = p1 as Result<*>
                val fragment = target as NbuLimitDetailsFragment
                if (result.status == Result.Status.LOADING) {
                    val data = result.data as List<*>?
                    val progress = fragment.binding.progress.flProgress
                    ViewUtils.show(progress)
                }
                if (result.status == Result.Status.SUCCESS) {
                    val data = result.data!!
                    val it = data as List<Profile>
                    val progress = fragment.binding.progress.flProgress
                    ViewUtils.gone(progress)
                    // An empty list leaves the fragment's profile unchanged; otherwise only the
                    // first entry is kept.
                    if (!it.isEmpty()) {
                        fragment.profile = it.first()
                    }
                }
                if (result.status == Result.Status.ERROR) {
                    // An ERROR result must carry an error, which is not shown here; only the
                    // overlay is hidden.
                    result.error!!
                    val progress = fragment.binding.progress.flProgress
                    ViewUtils.gone(progress)
                }
                Unit
            }
            15 -> {
                // Kind 15: the product's name, id and savings flag are copied to the view model
                // before presets are requested, so the view model holds them by the time the
                // request starts.
                val it = p1 as DepositsProductsDomain
                val fragment = target as CashbackDetailsFragment
                val h = fragment.viewModel
                val marketingName = it.marketingName
                h.setMarketingName(marketingName)
                val k = fragment.viewModel
                val productID = it.productID
                k.setProductID(productID)
                fragment.viewModel.isSavingsAccountDeposit = it.isSavings()
                val actionList = it.actionList
                // Presets are requested by the first action's configRef only when a non-empty
                // action list has one; every other path, e.g. an empty list or a null configRef,
                // falls back to the product id.
                if (actionList != null && !actionList.isEmpty()) {
                    val action = it.actionList
                    if (action != null) {
                        val firstAction = action.firstOrNull()
                        if (firstAction != null) {
                            val configRef = firstAction.configRef
                            if (configRef != null) {
                                fragment.viewModel.getClientPresets(configRef, AgreementViewModel.Source.PRODUCTS_LIST)
                            } else {
                                fragment.viewModel.getClientPresets(it.productID)
                            }
                        } else {
                            fragment.viewModel.getClientPresets(it.productID)
                        }
                    } else {
                        fragment.viewModel.getClientPresets(it.productID)
                    }
                } else {
                    fragment.viewModel.getClientPresets(it.productID)
                }
                Unit
            }
            17 -> {
                val it = p1 as Result<*>
                // Kind 17 mirrors kind 3: the overlay is shown on LOADING and hidden on SUCCESS or
                // ERROR, and an error is shown.
                val fragment = target as PayHistoryFragment
                if (it.status == Result.Status.LOADING) {
                    val data = it.data as CommunalPaymentHistory?
                    val progress = fragment.binding.progress.flProgress
                    ViewUtils.show(progress)
                }
                if (it.status == Result.Status.SUCCESS) {
                    val data = it.data!!
                    val item = data as CommunalPaymentHistory
                    val progress = fragment.binding.progress.flProgress
                    ViewUtils.gone(progress)
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        // The adapter's items are replaced wholesale with the payments; a missing
                        // adapter drops them.
                        adapter.items = item.payments
                        adapter.notifyDataSetChanged()
                    }
                }
                if (it.status == Result.Status.ERROR) {
                    val error = it.error!!
                    val progress = fragment.binding.progress.flProgress
                    ViewUtils.gone(progress)
                    fragment.showError(error)
                }
                Unit
            }
            18 -> {
                // Kind 18: a null event is stored and put into the bundle as well, so the opened
                // screen must cope with a missing parcelable under that key.
                val eventParams = p1 as SharedEvent.IbanFromQREvent?
                val pf = target as PutIbanPayInfoFragment
                pf.scannedIbanEvent = eventParams
                val bundle = Bundle()
                bundle.putParcelable("EXTRA_IBAN_FROM_SCANNER_RESULT", pf.scannedIbanEvent)
                val activity = pf.requireActivity()
                FragmentNavigator.open(activity, PutIbanFragment.newInstanceFromBundle(bundle))
                Unit
            }
            19 -> {
                // Kind 19: p1 must be a string resource id; it is resolved to text before being
                // shown as an error.
                val intValue = p1 as Int
                val rh = target as RePayCreditFragment
                val message = rh.getString(intValue)
                rh.showError(message)
                Unit
            }
            20 -> {
                val it = p1 as Result<*>
                // Kind 20 acts on SUCCESS and ERROR only; a successful signature adds one
                // FilesData entry to the fragment's list.
                val fragment = target as PdfDocsListCreditCardFragment
                if (it.status == Result.Status.SUCCESS) {
                    val data = it.data!!
                    val needSign = data as FilesDomain
                    try {
                        val tempFileName = needSign.tempFileName
                        // With no temp file name the source stays null and is passed to the
                        // signing call as null.
                        val source = if (tempFileName != null) tempFileName.readBytes() else null
                        val certificate = fragment.certificate
                        val privateKey = fragment.privateKey
                        // Flag 2 is Base64.NO_WRAP, so the signature string has no line breaks.
                        val sign = Base64.encodeToString(SignatureUtils.sign(source, certificate, privateKey), 2)
                        fragment.filesData.add(FilesData(needSign.title, needSign.url, sign, needSign.type, needSign.contractID, needSign.tariffId))
                    } catch (ex: Exception) {
                        fragment.initialized = true
                    }
                }
                // Only the ERROR path hides the overlay here; SUCCESS leaves it as it was.
                if (it.status == Result.Status.ERROR) {
                    val error = it.error!!
                    val progress = fragment.binding.progressBinding.flProgress
                    ViewUtils.gone(progress)
                    fragment.showError(error)
                }
                Unit
            }
            21 -> {
                val it = p1 as Result<*>
                // Kind 21: an error is shown on ERROR, LOADING has no effect, and SUCCESS wires
                // the support logo.
                val r = target as OpenCreditCardSwitchFormFragment
                r.binding
                if (it.status == Result.Status.ERROR) {
                    val error = it.error!!
                    r.showError(error)
                }
                if (it.status == Result.Status.LOADING) {
                    val mainMessenger = it.data as GetMainMessenger?
                }
                if (it.status == Result.Status.SUCCESS) {
                    val mainMessenger = it.data!!
                    val main = (mainMessenger as GetMainMessenger).mainChannel
                    val profile = r.profile
                    val messages = r.messengers
                    val f = r.binding.ivSupportLogo
                    // Each SUCCESS replaces the logo's click listener with one built from the main
                    // channel, the fragment's current profile and messengers, and the fragment.
                    f.setOnClickListener(SupportChannelClickListener2(main, profile, messages, r))
                }
                Unit
            }
            25 -> {
                // Kind 25 acts only on SUCCESS; the cast to the owner happens inside, so other
                // statuses never touch target.
                val it = p1 as Result<*>
                if (it.status == Result.Status.SUCCESS) {
                    val data = it.data!!
                    val onboardingProgress = data as OnboardingProgress
                    val sc = target as CallOperatorInfoFragment
                    val r = sc.binding
                    val layoutInflater = sc.layoutInflater
                    val container = r.llProgressContainer
                    val title = r.tvProgressTitle
                    val arguments = sc.arguments
                    // The base colour comes from the DesignInfo in the fragment arguments; missing
                    // arguments, parcelable or colour all pass a null colour to the progress view.
                    val parcelable = if (arguments != null) arguments.getParcelable<DesignInfo>("EXTRA_DESIGN_INFO") else null
                    val baseColor = if (parcelable != null) parcelable.baseColor else null
                    // The progress view is bound for the "waiting_for_video" step inside the given
                    // container and title.
                    OnboardingProgressView.bindProgress(layoutInflater, container, title, "waiting_for_video", onboardingProgress, BankUtils.parseColorOrNull(baseColor))
                }
                Unit
            }
            else -> {
                // Every kind without its own branch lands here; nothing happens unless the
                // withdraw mode is a partial withdrawal.
                val it = p1 as DepositServiceViewModel.DepositSourceItem?
                val fragment = target as EarlyTerminationDepositFragment
                if (fragment.withdrawMode is WithdrawMode.PartialWithdraw) {
                    // With no currency code the symbol is looked up for an empty string.
                    var rawCurrency = ""
                    if (it is DepositServiceViewModel.DepositSourceItem.CurrencyBalanceItem) {
                        val minAmount = fragment.deposit?.partEarlyTerminationItemEntity?.minimumAmount
                        // The minimum is formatted and joined to the symbol with a space, e.g. a
                        // formatted "100" and symbol "X" give "100 X"; with no minimum only the
                        // symbol remains.
                        val formattedMinAmount = if (minAmount != null) AmountFormatter.format(minAmount, true, false, 2) else null
                        val currencyCode = fragment.deposit?.monetaryValues?.currencyCode
                        if (currencyCode != null) {
                            rawCurrency = currencyCode
                        }
                        val symbol = BankUtils.currencySymbol(rawCurrency)
                        // A balance item shows the "withdraw more" message as an error and
                        // disables the send button.
                        val message = fragment.getString(R.string.deposits_withdraw_more_error, (formattedMinAmount?.let { "$it " } ?: "") + symbol)
                        fragment.showAmountError(message, true)
                        val primaryDisabledButton = fragment.binding.btnSend
                        val design = fragment.getDesign()
                        val colorInt = BankUtils.parseColorOrNull(design?.buttonColor)
                        fragment.applyButtonState(false, primaryDisabledButton, null, colorInt)
                    } else if (it is DepositServiceViewModel.DepositSourceItem.CurrencyAmountItem) {
                        val minAmount = fragment.deposit?.partEarlyTerminationItemEntity?.minimumAmount
                        val formattedMinAmount = if (minAmount != null) AmountFormatter.format(minAmount, true, false, 2) else null
                        val currencyCode = fragment.deposit?.monetaryValues?.currencyCode
                        if (currencyCode != null) {
                            rawCurrency = currencyCode
                        }
                        val symbol2 = BankUtils.currencySymbol(rawCurrency)
                        // An amount item builds the same amount text but shows the "withdraw less"
                        // message, again disabling the send button.
                        val message = fragment.getString(R.string.deposits_withdraw_less_error, (formattedMinAmount?.let { "$it " } ?: "") + symbol2)
                        fragment.showAmountError(message, true)
                        val primaryDisabledButton2 = fragment.binding.btnSend
                        val design = fragment.getDesign()
                        val colorInt2 = BankUtils.parseColorOrNull(design?.buttonColor)
                        fragment.applyButtonState(false, primaryDisabledButton2, null, colorInt2)
                    } else {
                        // Only a header item reaches the fee note; a null item or any other
                        // subtype throws NoWhenBranchMatchedException.
                        if (it !is DepositServiceViewModel.DepositSourceItem.HeaderItem) {
                            throw NoWhenBranchMatchedException()
                        }
                        val message = fragment.getString(R.string.deposits_replenishment_screen_fee)
                        fragment.showAmountError(message, false)
                        val button = fragment.binding.btnSend
                        val design = fragment.getDesign()
                        val buttonColor = design?.buttonColor
                        // The header case shows the fee text with the error flag false and enables
                        // the send button, reversing the two error cases.
                        fragment.applyButtonState(true, button, null, BankUtils.parseColorOrNull(buttonColor))
                    }
                }
                Unit
            }
        }
    }
}
