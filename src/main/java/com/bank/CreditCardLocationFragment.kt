/*
 * Runs a location-permission step of the credit card opening flow and turns its outcome into an
 * answer for the owning form screen. If fine or coarse location is already granted, it goes
 * straight to a check of the device location settings; otherwise it fills the screen from the Form
 * argument and waits for Accept or Decline. Accept requests permissions, then the settings are
 * checked, with the system resolution dialog when the problem is resolvable, and then one current
 * location is fetched. Results reach OpenCreditCardMainFragment.putAnswer through actionListener,
 * so setListener must be called first; without a listener nothing is written.
 */
package com.bank

import androidx.core.os.bundleOf
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.OpenCreditCardMainFragment
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.opencreditcard.Form
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.rebbix.telviro.R
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import androidx.core.view.updatePadding

class CreditCardLocationFragment : BaseFragment2(R.layout.fragment_open_credit_card_request_location) {

    val binding by viewBinding(FragmentOpenCreditCardRequestLocationBinding::bind)
    /**
     * Created in requestLocationSettings; until then fetchCurrentLocation only shows the progress
     * view and requests nothing.
     */
    var fusedLocationClient: FusedLocationProviderClient? = null
    var locationManager: LocationManager? = null
    /**
     * Set when fine or coarse location is granted, either at view creation or from the permission
     * result; onViewCreated uses it to choose between the settings check and the prompt.
     */
    var hasLocationPermission: Boolean = false
    var actionListener: ActionListener? = null
    var permissionRequested: Boolean = false
    @SuppressLint("SimpleDateFormat")
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * Koin's activityViewModel returns the instance scoped to the host activity, so its error and
     * loading streams are shared with other fragments of that activity.
     */
    val viewModel: CardViewModel2 by activityViewModel()

