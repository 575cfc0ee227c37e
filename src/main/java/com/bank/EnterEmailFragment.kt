package com.bank

import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import com.rebbix.telviro.R

/**
 * Asks for an email address. With returnResult (the installment screen opens it so) a valid
 * address goes back to the nearest screen below that implements [EmailSelectListener] and this
 * screen closes; each close is told to the nearest screen below that implements [CloseListener].
 */
class EnterEmailFragment : BaseFragment2(R.layout.fragment_enter_email) {

    val binding by viewBinding(FragmentEnterEmailBinding::bind)

    /** Takes the address the user entered. */
    interface EmailSelectListener {
        fun onEmailSelected(email: String)
    }

    /** Told when this screen closes. */
    interface CloseListener {
        fun onClose()
    }

    /** Sets whether a valid address goes back to the screen below; returns this screen. */
    fun setArgs(returnResult: Boolean): EnterEmailFragment {
        BottomSheetHelper.setArgs(this, { putBoolean(EXTRA_RETURN_RESULT, returnResult) })
        return this
    }

    /** The screens under this one in its fragment manager, nearest first. */
    private fun screensBelow(): List<Fragment> =
        parentFragmentManager.fragments.takeWhile { it !== this }.reversed()

    override fun setNextButtonText() {
        binding.tvTitle.text = getString(R.string.deposit_enter_email_title)
        binding.btnNext.text = getString(R.string.button_text_next)
    }

    override fun setToolbarTopMargin(topMargin: Int) {
        binding.clToolBar.updatePadding(top = topMargin)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.clickSafe { close() }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    close()
                }
            }
        )
        binding.btnNext.clickSafe {
            val email = binding.etEmail.text.toString().trim()
            if (email.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                binding.tvError.text = getString(R.string.error_email_no_valid)
                binding.tvError.show()
            } else {
                binding.tvError.hide()
                if (arguments?.getBoolean(EXTRA_RETURN_RESULT) == true) {
                    screensBelow().filterIsInstance<EmailSelectListener>().firstOrNull()?.onEmailSelected(email)
                }
                close()
            }
        }
    }

    /** Leaves the screen and tells the screen below. */
    private fun close() {
        screensBelow().filterIsInstance<CloseListener>().firstOrNull()?.onClose()
        parentFragmentManager.popBackStack()
    }

    companion object {
        private const val EXTRA_RETURN_RESULT = "EXTRA_RETURN_RESULT"
    }
}
