/*
 * Shows a pager of card tariffs, lets the user pick one and asks the view model to open it, with
 * an optional email for the conditions and a CRS answer. Tariffs come either from a TariffsData
 * passed in the arguments or from currencyViewModel.loadTariffs. onTariffsResponse filters and
 * sorts them and fills the pager. Each page change calls selectTariff, which stores selectedTariff
 * and sets the open button. Observers are registered in onViewCreated before any data is
 * requested, so results of the open request, loading state and errors all reach the screen through
 * LiveData. handleError turns each domain error into an error screen, a dialog or the base
 * handling.
 */
@file:OptIn(KoinInternalApi::class)

package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard

import com.bank.NavigationHelper
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.bank.BaseFragment2
import com.bank.CardsPagerAdapter
import com.bank.BankUtils
import com.bank.DesignViewModel
import com.bank.ErrorScreenType
import com.bank.FragmentNewCurrencyAccountNewDesignBinding
import com.bank.NewCurrencyAccountViewModel
import com.bank.creditdnepr.ui_new_design.reidentification.ErrorReidentificationFragment
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.notification.NotificationActionButton
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.triffs.Tariffs
import com.bank.domain.model.triffs.TariffsData
import com.bank.hide
import com.bank.loadImage
import com.bank.show
import com.bank.replaceWithLeftAnimation
import com.bank.viewBinding
import com.google.android.material.card.MaterialCardView
import com.rebbix.telviro.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.annotation.KoinInternalApi

/**
 * Card-opening screen; layout, toolbar margin and error dialogs come from BaseFragment2, which
 * calls the overridden setNextButtonText, setToolbarTopMargin and handleError.
 */
