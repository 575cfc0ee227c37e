/*
 * Restyles the screen around one input field whenever that field gains or loses focus. Depending
 * on the screen, it changes hints, the clear and QR-scan icons, the card stroke, motion-layout
 * transitions, or runs field validation. The int picks the branch, and each branch casts the
 * stored fragment and binding objects to its screen's types. The branch then reads that fragment's
 * state, such as the template, top inset, start id or error flags. Nothing is kept between calls,
 * so each focus event recomputes the views from the current field text and focus flag.
 */
package com.bank

import android.content.res.ColorStateList
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment
import com.bank.domain.model.auth.PersonalInfoDomain
import com.rebbix.telviro.R

/**
 * Focus handler shared by four screens; type picks the screen, and fragment and binding must be
 * the matching pair for that type or the casts throw ClassCastException.
 */
class FieldFocusListener(
    val type: Int,
    val fragment: Any,
    val binding: Any
) : View.OnFocusChangeListener {
    // The main input of the personal-info form (EditTextFormFragment); the comment field has
    // CommentFocusListener.
    constructor(fragment: EditTextFormFragment, personalInfo: PersonalInfoDomain) : this(2, fragment, personalInfo)

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (type) {
            0 -> {
                //3 options receive of payment
                val fragment = fragment as EditTemplateFragment
                val binding = binding as FragmentEditTemplateNewDesignBinding
                // Branches on the ordinal of the template's operation type. A null template or
                // type gives null and falls to the empty else, which leaves hint and icons
                // untouched, though the stroke below still updates.
                when (fragment.viewModel.templateLiveData.value?.operationType?.ordinal) {
                    1, 5 -> {
                        // The hint shows only while the field is unfocused; gaining focus blanks
                        // it.
                        binding.etReceiverInput.hint = if (!hasFocus) {
                            fragment.getString(R.string.template_p2p_by_phone_hint)
                        } else {
                            ""
                        }
                        // The clear icon needs both focus and non-empty text, so it never shows on
                        // a blurred field.
                        binding.ivClearSearch.setVisible(
                            binding.etReceiverInput.text.toString().length > 0 && hasFocus
                        )
                    }

                    2 -> {
                        binding.etReceiverInput.hint = if (!hasFocus) {
                            fragment.getString(R.string.template_p2p_by_card_number_hint)
                        } else {
                            ""
                        }
                        binding.ivClearSearch.setVisible(
                            binding.etReceiverInput.text.toString().length > 0 && hasFocus
                        )
                        // The three ORed terms reduce to "not focused, or empty": for example,
                        // focused with "1234" hides the scan icon, while unfocused shows it
                        // whether or not there is text.
                        binding.ivScanQR.setVisible(
                            hasFocus && binding.etReceiverInput.text.toString().isEmpty() ||
                                    !hasFocus && binding.etReceiverInput.text.toString()
                                .isNotEmpty() ||
                                    !hasFocus && binding.etReceiverInput.text.toString().isEmpty()
                        )
                    }

                    3, 4 -> {
                        // The prefix stays visible after blur as long as text has been entered.
                        binding.tvUA.setVisible(hasFocus || binding.etReceiverInput.text.toString().isNotEmpty())
                        binding.etReceiverInput.hint = if (!hasFocus) fragment.getString(R.string.iban_input_hint)
                        else ""
                        binding.ivClearSearch.setVisible(
                            binding.etReceiverInput.text.toString().isNotEmpty() && hasFocus
                        )
                        // Same rule as the card branch: the scan icon is hidden only while the
                        // field is focused and holds text.
                        binding.ivScanQR.setVisible(
                            hasFocus && binding.etReceiverInput.text.toString().isEmpty() ||
                                    !hasFocus && binding.etReceiverInput.text.toString()
                                .isNotEmpty() ||
                                    !hasFocus && binding.etReceiverInput.text.toString().isEmpty()
                        )
                    }

                    else -> {}
                }
                // This runs for every operation type. It sets a stroke one density-scaled unit
                // wide in the highlight colour while focused, and width 0 otherwise. The colour is
                // not reset on blur; it is just invisible at zero width.
                if (hasFocus) {
                    binding.cardInput.strokeWidth =
                        MiscUtils.scaleByDensity(fragment.resources, 1F).toInt()
                    binding.cardInput.setStrokeColor(ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.deposit_progress_background_2
                        )
                    ))
                } else binding.cardInput.strokeWidth =
                    MiscUtils.scaleByDensity(fragment.resources, 0F).toInt()
            }

            1 -> {
                val fragment = fragment as PutIbanPayInfoFragment
                val binding = binding as PayHistoryBinding
                binding.clQrScanner.setVisible(!hasFocus)
                // Whether the fragment is initialized decides which view is toggled, the
                // empty-state image or the history list; the other keeps its current visibility.
                if (fragment.isInitialized) binding.ivEmptyState.setVisible(!hasFocus) else binding.rvPayHistory.setVisible(!hasFocus)
                // The create button and the prefix appear only while focused, the reverse of the
                // QR scanner block above.
                binding.btnCreatePay.setVisible(hasFocus)
                binding.tvUA.setVisible(hasFocus)
                binding.ivClearSearch.setVisible(
                    binding.etIban.text.toString().isNotEmpty() && hasFocus
                )
                if (hasFocus) {
                    // The input block's top margin in the search constraint set is set to the
                    // fragment's top inset before any transition runs, so the search layout uses
                    // the current inset.
                    binding.motionLayout.getConstraintSet(R.id.start_show_search)
                        .getConstraint(R.id.llInputBlock).layout.topMargin =
                        fragment.topInset
                    // Picks the transition from the fragment's current start id. From start, it
                    // sets an explicit start-to-search transition; from end, it uses the
                    // end-to-search transition id. Any other id runs no transition.
                    when (fragment.startId) {
                        R.id.start -> {
                            binding.motionLayout.setTransition(R.id.start, R.id.start_show_search)
                            binding.motionLayout.transitionToEnd()

                        }

                        R.id.end -> {
                            binding.motionLayout.getConstraintSet(R.id.start_show_search)
                                .getConstraint(R.id.llInputBlock).layout.topMargin =
                                fragment.topInset
                            binding.motionLayout.setTransition(R.id.endToStartSearch)
                            binding.motionLayout.transitionToEnd()
                        }
                    }
                    binding.etIban.hint = ""
                    // Exactly 27 characters shows the create prompt. Any other length, or null
                    // text, shows the enter-all prompt.
                    binding.tvInfo.text = if (binding.etIban.text?.length == 27) {
                        fragment.getString(R.string.create_iban_pay)
                    } else {
                        fragment.getString(R.string.enter_iban_all)
                    }
                    binding.cardInput.strokeWidth =
                        MiscUtils.scaleByDensity(fragment.resources, 1F).toInt()
                    binding.cardInput.setStrokeColor(ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.deposit_progress_background_2
                        )
                    ))
                } else {
                    // Losing focus undoes the focused layout. It goes back to the start state and
                    // restores the top margin in both the start and end constraint sets to the
                    // activity vertical margin.
                    binding.motionLayout.transitionToStart()
                    binding.motionLayout.getConstraintSet(R.id.start)
                        .setMargin(
                            R.id.llInputBlock,
                            ConstraintSet.TOP,
                            fragment.resources.getDimension(R.dimen.vertical_margin_activity).toInt()
                        )
                    binding.motionLayout.getConstraintSet(R.id.end)
                        .setMargin(
                            R.id.llInputBlock,
                            ConstraintSet.TOP,
                            fragment.resources.getDimension(R.dimen.vertical_margin_activity).toInt()
                        )
                    binding.etIban.hint = fragment.getString(R.string.iban_input_hint)
                    binding.tvInfo.text = fragment.getString(R.string.iban_info_title_history)
                    // Clearing the text means the next focus gain starts with an empty field, so
                    // the info text then shows the enter-all prompt.
                    binding.etIban.setText("")
                    // Passes false along with the design's button colour, taken through
                    // parseColorOrNull, so the button colour follows the design even while
                    // inactive.
                    fragment.applyButtonState(
                        false,
                        binding.btnCreatePay,
                        color = BankUtils.parseColorOrNull(fragment.getDesign()?.buttonColor)
                    )
                    binding.cardInput.strokeWidth =
                        MiscUtils.scaleByDensity(fragment.resources, 0F).toInt()
                }
            }

            2 -> {
                // Gaining focus clears the input error. Losing focus revalidates, but only after an
                // error has been shown once.
                val fragment = fragment as EditTextFormFragment
                // Here the binding slot carries the personal-info model, set by the secondary
                // constructor.
                val personalInfo = binding as PersonalInfoDomain
                if (hasFocus) {
                    fragment.binding.tvError.text = ""
                } else if (fragment.hasShownError && fragment.isAdded && !fragment.isDetached) {
                    // The fragment must still be added and not detached for validation to run; a
                    // blur that arrives after removal does nothing.
                    fragment.validateField("etInput", personalInfo)
                }
            }

            else -> {
                // Any type other than 0, 1 or 2 is treated as the address form's street-type field.
                val fragment = fragment as AddressFormFragment
                val binding = binding as AddressFormBinding
                // The fragment does the validation for both focus gain and loss; the listener only
                // passes the focus flag, the field key and its text input layout.
                fragment.validateField(hasFocus, "etLiveStreetType", binding.tilLiveStreetType)
            }
        }
    }
}
