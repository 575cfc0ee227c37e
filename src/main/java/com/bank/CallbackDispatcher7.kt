/*
 * Routes Android activity results and Google Maps marker clicks to screen-specific handling, using
 * a target object and an integer kind fixed at construction. onActivityResult casts the target
 * according to kind: kind 4 applies refresh, scroll and Freebank-close flags to
 * MainScreenNewDesignFragment, kind 6 finishes the host activity of SelectRecipientFragment, and
 * any other kind throws. onMarkerClick always casts the target to MapFragment, finds the branch or
 * ATM whose ID matches the marker, and shows a bottom sheet with its details and a directions
 * button. Because of these casts, the target passed in must match the path the dispatcher will
 * take.
 */
package com.bank

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.SelectRecipientFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.MapFragment
import com.bank.domain.model.FreebankResult
import com.bank.domain.model.atms.Atms
import com.bank.domain.model.branches.Branches
import com.bank.domain.model.sharedevent.SharedEvent
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rebbix.telviro.R
import kotlin.NoWhenBranchMatchedException

// Shared callback implementation; "kind" selects which target handles an activity result.
class CallbackDispatcher7(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : ActivityResultCallback<Any?>,
    GoogleMap.OnMarkerClickListener {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            4 -> {
                val activityResult = result as ActivityResult
                // If the kind does not match the target's class, this cast fails with a
                // ClassCastException.
                val fragment = target as MainScreenNewDesignFragment
                // Extras are read only on RESULT_OK, yet the
                // steps from openScreenParameters on run for any result code.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // Each extra read here yields null only when the result Intent is null; when
                    // an Intent is present, a missing boolean extra becomes false.
                    val isNeedPressedAccount = activityResult.data?.getBooleanExtra("EXTRA_IS_NEED_PRESSED_ACCOUNT", false)
                    val cardOrAccountId = activityResult.data?.getStringExtra("EXTRA_CARD_OR_ACCOUNT_ID")
                    val needRefresh = activityResult.data?.getBooleanExtra("NEED_REFRESH", false)
                    val needCloseFreebank = activityResult.data?.getBooleanExtra("NEED_CLOSE_FREEBANK", false)
                    if (needRefresh == true) {
                        // Setting the trigger to Unit is how a refresh is requested here; the
                        // value carries no data.
                        fragment.mainViewModel.refreshTrigger.value = Unit
                    }
                    if (activityResult.data?.getBooleanExtra("NEED_REFRESH_OPERATIONS", false) == true) {
                        fragment.refreshCards(true)
                    }
                    // isNeedPressedAccount is non-null whenever an Intent is present, so the
                    // scroll runs whenever the card-or-account ID extra is set; its true or false
                    // value is never checked.
                    if (isNeedPressedAccount != null && cardOrAccountId != null) {
                        fragment.scrollToCard(cardOrAccountId)
                    }
                    if (needCloseFreebank == true) {
                        // The event is posted only when NEED_CLOSE_FREEBANK is true and a
                        // FreebankResult parcel is present; if the parcel is missing, nothing is
                        // posted.
                        val freebankResult = activityResult.data?.getParcelableExtra<FreebankResult>("FREEBANK_RESULT")
                        if (freebankResult != null) {
                            fragment.mainViewModel.putSharedEvent(
                                SharedEvent.CloseFreeBank(freebankResult, "FreebankResult", true)
                            )
                        }
                    }
                }
                // When openScreenParameters is set, scrollToCard can run twice for one result:
                // once from the extra above and once here.
                val openScreenParameters = fragment.openScreenParameters
                if (openScreenParameters != null) {
                    val cardOrAccountId = openScreenParameters.cardOrAccountId
                    openScreenParameters.isNeedPressedAccount
                    fragment.scrollToCard(cardOrAccountId)
                }
                // refreshAll runs for every result code, including cancellation.
                fragment.refreshAll()
                // Unlike the branch above, this posts a fixed SuccessResult built from constant
                // strings whenever the fragment flag is set, whatever the result code or extras.
                if (fragment.closeFreebankWithSuccess) {
                    val successResult = FreebankResult.SuccessResult(
                        "Success",
                        mapOf("successParam1" to "successValue1")
                    )
                    fragment.mainViewModel.putSharedEvent(
                        SharedEvent.CloseFreeBank(successResult, requireCloseFreeBank = true)
                    )
                }
            }
            6 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val fragment: Fragment = target as SelectRecipientFragment
                    // The host activity is finished with RESULT_OK and refresh_data set to true in
                    // its result Intent; any other result code leaves the screen open.
                    fragment.requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("refresh_data", true))
                    fragment.requireActivity().finish()
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        val fragment = target as MapFragment

        val branches = fragment.branches
        val atms = fragment.atms
        val markerId = marker.id

        // Branch IDs are turned into strings before they are compared with the marker ID, while
        // ATM IDs are compared as they are.
        val selectedBranch = branches.find { it.branchID.toString() == markerId }
        val selectedATM = atms.find { it.atmID == markerId }

        // If both a branch and an ATM match the marker, the branch is shown; if neither matches,
        // no dialog appears but the click is still consumed.
        val selectedPlaceTmp = selectedBranch ?: selectedATM

        if (selectedPlaceTmp != null) {
            val context = fragment.requireContext()
            // A new binding and dialog are created on every matching click; nothing is reused
            // between taps.
            val dialogView = BranchDialogBinding.inflate(LayoutInflater.from(fragment.requireContext()))
            val dialog = BottomSheetDialog(context, R.style.RoundedBottomSheetDialog)

            // The casts that follow assume that any place which is not Branches is Atms.
            val isBranch = selectedPlaceTmp is Branches

            val title = if (isBranch) (selectedPlaceTmp as Branches).name else (selectedPlaceTmp as Atms).name
            val address = if (isBranch) (selectedPlaceTmp as Branches).address else (selectedPlaceTmp as Atms).address
            val distance = if (isBranch) (selectedPlaceTmp as Branches).distanceString else (selectedPlaceTmp as Atms).distanceString

            dialogView.nameView.text = title
            dialogView.addressView.text = address
            dialogView.distanceTextView.text = distance

            val imageLogo = dialogView.ivLogo
            val workTime = dialogView.tvWorkTime
            val goToButton = dialogView.directionsButton

            if (isBranch) {
                val selectedBranch = selectedPlaceTmp as Branches
                // A design-supplied icon replaces the bundled drawable; a null at any step of the
                // chain falls back to ic_branches_round.
                val iconBranch = fragment.getDesign()?.screens?.branchesAndAtms?.iconBranch
                if (iconBranch != null) {
                    ImageLoader.loadImage(imageLogo, iconBranch)
                } else {
                    imageLogo.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_branches_round))
                }
                workTime.show()

                var workHours: String? = ""
                // A temporarily closed branch shows the closed label, with its name in salmon,
                // instead of its hours; an open branch shows workHours with its name in grey_base.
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

                // czasZfusa is false when the fragment has no arguments or the key is absent; when
                // it is true, the button offers delivery to the branch instead of directions.
                val czasZfusa = fragment.arguments?.getBoolean("come_from_card_settings_screen") ?: false
                goToButton.text = if (czasZfusa) {
                    fragment.getString(R.string.dialog_info_branch_or_atm_button_text_deliver_here)
                } else {
                    fragment.getString(R.string.dialog_info_branch_or_atm_button_text_get_directions)
                }
                goToButton.setOnClickListener(BranchDirectionsClickListener(fragment, selectedBranch, dialog))
            } else {
                val iconAtm = fragment.getDesign()?.screens?.branchesAndAtms?.iconAtm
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
                // ATMs show no working hours and always offer directions.
                workTime.hide()
                goToButton.text = fragment.getString(R.string.dialog_info_branch_or_atm_button_text_get_directions)
                goToButton.setOnClickListener(AtmDirectionsClickListener(fragment, selectedPlaceTmp as Atms, dialog))
            }

            val iconDistance = fragment.getDesign()?.screens?.branchesAndAtms?.iconDistance
            if (iconDistance != null) {
                ImageLoader.loadImage(dialogView.distanceIcon, iconDistance)
            } else {
                dialogView.distanceIcon.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_distance))
            }

            fragment.getDesign()?.buttonCornerRadius?.let {
                // The design radius is truncated to an Int before MiscUtils scales it by screen
                // density.
                goToButton.setCornerRadius(MiscUtils.scaleByDensity(fragment.resources, it.toInt()).toInt())
            }

            // When parseColorOrNull returns null, the button keeps its default tint.
            val colorButton = BankUtils.parseColorOrNull(fragment.getDesign()?.buttonColor)
            if (colorButton != null) {
                goToButton.backgroundTintList = ColorStateList.valueOf(colorButton)
            }

            dialogView.closeView.setOnClickListener {
                dialog.dismiss()
            }

            // Dragging is disabled, but the sheet stays hideable and cancelable, so it can still
            // be closed by the close view or the back press.
            dialog.behavior.isDraggable = false
            dialog.behavior.isHideable = true
            dialog.setCancelable(true)

            dialog.setContentView(dialogView.root)
            dialog.show()
            dialog.setOnDismissListener { }
            dialog.setOnCancelListener { }
        }

        // Returning true tells GoogleMap the click is handled, so the default behaviour of moving
        // the camera and opening the info window is skipped, even when no place matched.
        return true
    }
}