class NewCurrencyAccountFragment :
    BaseFragment2(R.layout.fragment_new_currency_account_new_design) {

    /**
     * ownerProducer returns this fragment, so the view model lives as long as the fragment; Koin
     * builds it from the fragment's Koin scope.
     */
    private val currencyViewModel: NewCurrencyAccountViewModel by run {
        val scope = getKoinScope()
        viewModels<NewCurrencyAccountViewModel>(
            ownerProducer = { this },
            factoryProducer = {
                KoinViewModelFactory(NewCurrencyAccountViewModel::class, scope, null, null)
            }
        )
    }

    /**
     * Scoped like currencyViewModel; it supplies the Design whose button color and corner radius
     * style buttons and dialogs.
     */
    private val designViewModel: DesignViewModel by run {
        val scope = getKoinScope()
        viewModels<DesignViewModel>(
            ownerProducer = { this },
            factoryProducer = {
                KoinViewModelFactory(DesignViewModel::class, scope, null, null)
            }
        )
    }

    val binding: FragmentNewCurrencyAccountNewDesignBinding by viewBinding(
        FragmentNewCurrencyAccountNewDesignBinding::bind
    )

    /**
     * Null until designViewModel.design emits, so dialogs and button colors built before then get
     * null design values.
     */
    var design: Design? = null
    private var selectedTariff: Tariffs? = null
    private var diyaButtonText: String? = null
    private var diyaCardOpened: Boolean = false
    private var currencyBrief: String = ""
    private var productInfo: String? = null
    var email: String? = null
    /**
     * Read from the arguments on each access; when set, the pager shows only the tariff with this
     * model code.
     */
    private val tariffModelCodeArg: String? get() = arguments?.getString(Factory.EXTRA_TARIFF_MODEL_CODE)

    /**
     * Tariffs shown in the pager, in pager order; onPageSelected indexes into it by position.
     */
    private var products: List<Tariffs> = listOf()
    /**
     * Every tariff from the response, disabled ones included, sorted by order; used to look up
     * tariffModelCodeArg.
     */
    private var allTariffs: List<Tariffs> = listOf()
    private var deepLinkOpened: Boolean = false

    /**
     * A new adapter is created on each tariffs response, replacing any earlier one.
     */
    private var cardsPagerAdapter: CardsPagerAdapter? = null

    /**
     * Registered as a property so it exists before the fragment starts, as the Activity Result API
     * requires; whatever the result, tariffs are reloaded for the screen code in the arguments.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { currencyViewModel.loadTariffs(arguments?.getString(Factory.EXTRA_SCREEN_CODE)) }

    companion object Factory {
        fun createDefaultArguments(): Bundle = newDefaultInstance()

        /** Default arguments plus tariffs already loaded, which the screen shows without a request. */
        fun createArguments(tariffsData: TariffsData): Bundle = newDefaultInstance().apply {
            putParcelable(EXTRA_TARRIFS_DATA, tariffsData)
        }

        const val EXTRA_SCREEN_CODE = "screenCode"
        const val EXTRA_TARRIFS_DATA = "EXTRA_TARRIFS_DATA"
        const val EXTRA_TARIFF_MODEL_CODE = "EXTRA_TARIFF_MODEL_CODE"
        const val EXTRA_IS_OPEN_FOR_DIYA_E_ACCOUNTS_DEEP_LINK = "EXTRA_IS_OPEN_FOR_DIYA_E_ACCOUNTS_DEEP_LINK"
        const val EXTRA_DIYA_SERVICE_CODE = "EXTRA_DIYA_SERVICE_CODE"
        const val EXTRA_DIYA_APP_ID = "EXTRA_DIYA_APP_ID"
        const val EXTRA_DEFAULT_CREDIT_AMOUNT = "EXTRA_DEFAULT_CREDIT_AMOUNT"
        const val EXTRA_IS_DIYA_CARD_BY_DEEP_LINK = "EXTRA_IS_DIYA_CARD_BY_DEEP_LINK"

        /**
         * Arguments with every optional value empty and both flags false.
         */
        fun newDefaultInstance() = newInstance(
            tariffModelCode = null,
            diyaServiceCode = null,
            diyaAppId = null,
            isOpenForDiyaEAccountsDeepLink = false,
            defaultCreditAmount = null,
            isDiyaCardByDeepLink = false
        )

        /**
         * Builds the argument bundle; nullable strings are stored as they come, so a null
         * tariffModelCode leaves tariffModelCodeArg null.
         */
        fun newInstance(
            tariffModelCode: String? = null,
            diyaServiceCode: String?,
            diyaAppId: String?,
            isOpenForDiyaEAccountsDeepLink: Boolean = false,
            defaultCreditAmount: String?,
            isDiyaCardByDeepLink: Boolean
        ): Bundle = Bundle().apply {
            // Every bundle built here carries this screen code, which loadTariffs receives in
            // onViewCreated and in the launcher callback.
            putString(EXTRA_SCREEN_CODE, "M_NEWACCOUNT")
            putString(EXTRA_TARIFF_MODEL_CODE, tariffModelCode)
            putBoolean(EXTRA_IS_OPEN_FOR_DIYA_E_ACCOUNTS_DEEP_LINK, isOpenForDiyaEAccountsDeepLink)
            putBoolean(EXTRA_IS_DIYA_CARD_BY_DEEP_LINK, isDiyaCardByDeepLink)
            putString(EXTRA_DIYA_SERVICE_CODE, diyaServiceCode)
            putString(EXTRA_DIYA_APP_ID, diyaAppId)
            putString(EXTRA_DEFAULT_CREDIT_AMOUNT, defaultCreditAmount)
        }
    }

    /**
     * Fills the screen's fixed texts from string resources.
     */
    override fun setNextButtonText() {
        with(binding) {
            tvTitle.text = getString(R.string.select_card_title)
            btnOpenCard.text = getString(R.string.open_new_card_button_text)

            tvCheckBoxTitle.text = getString(R.string.deposit_product_conditions_not_send_to_main)
            tvCheckBoxDescription.text = getString(R.string.deposit_product_conditions_not_send_to_main_description)

            tvMailTitle.text = getString(R.string.deposit_enter_email_title)

            tvCRSCheckBoxTitle.text = getString(R.string.crs_resident_question)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            ivBack.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            // Each page change makes the tariff at that position the selected one; getOrNull
            // passes null for a position past the end, and selectTariff then keeps the button as
            // it is.
            vpCards.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    selectTariff(products.getOrNull(position))
                }
            }
            )

            // With no selected tariff the tap does nothing.
            btnOpenCard.setOnClickListener {
                val selectedTariff = this@NewCurrencyAccountFragment.selectedTariff
                if (selectedTariff != null) {
                    // No email is sent when the user chose not to get the conditions by mail.
                    currencyViewModel.openCurrencyCard(
                        tariffModelCode = selectedTariff.tariffModelCode,
                        email = if (cbAgree.isChecked) null else email,
                        crsNoresident = cbCRSCheckBox.isChecked
                    )
                }
            }

            // Hiding the email block keeps the typed email in the email field; the open call
            // ignores it while the box is checked.
            cbAgree.setOnCheckedChangeListener { _, isChecked ->
                mcvEmailBlock.isVisible = !isChecked
            }

            // Kept in a field so the open call can read the latest text without touching the view.
            etEmail.doAfterTextChanged { text ->
                email = text?.toString()
            }

            rootMotion.setTransitionListener(
                object : MotionLayout.TransitionListener {
                    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) = Unit

                    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                        // Only exact end values change the alpha; at progress 0.5 the name keeps
                        // whatever alpha it last had.
                        when (progress) {
                            0f -> {
                                tvCardName.alpha = 1f
                            }
                            1f -> {
                                tvCardName.alpha = 0f
                            }
                        }
                    }

                    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) = Unit

                    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) = Unit
                }
            )
        }
        // Observers are attached before tariffs are requested, so no response or error is missed.
        designViewModel.design.observe(viewLifecycleOwner, ::onDesign)
        currencyViewModel.tariffError.observe(viewLifecycleOwner, ::onTariffError)
        currencyViewModel.tariffsResponse.observe(viewLifecycleOwner, ::onTariffsResponse)
        currencyViewModel.onOpenNewCurrencyAccountEvent.observe(viewLifecycleOwner, ::onOpenNewCurrencyAccountEvent)
        currencyViewModel.openingAccount.observe(viewLifecycleOwner, ::onOpeningAccount)
        currencyViewModel.openCardError.observe(viewLifecycleOwner, ::handleError)

        // Starts the design stream that feeds onDesign.
        designViewModel.subscribeDesignRoom()

        // Tariffs passed in the arguments skip the network request and go straight to
        // onTariffsResponse.
        val tariffsData = arguments?.getParcelable<TariffsData>(Factory.EXTRA_TARRIFS_DATA)
        if (tariffsData == null) {
            currencyViewModel.loadTariffs(arguments?.getString(Factory.EXTRA_SCREEN_CODE))
        } else {
            onTariffsResponse(tariffsData)
        }
    }

    private fun onDesign(design: Design?) {
        this.design = design
    }

    /**
     * When the answer must be given again, the CRS box is unchecked.
     */
    private fun onRepeatAnswerNeeded(isNeed: Boolean) {
        if (isNeed) {
            binding.cbCRSCheckBox.isChecked = false
        }
    }

    /**
     * Starts the given intent; its result triggers a tariff reload through launcher.
     */
    private fun onNeedCodeConfirmLiveData(intent: Intent) {
        launcher.launch(intent)
    }

    private fun onTariffError(error: Result.Error) {
        handleError(error)
    }

    private fun onTariffsResponse(tariffsData: TariffsData) {
        // An empty button text leaves the previous value in place.
        if (tariffsData.diyaCardButtonText.isNotEmpty()) {
            diyaButtonText = tariffsData.diyaCardButtonText
        }
        diyaCardOpened = tariffsData.diyaCardOpened
        // prepare tariffs, allTariffs - all, products - with unique bin && active, or only the requested model code
        allTariffs = tariffsData.models.sortedBy { it.order }
        // Drops disabled tariffs, then keeps one tariff per card BIN; distinctBy keeps the first
        // in response order, before sorting. Example: A(order 2, bin X), B(order 1, bin X,
        // disabled), C(order 3, bin X) leaves B out and keeps A, so products is [A].
        val tariffsUniqueBin = tariffsData.models.filter {
            !it.isDisabled
        }.distinctBy {
            it.cardBin
        }
        products = tariffsUniqueBin.sortedBy { it.order }

        // A requested model code overrides the filtered list and is searched in allTariffs, so it
        // may match a disabled tariff.
        if (tariffModelCodeArg != null) {
            val tariff = allTariffs.firstOrNull { it.tariffModelCode == tariffModelCodeArg }
            if (tariff == null) {
                // The dialog text depends on which model code was missing; an unknown code gets
                // the generic not-found text.
                val message = when (tariffModelCodeArg) {
                    "TAR_MIU_CARD_UAH" -> getString(R.string.pending_mui_card_issue)
                    "TAR_DIIA_VA_CARD_UAH", "TAR_DIIA_SCHOOL_CARD_UAH", "TAR_DIIA_E-BOOK_CARD_UAH", "TAR_DIIA_RBO_CARD_UAH" ->
                        getString(R.string.pending_diya_card_issue)
                    "DIGIT_ESUPPORT_CARD_UAH" -> {
                        // For this code the text is the eSupport value sent with the tariffs
                        // rather than a local string.
                        tariffsData.eSupport
                    }
                    else -> getString(R.string.not_found_product)
                }
                showErrorDialog(
                    designInfo = DesignInfo(buttonBackgroundColor = design?.buttonColor, buttonCornerRadius = design?.buttonCornerRadius),
                    cornerRadius = design?.buttonCornerRadius,
                    message = message,
                    onClose = { terminateActivity() }
                )
                // Leaves the shimmer in place and the pager unset; closing the dialog finishes the
                // activity.
                return
            } else {
                // The pager then holds just this one tariff, whatever its disabled state.
                products = listOf(tariff)
            }
        }

        cardsPagerAdapter = CardsPagerAdapter()
        binding.vpCards.adapter = cardsPagerAdapter

        with(binding) {
            // An empty list means nothing can be opened: the dialog says all products are opened
            // and closing it finishes the activity.
            if (products.isNotEmpty()) {
                clCardShimmer.hide()
                vpCards.show()
                cardsPagerAdapter?.replaceBanners(products.toMutableList())
            } else {
                val message = getString(R.string.all_products_opened)
                showErrorDialog(
                    designInfo = DesignInfo(buttonBackgroundColor = design?.buttonColor, buttonCornerRadius = design?.buttonCornerRadius),
                    cornerRadius = design?.buttonCornerRadius,
                    message = message,
                    onClose = { terminateActivity() }
                )
            }

            // The same isDpaTime flag sets the open button and shows or hides the red status bar;
            // a later selectTariff call sets the button again from the tariff's isDisabled.
            val tariffDial = tariffsData.isDpaTime
            val dialMessage = tariffsData.message
            applyButtonState(
                status = tariffDial,
                button = btnOpenCard,
                color = BankUtils.parseColorOrNull(design?.buttonColor)
            )
            operationTimeNotification.apply {
                tvMessage.text = dialMessage
                statusBar.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.red_new_design))
                if (tariffDial) {
                    statusBar.show()
                } else {
                    statusBar.hide()
                }
            }
        }
    }

    /**
     * A successful open ends the flow by finishing the activity.
     */
    private fun onOpenNewCurrencyAccountEvent(event: Unit) {
        terminateActivity()
    }

    /** Closes the activity this screen runs in. */
    private fun terminateActivity() {
        requireActivity().finish()
    }

    /**
     * The button is disabled while loading. When loading ends, it gets the selected tariff's state again.
     */
    private fun onOpeningAccount(isLoading: Boolean) {
        // While loading, the button stays disabled so the request cannot be sent twice.
        binding.progress.isVisible = isLoading
        if (isLoading) {
            applyButtonState(status = false, button = binding.btnOpenCard)
        } else {
            // Restores the button from the selected tariff; if none is selected, the button stays
            // disabled.
            selectTariff(selectedTariff)
        }
    }

    /**
     * selectedTariff is stored even when null, but the views and button change only for a non-null
     * tariff.
     */
    private fun selectTariff(tariff: Tariffs?) {
        with(binding) {
            selectedTariff = tariff
            if (tariff != null) {
                // Cards with isDiyaCard show their title; other tariffs show the model name.
                tvCardName.text = if (tariff.isDiyaCard) tariff.title else tariff.tariffModelName
                ivCardBackgroundSelected.loadImage(tariff.background)
                ivCardBackgroundNext.alpha = 0f
                applyButtonState(
                    status = !tariff.isDisabled,
                    button = btnOpenCard,
                    color = BankUtils.parseColorOrNull(design?.buttonColor)
                )
            }
        }
    }

    override fun setToolbarTopMargin(height: Int) {
        with(binding) {
            // The inset height is added to the back button's layout margin in both MotionLayout
            // states, so it stays below the bar throughout the transition. Example: a 16 px margin
            // and a 24 px height give 40 px in start and end. The sum uses the layout params, so a
            // second call does not add the height on top of an earlier one.
            rootMotion.getConstraintSet(R.id.start)
                .setMargin(
                    R.id.ivBack,
                    ConstraintSet.TOP,
                    ((ivBack.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + height
                )
            rootMotion.getConstraintSet(R.id.end)
                .setMargin(
                    R.id.ivBack,
                    ConstraintSet.TOP,
                    height + ((ivBack.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                )
        }
    }

    /**
     * Sets isAppearanceLightStatusBars to false, which asks for light status bar icons.
     */
    fun onClose() {
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView)
            .isAppearanceLightStatusBars = false
    }

    override fun handleError(error: Result.Error) {
        // Each domain error is handled on its own, so several errors can open several dialogs.
        error.errors.forEach { domain ->
            when (domain) {
                is ProtocolError -> {
                    val errorScreen = domain.errorScreen
                    if (errorScreen != null) {
                        // Missing button fields become 0 or empty strings; with no button list,
                        // null is passed on.
                        val buttonsList = errorScreen.buttons?.map { buttonDomain ->
                            NotificationActionButton(
                                order = buttonDomain.order ?: 0,
                                buttonId = buttonDomain.buttonId ?: "",
                                title = buttonDomain.title ?: "",
                                buttonColor = buttonDomain.buttonColor ?: "",
                                buttonCaptionColor = buttonDomain.buttonCaptionColor ?: "",
                                clickNextType = buttonDomain.clickNextType ?: "",
                                clickNextUrl = buttonDomain.clickNextUrl ?: ""
                            )
                        }
                        // A server-described error screen replaces this one instead of showing a
                        // dialog.
                        replaceWithLeftAnimation(
                            ErrorReidentificationFragment.newInstance(
                                errorScreen.title,
                                errorScreen.text,
                                errorScreen.imageBig,
                                buttonsList
                            )
                        )
                    } else {
                        val message = domain.message ?: getString(R.string.error_message)
                        showErrorDialog(
                            designInfo = DesignInfo(buttonBackgroundColor = design?.buttonColor, buttonCornerRadius = design?.buttonCornerRadius),
                            cornerRadius = design?.buttonCornerRadius,
                            message = message,
                            onClose = { terminateActivity() }
                        )
                    }
                }
                is Error500 -> {
                    // The server flag chooses between the shared server-error screen and a dialog
                    // that finishes the activity.
                    if (domain.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        val errorText = domain.message ?: getString(R.string.error_500)
                        showErrorDialog(
                            designInfo = DesignInfo(buttonBackgroundColor = design?.buttonColor, buttonCornerRadius = design?.buttonCornerRadius),
                            cornerRadius = design?.buttonCornerRadius,
                            message = errorText,
                            onClose = ::terminateActivity
                        )
                    }
                }
                // The no-connection dialog does nothing on close, so the user stays on the screen.
                ErrorIo -> {
                    val errorText = getString(R.string.error_no_internet_connection)
                    showErrorDialog(
                        designInfo = DesignInfo(buttonBackgroundColor = design?.buttonColor, buttonCornerRadius = design?.buttonCornerRadius),
                        cornerRadius = design?.buttonCornerRadius,
                        message = errorText,
                        onClose = {
                        }
                    )
                }
                else -> {
                    // The whole error, not just this item, goes to the base handler.
                    super.handleError(error)
                }
            }
        }
    }
}
