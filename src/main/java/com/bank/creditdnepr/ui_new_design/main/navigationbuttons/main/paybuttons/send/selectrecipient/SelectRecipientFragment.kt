/*
 * Lets the user pick who receives a transfer. They can type or scan a card number, type a phone
 * number, search contacts, or apply a saved template. onViewCreated wires the input, the
 * MotionLayout search animation and the recipients list to P2pViewModel, then sets refreshEvent
 * once every observer is in place. When the ViewModel reports bank info or a phone payment,
 * updateRecipientHeader swaps the list for a create-payment block. Card templates instead open the
 * sender screen. If that screen returns OK, its result is handed on to this fragment's host
 * activity, which then closes.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient

import com.bank.domain.model.onSuccess
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bank.AccountsViewModel
import com.bank.BaseFragment
import com.bank.BankUtils
import com.bank.DesignViewModel
import com.bank.ErrorScreenType
import com.bank.NavigationHelper
import com.bank.P2pItemAdapter
import com.bank.P2pViewModel
import com.bank.SelectRecipientBinding
import com.bank.TemplatesAdapter
import com.bank.ThrottledClickListener
import com.bank.disable
import com.bank.enable
import com.bank.hide
import com.bank.loadImage
import com.bank.viewBinding
import com.bank.show
import com.bank.syncAllP2pItems
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.P2pSelectSenderActivity
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.bankinfo.BankInfo
import com.bank.domain.model.design.Design
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.domain.model.templates.TemplateParams
import com.rebbix.telviro.R
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * SelectRecipientFragment — экран выбора получателя платежа/перевода.
 */