    /**
     * Launchers are registered as fields because registerForActivityResult must be called before
     * the fragment is created; launching one later delivers its callback here.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        handlePermissionsResult(permissions)
    }

    /**
     * Receives the outcome of the settings resolution dialog started by requestLocationSettings:
     * RESULT_OK means the settings now satisfy the request, and any other code counts as a
     * decline.
     */
    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            fetchCurrentLocation()
        } else {
            updateLocationPermission(false)
        }
    }

    override fun setNextButtonText() {
        binding.btnAccept.text = getString(R.string.require_location_btn_accept)
        binding.btnDecline.text = getString(R.string.permission_location_screen_not_now)
    }

    /**
     * Either fine or coarse is enough, and requestLocationSettings runs once when granted; its
     * location (or decline) is the one answer written. If neither is granted, a decline is written.
     */
    private fun handlePermissionsResult(permissions: Map<String, Boolean>) {
        val granted = permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
            permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true
        if (granted) {
            hasLocationPermission = true
            requestLocationSettings()
        } else {
            updateLocationPermission(false)
        }
    }

    /**
     * Writes the answer as the string "true" or "false"; every shown call passes false, since a
     * located user is answered by handleSuccessfulLocation instead. The listener's owner must be
     * an OpenCreditCardMainFragment and its host a String, or the casts throw. Device info goes
     * onto the owning fragment before putAnswer, so it is in place when the answer arrives.
     */
    fun updateLocationPermission(isGranted: Boolean) {
        actionListener?.let { listener ->
            val value = isGranted.toString()
            val fragment = listener.owner as OpenCreditCardMainFragment
            val deviceInfoCollector = fragment.requireActivity().let { DeviceInfoCollector.collectDeviceInfo(it) }
            // Device info is stored with isUserEnable set to the user's choice.
            deviceInfoCollector.isUserEnable = isGranted
            fragment.deviceInfo = deviceInfoCollector
            OpenCreditCardMainFragment.putAnswer(
                fragment,
                listener.host as String,
                value
            )
        }
    }

    /**
     * Creates the location clients, then asks the settings client whether the current device
     * settings satisfy a balanced-power request. Success goes straight to fetchCurrentLocation; a
     * ResolvableApiException shows the system dialog through settingsLauncher, whose result either
     * fetches or declines; any other failure declines.
     */
    fun requestLocationSettings() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        val locationRequest = LocationRequest.create().apply {
            setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
        }

        val locationSettingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .build()

        val client: SettingsClient = LocationServices.getSettingsClient(requireActivity())
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(locationSettingsRequest)

        task.addOnSuccessListener { fetchCurrentLocation() }
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                settingsLauncher.launch(
                    IntentSenderRequest.Builder(exception.resolution).build()
                )
            } else {
                updateLocationPermission(false)
            }
        }
    }

    /**
     * The lint check is suppressed because both callers reach this only after a fine or coarse
     * grant was found.
     */
    @SuppressLint("MissingPermission")
    fun fetchCurrentLocation() {
        binding.loadingIncluder.flProgress.show()

        // The fresh token is never cancelled, so the request runs until Play services answers. A
        // null location, meaning no fix was available, and a failed task both answer as a decline;
        // with no client the call is skipped and no answer is written.
        fusedLocationClient?.getCurrentLocation(
            Priority.PRIORITY_BALANCED_POWER_ACCURACY, CancellationTokenSource().token
        )?.run {
            addOnSuccessListener { location ->
                location?.let { validLocation ->
                    handleSuccessfulLocation(validLocation, validLocation.time)
                } ?: updateLocationPermission(false)
            }
            addOnFailureListener { updateLocationPermission(false) }
        }
    }

    /**
     * Formats the fix time as yyyy-MM-dd HH:mm:ss in the device's default time zone and sends JSON
     * such as {"latitude":10.5,"longitude":20.25,"timestamp":"..."}. If formatting fails,
     * parsedDate is null and org.json's put drops the timestamp key. Unlike the decline path, this
     * path sets no device info on the owner.
     */
    private fun handleSuccessfulLocation(loc: Location, timestamp: Long) {
        val parsedDate: String? = try {
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date = Date(timestamp)
            formatter.format(date)
        } catch (e: Exception) {
            null
        }
        actionListener?.let { listener ->
            OpenCreditCardMainFragment.putAnswer(
                listener.owner as OpenCreditCardMainFragment,
                listener.host as String,
                JSONObject().apply {
                    put("latitude", loc.latitude)
                    put("longitude", loc.longitude)
                    put("timestamp", parsedDate)
                }.toString()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Errors hide the full-screen loader and go to handleError, while the loading state only
        // toggles the progress overlay.
        with(binding) {
            // Подписка на ошибки
            this@CreditCardLocationFragment.viewModel.error.observe(viewLifecycleOwner, Observer { error ->
                error?.let {
                    flLoader.hide()
                    handleError(it)
                }
            })

            // Подписка на состояние загрузки
            this@CreditCardLocationFragment.viewModel.isLoading.observe(viewLifecycleOwner, Observer { isLoading ->
                // Показываем или скрываем прогресс-бар в зависимости от состояния загрузки
                if (isLoading == true) {
                    loadingIncluder.flProgress.show()
                } else {
                    loadingIncluder.flProgress.hide()
                }
            })
        }

        hasLocationPermission = (ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)

        // With permission already granted, the screen is not filled from Form and no back handling
        // is installed; the loader covers the screen while the settings check and the location
        // fetch run.
        if (hasLocationPermission) {
            binding.flLoader.show()
            requestLocationSettings()
        } else {
            // In this branch, without a Form argument nothing is bound, so neither button gets a
            // click handler.
            arguments?.getParcelable<Form>("EXTRA_FORM")?.run {
                binding.run {
                    // The back arrow and system back both pop the parent back stack, and the
                    // callback is removed along with the view. Otherwise the arrow is hidden and
                    // system back goes to other handlers.
                    if (arguments?.getBoolean("EXTRA_IS_BACK_STEP") == true) {
                        ivBack.clickSafe { parentFragmentManager.popBackStack() }
                        requireActivity().onBackPressedDispatcher.addCallback(
                            viewLifecycleOwner,
                            object : OnBackPressedCallback(true) {
                                override fun handleOnBackPressed() {
                                    parentFragmentManager.popBackStack()
                                }
                            }
                        )
                    } else {
                        ivBack.hide()
                    }
                    tvTitle.text = title // Устанавливаем текст заголовка
                    tvMessage.text = description // Устанавливаем описание
                    ivLogo.loadImage(image)
                    // Decline answers "false" at once, without asking for permissions.
                    btnDecline.clickSafe { updateLocationPermission(false) } // Обработчик для кнопки
                    // Both permissions are requested together so the user may grant either
                    // precision; handlePermissionsResult accepts either one.
                    btnAccept.clickSafe {
                        // Создаем массив с нужными разрешениями
                        val permissions = arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )

                        // Запрашиваем разрешения на использование местоположения
                        permissionLauncher.launch(permissions)
                    }
                }
            }
        }

        // Применение дизайна к кнопкам
        arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")?.run design@{
            // The design is applied in both branches; with no Design argument the buttons keep
            // their layout styling.
            binding.run {
                buttonCornerRadius?.let {
                    val corner = scaleByDensity(resources, it.toFloat()).toInt()
                    btnAccept.cornerRadius = corner // Устанавливаем скругление углов
                    btnDecline.cornerRadius = corner // Устанавливаем скругление углов
                }
                // When parseButtonColor yields a colour, it fills Accept and outlines Decline with
                // matching text; null leaves the layout colours.
                GraphicsUtils.parseButtonColor(this@design, BankUtils)?.let {
                    btnAccept.backgroundTintList = ColorStateList.valueOf(it)
                    btnDecline.strokeColor = ColorStateList.valueOf(it)
                    btnDecline.setTextColor(it)
                }
            }
        }
    }

    /**
     * Each error in the list is handled on its own, so several errors can open several dialogs,
     * and closing any of them triggers a back press. Each unmatched item passes the whole
     * Result.Error to super.
     */
    override fun handleError(error: Result.Error) {
        for (err in error.errors) {
            when (err) {
                is ProtocolError -> {
                    val errorMessage = err.message
                    showErrorDialog(
                        message = errorMessage ?: getString(R.string.error_message),
                        onClose = { requireActivity().onBackPressedDispatcher.onBackPressed() }
                    )
                }
                is Error500 -> {
                    // A server error either replaces the screen with the server error screen or
                    // shows a dialog, as the error's own flag decides.
                    if (err.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        showErrorDialog(
                            message = err.message ?: getString(R.string.error_500),
                            onClose = { requireActivity().onBackPressedDispatcher.onBackPressed() }
                        )
                    }
                }
                ErrorIo -> {
                    showErrorDialog(
                        message = getString(R.string.error_no_internet_connection),
                        onClose = { requireActivity().onBackPressedDispatcher.onBackPressed() }
                    )
                }
                else -> {
                    super.handleError(error)
                }
            }
        }
    }

    override fun setToolbarTopMargin(topInset: Int) {
        // Dark status bar icons on this screen
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView).isAppearanceLightStatusBars =
            true

        with(binding.clToolBar) {
            updatePadding(top = topInset)
        }
    }

    /**
     * Must be called before any answer is written; every answer path reads actionListener and does
     * nothing when it is null.
     */
    fun setListener(listener: ActionListener) {
        actionListener = listener
    }

    companion object {
        /**
         * isBackStep is read back in onViewCreated; a null design skips the button styling, and a
         * missing Form leaves the prompt unbound.
         */
        fun newInstance(form: Form, isBackStep: Boolean, design: Design?) = CreditCardLocationFragment().apply {
            arguments = bundleOf(
                "EXTRA_FORM" to form,
                "EXTRA_IS_BACK_STEP" to isBackStep,
                "EXTRA_SCREEN_DESIGN" to design
            )
        }
    }
}
