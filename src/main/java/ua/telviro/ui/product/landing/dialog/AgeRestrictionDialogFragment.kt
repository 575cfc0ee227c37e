/*
 * Shows a non-cancelable age check dialog and reports the user's choice through the
 * onAgeRestrictionResult callback. The companion's show decides from the stored confirmation flag,
 * its timestamp and the given state whether the dialog is needed at all; if not, it passes
 * CONFIRM_AGE to the callback at once. When shown, one of two button setups is picked by state.
 * Every button handler calls the callback, dismisses the dialog and clears the shared
 * isAlreadyShowed guard.
 */
package ua.telviro.ui.product.landing.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.ProductInfo.AgeConfirmState
import ua.telviro.databinding.AgeRestrictionDialogFragmentBinding
import ua.telviro.ui.main.MainActivity
import ua.telviro.utils.DateTimeUtils
import ua.telviro.utils.TinyDB

class AgeRestrictionDialogFragment(
    val state: AgeConfirmState,
    val onAgeRestrictionResult: (AgeRestrictionAction) -> Unit
) : DialogFragment() {
    private lateinit var binding: AgeRestrictionDialogFragmentBinding

    /**
     * Values handed to the callback; CONFIRM_AGE is also sent without any dialog when no prompt is
     * needed.
     */
    enum class AgeRestrictionAction {
        MAIN_SCREEN, SETTINGS, CONFIRM_AGE, CLOSE
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding is inflated here because DialogFragment builds the dialog before calling
        // onCreateView, which only returns binding.root and so relies on this step having run
        // first.
        binding = AgeRestrictionDialogFragmentBinding.inflate(layoutInflater)
        val dialog = super.onCreateDialog(savedInstanceState)
        // Turning off outside touches and cancelling, together with DialogKeyListener, leaves the
        // buttons as the only way to close the dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setOnKeyListener(DialogKeyListener())
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    @SuppressLint("StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // NOT_CONFIRMED asks the user to confirm their age; any other state, such as
        // CONFIRM_NOT_ADULT, gets the adults-only text from showAgeRestrictionText.
        if (state == AgeConfirmState.NOT_CONFIRMED) {
            binding.ageRestrictionTitle.text = getString(R.string.age_restriction_title_no_user)
            binding.ageRestrictionDescription.text = getString(R.string.age_restriction_description_no_user)
            binding.btnOnfirmAge.text = getString(R.string.age_restriction_confirm_button_no_user)
            binding.btnDenyAge.text = getString(R.string.age_restriction_deny_button_no_user)

            // Here the confirm button sends CONFIRM_AGE and the deny button sends MAIN_SCREEN.
            binding.btnOnfirmAge.setOnClickListener { onConfirmAgeClick() }
            binding.btnDenyAge.setOnClickListener { onMainScreenClick() }
            binding.closeBtn.setOnClickListener {
                onCloseClick()
            }
        } else {
            showAgeRestrictionText()
        }
    }

    /**
     * Reuses the same two buttons as main screen and settings links. None of these handlers store
     * anything, so the next show call checks again.
     */
    private fun showAgeRestrictionText() {
        binding.ageRestrictionTitle.text = getString(R.string.adults_only_title)
        binding.ageRestrictionDescription.text = getString(R.string.adults_only_description)
        binding.btnOnfirmAge.text = getString(R.string.main_screen)
        binding.btnDenyAge.text = getString(R.string.settings)

        binding.btnOnfirmAge.setOnClickListener { onTextMainScreenClick() }
        binding.btnDenyAge.setOnClickListener {
            onTextSettingsClick()
        }
        binding.closeBtn.setOnClickListener {
            onTextCloseClick()
        }
    }

    private fun onConfirmAgeClick() {
        val tinyDB = TinyDB(requireContext())
        // The flag and the timestamp are what showAgeRestrictionDialog reads, so confirming
        // suppresses the prompt until 30 days have passed.
        tinyDB.putBoolean("age_restriction", true)
        tinyDB.putLong("age_restriction_last_update", System.currentTimeMillis())
        onAgeRestrictionResult.invoke(AgeRestrictionAction.CONFIRM_AGE)
        dismiss()
        // The guard is cleared after dismiss so a later show call can display the dialog again.
        isAlreadyShowed = false
    }

    private fun onMainScreenClick() {
        onAgeRestrictionResult.invoke(AgeRestrictionAction.MAIN_SCREEN)
        dismiss()
        isAlreadyShowed = false
    }

    private fun onCloseClick() {
        onAgeRestrictionResult.invoke(AgeRestrictionAction.CLOSE)
        dismiss()
        isAlreadyShowed = false
    }

    private fun onTextMainScreenClick() {
        onAgeRestrictionResult.invoke(AgeRestrictionAction.MAIN_SCREEN)
        dismiss()
        isAlreadyShowed = false
    }

    private fun onTextSettingsClick() {
        onAgeRestrictionResult.invoke(AgeRestrictionAction.SETTINGS)
        dismiss()
        isAlreadyShowed = false
    }

    private fun onTextCloseClick() {
        onAgeRestrictionResult.invoke(AgeRestrictionAction.CLOSE)
        dismiss()
        isAlreadyShowed = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // A dialog that goes with its activity (recreated on a language or theme change) is never
        // restored and never reaches its buttons, so the guard is cleared here as well.
        isAlreadyShowed = false
    }

    companion object {
        const val TAG = "AgeRestrictionDialogFragment"
        /**
         * Process-wide guard against stacking a second dialog while one is open; it is cleared
         * by this dialog's buttons and when the dialog is destroyed.
         */
        var isAlreadyShowed = false

        // Asks again if never confirmed, not adult, not stored as confirmed, or the confirmation is older than 30 days
        private fun showAgeRestrictionDialog(tinyDB: TinyDB, state: AgeConfirmState): Boolean {
            // A missing timestamp reads as the default 0, which marks the age as never confirmed.
            val isStateZero = tinyDB.getLong("age_restriction_last_update", 0) == 0L
            // Example: the user confirmed 10 days ago, the flag is true and the state is
            // NOT_CONFIRMED, so every condition is false, no dialog is shown and the callback
            // receives CONFIRM_AGE. CONFIRM_NOT_ADULT always leads to the dialog.
            return isStateZero
                || state == AgeConfirmState.CONFIRM_NOT_ADULT
                || tinyDB.getBoolean("age_restriction") == false
                || DateTimeUtils.isNDaysPassed(tinyDB.getLong("age_restriction_last_update", 0), 30)
        }

        fun show(
            activity: MainActivity,
            state: AgeConfirmState,
            onAgeRestrictionResult: (AgeRestrictionAction) -> Unit
        ) {
            val ageRestrictionDialog = AgeRestrictionDialogFragment(state, onAgeRestrictionResult)
            if (showAgeRestrictionDialog(TinyDB(activity), state)) {
                // The guard is checked only when a prompt is needed. A second call while the
                // dialog is open returns without calling its own callback, so only the first
                // caller gets a result.
                if (isAlreadyShowed) return
                ageRestrictionDialog.show(activity.supportFragmentManager, TAG)
                isAlreadyShowed = true
            } else {
                // When no prompt is needed, the callback runs at once inside show.
                onAgeRestrictionResult.invoke(AgeRestrictionAction.CONFIRM_AGE)
            }
        }
    }

    // Swallows the back key so the dialog can only be closed through its buttons
    private class DialogKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
            // Only the ACTION_UP back event is consumed; every other key and event returns false
            // and is handled as usual.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                return true
            }
            return false
        }

    }
}
