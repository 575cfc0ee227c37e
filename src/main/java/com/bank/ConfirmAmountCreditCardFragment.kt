/*
 * Shows one step of a card-opening form: a title, a description and a decimal amount field built
 * from a Form passed in the arguments, with decline and next buttons wired to click listeners.
 * onViewCreated reads the Form and back-step flag, fills the views, then attaches observers and
 * starts loading the profile and messengers. The first successfully loaded profile is kept in
 * profile, and messenger results are cached in messengers. Without a Form argument, no inputs or
 * buttons get listeners, but the observers still run.
 */
package com.bank

import androidx.core.os.bundleOf
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsControllerCompat
import com.bank.creditdnepr.databinding.ConfirmAmountCreditCardBinding
import com.bank.domain.model.messenger.Messenger
import com.bank.domain.model.opencreditcard.Form
import com.bank.domain.model.Result
import com.bank.domain.model.profile.Profile
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

class ConfirmAmountCreditCardFragment :
    BaseFragment2(R.layout.confirm_amount_credit_card),
    MessengerBottomSheetDialog.MessengerListener {

    companion object {
        private const val EXTRA_FORM = "EXTRA_FORM"
        private const val EXTRA_IS_BACK_STEP = "EXTRA_IS_BACK_STEP"

        /**
         * The Form goes into the arguments Bundle and is read back with getParcelable in
         * onViewCreated, so it must be Parcelable.
         */
        fun newInstance(form: Form, isBackStep: Boolean) = ConfirmAmountCreditCardFragment().apply {
            arguments = bundleOf(EXTRA_FORM to form, EXTRA_IS_BACK_STEP to isBackStep)
        }
    }

    var profile: Profile? = null

    /** The opening flow that stores this screen's answer; without it the buttons store nothing. */
    var navigator: BackAction? = null

    fun setListener(listener: BackAction) {
        navigator = listener
    }

    override fun setNextButtonText() {
        with(binding) {
            btnNext.text = getString(R.string.button_text_next)
            btnDecline.text = getString(R.string.require_location_btn_decline)
        }
    }

    val binding by viewBinding(ConfirmAmountCreditCardBinding::bind)
    val creditCardViewModel: CardViewModel by viewModel()
    private val messengerViewModel: ProfileViewModel by viewModel()

    private var messengers: List<Messenger> = emptyList()

    /**
     * Passes the chosen messenger id straight to creditCardViewModel.
     */
    override fun onMessengerClick(mainMessengerId: String) {
        creditCardViewModel.setMainMessenger(mainMessengerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val form = arguments?.getParcelable<Form>(EXTRA_FORM)
        if (form != null) {

            // A missing flag counts as false, so the back arrow is hidden.
            val isBackStep = arguments?.getBoolean(EXTRA_IS_BACK_STEP) ?: false
            if (isBackStep) {
                binding.ivBack.setOnClickListener(BackClickListener(this))
            } else {
                binding.ivBack.hide()
            }

            binding.tvTitle.text = form.title
            binding.tvDescription.text = form.description

            binding.etInput.apply {
                addTextChangedListener(
                    AmountTextWatcher4(
                        binding,
                        this,
                    )
                )
                // Opens a numeric keyboard that allows a decimal point but no sign.
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                form.defaultValue?.let {
                    setText(it)
                    // Moves the cursor to the end of the default text; for "5000" the cursor lands
                    // at position 4.
                    setSelection(text.toString().length)
                }
            }

            binding.btnDecline.setOnClickListener(
                OpenCardClickListener2(this)
            )
            binding.btnNext.setOnClickListener(
                OpenCardClickListener3(this, form, binding)
            )
        }

        // Only a SUCCESS result with at least one entry replaces profile; any other status keeps
        // the previous value.
        messengerViewModel.profile.observe(viewLifecycleOwner) { loadedProfile ->
            if (loadedProfile.status == Result.Status.SUCCESS) loadedProfile.data?.firstOrNull()?.let { profile = it }
        }

        creditCardViewModel.messengers.observe(viewLifecycleOwner) { result ->
            messengers = result
        }

        // Loading starts only after both observers are attached.
        messengerViewModel.subscribeProfileRoom()
        creditCardViewModel.loadMessengers()
    }

    /**
     * Turns on light status-bar appearance, so the icons draw dark, then pads the toolbar by the
     * top inset.
     */
    override fun setToolbarTopMargin(top: Int) {
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView)
            .isAppearanceLightStatusBars = true
        binding.clToolBar.updatePadding(top = top)
    }
}
