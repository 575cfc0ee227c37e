/*
 * Runs a step-by-step cash credit application: each step arrives as a CashCreditScreen, and
 * openScreen turns it into a fragment whose callbacks call back into CashCreditViewModel. The
 * first step comes from the launching intent, and later ones come from the view model's LiveData
 * streams observed in onCreate, which also route failures to handleErrors. openScreen records the
 * step and order id of the screen it opens. The location callbacks run later, so requestLocation,
 * sendLocationData and sendDeviceInfo report under whichever screen was opened last. The Geo step
 * checks location permission and then the system location settings, may show the settings dialog,
 * and ends by sending device info with or without coordinates.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash

import com.bank.domain.model.onFailure
import com.bank.domain.model.onSuccess
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bank.BaseActivity
import com.bank.BottomSheetArgsBuilder
import com.bank.CalculatorFragment
import com.bank.CashCreditBackPressedCallback
import com.bank.CashCreditBackStackListener
import com.bank.CashCreditViewModel
import com.bank.CashResultArgs
import com.bank.CashCreditResultFragment
import com.bank.DocumentArgsSetter
import com.bank.ConfirmDocumentPhotoFragment
import com.bank.ContactPersonArgs
import com.bank.ContactPersonFragment
import com.bank.CreditProductsArgs
import com.bank.CreditProductsFragment
import com.bank.DesignViewModel
import com.bank.DeviceInfoCollector
import com.bank.ErrorFragment
import com.bank.FragmentNavigator
import com.bank.setArgs
import com.bank.InfoArgumentsBuilder
import com.bank.GeoPermissionFragment
import com.bank.IdentificationArgs
import com.bank.IdentificationFragment
import com.bank.ArgumentsBundler2
import com.bank.PersonalInfoContainerFragment2
import com.bank.LambdaFunction
import com.bank.PhotoCaptureFragment
import com.bank.CameraPermissionFragment
import com.bank.ArgumentsBuilder2
import com.bank.PdfDocsListFragment
import com.bank.SignDocumentsCallback
import com.bank.StatusFragment
import com.bank.FragmentArgumentsWriter
import com.bank.WaitingDocumentsCheckFragment
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.auth.LivingInfoDomain
import com.bank.domain.model.auth.LocationInfoDomain
import com.bank.domain.model.cashcredit.Calculator
import com.bank.domain.model.cashcredit.Canceled
import com.bank.domain.model.cashcredit.CanceledReidentification
import com.bank.domain.model.cashcredit.CashCreditScreen
import com.bank.domain.model.cashcredit.CashResult
import com.bank.domain.model.cashcredit.ConfirmSelfie
import com.bank.domain.model.cashcredit.ContactPerson
import com.bank.domain.model.cashcredit.CreditProductDomain
import com.bank.domain.model.cashcredit.DocumentsSigned
import com.bank.domain.model.cashcredit.GenerateDocuments
import com.bank.domain.model.cashcredit.Geo
import com.bank.domain.model.cashcredit.Identification
import com.bank.domain.model.cashcredit.MakeSelfie
import com.bank.domain.model.cashcredit.NotFoundStep
import com.bank.domain.model.cashcredit.PersonalInfo
import com.bank.domain.model.cashcredit.ProductsList
import com.bank.domain.model.cashcredit.Selfie
import com.bank.domain.model.cashcredit.SignDocuments
import com.bank.domain.model.cashcredit.WaitingDocumentsCheck
import com.bank.domain.model.cashcredit.WaitingPermission
import com.bank.domain.model.cashcredit.WorkInfo
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.rebbix.telviro.R

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

import kotlin.math.ceil

class CashCreditActivity : BaseActivity() {

    /** What the personal data confirmation screen asks of its host: open the notes (id to value). */
    interface Callback {
        fun openNotes(notes: List<Pair<String?, String?>>, isBackStep: Boolean)
    }

    /** What the location permission screen asks of its host: save the cashback choice (ClickDebounceListener). */
    interface Host {
        fun saveCashback(isSave: Boolean)
    }

    /** What the cash result screen reports back: the chosen option, the card, confirm and close. */
    interface CashCreditParams {
        /**
         * The requested amount and the term in days the result screen shows and reports. Null
         * where the opener does not hold them.
         */
        val requested: Double?

        val daysInUse: Int?

        fun onOption(title: String, step: String, orderId: String)

        /**
         * In openScreen's implementation this is forwarded unchanged to the view model's
         * onCardNumberChange, the same path the product list uses; no step or order id goes with
         * it.
         */
        fun cardNumberChange(cardNumber: String)

        /**
         * openScreen implements this with sendFields, using the step and order id of the
         * CashResult screen that built the fragment, not the activity's current step fields.
         */
        fun onConfirm(fields: List<Pair<String, String>>)

        /**
         * Implemented with finishWithRefresh, so the caller gets RESULT_OK with the refresh flag
         * and the whole flow closes.
         */
        fun onClose()
    }

    /**
     * Starting the activity through createIntent puts the first step under the same extra key that
     * onCreate reads back.
     */
    companion object Launcher {
        fun createIntent(
            context: Context, screen: CashCreditScreen?
        ): Intent {
            return Intent(context, CashCreditActivity::class.java).apply {
                // A null screen is stored as is; onCreate then gets null back, opens nothing, and
                // waits for the view model to post a step.
                putExtra("EXTRA_CASH_CREDIT_SCREEN", screen)
            }
        }
    }

    /**
     * Koin lazies: each view model is resolved on first access, and every later access returns the
     * same instance.
     */
    private val cashCreditViewModelLazy = viewModel<CashCreditViewModel>()
    private val designViewModelLazy = viewModel<DesignViewModel>()
    /**
     * Inflated once in onCreate and attached to or detached from the container by
     * setProgressVisible; null before onCreate runs.
     */
    private var progressView: View? = null
    /**
     * Latest successful design from DesignViewModel. It stays null until the first success, so
     * screens opened before then get null colours and types in their DesignInfo.
     */
    private var design: Design? = null
    /**
     * Reset to false by every openScreen call and set again only in the Geo branch, which is also
     * where it is read.
     */
    private var isLocationGranted = false

    /**
     * Step and order id of the screen last passed to openScreen; the location helpers report under
     * these values, whatever screen is current when their callbacks fire.
     */
    private var step: String? = null
    private var orderId: String? = null

    /**
     * Created only in the Geo branch once a location permission is held; while it is null,
     * requestLocation does nothing because of the safe call.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Read only to tell whether the GPS provider is enabled when coordinates are sent; null makes
     * isGPS false.
     */
    private var locationManager: LocationManager? = null

    /**
     * Formats a fix's epoch-millisecond time as year-month-day with a 24-hour clock, in the
     * device's default time zone.
     */
    @SuppressLint("SimpleDateFormat")
    private val dateFormat: SimpleDateFormat = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * Registered as a field so it exists before the activity starts, as registerForActivityResult
     * needs; it receives the answer from the system dialog that asks to change location settings.
     */
    private val locationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // The user accepted the settings change, so the current location can now be fetched.
            requestLocation()
        } else {
            // Declined or cancelled: device info goes to the view model with isUserEnable false
            // and no coordinates.
            sendDeviceInfo(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with attachToRoot false, so it stays off screen until setProgressVisible(true)
        // adds it.
        progressView = layoutInflater
            .inflate(R.layout.view_progress_transparent, binding.container, false)

        // Only successes are kept; a failed design result leaves design at its previous value.
        designViewModelLazy.value.designState.observe(this) {
            it.onSuccess { data -> design = data }
        }

        // The view model's loading flag drives the transparent progress overlay for every step.
        cashCreditViewModel().isLoading.observe(this) {
            setProgressVisible(it)
        }

        // Asks the design view model to start its subscription; its results reach the observer
        // registered above.
        designViewModelLazy.value.subscribeDesignRoom()

        // Bound with the activity as lifecycle owner, so back presses go to
        // CashCreditBackPressedCallback only while the activity is active.
        onBackPressedDispatcher.addCallback(this, CashCreditBackPressedCallback(this))

        // Added without a lifecycle owner, so the listener stays attached for as long as this
        // fragment manager exists.
        supportFragmentManager.addOnBackStackChangedListener(CashCreditBackStackListener(this, 0))

        // Every next step the view model receives opens its screen; a failed step goes to
        // handleErrors. The selfie camera and its confirmation come from the view model itself.
        with(cashCreditViewModel()) { listOf(result, mutableSelfie, confirmSelfieResult) }.forEach { steps ->
            steps.observe(this) { it.onSuccess(::openScreen).onFailure(::handleErrors) }
        }

        // The first step comes with the intent (see createIntent); it is opened only once, not
        // again when the activity is recreated with its fragments restored.
        if (savedInstanceState == null) {
            intent.getParcelableExtra<CashCreditScreen>("EXTRA_CASH_CREDIT_SCREEN")?.let(::openScreen)
        }
    }

    /**
     * Handles each error in the result separately, so one result can show several dialogs. Every
     * dialog shown here finishes the activity when it is closed.
     */
    override fun handleErrors(result: Result.Error) {
        result.errors.forEach { error ->
            when (error) {
                is ProtocolError -> {
                    // A protocol error shows the server's message, or the generic error text when
                    // the message is null, styled with the current design's button colour and
                    // radius.
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        message = error.message ?: getString(R.string.error_message),
                        onClose = { finish() })
                }

                is Error500 -> {
                    // The error decides between the full-screen ErrorFragment, which needs no
                    // dismissal and does not finish the activity, and a dialog that does.
                    if (error.isShowErrorScreen) {
                        FragmentNavigator.replaceFragment(this, ErrorFragment())
                    } else {
                        showErrorDialog(
                            designInfo = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            ),
                            message = error.message ?: getString(R.string.error_500),
                            onClose = { finish() })
                    }
                }

                // Matched by equality rather than by type; any message is ignored in favour of the
                // no-connection text.
                ErrorIo -> {
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        message = getString(R.string.error_no_internet_connection),
                        onClose = { finish() })
                }

                else -> super.handleErrors(result)
            }
        }
    }

    /**
     * Resolves the lazy on the first call; each call returns the same view model instance, for
     * this activity and for the helpers given it.
     */
    fun cashCreditViewModel() = cashCreditViewModelLazy.value

    /**
     * Does nothing while progressView is null, that is, before onCreate has inflated it.
     */
    fun setProgressVisible(isVisible: Boolean) {
        if (isVisible) progressView?.let(binding.container::addView)
        else progressView?.let(binding.container::removeView)
    }

    /**
     * Each listener made here closes over its own screen, so a fragment's answer carries that
     * screen's step and order id even after later screens are opened. Screens marked isBackStep
     * replace the top screen through openBackStepFragment; the others are added on top.
     */
    fun openScreen(screen: CashCreditScreen) {
        // Cleared for every screen; only the Geo branch can set it again.
        isLocationGranted = false
        step = screen.step
        orderId = screen.orderId
        when (screen) {
            is Calculator -> {
                // Non-null models replace the ones stored on the view model; a null list leaves
                // the stored ones in place.
                screen.models?.let { cashCreditViewModel().models = it }
                // A fractional default amount is rounded up to a whole number
                val defaultAmount = screen.defaultAmount?.toDouble()?.let { value ->
                    (if (value % 1.0 != 0.0) ceil(value) else value).toLong().toString()
                }
                // For example, a default of 1500.25 becomes "1501" and 2000.0 becomes "2000"; a
                // null default stays null.
                CalculatorFragment().apply {
                    setArgs(
                        BottomSheetArgsBuilder(
                            screen.isBackStep,
                            screen.title,
                            screen.description,
                            screen.hyperlinks,
                            screen.checkboxes,
                            defaultAmount,
                            screen.minMaxError
                        )
                    )
                    // The confirmed values go straight to the view model under the calculator
                    // screen's step; this step sends no order id.
                    setListener(object : CalculatorFragment.Listener {
                        override fun onAmountConfirmed(
                            amount: String?,
                            alienPayment: String?,
                            confirmedTotalAmount: String?,
                            confirmedProgramId: String?
                        ) {
                            cashCreditViewModel().onConfirmAmount(
                                step = screen.step,
                                amount = amount,
                                alienPayment = alienPayment,
                                confirmedTotalAmount = confirmedTotalAmount,
                                confirmedProgramId = confirmedProgramId
                            )
                        }
                    })
                }.also {
                    // isBackStep is nullable, and null counts as false, so the fragment is added
                    // on top; every branch that reads the flag uses this rule.
                    if (screen.isBackStep ?: false) openBackStepFragment(it) else FragmentNavigator.addFragment(this, it)
                }
            }

            is PersonalInfo -> {
                // The second argument is null here, while the WorkInfo branch gives the same
                // fragment class the screen's autoValues.
                PersonalInfoContainerFragment2().apply {
                    setArgs(
                        ArgumentsBundler2(
                            screen.form,
                            null,
                            screen.step,
                            DesignInfo(
                                type = design?.type,
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius,
                                baseColor = design?.baseColor
                            ),
                            screen.isBackStep
                        )
                    )
                    listener = object :
                        PersonalInfoContainerFragment2.PersonalInfoCallback {
                        override fun onPersonalInfoComplete(
                            fieldInfoMap: LinkedHashMap<String, String>,
                            domain: LivingInfoDomain?,
                        ) {
                            // Personal data is confirmed together with the living info object; the
                            // WorkInfo branch sends only the fields.
                            cashCreditViewModel().onConfirmPersonalDataScreen(
                                step = screen.step,
                                orderId = screen.orderId,
                                fields = fieldInfoMap,
                                domain = domain
                            )
                        }

                        override fun setIsNotHaveMainIncome(isChecked: Boolean) {
                            // The personal and work screens write the same stored flag.
                            cashCreditViewModel().storage.setIsNotHaveMainIncome(isChecked)
                        }
                    }
                }.also {
                    if (screen.isBackStep ?: false) openBackStepFragment(it) else FragmentNavigator.addFragment(this, it)
                }
            }

            is WorkInfo -> {
                // Same container fragment as for PersonalInfo, prefilled through the screen's
                // autoValues.
                PersonalInfoContainerFragment2().apply {
                    setArgs(
                        ArgumentsBundler2(
                            screen.form,
                            screen.autoValues,
                            screen.step,
                            DesignInfo(
                                type = design?.type,
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius,
                                baseColor = design?.baseColor
                            ),
                            screen.isBackStep
                        )
                    )
                    listener = object :
                        PersonalInfoContainerFragment2.PersonalInfoCallback {
                        override fun onPersonalInfoComplete(
                            fieldInfoMap: LinkedHashMap<String, String>,
                            domain: LivingInfoDomain?,
                        ) {
                            // The domain argument from the fragment is dropped for this step.
                            cashCreditViewModel().onConfirmWorkInfoScreen(
                                step = screen.step,
                                orderId = screen.orderId,
                                fields = fieldInfoMap
                            )
                        }

                        override fun setIsNotHaveMainIncome(isChecked: Boolean) {
                            cashCreditViewModel().storage.setIsNotHaveMainIncome(isChecked)
                        }
                    }
                }.also {
                    if (screen.isBackStep ?: false) openBackStepFragment(it) else FragmentNavigator.addFragment(this, it)
                }
            }

            is ProductsList -> {
                // The product list is always added on top and never goes through
                // openBackStepFragment, whatever the screen's isBackStep holds.
                CreditProductsFragment().apply {
                    setArgs(
                        CreditProductsArgs(screen.creditProducts, screen.hasCreditCard)
                    )
                    setCreditProductsListener(object : CreditProductsFragment.CreditProductsListener {
                        override fun openMoreInformationProduct(product: CreditProductDomain) {
                            // Each product action goes to its own view model method, with this
                            // screen's step and order id and the chosen product.
                            cashCreditViewModel().onMoreInfoProduct(
                                step = screen.step, orderId = screen.orderId, product = product
                            )
                        }

                        override fun displayOnTheMapProduct(product: CreditProductDomain) {
                            cashCreditViewModel().onDisplayProduct(
                                step = screen.step, orderId = screen.orderId, product = product
                            )
                        }

                        override fun openRequestProduct(product: CreditProductDomain) {
                            cashCreditViewModel().onRequestProduct(
                                step = screen.step,
                                orderId = screen.orderId,
                                product = product,
                            )
                        }

                        override fun cardNumberChange(cardNumber: String) {
                            cashCreditViewModel().onCardNumberChange(
                                cardNumber = cardNumber
                            )
                        }
                    })
                }.also {
                    FragmentNavigator.addFragment(this, it)
                }
            }

            is CashResult -> {
                CashCreditResultFragment().apply {
                    setArgs(
                        CashResultArgs(
                            screen.title,
                            screen.isBackStep,
                            screen.sections,
                            screen.cards,
                            screen.header
                        )
                    )
                    // The result fragment reports through the CashCreditParams object built here
                    // instead of through setters.
                    cashCreditParams = object : CashCreditParams {
                        // The CashResult screen carries neither the requested amount nor the
                        // term, so the activity has none to give.
                        override val requested: Double? = null

                        override val daysInUse: Int? = null

                        override fun onConfirm(fields: List<Pair<String, String>>) {
                            cashCreditViewModel().sendFields(screen.step, screen.orderId, fields)
                        }

                        // An option passes along the step and order id given by the fragment, not
                        // the ones of the CashResult screen.
                        override fun onOption(title: String, step: String, orderId: String) {
                            cashCreditViewModel().onCashResultOption(
                                title = title, step = step, orderId = orderId
                            )
                        }

                        override fun cardNumberChange(cardNumber: String) {
                            cashCreditViewModel().onCardNumberChange(
                                cardNumber = cardNumber
                            )
                        }

                        override fun onClose() {
                            // Closing the result ends the flow and tells the caller to refresh its
                            // credits.
                            finishWithRefresh()
                        }
                    }
                }.also {
                    if (screen.isBackStep ?: false) openBackStepFragment(it) else FragmentNavigator.addFragment(this, it)
                }
            }

            is Geo -> {
                // Either fine or coarse location permission is enough to go on.
                isLocationGranted =
                    ContextCompat.checkSelfPermission(
                        this, Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                        this, Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED

                // With a permission granted, no fragment is opened for this step: the answer
                // reaches the view model through the location callbacks, and the screen now on
                // display stays until the next step arrives.
                if (isLocationGranted) {
                    // Both clients are created again each time a Geo screen is opened with
                    // permission, replacing any earlier ones.
                    fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

                    locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    // The settings check asks whether the device settings can serve a
                    // balanced-power request, the same priority requestLocation later uses.
                    val locationRequest = LocationRequest.create().apply {
                        priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY
                    }
                    val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
                    val settingsClient = LocationServices.getSettingsClient(this)
                    val task = settingsClient.checkLocationSettings(builder.build())
                    // The settings already satisfy the request, so the location is fetched at
                    // once.
                    task.addOnSuccessListener {
                        requestLocation()
                    }
                    // A resolvable failure opens the system dialog through
                    // locationSettingsLauncher, whose result then picks requestLocation or
                    // sendDeviceInfo(false); any other failure sends device info without a
                    // location.
                    task.addOnFailureListener { exception ->
                        if (exception is ResolvableApiException) {
                            try {
                                val intentSenderRequest = IntentSenderRequest.Builder(exception.resolution).build()
                                locationSettingsLauncher.launch(intentSenderRequest)
                            } catch (e: IntentSender.SendIntentException) {
                                // If the resolution cannot be sent, the flow goes on without a
                                // location rather than waiting for a dialog result.
                                sendDeviceInfo(false)
                            }
                        } else {
                            sendDeviceInfo(false)
                        }
                    }
                } else {
                    // Without a permission, an info screen is shown first.
                    GeoPermissionFragment().apply {
                        setArgs(
                            InfoArgumentsBuilder(
                                screen.title,
                                screen.isBackStep,
                                screen.description,
                                screen.image
                            )
                        )
                        setListener(object : GeoPermissionFragment.ICashCredit {
                            override fun onCheck() {
                                // Rechecking reopens the same Geo screen, which runs the
                                // permission test again; if permission is still missing, this
                                // opens another GeoPermissionFragment.
                                openScreen(screen)
                            }

                            override fun onClose() {
                                // Closing the permission screen finishes the activity without
                                // setting a result here.
                                finish()
                            }
                        })
                    }.also {
                        if (screen.isBackStep ?: false) openBackStepFragment(it) else FragmentNavigator.addFragment(this, it)
                    }
                }
            }

            is ContactPerson -> {
                ContactPersonFragment().apply {
                    setArgs(
                        ContactPersonArgs(screen.isBackStep, screen.title, screen.fields)
                    )
                    setPersonalInfoDataListener(object : ContactPersonFragment.OnContactPersonConfirm {
                        override fun onConfirm(fieldsInfoMap: LinkedHashMap<String, Any?>) {
                            // The contact fields arrive with untyped values (Any?), unlike the
                            // string maps from the personal and work screens.
                            cashCreditViewModel().onContactPersonConfirmed(
                                step = screen.step,
                                orderId = screen.orderId,
                                fields = fieldsInfoMap,
                            )
                        }
                    })
                }.also {
                    if (screen.isBackStep ?: false) openBackStepFragment(it) else FragmentNavigator.addFragment(this, it)
                }
            }

            is WaitingDocumentsCheck -> {
                // The WaitingDocumentsCheck and GenerateDocuments branches open this fragment with
                // the same arguments and listener.
                WaitingDocumentsCheckFragment().apply {
                    setArgs(
                        FragmentArgumentsWriter(screen.orderId, screen.forms, design, screen.isBackStep, 0)
                    )
                    setWaitingChekDocumentsListener(object : WaitingDocumentsCheckFragment.Listener {
                        override fun onBackRequested() {
                            // Goes through the back dispatcher, so the
                            // CashCreditBackPressedCallback registered in onCreate handles it.
                            onBackPressed()
                        }

                        override fun onScreenReceived(screen: CashCreditScreen) {
                            // The fragment can hand over the next step itself. Both stored
                            // waiting-time flags are reset to false before that step is opened
                            // directly through openScreen, without going through the view model's
                            // streams.
                            cashCreditViewModel().storage.setTimeWaitingCheckDocInFirstScreeIsDone(false)
                            cashCreditViewModel().storage.setTimeWaitingCheckDocInSecondScreeIsDone(false)
                            openScreen(screen)
                        }
                    })
                }.also {
                    if (screen.isBackStep ?: false) openBackStepFragment(it) else FragmentNavigator.addFragment(this, it)
                }
            }

            is GenerateDocuments -> {
                // Handled exactly like WaitingDocumentsCheck: same fragment, arguments and
                // listener.
                WaitingDocumentsCheckFragment().apply {
                    setArgs(
                        FragmentArgumentsWriter(screen.orderId, screen.forms, design, screen.isBackStep, 0)
                    )
                    setWaitingChekDocumentsListener(object : WaitingDocumentsCheckFragment.Listener {
                        override fun onBackRequested() {
                            onBackPressed()
                        }

                        override fun onScreenReceived(screen: CashCreditScreen) {
                            cashCreditViewModel().storage.setTimeWaitingCheckDocInFirstScreeIsDone(false)
                            cashCreditViewModel().storage.setTimeWaitingCheckDocInSecondScreeIsDone(false)
                            openScreen(screen)
                        }
                    })
                }.also {
                    if (screen.isBackStep ?: false) openBackStepFragment(it) else FragmentNavigator.addFragment(this, it)
                }
            }

            is SignDocuments -> {
                PdfDocsListFragment().apply {
                    setArgs(
                        ArgumentsBuilder2(
                            screen.isBackStep,
                            design,
                            screen.title,
                            screen.image,
                            screen.description,
                            screen.files,
                            screen.certificateData,
                            screen.formId
                        )
                    )
                    // Inside apply, this is the fragment, so the callbacks get the activity, the
                    // screen and the fragment that owns them.
                    callbacks = SignDocumentsCallback(this@CashCreditActivity, screen, this)
                }.also {
                    if (screen.isBackStep ?: false) openBackStepFragment(it) else FragmentNavigator.addFragment(this, it)
                }
            }

            is DocumentsSigned -> {
                // A status screen built by newInstance, with no listener wired here; the
                // WaitingPermission and Canceled branches build it the same way.
                StatusFragment.newInstance(
                    screen.isBackStep,
                    screen.step,
                    screen.title,
                    screen.description,
                    screen.image,
                ).also {
                    if (screen.isBackStep ?: false) openBackStepFragment(it) else FragmentNavigator.addFragment(this, it)
                }
            }

            is Identification -> {
                IdentificationFragment().apply {
                    setArgs(
                        IdentificationArgs(screen.isBackStep, screen.forms?.firstOrNull())
                    )
                    setPersonalInfoDataListener(object : IdentificationFragment.PersonalInfoDataListener {
                        override fun onDataConfirmed(info: List<Pair<String, String>>, isUpdated: Boolean) {
                            // The fragment's isUpdated flag is forwarded along with the confirmed
                            // fields.
                            cashCreditViewModel().onConfirmIdentification(
                                screen.step,
                                screen.orderId,
                                isUpdated,
                                fields = info
                            )
                        }
                    })
                }.also {
                    if (screen.isBackStep ?: false) openBackStepFragment(it) else FragmentNavigator.addFragment(this, it)
                }
            }

            is WaitingPermission -> {
                StatusFragment.newInstance(
                    screen.isBackStep,
                    screen.step,
                    screen.title,
                    screen.description,
                    screen.image,
                ).also {
                    if (screen.isBackStep ?: false) openBackStepFragment(it) else FragmentNavigator.addFragment(this, it)
                }
            }
            is Canceled -> {
                StatusFragment.newInstance(
                    screen.isBackStep,
                    screen.step,
                    screen.title,
                    screen.description,
                    screen.image,
                ).also {
                    if (screen.isBackStep ?: false) openBackStepFragment(it) else FragmentNavigator.addFragment(this, it)
                }
            }
            is CanceledReidentification -> {
                // Reidentification continues in its own activity. This one finishes with RESULT_OK
                // and GO_TO_MAIN_SCREEN set, so the caller can tell this exit apart from the
                // refresh one.
                startActivity(ReIdentificationActivity.createIntent(this, null))
                setResult(RESULT_OK, Intent().apply {
                    putExtra("GO_TO_MAIN_SCREEN", true)
                })
                finish()
            }
            is NotFoundStep -> {

            }

            is MakeSelfie -> {
                // The camera screen is always added on top, even when the screen is marked
                // isBackStep.
                PhotoCaptureFragment().apply {
                    setArgs({
                        LambdaFunction(
                            9,
                            "selfie",
                            DesignInfo(
                                type = design?.type,
                                buttonBackgroundColor = design?.buttonColor,
                                baseColor = design?.baseColor
                            )
                        ).invoke(this)
                    })
                    listener = object : PhotoCaptureFragment.PhotoPathListener {
                        override fun onPhotoSaved(docType: String, pathToFile: String) {
                            // docType is ignored; only the saved file path is sent, with this
                            // screen's step and order id.
                            cashCreditViewModel().onMakeSelfie(
                                step = screen.step,
                                orderId = screen.orderId,
                                pathToFile = pathToFile,
                            )
                        }
                    }
                }.also {
                    FragmentNavigator.addFragment(this, it)
                }
            }
            is ConfirmSelfie -> {
                // Shows the photo taken at pathToFile for confirmation.
                ConfirmDocumentPhotoFragment().apply {
                    setArgs(
                        DocumentArgsSetter(
                            screen.pathToFile,
                            "selfie",
                            DesignInfo(
                                type = design?.type,
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius,
                                baseColor = design?.baseColor
                            ),
                            false,
                            false
                        )
                    )
                    listener = object : ConfirmDocumentPhotoFragment.Listener {
                        override fun onRePhotoRequested() {
                            // A retake goes back through the view model, which posts the next
                            // step, rather than popping the fragment here.
                            cashCreditViewModel().onRetakeSelfie(
                                step = screen.step,
                                orderId = screen.orderId,
                            )
                        }

                        override fun onPhotoConfirmed(base64String: String) {
                            // The confirmed photo is sent as the Base64 string the fragment
                            // produced.
                            cashCreditViewModel().onConfirmSelfie(
                                orderId = screen.orderId,
                                step = screen.step,
                                content = base64String,
                            )
                        }
                    }
                }.also {
                    FragmentNavigator.addFragment(this, it)
                }
            }
            is Selfie -> {
                // The camera permission screen is built without a close button, leaving the later
                // and dismiss callbacks as its exits.
                CameraPermissionFragment.newInstance(
                    design = DesignInfo(
                        type = design?.type,
                        buttonBackgroundColor = design?.buttonColor,
                        buttonCornerRadius = design?.buttonCornerRadius,
                        baseColor = design?.baseColor
                    ),
                    title = screen.title,
                    description = screen.description,
                    imageUrl = screen.image,
                    isShowButtonClose = false,
                ).apply {
                    listener = object : CameraPermissionFragment.PermissionListener {

                        override fun onLaterClicked() {
                            // Choosing later ends the flow the same way the result screen's close
                            // does, with the refresh flag.
                            finishWithRefresh()
                        }

                        override fun onDismissed() {
                            // On dismissal the view model is asked for the selfie step again,
                            // through the same call a retake uses.
                            cashCreditViewModel().onRetakeSelfie(
                                step = screen.step,
                                orderId = screen.orderId,
                            )
                        }
                    }
                }.also {
                    if (screen.isBackStep ?: false) openBackStepFragment(it) else FragmentNavigator.addFragment(this, it)
                }
            }
        }
    }

    /**
     * The permission lint is suppressed because every caller in this class is reached only after
     * the Geo branch found a location permission, either directly or through the settings
     * launcher.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation() {
        binding
        // Does nothing while fusedLocationClient is null. Each call makes a new cancellation token
        // that is never cancelled here.
        fusedLocationClient?.getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, CancellationTokenSource().token)?.apply {
            // A null fix, which the fused client can return when no location is available, is
            // reported the same way as a failure.
            addOnSuccessListener { location ->
                if (location != null) {
                    sendLocationData(location)
                } else {
                    sendDeviceInfo(false)
                }
            }
            addOnFailureListener {
                sendDeviceInfo(false)
            }
        }
    }

    /**
     * Reports device info together with the fix, marking location as enabled by the user.
     */
    fun sendLocationData(location: Location) {
        cashCreditViewModel().onDeviceInfoCollected(
            step = step,
            orderId = orderId,
            deviceInfo = DeviceInfoCollector.collectDeviceInfo(this).apply {
                // Accuracies default to 0.0 when the fix lacks them, and vertical accuracy is read
                // only on API level O or later. The time is the fix's own time, not the send time.
                updateLocation(
                    LocationInfoDomain(
                        latitude = location.latitude,
                        longitude = location.longitude,
                        timeGPS = dateFormat.format(
                            Date(location.time)
                        ),
                        isUserEnable = true,
                        altitude = location.altitude,
                        horizontalAccuracy = if (location.hasAccuracy()) location.accuracy.toDouble() else 0.0,
                        verticalAccuracy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && location.hasVerticalAccuracy()) location.verticalAccuracyMeters.toDouble() else 0.0,
                        isGPS = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)
                            ?: false
                    )
                )
            }
        )
    }

    /**
     * Every call in this class passes false, so the location part carries only that flag and no
     * coordinates.
     */
    fun sendDeviceInfo(permission: Boolean) {
        cashCreditViewModel().onDeviceInfoCollected(
            step = step,
            orderId = orderId,
            deviceInfo = DeviceInfoCollector.collectDeviceInfo(this).apply {
                updateLocation(
                    LocationInfoDomain(
                        isUserEnable = permission,
                    )
                )
            }
        )
    }

    /**
     * Used by the result screen's close and by the camera permission screen's later button.
     */
    fun finishWithRefresh() {
        setResult(RESULT_OK, Intent().apply {
            putExtra("REQUIRE_REFRESH_CREDITS", true)
        })
        finish()
    }

    /**
     * A back step takes the place of the screen on top: that screen is popped first, so back does
     * not return to the step the user came back from.
     */
    fun openBackStepFragment(fragment: Fragment) {
        supportFragmentManager.popBackStack()
        FragmentNavigator.addFragment(this, fragment)
    }

    /**
     * Keeps fragments whose fully qualified class name contains that text anywhere, in the
     * fragment manager's order. A new list is built on each call.
     */
    fun findCashFragments(): ArrayList<Fragment> {
        return supportFragmentManager.fragments.filter {
            it::class.java.name.contains("com.bank.creditdnepr")
        }.toCollection(ArrayList())
    }

}
