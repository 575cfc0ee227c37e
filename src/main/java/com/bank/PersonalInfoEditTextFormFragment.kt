/*
 * A fragment that keeps the latest screen design from its design view model and uses it to style
 * its error dialogs. Error kinds it does not recognise fall back to the base fragment.
 * onViewCreated attaches observers for design, messengers and profile first, then subscribes the
 * design and profile sources. A messenger picked in the bottom sheet becomes the main messenger on
 * the card view model. newInstance builds the fragment with form, index and auto packed into its
 * arguments.
 */
package com.bank

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.limits.Auto
import com.bank.domain.model.limits.Field
import com.bank.domain.model.limits.Form
import com.bank.domain.model.messenger.Messenger
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.core.view.updatePadding

class PersonalInfoEditTextFormFragment : BaseFragment2(R.layout.fragment_personal_info_edit_text_form),
    MessengerBottomSheetDialog.MessengerListener {

    private val dateFormat: SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    private val viewModel: CardViewModel by viewModel()
    /**
     * Supplies the profile data that onViewCreated observes and subscribes.
     */
    private val messengersViewModel: ProfileViewModel by viewModel()
    /**
     * Supplies the design that styles every error dialog here.
     */
    private val paymentsViewModel: DesignViewModel by viewModel()

    val binding: PersonalInfoEditTextFormBinding by viewBinding(PersonalInfoEditTextFormBinding::bind)
    var listener: Listener? = null

    var messengers: List<Messenger> = listOf()

    /**
     * Stays null until the first design emission, so earlier dialogs get null button colour and
     * corner radius.
     */
    var design: Design? = null

    var profile: Profile? = null

    var isSubmitted = false

    // True while TemplateFieldWatcher rewrites the date field, so its own re-entry is skipped.
    var initialized = false

    /**
     * Applies the top inset as toolbar padding and switches status bar icons to the dark style for
     * a light background.
     */
    override fun setToolbarTopMargin(topMargin: Int) {
        val dCinsetsController: WindowInsetsControllerCompat = WindowInsetsControllerCompat(
            requireActivity().window,
            requireActivity().window.decorView
        )
        dCinsetsController.isAppearanceLightStatusBars = true
        binding.clToolBar.updatePadding(top = topMargin)
    }

    /**
     * Handles each entry in error.errors in turn, so several entries can show several dialogs.
     * Each dialog's close hides the progress view.
     */
    override fun showError(error: Result.Error) {
        var dialogBtnText: String?
        for (e in error.errors) {
            if (e is ProtocolError) {
                dialogBtnText = e.message
                // A ProtocolError without a message falls back to the generic error text.
                if (dialogBtnText == null) {
                    dialogBtnText = getString(R.string.error_message)
                }
                showErrorDialog(
                    designInfo = DesignInfo(
                        buttonBackgroundColor = design?.buttonColor,
                        buttonCornerRadius = design?.buttonCornerRadius
                    ),
                    cornerRadius = design?.buttonCornerRadius,
                    message = dialogBtnText,
                    onClose = {
                        binding.progress.visibility = View.GONE
                    }
                )
            } else if (e is Error500) {
                // When the flag is set, the full server error screen opens instead of a dialog.
                if (e.isShowErrorScreen) {
                    NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, this.requireActivity())
                } else {
                    dialogBtnText = e.message
                    if (dialogBtnText == null) {
                        dialogBtnText = getString(R.string.error_500)
                    }
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = design?.buttonCornerRadius,
                        message = dialogBtnText,
                        onClose = {
                            binding.progress.visibility = View.GONE
                        }
                    )
                }
            } else if (e == ErrorIo) {
                // ErrorIo is matched by equality as a single object, and always shows the fixed
                // no-connection text.
                showErrorDialog(
                    designInfo = DesignInfo(
                        buttonBackgroundColor = design?.buttonColor,
                        buttonCornerRadius = design?.buttonCornerRadius
                    ),
                    cornerRadius = design?.buttonCornerRadius,
                    message = getString(R.string.error_no_internet_connection),
                    onClose = {
                        binding.progress.visibility = View.GONE
                    }
                )
            } else {
                // Passes the whole error, not just this entry, once for each unrecognised entry.
                super.showError(error)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the design field current for the dialogs built in showError.
        paymentsViewModel.design.observe(viewLifecycleOwner) { it ->
            design = it
        }
        // These empty observers keep the messenger and profile LiveData active while the view
        // lives.
        viewModel.messengers.observe(viewLifecycleOwner) {}
        messengersViewModel.profile.observe(viewLifecycleOwner) {}
        // Runs after the observers above are attached, so the first subscribed values reach them.
        paymentsViewModel.subscribeDesignRoom()
        messengersViewModel.subscribeProfileRoom()
    }

    /**
     * Callback from MessengerBottomSheetDialog with the id the user picked.
     */
    override fun onMessengerClick(mainMessengerId: String) {
        viewModel.setMainMessenger(mainMessengerId)
    }

    /** The host of a limits form step (LimitsFormsFragment): gets the field value entered here. */
    interface Listener {
        fun onChanged(field: Field)
    }

    companion object {
        /**
         * Argument keys for the form and its order in the bundle.
         */
        const val extraForm: String = "EXTRA_FORM"
        const val extraFormOrder: String = "EXTRA_FORM_ORDER"

        /**
         * Arguments are filled by PutArgumentsAction2 through Bundle.also.
         */
        fun newInstance(form: Form, index: Int, auto: Auto?) = PersonalInfoEditTextFormFragment().apply {
            arguments = Bundle().also(PutArgumentsAction2(form, index, auto))
        }
    }
}
