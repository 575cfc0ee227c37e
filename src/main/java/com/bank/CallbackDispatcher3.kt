/*
 * Adapts one Function1 to many screens: each instance holds a target object and a numeric kind,
 * and invoke casts both the argument and the target to the types that kind expects, then updates
 * that screen. Most branches receive a Result and react to its status by showing or hiding
 * progress, applying design values or passing errors on. Others fill a Bundle, edit a text field,
 * redraw map markers, launch the sender picker or pop the back stack. The kind must match the
 * target's type, or the casts throw ClassCastException. Every branch returns Unit except kind 24,
 * which returns whatever the city fragment's handler returns.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.updateLayoutParams
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.P2pSelectSenderActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.MapFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditActivity
import com.bank.domain.model.Result
import com.bank.domain.model.bankinfo.BankInfo
import com.bank.domain.model.branches.Branches
import com.bank.domain.model.cashcredit.CashCreditScreen
import com.bank.domain.model.deposits.CalculatorModelDomain
import com.bank.domain.model.deposits.isStatusActive
import com.bank.domain.model.deposits.isStatusPending
import com.bank.domain.model.design.Design
import com.bank.domain.model.limits.Auto
import com.bank.domain.model.limits.Form
import com.bank.domain.model.messenger.GetListMessenger
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.model.oranta.CardInfoByGuId
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.domain.model.templates.TemplateParams
import com.google.android.material.shape.ShapeAppearanceModel
import com.rebbix.telviro.R
import java.util.Locale
import ua.telviro.data.rest.entities.api2.map.AvailableCitiesList
import ua.telviro.ui.address.city.WarehouseSearchCityFragment

// Runs one of several callbacks, chosen by [kind], against [target].
class CallbackDispatcher3(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * p1 is whatever the caller passes for this kind: a Result, Bundle, String, Double, Boolean,
     * P2pItem, city list or back-press callback. Its nullability differs per branch, and the
     * non-null casts throw on null.
     */
    override fun invoke(p1: Any?): Any? {
        // Only the listed kinds have their own branch; any other value, such as 1 or 3, goes to
        // the last branch and is treated as the deposit fragment's balance flag.
        when (kind) {
            0 -> {
                (p1 as Bundle).putParcelable("EXTRA_SHARED_EVENT", target as Parcelable?)
                return Unit
            }
            2 -> {
                val resource = p1 as Result<CashCreditScreen>
                val activity = target as CashCreditActivity
                // The three statuses are tested by separate ifs, so a status matching none of them
                // leaves the screen unchanged; LOADING only turns the progress indicator on.
                if (resource.status == Result.Status.LOADING) {
                    resource.data
                    activity.setProgressVisible(true)
                }
                if (resource.status == Result.Status.SUCCESS) {
                    // On success the screen is opened before progress is hidden; data must be
                    // non-null here or the !! throws.
                    activity.openScreen(resource.data!!)
                    activity.setProgressVisible(false)
                }
                if (resource.status == Result.Status.ERROR) {
                    val error = resource.error!!
                    // Progress is hidden before the error is handled, so the indicator does not
                    // stay on behind any error UI.
                    activity.setProgressVisible(false)
                    activity.handleErrors(error)
                }
                return Unit
            }
            4 -> {
                val resource = p1 as Result<Design>
                val fragment = target as ConfirmDocumentPhotoFragment2
                // Only success applies a design; loading and error keep the fragment's current
                // look.
                if (resource.status == Result.Status.SUCCESS) {
                    val data = resource.data!!
                    val buttonColor = data.buttonColor
                    val baseColor = data.baseColor
                    val buttonCornerRadius = data.buttonCornerRadius
                    val type = data.type
                    // Uppercasing with Locale.ROOT makes the result independent of the device
                    // language, e.g. "card" becomes "CARD" even under a Turkish locale; a null
                    // type stays null.
                    val upperCase = type?.uppercase(Locale.ROOT)
                    val designInfo = DesignInfo(type = upperCase, buttonBackgroundColor = buttonColor, buttonCornerRadius = buttonCornerRadius, baseColor = baseColor)
                    fragment.applyDesign(designInfo)
                }
                return Unit
            }
            8 -> {
                val resource = p1 as Result<List<BankInfo>>
                val fragment = target as MainScreenNewDesignFragment
                if (resource.status == Result.Status.SUCCESS) {
                    val data = resource.data!!
                    val parent = fragment.parentFragment as MainFragmentHost
                    // The host's progress is hidden on both success and error, so either final
                    // status clears the indicator shown for the request.
                    parent.setProgressVisible(false)
                    val context = fragment.requireContext()
                    // Only the first bank entry is used; a card of an unknown bank goes on with
                    // an empty bank name and logo.
                    val logoPath = data.firstOrNull()?.logoPath.orEmpty()
                    val cardBank = data.firstOrNull()?.cardBank.orEmpty()
                    // Spaces are stripped from the template's receiver id, e.g. "4149 4990 1234
                    // 5678" becomes "4149499012345678", before formatWithSpaces builds the
                    // displayed number.
                    val receiverNumberOnlyDigits = (fragment.template?.params as TemplateParams.P2PParams).receiverId.replace(" ", "")
                    val formattedReceiverNumber = BankUtils.run { receiverNumberOnlyDigits.formatWithSpaces() }
                    val profile = fragment.profile
                    // Without a profile no logo is looked up and the payment carries a null logo
                    // URL.
                    val logoUrl = if (profile != null) {
                        // The card's first digit selects the payment system logo
                        val logo = profile.mpsLogos.firstOrNull { mpsLogo ->
                            val startNumber = mpsLogo.startNumber
                            val receiverNumberOnlyDigits2 = (fragment.template?.params as TemplateParams.P2PParams).receiverId.replace(" ", "")
                            // The receiver digits are rebuilt for each logo checked. Only the
                            // first character of the formatted number is parsed, so "4149 ..."
                            // gives 4 and picks the first logo whose startNumber is 4. A logo with
                            // a null startNumber never matches.
                            val receiverDigit = BankUtils.run { receiverNumberOnlyDigits2.formatWithSpaces() }.take(1).toInt()
                            startNumber != null && startNumber == receiverDigit
                        }
                        logo?.logoURL
                    } else {
                        null
                    }
                    val payment = P2pItem.Payment.CardNumber(cardBank, logoPath, formattedReceiverNumber, logoUrl)
                    // The sender picker is opened through the fragment's startActivityLauncher
                    // rather than startActivity, with the payment and the current template.
                    fragment.startActivityLauncher.launch(P2pSelectSenderActivity.newIntentWithBundle(context, payment, fragment.template))
                }
                if (resource.status == Result.Status.ERROR) {
                    val error = resource.error!!
                    val parent = fragment.parentFragment as MainFragmentHost
                    parent.setProgressVisible(false)
                    (fragment.parentFragment as MainFragmentHost).showErrorWithDesign(error, fragment.design)
                    val homeCardsAdapter = fragment.cardsAdapter
                    if (homeCardsAdapter != null) {
                        // After an error the templates list is expanded and the whole adapter
                        // redrawn; if no adapter exists yet this step is skipped.
                        homeCardsAdapter.isTemplatesExpanded = true
                        homeCardsAdapter.notifyDataSetChanged()
                    }
                }
                return Unit
            }
            9 -> {
                // A null action leaves the map as it is.
                val action = p1 as String?
                if (action != null) {
                    val fragment = target as MapFragment
                    when (action) {
                        "branches_inclusive" -> {
                            val mMap = fragment.googleMap
                            // Each filter clears the map first when it exists, so the chosen
                            // markers replace those of the previous choice instead of piling up;
                            // markers are still added when the map is null.
                            if (mMap != null) {
                                mMap.clear()
                            }
                            // Only branches flagged inclusive are drawn, and ATMs are left off.
                            val filtered = ArrayList<Branches>()
                            for (branch in fragment.branches) {
                                if (branch.isInclusive) {
                                    filtered.add(branch)
                                }
                            }
                            fragment.addBranchMarkers(filtered)
                        }
                        "branches" -> {
                            val mMap = fragment.googleMap
                            if (mMap != null) {
                                mMap.clear()
                            }
                            fragment.addBranchMarkers(fragment.branches)
                        }
                        "all" -> {
                            val mMap = fragment.googleMap
                            if (mMap != null) {
                                mMap.clear()
                            }
                            // "all" adds ATMs and then branches; an action string matching no case
                            // changes nothing.
                            fragment.addAtmMarkers(fragment.atms)
                            fragment.addBranchMarkers(fragment.branches)
                        }
                        "atms" -> {
                            val mMap = fragment.googleMap
                            if (mMap != null) {
                                mMap.clear()
                            }
                            fragment.addAtmMarkers(fragment.atms)
                        }
                    }
                }
                return Unit
            }
            11 -> {
                val resource = p1 as Result<Design>
                val fragment = target as MetersInputFragment
                if (resource.status == Result.Status.SUCCESS) {
                    val data = resource.data!!
                    fragment.design = data
                    val binding = fragment.requireBinding()
                    val backgroundUrl = data.screens?.otherPayMain?.background
                    val ivHeaderBackground = binding.ivHeaderBackground
                    // The header background is loaded from the design's URL, which is null when
                    // screens or otherPayMain is missing.
                    ImageLoader.load(ivHeaderBackground, backgroundUrl)
                    val code = fragment.category?.code
                    // The header drawable defaults to the generic one and is overridden for four
                    // category codes; a null or other code keeps the default, e.g. "CHARITY" picks
                    // the charity drawable.
                    var headerResId = R.drawable.background_payments_other_middle
                    when (code) {
                        "BANK" -> headerResId = R.drawable.background_home_other_payments_bank_middle
                        "INTERNET-TV" -> headerResId = R.drawable.background_payments_internet_middle
                        "COMMUNAL" -> headerResId = R.drawable.background_home_other_payments_utility_enter
                        "CHARITY" -> headerResId = R.drawable.background_payments_charity_middle
                    }
                    ivHeaderBackground.setImageResource(headerResId)
                    val buttonCornerRadius = data.buttonCornerRadius
                    // Corners are reshaped only when the design gives a radius: the icon's left
                    // corners and the header's right corners use it, and the button gets it cut to
                    // an Int.
                    if (buttonCornerRadius != null) {
                        val cornerRadius = MiscUtils.scaleByDensity(fragment.resources, buttonCornerRadius.toFloat())
                        val iconShapeBuilder = ShapeAppearanceModel.Builder()
                        iconShapeBuilder.setTopLeftCornerSize(cornerRadius)
                        iconShapeBuilder.setBottomLeftCornerSize(cornerRadius)
                        binding.ivIcon.setShapeAppearanceModel(iconShapeBuilder.build())
                        val headerShapeBuilder = ShapeAppearanceModel.Builder()
                        headerShapeBuilder.setTopRightCornerSize(cornerRadius)
                        headerShapeBuilder.setBottomRightCornerSize(cornerRadius)
                        val shapeAppearanceModel2 = headerShapeBuilder.build()
                        ivHeaderBackground.setShapeAppearanceModel(shapeAppearanceModel2)
                        ivHeaderBackground.setShapeAppearanceModel(shapeAppearanceModel2)
                        binding.btnNext.setCornerRadius(cornerRadius.toInt())
                    }
                    // Products are loaded and shown on error as well, so a failed design request
                    // still fills the list; only the styling is skipped.
                    fragment.viewModel.loadProducts(fragment.checkData.products)
                    fragment.showProducts(fragment.checkData.products)
                }
                if (resource.status == Result.Status.ERROR) {
                    resource.error
                    fragment.viewModel.loadProducts(fragment.checkData.products)
                    fragment.showProducts(fragment.checkData.products)
                }
                return Unit
            }
            15 -> {
                val docUrl = p1 as Bundle
                val name = target as String?
                if (name != null) {
                    // The target string is the document URL; a null one leaves the Bundle without
                    // a docUrl entry.
                    docUrl.putString("docUrl", name)
                }
                return Unit
            }
            16 -> {
                val domain = p1 as String
                val binding = target as PersonalInfoFormBinding
                val etInput = binding.etInput
                if (etInput.text.toString().length == 0) {
                    etInput.setText("@$domain")
                } else if (StringUtils3.containsChar(etInput.text.toString(), '@', true)) {
                    etInput.setText(etInput.text.toString().replaceAfter('@', domain))
                } else {
                    etInput.setText(etInput.text.toString() + "@" + domain)
                }
                // After setText the cursor is moved to the end, so typing continues after the
                // domain.
                etInput.setSelection(etInput.text.toString().length)
                return Unit
            }
            17 -> {
                val resource = p1 as Result<Unit>
                // Only errors are acted on here; success and loading need nothing from this
                // screen.
                if (resource.status == Result.Status.ERROR) {
                    val error = resource.error!!
                    val fragment = target as RePayCreditFragment
                    fragment.handleError(error)
                }
                return Unit
            }
            18 -> {
                // The callback argument is only cast, not used; each back press pops one entry
                // from the hosting activity's fragment back stack.
                p1 as OnBackPressedCallback
                val fragment = target as QrScannerFragment
                fragment.requireActivity().supportFragmentManager.popBackStack()
                return Unit
            }
            19 -> {
                val resource = p1 as Result<GetListMessenger>
                if (resource.status == Result.Status.SUCCESS) {
                    val data = resource.data!!
                    val fragment = target as PdfDocsListCreditCardFragment
                    // The messenger list is replaced only on success; other statuses keep the
                    // previous list.
                    fragment.messengers = data.list
                }
                return Unit
            }
            21 -> {
                val p2pItem = p1 as P2pItem?
                val fragment = target as TransactionDetailsFragment
                val template = fragment.template
                // Only the two transfer operation types open the sender picker; a null template or
                // any other type does nothing. For those two types p2pItem must be non-null or the
                // !! throws.
                if (template != null) {
                    when (template.operationType) {
                        TemplateOperationType.CDB_IBANK_TRANSFER -> {
                            val context = fragment.requireContext()
                            fragment.startActivity(P2pSelectSenderActivity.newIntentWithBundle(context, p2pItem!!, template))
                        }
                        TemplateOperationType.CDB_IBANK_TRANSFER_P2P_IN -> {
                            val context2 = fragment.requireContext()
                            // Incoming P2P uses newIntent with a null last argument instead of the
                            // bundle variant used above.
                            fragment.startActivity(P2pSelectSenderActivity.newIntent(context2, p2pItem!!, template, null))
                        }
                        else -> {}
                    }
                }
                return Unit
            }
            22 -> {
                val amount = p1 as Double?
                val fragment = target as UtilityPayFragment
                // A null amount leaves the field editable for the user. A known amount is written
                // with Double.toString, e.g. 120.0 shows "120.0", and the field is then locked.
                if (amount == null) {
                    val etAmount1 = fragment.binding.etAmount
                    etAmount1.setEnabled(true)
                    etAmount1.setFocusable(true)
                } else {
                    val etAmount2 = fragment.binding.etAmount
                    etAmount2.setText(amount.toString())
                    etAmount2.setEnabled(false)
                    etAmount2.setFocusable(false)
                }
                return Unit
            }
            23 -> {
                val resource = p1 as Result<OnboardingProgress>
                if (resource.status == Result.Status.SUCCESS) {
                    val progress = resource.data!!
                    val fragment = target as HostFragment
                    val binding = fragment.binding
                    val inflater = fragment.layoutInflater
                    val llProgressContainer = binding.llProgressContainer
                    val tvProgressTitle = binding.tvProgressTitle
                    // Step and design come from the fragment arguments; when they are missing both
                    // are null, and bindProgress gets whatever parseColorOrNull returns for a
                    // missing or unparsable base color.
                    val step = fragment.arguments?.getString("EXTRA_STEP")
                    val designInfo = fragment.arguments?.getParcelable<DesignInfo>("EXTRA_DESIGN_INFO")
                    val baseColor = designInfo?.baseColor
                    val resolvedColor = BankUtils.parseColorOrNull(baseColor)
                    OnboardingProgressView.bindProgress(inflater, llProgressContainer, tvProgressTitle, step, progress, resolvedColor)
                }
                return Unit
            }
            24 -> {
                val city = p1 as AvailableCitiesList
                val fragment = target as WarehouseSearchCityFragment
                // Unlike every other branch, this one returns the fragment handler's own result
                // instead of Unit.
                return fragment.onAvailableCitiesLoaded(city)
            }
            else -> {
                // Any kind not matched above lands here and needs a non-null Boolean, which sets
                // whether the deposit balance is hidden.
                val isHidden = p1 as Boolean
                val fragment = target as EarlyTerminationDepositFragment
                fragment.balanceHidden = isHidden
                return Unit
            }
        }
    }
}
