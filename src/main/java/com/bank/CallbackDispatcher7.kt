package com.bank

import android.content.Intent
import android.location.LocationManager
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.palette.graphics.Palette
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.SelectRecipientFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.MapFragment
import com.bank.domain.model.FreebankResult
import com.bank.domain.model.atms.Atms
import com.bank.domain.model.branches.Branches
import com.bank.domain.model.sharedevent.SharedEvent
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rebbix.telviro.R
import kotlin.NoWhenBranchMatchedException
import rx.functions.Func1
import ua.telviro.firebase.FirebaseHelper
import ua.telviro.ui.address.delivery.warehouse.`WarehouseNewEditView$regionClicked$1`
import ua.telviro.ui.address.offices.map.PostOfficesMarkerClickedView
import ua.telviro.ui.reviews.AddReviewFragment

// Shared callback implementation; "kind" selects which target handles an activity result.
class CallbackDispatcher7(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : ActivityResultCallback<Any?>,
    Function<Any?, Any?>,
    OnSuccessListener<Any?>,
    GoogleMap.OnMarkerClickListener,
    Palette.PaletteAsyncListener,
    Func1<Any?, Any?> {

    /**
     * The value of kind decides the cast of both result and target, so each branch expects one
     * exact result type and target class; a mismatch throws ClassCastException.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val activityResult = result as ActivityResult
                val fragment = target as AddReviewFragment
                AddReviewFragment.onImagePicked(fragment, activityResult)
            }
            1 -> {
                // The permission map may lack a key, so a missing entry counts as not granted.
                val permissions = result as Map<*, *>
                val fineGranted = permissions[android.Manifest.permission.ACCESS_FINE_LOCATION] as Boolean?
                val fragment = target as LocationPermissionFragment
                fragment.fineLocationGranted = fineGranted ?: false
                val coarseGranted = permissions[android.Manifest.permission.ACCESS_COARSE_LOCATION] as Boolean? ?: false
                // Coarse permission alone is enough to go on; the alert shows only when both fine
                // and coarse are denied.
                if (!fragment.fineLocationGranted && !coarseGranted) {
                    val message = fragment.getString(R.string.require_location_on_device)
                    DialogUtils.showAlert(
                        fragment, null, null, null, null, null, null,
                        message, DialogActionCallback(fragment, 5), 191
                    )
                } else {
                    // The location client is stored on the fragment before the settings check
                    // runs, so the task listeners can use it.
                    fragment.locationClient = LocationServices.a(fragment.requireActivity())
                    val systemService = fragment.requireActivity().getSystemService("location")
                    val manager = systemService as LocationManager
                    val builder = LocationSettingsRequest.Builder()
                    val request = LocationRequest.create()
                    // Priority 102 is the value passed to the settings check for this request.
                    request.priority = 102
                    builder.addLocationRequest(request)
                    val settingsClient = LocationServices.getSettingsClient(fragment.requireActivity())
                    val task = settingsClient.checkLocationSettings(builder.build())
                    val settingsCallback = LocationSettingsCallback(fragment, 6)
                    // The settings task gets two listeners: one wraps LocationSettingsCallback,
                    // the other is LocationTaskListener.
                    task.f(ListenerAdapter(settingsCallback, 3))
                    task.d(LocationTaskListener(fragment, 2))
                }
            }
            4 -> {
                val activityResult = result as ActivityResult
                val fragment = target as MainScreenNewDesignFragment
                // resultCode -1 is Activity.RESULT_OK; extras are read only on that code, yet the
                // steps from openScreenParameters on run for any result code.
                if (activityResult.resultCode == -1) {
                    // Each extra reads as null when the result has no Intent, so checks below
                    // compare with true instead of relying on the default false.
                    val isNeedPressedAccount = activityResult.data?.getBooleanExtra("EXTRA_IS_NEED_PRESSED_ACCOUNT", false)
                    val cardOrAccountId = activityResult.data?.getStringExtra("EXTRA_CARD_OR_ACCOUNT_ID")
                    val needRefresh = activityResult.data?.getBooleanExtra("NEED_REFRESH", false)
                    val needCloseFreebank = activityResult.data?.getBooleanExtra("NEED_CLOSE_FREEBANK", false)
                    if (needRefresh == true) {
                        fragment.sharedViewModel.refreshEvent.value = Unit
                    }
                    if (activityResult.data?.getBooleanExtra("NEED_REFRESH_OPERATIONS", false) == true) {
                        fragment.refreshOperations(true)
                    }
                    // Only the presence of the flag is checked, not its value, so a false flag
                    // with an id still selects that card or account.
                    if (isNeedPressedAccount != null && cardOrAccountId != null) {
                        fragment.selectCardOrAccount(cardOrAccountId)
                    }
                    if (needCloseFreebank == true) {
                        // The close event is sent only when the flag is set and a FreebankResult
                        // parcel is attached.
                        val freebankResult = activityResult.data?.getParcelableExtra<FreebankResult>("FREEBANK_RESULT")
                        if (freebankResult != null) {
                            // Only the first partner token is passed on; with no profile or no
                            // tokens nothing is processed.
                            fragment.profile?.partnerClientTokens?.firstOrNull()?.token?.let {
                                PartnerTokenHelper.process(it)
                            }
                            fragment.sharedViewModel.emitSharedEvent(
                                SharedEvent.CloseFreeBank(freebankResult, "FreebankResult", true)
                            )
                        }
                    }
                }
                val openScreenParameters = fragment.openScreenParameters
                if (openScreenParameters != null) {
                    val cardOrAccountId = openScreenParameters.cardOrAccountId
                    // This value is read and then discarded; only the id drives the selection.
                    openScreenParameters.isNeedPressedAccount
                    fragment.selectCardOrAccount(cardOrAccountId)
                }
                fragment.refreshScreen()
                // This emits a second close event with fixed success data, separate from the one
                // sent from the result extras.
                if (fragment.closeFreebankWithSuccess) {
                    val successResult = FreebankResult.SuccessResult(
                        "Success",
                        mapOf("successParam1" to "successValue1")
                    )
                    fragment.sharedViewModel.emitSharedEvent(
                        SharedEvent.CloseFreeBank(successResult, needClose = true)
                    )
                }
            }
            6 -> {
                val activityResult = result as ActivityResult
                // Any result other than RESULT_OK leaves the screen open and unchanged.
                if (activityResult.resultCode == -1) {
                    val fragment: Fragment = target as SelectRecipientFragment
                    // The host activity gets RESULT_OK with refresh_data true and then finishes.
                    fragment.requireActivity().setResult(-1, Intent().putExtra("refresh_data", true))
                    fragment.requireActivity().finish()
                }
            }
            else -> {
                // Every kind not named above lands here, so this branch expects a Boolean
                // permission result and a NotificationPermissionFragment target.
                val allowed = result as Boolean?
                val fragment = target as NotificationPermissionFragment
                if (allowed == true) {
                    fragment.listener?.onGranted()
                } else {
                    // A null result is neither granted nor denied and throws instead of calling
                    // either listener method.
                    if (allowed != false) {
                        throw NoWhenBranchMatchedException()
                    }
                    fragment.listener?.onDenied()
                }
            }
        }
    }

    override fun apply(input: Any?): Any? {
        // Every kind takes this one path.
        return when (kind) {
            else -> {
                val longValue = input as Long
                val encoder = target as EncoderImpl
                EncoderImpl.o(encoder, longValue)
            }
        }
    }

    override fun call(t: Any?): Any? {
        val region = t
        val mapper = target as RegionClickHandler
        return `WarehouseNewEditView$regionClicked$1`.applyRegion(mapper, region)
    }

    override fun onSuccess(result: Any?) {
        val resultHandler = target as ResultHandler
        FirebaseHelper.invokeCallback(resultHandler, result)
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        val fragment = target as MapFragment

        val branches = fragment.branches
        val atms = fragment.atms
        val markerId = marker.id

        // Branch ids are compared as strings with the marker id; ATM ids are compared directly.
        val selectedBranch = branches.find { it.branchID.toString() == markerId }
        val selectedATM = atms.find { it.atmID == markerId }

        // A branch wins over an ATM if both match the same marker id.
        val selectedPlaceTmp = selectedBranch ?: selectedATM

        // A marker matching no loaded place shows nothing, but the click still counts as handled.
        if (selectedPlaceTmp != null) {
            val context = fragment.requireContext()
            val dialogView = BranchDialogBinding.inflate(LayoutInflater.from(fragment.requireContext()))
            val dialog = BottomSheetDialog(context, R.style.RoundedBottomSheetDialog)

            val isBranch = selectedPlaceTmp is Branches

            val title = if (isBranch) (selectedPlaceTmp as Branches).name else (selectedPlaceTmp as Atms).name
            val address = if (isBranch) (selectedPlaceTmp as Branches).address else (selectedPlaceTmp as Atms).address
            val distance = if (isBranch) (selectedPlaceTmp as Branches).distanceString else (selectedPlaceTmp as Atms).distanceString

            dialogView.nameView.text = title
            dialogView.addressView.text = address
            dialogView.distanceTextView.text = distance

            val imageLogo = dialogView.logoView
            val workTime = dialogView.workTimeView
            val goToButton = dialogView.directionsButton

            if (isBranch) {
                val selectedBranch = selectedPlaceTmp as Branches
                val iconBranch = fragment.design?.screens?.branchesAndAtms?.iconBranch
                if (iconBranch != null) {
                    ImageLoader.loadImage(imageLogo, iconBranch)
                } else {
                    imageLogo.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_branches_round))
                }
                workTime.visible()

                var workHours: String? = ""
                // A temporarily closed branch shows the closed text in red in place of its hours.
                if (selectedBranch.isTemporarilyClosed) {
                    dialogView.nameView.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.colorRedSalmon)
                    )
                    workHours = fragment.getString(R.string.is_temporarily_closed)
                } else {
                    dialogView.nameView.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.grey_base)
                    )
                    workHours = selectedBranch.workHours
                }
                workTime.text = workHours

                // With no arguments or no flag this is false, so the button offers directions.
                val czasZfusa = fragment.arguments?.getBoolean("come_from_card_settings_screen") ?: false
                goToButton.text = if (czasZfusa) {
                    fragment.getString(R.string.dialog_info_branch_or_atm_button_text_deliver_here)
                } else {
                    fragment.getString(R.string.dialog_info_branch_or_atm_button_text_get_directions)
                }
                goToButton.setOnClickListener(BranchDirectionsClickListener(fragment, selectedBranch, dialog))
            } else {
                val iconAtm = fragment.design?.screens?.branchesAndAtms?.iconAtm
                if (iconAtm != null) {
                    ImageLoader.loadImage(imageLogo, iconAtm)
                } else {
                    imageLogo.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.ic_branches_atm_green_circle
                        )
                    )
                }
                // ATMs have no hours line, so that view is hidden.
                workTime.gone()
                goToButton.text = fragment.getString(R.string.dialog_info_branch_or_atm_button_text_get_directions)
                goToButton.setOnClickListener(AtmDirectionsClickListener(fragment, selectedPlaceTmp as Atms, dialog))
            }

            val iconDistance = fragment.design?.screens?.branchesAndAtms?.iconDistance
            if (iconDistance != null) {
                ImageLoader.loadImage(dialogView.distanceIcon, iconDistance)
            } else {
                dialogView.distanceIcon.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_distance))
            }

            fragment.design?.buttonCornerRadius?.let {
                // The configured radius is scaled by screen density; for example 8 on a density 2
                // screen becomes 16 px.
                goToButton.setCornerRadius(MiscUtils.scaleByDensity(fragment.resources, it.toInt()).toInt())
            }

            val colorButton = BankUtils.parseColorOrNull(fragment.design?.buttonColor)
            if (colorButton != null) {
                // Without a parseable colour the button keeps its default colour.
                colorButton.applyButtonColor(goToButton)
            }

            dialogView.closeView.setOnClickListener {
                dialog.dismiss()
            }

            dialog.behavior.I = false
            dialog.behavior.j(true)
            dialog.setCancelable(true)

            // The content view is set before show so the sheet opens with the filled layout.
            dialog.setContentView(dialogView.root)
            dialog.show()
            dialog.setOnDismissListener(BranchDialogDismissListener())
            dialog.setOnCancelListener(BranchDialogCancelListener())
        }

        // Returning true consumes the click, so the map does not apply its default marker
        // behaviour.
        return true
    }

    override fun onGenerated(palette: Palette?) {
        val postOfficesMarkerClickedView = target as PostOfficesMarkerClickedView
        PostOfficesMarkerClickedView.applyDominantColor(postOfficesMarkerClickedView, palette)
    }
}
