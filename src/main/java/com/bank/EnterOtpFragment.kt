/*
 * Shows the OTP entry screen. It fills the logo, title, description and resend color from the
 * arguments, and appends the user's formatted phone to the description. Resend taps, and any code
 * passed in the arguments, go through otpDelegate, which the host must set before onViewCreated
 * runs. The toolbar arrow and system back both run the view model's back-to-phone flow and pop the
 * back stack when it emits. LiveData observers keep the resend message and the extra code card in
 * sync, and checkCode starts once they are attached.
 */
package com.bank

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class EnterOtpFragment :
    BaseFragment2(R.layout.fragment_enter_otp) {

    val binding by viewBinding(FragmentEnterOtpBinding::bind)

    /**
     * While null, resend taps and the DLINK_OTP submission are silently skipped.
     */
    var otpDelegate: OtpDelegate? = null

    private val viewModel: PhoneConfirmViewModel by viewModel(ownerProducer = { this })
    /**
     * Scoped to the activity, so it is shared across that activity's screens; the other two view
     * models live only as long as this fragment.
     */
    private val authViewModel: AuthViewModel by viewModel(ownerProducer = { requireActivity() })
    private val designViewModel: DesignViewModel by viewModel(ownerProducer = { this })

    companion object {}

    override fun setNextButtonText() {
        binding.tvResendMessage.text = getString(R.string.auth_otp_resend_otp_message)
        binding.tvResend.text = getString(R.string.auth_otp_resend_btn)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        designViewModel.subscribeDesignRoom()
        arguments?.getParcelable<DesignInfo>("EXTRA_DESIGN_INFO")?.let { design ->
            // An unparsable color leaves the default text color in place
            BankUtils.parseColorOrNull(design.baseColor)?.let {
                binding.tvResend.setTextColor(it)
            }
        }

        with(binding) {
            // A blank image string counts as absent, so the logo keeps the visibility the layout
            // gives it.
            arguments?.getString("EXTRA_IMAGE")
                .takeUnless(String?::isNullOrBlank)
                ?.let { image ->
                    ivLogo.show()
                    ivLogo.load(image)
                }

            arguments?.getString("EXTRA_TITLE")?.let {
                tvTitle.text = it
            }

            arguments?.getString("EXTRA_DESCRIPTION")?.let {
                // Spaces are stripped from the stored phone before formatting, so "+1 555 0100" is
                // formatted from "+15550100".
                tvDescription.text = it + " " + formatPhoneNumber(viewModel.getUserPhoneUseCase().replace(" ", ""))
            }

            ivBack.setOnClickListener {
                // Disabling the view for 400 ms keeps a double tap from starting two back flows.
                ViewUtils.disableClick(it)
                navigateBackToPhone()
                it.postDelayed({ ViewUtils.enableClick(it) }, 400)
            }
            // Bound to viewLifecycleOwner, so the callback goes away with the view, and system
            // back takes the same path as the arrow.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        navigateBackToPhone()
                    }
                },
            )

            ivSupportLogo.setOnClickListener {
                ViewUtils.disableClick(it)
                showSupportDialog()
                it.postDelayed({ ViewUtils.enableClick(it) }, 400)
            }

            registerForContextMenu(tvExtraOtp)

            viewModel.messageResId.observe(viewLifecycleOwner) { resId ->
                tvResendMessage.text = getString(resId)
            }

            viewModel.codeLive.observe(viewLifecycleOwner) { code ->
                mcvExtraOtp.isVisible = !code.isNullOrEmpty()
                tvExtraOtp.text = code
            }

            llInfo.setOnClickListener { otpDelegate?.resendOtp() }
            tvExtraOtp.setOnLongClickListener {
                requireActivity().openContextMenu(it)
                true
            }

            tvResend.setOnClickListener {
                otpDelegate?.resendOtp()
            }

            // A code in the arguments is submitted at once, without user input.
            arguments?.getString("DLINK_OTP")?.let { code ->
                otpDelegate?.submitOtp(code)
            }
        }

        viewModel.checkCode()
    }

    private fun navigateBackToPhone() {
        // Each call adds a new observer on the view lifecycle, and popBackStack runs whenever the
        // flow emits.
        viewModel.forgotPasswordUseCase.invokeBackToPhoneScreen().asLiveData()
            .observe(viewLifecycleOwner) { parentFragmentManager.popBackStack() }
    }

    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo?,
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        activity?.menuInflater?.inflate(R.menu.context_menu, menu)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Consuming the paste item keeps it from reaching the superclass handler.
            R.id.itemPaste -> {
                true
            }
            else -> super.onContextItemSelected(item)
        }
    }

    override fun setToolbarTopMargin(step: Int) {
        binding.clToolBar.setMargins(top = step)
    }

    override fun onPause() {
        super.onPause()
    }
}
