package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.updateLayoutParams
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCardPdfFragment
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
     * Each branch casts both target and p1 to the types that kind expects, so a kind paired with
     * the wrong target or argument type throws ClassCastException here rather than failing
     * silently.
     */
    override fun invoke(p1: Any?): Any? {
        // Kinds 0 to 24 are matched explicitly and every other value falls through to the
        // early-termination deposit handler, so a new kind must be added as its own branch or it
        // will be routed there.
        when (kind) {
            0 -> {
                (p1 as Bundle).putParcelable("EXTRA_SHARED_EVENT", target as Parcelable?)
                return Unit
            }
            2 -> {
                val resource = p1 as Result<CashCreditScreen>
                val activity = target as CashCreditActivity
                // The three status checks are independent ifs, so a result whose status is none of
                // these values leaves the loading state untouched.
                if (resource.status == Result.Status.LOADING) {
                    resource.data
                    activity.setProgressVisible(true)
                }
                if (resource.status == Result.Status.SUCCESS) {
                    // The screen is shown before loading is cleared; data is asserted non-null, so
                    // a SUCCESS result without data throws.
                    activity.openScreen(resource.data!!)
                    activity.setProgressVisible(false)
                }
                if (resource.status == Result.Status.ERROR) {
                    // The loading flag is cleared before the error is shown, so the error display
                    // is never covered by the progress state.
                    val error = resource.error!!
                    activity.setProgressVisible(false)
                    activity.handleErrors(error)
                }
                return Unit
            }
            4 -> {
                val resource = p1 as Result<Design>
                val fragment = target as ConfirmDocumentPhotoFragment2
                if (resource.status == Result.Status.SUCCESS) {
                    val data = resource.data!!
                    val buttonColor = data.buttonColor
                    val baseColor = data.baseColor
                    val buttonCornerRadius = data.buttonCornerRadius
                    val type = data.type
                    // The design type is upper-cased with Locale.ROOT so the result does not
                    // depend on the device language; a null type stays null.
                    val upperCase = type?.uppercase(Locale.ROOT)
                    val designInfo = DesignInfo(type = upperCase, buttonBackgroundColor = buttonColor, buttonCornerRadius = buttonCornerRadius, baseColor = baseColor)
                    fragment.applyDesign(designInfo)
                }
                return Unit
            }
            5 -> {
                val resource = p1 as Result<Design>
                val fragment = target as PersonalInfoEditTextFormFragment
                if (resource.status == Result.Status.SUCCESS) {
                    val data = resource.data!!
                    fragment.design = data
                    // The binding is required here, so this callback must only run while the
                    // fragment's view exists.
                    val binding = fragment.binding
                    val color = GraphicsUtils.parseButtonColor(data, BankUtils.Companion)
                    // When the design has no parsable button colour the button keeps its current
                    // tint.
                    if (color != null) {
                        val intValue = color.toInt()
                        binding.btnNext.setBackgroundTintList(ColorStateList.valueOf(intValue))
                    }
                    val buttonCornerRadius = data.buttonCornerRadius
                    if (buttonCornerRadius != null) {
                        // The corner radius from the design is in density-independent units and is
                        // scaled to pixels before being applied.
                        binding.btnNext.setCornerRadius(MiscUtils.scaleByDensity(fragment.resources, buttonCornerRadius.toFloat()).toInt())
                    }
                    val arguments = fragment.arguments
                    val form = arguments?.getParcelable<Form>(PersonalInfoEditTextFormFragment.extraForm)
                    // Without a form in the arguments only the button styling is applied and the
                    // input is left unconfigured.
                    if (form != null) {
                        val binding2 = fragment.binding
                        binding2.ivBack.setOnClickListener(BackClickListener(fragment))
                        val etInput = binding2.etInput
                        FragmentNavigator.showKeyboard(fragment.requireActivity(), etInput)
                        binding2.tvTitle.setText(form.title)
                        val description = form.description
                        // A description that is present but blank is treated like a missing one
                        // and hides the view.
                        if (description != null && !StringUtils3.isBlank(description)) {
                            binding2.tvDescription.show()
                            binding2.tvDescription.setText(form.description)
                        } else {
                            binding2.tvDescription.hide()
                        }
                        when (form.id) {
                            "additional_income", "main_income" -> {
                                // Income fields wrap their content width, so the minimum width
                                // below keeps an empty field tappable.
                                etInput.updateLayoutParams<ViewGroup.LayoutParams> { width = -2 }
                                etInput.setMinWidth(MiscUtils.scaleByDensity(etInput.resources, 10.0f).toInt())
                                etInput.addTextChangedListener(AmountTextWatcher(binding2, fragment, etInput))
                                // Input type 8194 is the numeric class combined with the decimal
                                // flag, allowing a fractional amount.
                                etInput.setInputType(8194)
                                binding2.tvCurrency.show()
                            }
                            "date_start_in_company" -> {
                                etInput.addTextChangedListener(FormTextWatcher(2, binding2, fragment))
                                binding2.tvPattern.show()
                                binding2.tvPattern.setText("ДД.ММ.РРРР")
                                // Gravity 8388611 is start alignment, so the date text sits at the
                                // leading edge in both layout directions.
                                etInput.setGravity(8388611)
                                // Ten characters is exactly the length of the DD.MM.YYYY pattern
                                // shown above, for example 01.02.2020.
                                etInput.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(10)))
                                etInput.setInputType(2)
                                binding2.clInputContainer.updateLayoutParams<ViewGroup.LayoutParams> { width = -2 }
                            }
                            "total_exp" -> {
                                etInput.addTextChangedListener(FieldTextWatcher(2, binding2, fragment))
                                binding2.tvPatternDescription.show()
                                binding2.tvPatternDescription.setText(fragment.getString(R.string.years))
                                etInput.setInputType(2)
                                // Experience is limited to two digits, so at most 99 years can be
                                // typed.
                                etInput.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(2)))
                            }
                            "company_name" -> {
                                etInput.addTextChangedListener(EntryTextWatcher(1, binding2, fragment))
                                val defaultValue = form.defaultValue
                                if (defaultValue != null) {
                                    etInput.setText(defaultValue)
                                    // The cursor is moved to the end of the prefilled company name
                                    // so typing appends to it.
                                    etInput.setSelection(etInput.text.toString().length)
                                }
                            }
                            else -> {
                                etInput.addTextChangedListener(InputTextWatcher(1, binding2, fragment))
                            }
                        }
                        val btnNext = binding2.btnNext
                        // A field that already has text enables Next immediately; an empty field
                        // enables it only when the form is not required, including when required
                        // is null.
                        if (etInput.text.toString().length > 0) {
                            fragment.applyButtonState(true, btnNext, color = BankUtils.parseColorOrNull(fragment.design?.buttonColor))
                        } else {
                            val enabled = form.required != true
                            fragment.applyButtonState(enabled, btnNext, color = BankUtils.parseColorOrNull(fragment.design?.buttonColor))
                        }
                        val arguments2 = fragment.arguments
                        if (arguments2 != null) {
                            val fieldValue = arguments2.getParcelable<Auto>("AUTO_VALUE")?.fieldValue
                            if (fieldValue != null) {
                                // An automatically supplied value overrides any text set above,
                                // and it is set after the watchers are attached, so they see this
                                // change.
                                etInput.setText(fieldValue)
                            }
                        }
                        // The click listener is attached last so it sees the fully configured
                        // field and form.
                        btnNext.setOnClickListener(NextClickListener(fragment, form, binding2))
                    }
                }
                return Unit
            }
            6 -> {
                val resource = p1 as Result<Unit>
                val fragment = target as ChangeDiyaAccountFragment
                if (resource.status == Result.Status.LOADING) {
                    resource.data
                    // The initialized flag is set while loading and cleared on success; on success
                    // the progress overlay is left as it is.
                    fragment.initialized = true
                    fragment.requireBinding().progressBinding.flProgress.show()
                }
                if (resource.status == Result.Status.SUCCESS) {
                    resource.data
                    fragment.initialized = false
                }
                if (resource.status == Result.Status.ERROR) {
                    val error = resource.error!!
                    // The progress overlay is hidden before the error is handled so error UI is
                    // not covered.
                    fragment.requireBinding().progressBinding.flProgress.hide()
                    fragment.handleError(error)
                }
                return Unit
            }
            7 -> {
                val resource = p1 as Result<GetListMessenger>
                if (resource.status == Result.Status.SUCCESS) {
                    val data = resource.data!!
                    val fragment = target as ChatFragment
                    fragment.messages = data.list
                }
                return Unit
            }
            8 -> {
                val resource = p1 as Result<List<BankInfo>>
                val fragment = target as MainScreenNewDesignFragment
                if (resource.status == Result.Status.SUCCESS) {
                    val data = resource.data!!
                    // The parent fragment is assumed to be MainFragment; any other parent throws
                    // on this cast.
                    val parent = fragment.parentFragment as MainFragmentHost
                    parent.setProgressVisible(false)
                    val context = fragment.requireContext()
                    // Only the first bank entry is used; an empty list makes this lookup fail.
                    val logoPath = data.first().logoPath
                    val cardBank = data.first().cardBank
                    // Spaces are stripped from the receiver number and then regrouped, so the
                    // displayed number has uniform spacing regardless of input.
                    val receiverNumberOnlyDigits = (fragment.template?.params as TemplateParams.P2PParams).receiverId.replace(" ", "")
                    val formattedReceiverNumber = BankUtils.run { receiverNumberOnlyDigits.formatWithSpaces() }
                    val profile = fragment.profile
                    val logoUrl = if (profile != null) {
                        // The card's first digit selects the payment system logo
                        val logo = profile.mpsLogos.firstOrNull { mpsLogo ->
                            val startNumber = mpsLogo.startNumber
                            // The receiver number is re-read and reformatted for every logo
                            // checked, so it must stay unchanged while the search runs.
                            val receiverNumberOnlyDigits2 = (fragment.template?.params as TemplateParams.P2PParams).receiverId.replace(" ", "")
                            val receiverDigit = BankUtils.run { receiverNumberOnlyDigits2.formatWithSpaces() }.take(1).toInt()
                            // A logo without a start number never matches, and when none match the
                            // payment carries a null logo URL.
                            startNumber != null && startNumber == receiverDigit
                        }
                        logo?.logoURL
                    } else {
                        null
                    }
                    val payment = P2pItem.Payment.CardNumber(cardBank, logoPath, formattedReceiverNumber, logoUrl)
                    // The template passed on is the same one whose P2P params supplied the
                    // receiver number.
                    fragment.startActivityLauncher.launch(P2pSelectSenderActivity.newIntentWithBundle(context, payment, fragment.template))
                }
                if (resource.status == Result.Status.ERROR) {
                    val error = resource.error!!
                    val parent = fragment.parentFragment as MainFragmentHost
                    parent.setProgressVisible(false)
                    (fragment.parentFragment as MainFragmentHost).showErrorWithDesign(error, fragment.design)
                    val homeCardsAdapter = fragment.cardsAdapter
                    if (homeCardsAdapter != null) {
                        // On failure the templates section is expanded and the whole adapter
                        // refreshed.
                        homeCardsAdapter.isTemplatesExpanded = true
                        homeCardsAdapter.notifyDataSetChanged()
                    }
                }
                return Unit
            }
            9 -> {
                val action = p1 as String?
                if (action != null) {
                    val fragment = target as MapFragment
                    when (action) {
                        "branches_inclusive" -> {
                            val mMap = fragment.googleMap
                            if (mMap != null) {
                                // Each action first clears the map, when present, so markers from
                                // the previous filter are not kept alongside the new set.
                                mMap.clear()
                            }
                            val filtered = ArrayList<Branches>()
                            for (branch in fragment.branches) {
                                // Only inclusive branches are kept for this filter; ATMs are not
                                // shown.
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
                            // For all, ATMs are added before branches, so branch markers are added
                            // last.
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
            10 -> {
                val resource = p1 as Result<CardInfoByGuId>
                val fragment = target as MarketingNotificationDetailsFragment
                if (resource.status == Result.Status.LOADING) {
                    resource.data
                    fragment.binding.progressLayout.flProgress.show()
                }
                if (resource.status == Result.Status.SUCCESS) {
                    val data = resource.data!!
                    // On success the card id is the plastic ID rendered as text; on error an empty
                    // id is set instead, so the details still proceed in both cases.
                    fragment.detailsViewModel.setCardId(data.plasticID.toString())
                }
                if (resource.status == Result.Status.ERROR) {
                    resource.error
                    fragment.detailsViewModel.setCardId("")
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
                    // The remote background is requested first and then a local drawable is set
                    // below, so the image seen depends on which completes last.
                    ImageLoader.load(ivHeaderBackground, backgroundUrl)
                    val code = fragment.category.value?.code
                    // Categories other than the four listed, including a null code, keep the
                    // generic middle background.
                    var headerResId = R.drawable.background_payments_other_middle
                    when (code) {
                        "BANK" -> headerResId = R.drawable.background_home_other_payments_bank_middle
                        "INTERNET-TV" -> headerResId = R.drawable.background_payments_internet_middle
                        "COMMUNAL" -> headerResId = R.drawable.background_home_other_payments_utility_enter
                        "CHARITY" -> headerResId = R.drawable.background_payments_charity_middle
                    }
                    ivHeaderBackground.setImageResource(headerResId)
                    val buttonCornerRadius = data.buttonCornerRadius
                    if (buttonCornerRadius != null) {
                        val cornerRadius = MiscUtils.scaleByDensity(fragment.resources, buttonCornerRadius.toFloat())
                        // The icon is rounded only on its left corners and the header only on its
                        // right, so together they read as one rounded shape.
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
                    // Products are shown whether the design loads or fails; only success applies
                    // the styling first.
                    fragment.viewModel.setProducts(fragment.checkData.products)
                    fragment.showProducts(fragment.checkData.products)
                }
                if (resource.status == Result.Status.ERROR) {
                    resource.error
                    fragment.viewModel.setProducts(fragment.checkData.products)
                    fragment.showProducts(fragment.checkData.products)
                }
                return Unit
            }
            12 -> {
                val isLoading = p1 as Boolean
                // Only a true value starts the loading indicator; false does nothing here.
                if (isLoading) {
                    val fragment = target as NewCardPdfFragment
                    fragment.promoViewModel.showLoading()
                }
                return Unit
            }
            13 -> {
                val resource = p1 as Result<CalculatorModelDomain>
                val fragment = target as CashbackDetailsFragment
                val binding = fragment.binding
                if (resource.status == Result.Status.LOADING) {
                    resource.data
                    binding.layoutProgress.flProgress.show()
                }
                if (resource.status == Result.Status.SUCCESS) {
                    val data = resource.data!!
                    binding.layoutProgress.flProgress.hide()
                    // An empty model list shows an information sheet instead of opening the
                    // calculator with nothing to show.
                    if (data.models.isEmpty()) {
                        val message = fragment.getString(R.string.deposits_new_empty_products_description)
                        val cornerRadius = fragment.design?.buttonCornerRadius
                        val designInfo = DesignInfo(buttonBackgroundColor = fragment.design?.buttonColor, buttonCornerRadius = fragment.design?.buttonCornerRadius)
                        fragment.showInfoSheet(designInfo = designInfo, cornerRadius = cornerRadius, message = message, onButtonClick = ActionFunction0(fragment, 11))
                    } else {
                        fragment.replaceWithLeftAnimation(DepositCalculatorFragment.newInstance(data, fragment.design))
                    }
                }
                if (resource.status == Result.Status.ERROR) {
                    val error = resource.error!!
                    binding.layoutProgress.flProgress.hide()
                    fragment.handleError(error)
                }
                return Unit
            }
            14 -> {
                val isHidden = p1 as Boolean
                val fragment = target as OpenedDepositReplenishFragment
                fragment.balanceHidden = isHidden
                val depositEvent = fragment.viewModel.depositEventLive.value
                if (depositEvent != null) {
                    val monetaryValues = depositEvent.monetaryValues
                    val currencyCode = monetaryValues?.currencyCode
                    // Exchange deposits always load replenishment sources in UAH; otherwise a
                    // missing currency code loads none.
                    if (depositEvent.isExchange) {
                        fragment.viewModel.loadReplenishmentSources("UAH")
                    } else if (currencyCode != null) {
                        fragment.viewModel.loadReplenishmentSources(currencyCode)
                    }
                    val binding = fragment.binding
                    val product = depositEvent.product
                    if (product?.typeCode == "I-SCARB") {
                        binding.ivIcon.setImageResource(R.drawable.background_products_savings_details)
                        val savingsDescription = fragment.getString(R.string.deposits_new_replenishment_savings_info)
                        binding.tvSavingsInfo.setText(savingsDescription)
                    }
                    val partEarlyTerminationItemEntity = depositEvent.partEarlyTerminationItemEntity
                    // An active partial early termination forces the savings icon even for
                    // non-savings products.
                    if (partEarlyTerminationItemEntity != null && partEarlyTerminationItemEntity.isActive == 1) {
                        binding.ivIcon.setImageResource(R.drawable.background_products_savings_details)
                    }
                    fragment.showCoins = depositEvent.isShowCoins
                    // A missing currency code yields the symbol for an empty code.
                    fragment.currencySymbol = BankUtils.currencySymbol(currencyCode ?: "")
                    val depositName = depositEvent.product?.typeName ?: ""
                    fragment.depositName = depositName
                    binding.tvDepositName.setText(depositName)
                    val tvDepositDescription = binding.tvDepositDescription
                    // A pending deposit shows its start amount; any other status shows the
                    // remaining amount, with 0 when values are missing.
                    val monetaryAmount: Number = if (!depositEvent.isStatusPending()) {
                        depositEvent.monetaryValues?.restAmount ?: 0
                    } else {
                        depositEvent.monetaryValues?.startAmount ?: 0
                    }
                    tvDepositDescription.setAmountText(monetaryAmount, fragment.currencySymbol, fragment.showCoins, false)
                    val interestRate = fragment.getString(R.string.deposits_up_to_interest_savings_rate, depositEvent.monetaryValues?.percentRate.toString())
                    binding.tvInterestRate.setText(interestRate)
                    val replenishmentItem = depositEvent.replenishmentItem
                    val formattedMax = if (replenishmentItem != null) {
                        val replenishAmount = replenishmentItem.restAmount
                        // The maximum shown is the headroom left, for example a maximum of 10000
                        // with 3000 already paid gives 7000.
                        depositEvent.replenishmentItem?.let { AmountFormatter.format(it.maximumAmount - replenishAmount, depositEvent.isShowCoins) }
                    } else {
                        null
                    }
                    val isActive = depositEvent.isStatusActive()
                    val tvDepositMaxAmount = binding.tvDepositMaxAmount
                    val tvDepositMinAmount = binding.tvDepositMinAmount
                    val etAmount = binding.etAmount
                    // Active deposits prefill and allow the minimum amount; pending ones show the
                    // fixed start amount and lock the field.
                    if (isActive) {
                        fragment.viewModel.amount = depositEvent.replenishmentItem?.minimumAmount
                        depositEvent.replenishmentItem?.minimumAmount
                        tvDepositMinAmount.setText(fragment.getString(R.string.deposits_min_amount, "${depositEvent.replenishmentItem?.let { AmountFormatter.format(it.minimumAmount, true) }} ${fragment.currencySymbol}"))
                        tvDepositMaxAmount.setText(fragment.getString(R.string.deposits_max_amount, "$formattedMax ${fragment.currencySymbol}"))
                        etAmount.setText(depositEvent.replenishmentItem?.let { AmountFormatter.format(it.minimumAmount, true) })
                    } else if (depositEvent.isStatusPending()) {
                        tvDepositMinAmount.hide()
                        tvDepositMaxAmount.hide()
                        val tvEquivalent = binding.tvEquivalent
                        if (depositEvent.isExchange) {
                            tvEquivalent.show()
                            val currentPrice = fragment.viewModel.balance
                            // The UAH equivalent is the start amount times the current price, for
                            // example 100 at 41.5 gives 4150.
                            val equivalentAmount = depositEvent.monetaryValues?.let { AmountFormatter.formatRounded(it.startAmount * currentPrice) }
                            tvEquivalent.setText(fragment.getString(R.string.deposit_equivalent_amount, equivalentAmount?.let { AmountFormatter.format(it.toDouble(), fragment.showCoins) } + " " + BankUtils.currencySymbol("UAH"), AmountFormatter.formatRounded(currentPrice)))
                        } else {
                            tvEquivalent.hide()
                        }
                        fragment.viewModel.amount = depositEvent.monetaryValues?.startAmount
                        depositEvent.monetaryValues?.startAmount
                        val formatical = depositEvent.monetaryValues?.let { AmountFormatter.format(it.startAmount, true) }
                        etAmount.setText(formatical)
                        etAmount.disableInput()
                    }
                    binding.tvCurrency.setText(fragment.currencySymbol)
                }
                return Unit
            }
            15 -> {
                val docUrl = p1 as Bundle
                val name = target as String?
                if (name != null) {
                    docUrl.putString("docUrl", name)
                }
                return Unit
            }
            16 -> {
                val domain = p1 as String
                val binding = target as PersonalInfoFormBinding
                val etInput = binding.etInput
                // An empty field becomes just the at sign and domain, for example "@mail.com", so
                // the user types the local part before it.
                if (etInput.text.toString().length == 0) {
                    etInput.setText("@$domain")
                } else if (StringUtils3.containsChar(etInput.text.toString(), '@', true)) {
                    etInput.setText(etInput.text.toString().replaceAfter('@', domain))
                } else {
                    etInput.setText(etInput.text.toString() + "@" + domain)
                }
                // The cursor goes to the end after each domain change so further typing continues
                // after it.
                etInput.setSelection(etInput.text.toString().length)
                return Unit
            }
            17 -> {
                val resource = p1 as Result<Unit>
                if (resource.status == Result.Status.ERROR) {
                    val error = resource.error!!
                    val fragment = target as RePayCreditFragment
                    fragment.handleError(error)
                }
                return Unit
            }
            18 -> {
                // The callback argument is only type-checked; back navigation pops the activity's
                // back stack instead.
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
                    fragment.messengers = data.list
                }
                return Unit
            }
            21 -> {
                val p2pItem = p1 as P2pItem?
                val fragment = target as TransactionDetailsFragment
                val template = fragment.template
                if (template != null) {
                    when (template.operationType) {
                        TemplateOperationType.CDB_IBANK_TRANSFER -> {
                            val context = fragment.requireContext()
                            // Each transfer type uses its own intent builder; other operation
                            // types start nothing, and a null item throws for these two types.
                            fragment.startActivity(P2pSelectSenderActivity.newIntentWithBundle(context, p2pItem!!, template))
                        }
                        TemplateOperationType.CDB_IBANK_TRANSFER_P2P_IN -> {
                            val context2 = fragment.requireContext()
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
                // A null amount leaves the field editable; a known amount is filled in and locked.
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
                    val binding = fragment.requireBinding()
                    val inflater = fragment.layoutInflater
                    val llProgressContainer = binding.llProgressContainer
                    val tvProgressTitle = binding.tvProgressTitle
                    val step = fragment.arguments?.getString("EXTRA_STEP")
                    val designInfo = fragment.arguments?.getParcelable<DesignInfo>("EXTRA_DESIGN_INFO")
                    val baseColor = designInfo?.baseColor
                    val resolvedColor = BankUtils.parseColorOrNull(baseColor)
                    // The progress view is tinted from the design passed in the arguments, or left
                    // untinted when it has no parsable base colour.
                    OnboardingProgressView.bindProgress(inflater, llProgressContainer, tvProgressTitle, step, progress, resolvedColor)
                }
                return Unit
            }
            24 -> {
                val city = p1 as AvailableCitiesList
                val fragment = target as WarehouseSearchCityFragment
                // This branch returns the fragment handler's result rather than Unit.
                return fragment.onAvailableCitiesLoaded(city)
            }
            else -> {
                val isHidden = p1 as Boolean
                val fragment = target as EarlyTerminationDepositFragment
                fragment.balanceHidden = isHidden
                return Unit
            }
        }
    }
}
