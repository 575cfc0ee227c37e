/*
 * Shows a bottom-sheet dialog describing a tapped branch or ATM. onClick inflates the dialog
 * layout and reads the name, address and distance from whichever model was passed. It then
 * branches on the type to set the logo, the opening-hours row and the action button's listener.
 * Design settings from the owner fragment override the icons, the button corner radius and the
 * button tint when present, and bundled drawables are used otherwise. The sheet is made
 * non-draggable but hideable and cancelable, and its content is set only after every binding
 * change, just before it is shown.
 */
package com.bank

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.bank.domain.model.atms.Atms
import com.bank.domain.model.branches.Branches
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rebbix.telviro.R

/**
 * branchOrAtm is typed Any, and every value that is not Branches is cast to Atms, so passing any
 * other type throws ClassCastException at the first cast.
 */
class BranchOrAtmClickListener(
    val owner: OwnerFragmentHolder,
    val branchOrAtm: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.listener.let { frag ->
            val binding =
                BranchDialogBinding.inflate(LayoutInflater.from(frag.requireContext()))
            val infoBranchOrAtm =
                BottomSheetDialog(frag.requireContext(), R.style.RoundedBottomSheetDialog)

            val isBranches = branchOrAtm is Branches

            val title = if (isBranches) {
                (branchOrAtm as Branches).name
            } else {
                (branchOrAtm as Atms).name
            }

            val address = if (isBranches) {
                (branchOrAtm as Branches).address
            } else {
                (branchOrAtm as Atms).address
            }

            val distance = if (isBranches) {
                (branchOrAtm as Branches).distanceString
            } else {
                (branchOrAtm as Atms).distanceString
            }

            binding.apply {
                tvName.text = title
                tvAddress.text = address
                tvDistance.text = distance
                if (isBranches) {
                    (branchOrAtm as Branches).apply {
                        // If the design, any step of the screens chain or the branch icon is null,
                        // the elvis branch falls back to the bundled branch drawable.
                        frag.getDesign?.screens?.branchesAndAtms?.iconBranch?.let { icon ->
                            ivLogo.loadImage(icon)
                        } ?: ivLogo.setImageDrawable(
                            ContextCompat.getDrawable(
                                frag.requireContext(),
                                R.drawable.ic_branches_round
                            )
                        )
                        tvWorkTime.show()
                        // A temporarily closed branch shows the closed notice instead of its work
                        // hours and gets a red-salmon name; an open branch keeps a grey name and
                        // shows workHours.
                        val spannable = if (isTemporarilyClosed) {
                            tvName.setTextColor(
                                ContextCompat.getColor(
                                    frag.requireContext(),
                                    R.color.colorRedSalmon
                                )
                            )
                            frag.getString(R.string.is_temporarily_closed)
                        } else {
                            tvName.setTextColor(
                                ContextCompat.getColor(
                                    frag.requireContext(),
                                    R.color.grey_base
                                )
                            )
                            workHours
                        }
                        tvWorkTime.text = spannable
                        // This is null when the fragment has no arguments and false when the key
                        // is absent, so only an explicit true switches the button to the delivery
                        // label.
                        val isComeFromCardSettings = frag.arguments?.getBoolean(
                            "come_from_card_settings_screen"
                        )

                        btnGetDirections.text =
                            if (isComeFromCardSettings == true) frag.getString(R.string.dialog_info_branch_or_atm_button_text_deliver_here) else frag.getString(
                                R.string.dialog_info_branch_or_atm_button_text_get_directions
                            )
                        // Inside apply, this is the Branches instance, so the listener receives
                        // the branch together with the dialog it sits in.
                        btnGetDirections.setOnClickListener(
                            BranchActionClickListener(frag, this, infoBranchOrAtm)
                        )
                    }
                } else {
                    (branchOrAtm as Atms).apply {
                        frag.getDesign?.screens?.branchesAndAtms?.iconAtm?.let { icon ->
                            ivLogo.loadImage(icon)
                        } ?: ivLogo.setImageDrawable(
                            ContextCompat.getDrawable(
                                frag.requireContext(),
                                R.drawable.ic_branches_atm_green_circle
                            )
                        )
                        // ATMs have no work-hours row, so it is hidden and the button always reads
                        // get directions, with the ATM handed to the map listener.
                        tvWorkTime.hide()
                        btnGetDirections.text = frag.getString(R.string.dialog_info_branch_or_atm_button_text_get_directions)
                        btnGetDirections.setOnClickListener(
                            AtmMapClickListener(frag, this, infoBranchOrAtm)
                        )
                    }
                }
            }
            frag.getDesign?.screens?.branchesAndAtms?.iconDistance?.let {
                binding.ivDistance.loadImage(it)
            } ?: binding.ivDistance.setImageDrawable(
                ContextCompat.getDrawable(
                    frag.requireContext(),
                    R.drawable.ic_distance
                )
            )
            frag.getDesign?.buttonCornerRadius?.let {
                // The design radius is in dp; it is converted to pixels with the fragment's
                // resources and truncated to Int.
                binding.btnGetDirections.cornerRadius = MiscUtils.dpToPx(frag.resources, it.toInt()).toInt()
            }
            // When parseColorOrNull returns null, the button keeps the tint from its layout.
            BankUtils.parseColorOrNull(frag.getDesign?.buttonColor)?.let {
                binding.btnGetDirections.backgroundTintList = ColorStateList.valueOf(it)
            }

            binding.ivClose.setOnClickListener(DialogDismissClickListener3(infoBranchOrAtm))
            // With dragging off, the sheet can't be swiped down, but it can still be hidden,
            // cancelled or closed with the close icon.
            infoBranchOrAtm.behavior.apply {
                isDraggable = false
                isHideable = true
            }
            infoBranchOrAtm.setCancelable(true)
            infoBranchOrAtm.setContentView(binding.root)
            infoBranchOrAtm.show()

            infoBranchOrAtm.setOnDismissListener { }
            infoBranchOrAtm.setOnCancelListener { }
        }
    }
}