class SelectRecipientFragment :
    BaseFragment(R.layout.fragment_p2p_select_recipient_new_design) {

    /* ------------------------------------------------------------- */
    /*                        ViewModels                            */
    /* ------------------------------------------------------------- */
    val binding by viewBinding(SelectRecipientBinding::bind)

    /** ViewModel для P2P операций */
    internal val vm: P2pViewModel by viewModel()

    /** ViewModel для аккаунтов */
    private val accountsViewModel: AccountsViewModel by viewModel()

    /** ViewModel для дизайна */
    private val designViewModel: DesignViewModel by viewModel()

    /* ------------------------------------------------------------- */
    /*        Launchers — Контакты и навигация                      */
    /* ------------------------------------------------------------- */

    /** Разрешение на контакты */
    private val requestContactsPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        vm.syncContacts(granted)
    }

    /** Запуск экрана выбора отправителя */
    private val launcherP2pSelectSender = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK is handled: the returned intent is passed through unchanged as the
            // host activity's result before it finishes. Any other code leaves this screen open.
            requireActivity().setResult(Activity.RESULT_OK, result.data)
            requireActivity().finish()
        }
    }

    /* ------------------------------------------------------------- */
    /*                          State                               */
    /* ------------------------------------------------------------- */

    /** Номер телефона из шаблона */
    var phoneNumber: String? = ""
    /**
     * Starts as "UAH". onViewCreated overwrites it from the selected sender, and any other value
     * hides the input block at the end of setup.
     */
    var currency: String = "UAH"
    /**
     * bankLogoPath and bankName are written only by updateRecipientHeader, from the last BankInfo
     * it displayed.
     */
    private var bankLogoPath: String = ""
    private var bankName: String = ""

    /** ID текущего состояния анимации */
    private var startSetId = R.id.start

    /** Запуск сканирования карты */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // setText runs the doAfterTextChanged listener, so a scanned card number goes through
            // the same search as typed input.
            binding.etInput.setText(result.data?.getParcelableExtra<CreditCard>(CardIOActivity.EXTRA_SCAN_RESULT)?.cardNumber)
        }
    }

    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Stores the last inset given to setToolbarTopMargin.
     */
    private var topInset: Int = 0
    var selectedContact: P2pItem.Contact? = null
    var design: Design? = null
    private var hasPendingState = false

    /** Активный шаблон */
    private var currentTemplate: Template? = null
    private var isSearchActive = false
    /**
     * Filled by the phonePayment observer just before the phone header is drawn.
     */
    var selectedPhonePayment: P2pItem.Payment.Phone? = null
    private var selectedLogoUrl: String? = null
    var adapterP2p: P2pItemAdapter? = null

    /** Шаблон, переданный в аргументах */
    private var templateToEdit: Template? = null
    var adapterTemplates: TemplatesAdapter? = null

    /* ------------------------------------------------------------- */
    /*                          Setup                               */
    /* ------------------------------------------------------------- */
    override fun setNextButtonText() {
        // Every static label is filled from string resources; the big and small titles share one
        // string.
        with(binding) {
            tvTitleBig.text = getString(R.string.p2p_select_recipient_title)
            tvTitleSmall.text = getString(R.string.p2p_select_recipient_title)
            etInput.hint = getString(R.string.p2p_search_hint)
            tvTemplatesTitle.text = getString(R.string.templates_title)
            tvCreateTemplateTitle.text = getString(R.string.create_template_title)
            tvCreateTemplateDescription.text = getString(R.string.create_template_description)
        }
    }

    /** Применить выбранный шаблон */
    fun applyTemplate(template: Template) {
        // Stays null unless the profile has a payment-system logo that matches the card number.
        var logoUrl: String? = null
        // Clears phone, logo and edit-template state left over from any earlier template, so only
        // the new template's values apply.
        phoneNumber = null
        selectedLogoUrl = null
        templateToEdit = null
        currentTemplate = template
        when (template.operationType) {
            TemplateOperationType.CDB_IBANK_TRANSFER -> {
                // The params must be TransferParams for this operation type, otherwise the cast
                // throws; the ViewModel loads the rest.
                vm.loadTransferTemplate(template.params as TemplateParams.TransferParams)
            }
            TemplateOperationType.CDB_IBANK_TRANSFER_P2P -> {
                val context = requireContext()
                val cardNumber =
                    BankUtils.formatCardNumber((template.params as TemplateParams.P2PParams).receiverId)
                val profile = vm.profile
                // Without a loaded profile there is no logo lookup, and the card is sent with a
                // null logo.
                if (profile != null) {
                    // Логотип платёжной системы по первой цифре номера карты
                    val logo = profile.mpsLogos.firstOrNull {
                        // Matching uses the first character of the formatted number read as a
                        // digit. For example, "4149…" gives 4, which selects the mpsLogos entry
                        // whose startNumber is 4, so the first character must be a digit.
                        it.startNumber == BankUtils.formatCardNumber(
                            (template.params as TemplateParams.P2PParams).receiverId
                        ).take(1).toInt()
                    }
                    if (logo != null) {
                        logoUrl = logo.logoURL
                    }
                }
                // The sender screen gets the card with an empty bank name, the template and the
                // current design, which is null until designState has emitted. Its result comes
                // back through launcherP2pSelectSender.
                val intent = P2pSelectSenderActivity.newIntent(
                    context,
                    P2pItem.Payment.CardNumber(bankName = "", cardNumber = cardNumber, logoUrl = logoUrl),
                    template,
                    design
                )
                launcherP2pSelectSender.launch(intent)
            }
            TemplateOperationType.CDB_IBANK_TRANSFER_MOBILE_P2P -> {
                // A mobile template with an empty phone does nothing. Otherwise the phone is
                // stored and looked up, and the phonePayment observer then draws the header.
                if ((template.params as TemplateParams.MobileP2PParams).phoneNumber.isNotEmpty()) {
                    phoneNumber = (template.params as TemplateParams.MobileP2PParams).phoneNumber
                    phoneNumber?.let { vm.getCardByPhone(it) }
                }
            }
            else -> Unit
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the isActive flag on the templates adapter each time the fragment resumes.
        adapterTemplates?.isActive = true
    }

    /**
     * Contacts are synced twice: once right away with the current permission state, and again from
     * the permission launcher's callback with the grant result.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Разрешение на контакты
        requestContactsPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)

        // This reads the key written by createArgs; null means a new transfer rather than editing
        // a template.
        templateToEdit = arguments?.getParcelable("TEMPLATE")

        // Кнопка "Назад"
        binding.ivBack.setOnClickListener {
            // The back icon is disabled for 400 ms so a double tap cannot trigger two back
            // presses.
            it.disable()
            requireActivity().onBackPressed()
            it.postDelayed({ it.enable() }, 400L)
        }

        // Валюта для отображения
        currency = when (val sender = vm.selectedItem) {
            is P2pItem.Payment.Card -> sender.currency
            is P2pItem.Payment.Account -> sender.currency
            else -> "UAH"
        }

        // Синхронизация контактов
        val hasPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
        // Contacts, all P2P items and accounts start loading in parallel; their results arrive
        // through the observers registered below.
        vm.syncContacts(hasPermission)
        vm.syncAllP2pItems()
        accountsViewModel.getAccounts()

        // Настройка поиска
        binding.etInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && startSetId == R.id.start) {
                // Focus expands the screen only from the start state, so gaining focus while
                // already expanded starts no new transition.
                binding.root.transitionToEnd()
            }
        }
        // Every text change runs a search, including programmatic changes from card scan and
        // clear. The clear icon shows only while there is text.
        binding.etInput.doAfterTextChanged { text ->
            binding.ivClearSearch.isVisible = !text.isNullOrEmpty()
            vm.search(text.toString())
        }

        // Templates chosen through the ViewModel take the same path as row taps in the recipients
        // list.
        vm.selectedTemplate.observe(viewLifecycleOwner) { template ->
            applyTemplate(template)
        }

        // The recipients list; a tapped template row is applied as the chosen template.
        linearLayoutManager = LinearLayoutManager(requireContext())
        adapterP2p = P2pItemAdapter(onTemplateClick = ::applyTemplate)
        binding.rvRecipients.layoutManager = linearLayoutManager
        binding.rvRecipients.adapter = adapterP2p

        vm.recipients.observe(viewLifecycleOwner) { items ->
            adapterP2p?.submitList(items)
            // After each new list, the view jumps back to the first item.
            binding.rvRecipients.scrollToPosition(0)
        }

        // Кнопка "Создать платёж"
        binding.btnCreatePay.setOnClickListener {
            // The raw input text, including any formatting, is what createPayment receives.
            vm.createPayment(binding.etInput.text.toString())
        }

        // Дизайн
        designViewModel.designState.observe(viewLifecycleOwner) { result ->
            result.onSuccess { design -> this.design = design }
        }

        // Прогресс-бар загрузки
        vm.isLoading.observe(viewLifecycleOwner) { loading ->
            binding.mainProgress.root.isVisible = loading
        }

        // Ошибки
        vm.errorEvent.observe(viewLifecycleOwner) { error ->
            handleError(error)
        }

        // Прогресс поиска
        vm.isSearching.observe(viewLifecycleOwner) { searching ->
            binding.searchProgress.root.isVisible = searching
        }

        accountsViewModel.accountsResult.observe(viewLifecycleOwner) { result ->
            if (result.status == Result.Status.ERROR) {
                // This assumes an ERROR result always carries a non-null error; if it does not,
                // the !! throws.
                handleError(result.error!!)
            }
        }

        // Шаблоны
        vm.templates.observe(viewLifecycleOwner) { templates ->
            binding.templatesShimmer.hide()
            // The whole template list is replaced and redrawn on every emission.
            adapterTemplates?.templateItems = templates
            adapterTemplates?.notifyDataSetChanged()
        }

        // Информация о банке по номеру карты
        vm.bankInfo.observe(viewLifecycleOwner) { info ->
            if (info != null) {
                // Non-null bank info switches to the card header; null hides only the bank block
                // and leaves the rest of the header as it was.
                updateRecipientHeader(info)
            } else {
                binding.clBankRecipientBlock.hide()
            }
        }

        // Получатель по номеру телефона
        vm.phonePayment.observe(viewLifecycleOwner) { phone ->
            selectedPhonePayment = phone
            // The phone header is formatted from the input text, not from the received phone
            // object.
            updateRecipientHeader(forPhone = true)
            binding.tvRecipientNumber.show()
        }

        // The design subscription starts only after its observer is registered, so the first
        // emission is not missed.
        designViewModel.subscribeDesignRoom()

        binding.ivCardScan.setOnClickListener {
            // The scanner's result is handled by resultLauncher, which writes the card number into
            // the input.
            resultLauncher.launch(Intent(requireContext(), CardIOActivity::class.java))
        }

        // Очистить поле ввода
        binding.ivClearSearch.setOnClickListener {
            binding.etInput.text?.clear()
        }

        // Закрыть поиск
        binding.ivCloseSearch.setOnClickListener {
            // Closing search clears the text (which runs an empty search), drops focus and
            // collapses the layout back to start.
            binding.etInput.text?.clear()
            binding.etInput.clearFocus()
            binding.root.transitionToStart()
        }

        binding.ivOpenAllTemplates.setOnClickListener(ThrottledClickListener(this))

        binding.root.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) = Unit

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) = Unit

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // The completed state is saved so the focus listener can tell whether an expand
                // transition is needed.
                startSetId = currentId
                if (currentId == R.id.start) {
                    // Focus is dropped on returning to start, so the next tap on the input gains
                    // focus again and re-expands the screen.
                    binding.etInput.clearFocus()
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) = Unit
        })

        binding.rvRecipients.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Any vertical scroll of the list takes focus away from the input.
                if (dy != 0 && binding.etInput.hasFocus()) {
                    binding.etInput.clearFocus()
                }
            }
        })

        // This is set last, after every observer above is registered, so their responses are not
        // lost.
        vm.refreshEvent.value = Unit

        // Шаблон с номером телефона — сразу ищем карты получателя
        if (templateToEdit != null) {
            // A template argument is cast to MobileP2PParams whatever its operation type, and any
            // other params type throws here. An empty phone skips the lookup.
            if ((templateToEdit?.params as TemplateParams.MobileP2PParams).phoneNumber.isNotEmpty()) {
                val phone = (templateToEdit?.params as TemplateParams.MobileP2PParams).phoneNumber
                phoneNumber = phone
                vm.getCardByPhone(phone)
            }
        }

        // The input block is hidden for any non-UAH sender currency.
        if (currency != "UAH") {
            binding.mcvInputBlock.hide()
        }
    }

    /**
     * Each domain error in the list is handled on its own, so one Result.Error can open several
     * dialogs. Any error type not matched below hands the whole Result.Error to the base class,
     * once per such entry.
     */
    override fun handleError(error: Result.Error) {
        for (errorDomain in error.errors) {
            when (errorDomain) {
                is ProtocolError -> {
                    // The server's message is used when present, otherwise a generic one. Closing
                    // the dialog finishes the host activity.
                    val message = errorDomain.message ?: getString(R.string.error_message)
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = design?.buttonCornerRadius,
                        message = message,
                        onClose = { requireActivity().finish() }
                    )
                }
                is Error500 -> {
                    // The error's own flag decides between the full server-error screen and a
                    // dialog that closes the activity.
                    if (errorDomain.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        val message = errorDomain.message ?: getString(R.string.error_500)
                        showErrorDialog(
                            designInfo = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            ),
                            cornerRadius = design?.buttonCornerRadius,
                            message = message,
                            onClose = { requireActivity().finish() }
                        )
                    }
                }
                // No-connection errors keep the screen open; closing the dialog retries the P2P
                // item sync.
                ErrorIo -> {
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = design?.buttonCornerRadius,
                        message = getString(R.string.error_no_internet_connection),
                        onClose = { vm.syncAllP2pItems() }
                    )
                }
                else -> super.handleError(error)
            }
        }
    }

    /**
     * Adds the inset to the back icon's layout top margin in both the start and end constraint
     * sets. For example, a 16 px layout margin with a 24 px inset gives 40 px in each state.
     */
    override fun setToolbarTopMargin(topInset: Int) {
        this.topInset = topInset
        binding.root.getConstraintSet(R.id.start).setMargin(
            R.id.ivBack, ConstraintSet.TOP,
            ((binding.ivBack.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + topInset
        )
        binding.root.getConstraintSet(R.id.end).setMargin(
            R.id.ivBack, ConstraintSet.TOP,
            topInset + ((binding.ivBack.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        )
    }

    /* ------------------------------------------------------------- */
    /*          Helper / Domain Logic                               */
    /* ------------------------------------------------------------- */

    /** Обновить заголовок получателя */
    fun updateRecipientHeader(banks: BankInfo? = null, forPhone: Boolean = false) {
        // Every call hides the recipients list and shows the create-payment block. If neither
        // forPhone nor banks is given, nothing else changes.
        binding.rvRecipients.hide()
        binding.mcvCreatePayBlock.show()
        binding.tvRecipientTitle.text = getString(R.string.p2p_recipient)
        binding.btnCreatePay.text = getString(R.string.p2p_create_pay)

        with(binding) {
            val recipientNumber = tvRecipientNumber
            val clBank = clBankRecipientBlock
            val separator = tvBankRecipientTitle
            val inputText = etInput
            val ivPhone = ivProviderLogo

            // The phone path hides the bank block, its title and the brand icon, and shows only
            // the formatted number.
            if (forPhone) {
                separator.hide()
                clBank.hide()
                ivPhone.hide()
                // Формат номера: (XX) XXX XX XX
                val phone = inputText.text.toString().filter { it.isDigit() }
                    .take(9)
                    .foldIndexed("") { index, acc, char ->
                        when (index) {
                            // Using the first nine digits of the input, "671234567" becomes "(67)
                            // 123 45 67": a bracket opens before digit 0 and closes after digit 1,
                            // and spaces go before digits 5 and 7.
                            0 -> "$acc($char"
                            1 -> "$acc$char) "
                            5, 7 -> "$acc $char"
                            else -> "$acc$char"
                        }
                    }
                // The formatted digits are shown after the fixed "+380 " prefix.
                recipientNumber.text = "+380 $phone"
            } else if (banks != null) {
                separator.show()
                clBank.show()
                // The brand icon depends on the input's first character: 4 shows Visa, 5 shows
                // Mastercard, anything else hides the icon.
                when {
                    inputText.text.toString().startsWith("4") -> {
                        ivPhone.show()
                        ivPhone.setImageResource(R.drawable.ic_visa_blue_small)
                    }
                    inputText.text.toString().startsWith("5") -> {
                        ivPhone.show()
                        ivPhone.setImageResource(R.drawable.ic_mastercard)
                    }
                    else -> ivPhone.hide()
                }
                separator.text = getString(R.string.p2p_recipient_bank)
                // The card number is shown exactly as typed; the bank name and logo come from
                // BankInfo.
                recipientNumber.text = inputText.text.toString()
                tvBankRecipientName.text = banks.cardBank
                ivBankLogo.loadImage(banks.logoPath)
                // The shown bank name and logo path are also stored in the fields.
                bankName = banks.cardBank
                bankLogoPath = banks.logoPath
            }
        }
    }

    companion object {
        /** The template being edited goes under "TEMPLATE"; null starts a new transfer. */
        fun createArgs(template: Template?): Bundle = Bundle().apply {
            putParcelable("TEMPLATE", template)
        }

        /**
         * Arguments are set before the fragment is attached, so onViewCreated can read the
         * "TEMPLATE" entry from them.
         */
        fun newInstance(bundle: Bundle): SelectRecipientFragment = SelectRecipientFragment().apply {
            arguments = bundle
        }
    }
}
