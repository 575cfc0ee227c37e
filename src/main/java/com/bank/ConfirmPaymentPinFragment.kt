/*
 * Shows a payment PIN confirmation screen whose description comes from an AcceptPin passed in the
 * arguments bundle. getInstance stores the AcceptPin under EXTRA_CONFIRM_DATA and sets the
 * listener. onViewCreated reads the AcceptPin back and renders it through showAcceptPin. The
 * toolbar back button and system back both go through the activity's back dispatch, and a back
 * callback that switches itself off means each back action calls the listener's onStop a single
 * time.
 */
package com.bank

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.bank.domain.model.payment_result.PaymentResultDomain
import com.bank.domain.repository.RsaRepository
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfirmPaymentPinFragment :
    BaseFragment2(R.layout.fragment_confirm_payment_pin_new_design) {

    /**
     * Set only by getInstance and not kept in the arguments, so it is null after the system
     * recreates the fragment.
     */
    var listener: LifecycleListener? = null
    private val binding by FragmentViewBinding.viewBinding(this, ConfirmPaymentPinBinding::bind)

    private val rsaRepository: RsaRepository by inject()

    /**
     * Holds the last value passed to showAcceptPin; when it is null, the description uses the
     * auth_card_pin_title string instead.
     */
    private var acceptPin: PaymentResultDomain.AcceptPin? = null

    private val pinViewModel: ConfirmPaymentViewModel2 by viewModel()
    private val dataViewModel: PaymentViewModel2 by activityViewModel()

    /**
     * Kept so the toolbar click can tell whether the back callback is still active and will notify
     * the listener itself.
     */
    private var backCallback: OnBackPressedCallback? = null


    override fun setNextButtonText() {
        binding.tvTitle.text = getString(R.string.word_confirm)
    }

    /**
     * If the marker string occurs in the text, for example at index 10 with length 4, characters
     * 10 to 13 get the salmon color. When isError is set, the rest of the text turns
     * red_new_design, while the span keeps its own color.
     */
    fun showAcceptPin(acceptPin: PaymentResultDomain.AcceptPin?, isError: Boolean) {
        this.acceptPin = acceptPin
        val text = this.acceptPin?.value ?: getString(R.string.auth_card_pin_title)
        val span = SpannableString(text)
        val confirmPaymentPincode = getString(R.string.confirm_payment_pincode_string)
        val index = text.indexOf(confirmPaymentPincode)
        val endSpan = index + getString(R.string.confirm_payment_pincode_string).length
        // Highlights the PIN code hint inside the description
        if (index >= 0)
            span.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorRedSalmon)), index, endSpan, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvDescription.text = span
        if (isError)
            binding.tvDescription.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.red_new_design))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener { v: View ->
            ViewUtils.preventDoubleClick(v)
            // Back is triggered first; the listener is told to stop here only when the back
            // callback did not already do it, and the click is re-enabled after 400 ms.
            val notifiedByBack = backCallback?.isEnabled == true
            requireActivity().onBackPressed()
            if (!notifiedByBack)
                listener?.onStop()
            v.postDelayed(Runnable { ViewUtils.enableClick(v) }, 400)
        }

        // The callback is tied to viewLifecycleOwner, so it is removed along with the view. It
        // disables itself before calling onBackPressed again, so that second call goes to the
        // default back handling instead of re-entering this callback.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (this.isEnabled) {
                    this.isEnabled = false
                    requireActivity().onBackPressed()
                    listener?.onStop()
                }
            }
        }.also { backCallback = it })

        // A missing bundle or missing entry gives null, and showAcceptPin then falls back to the
        // default title text.
        showAcceptPin(arguments?.getParcelable("EXTRA_CONFIRM_DATA"), false)

    }

    /**
     * Sets dark status bar icons and pads the toolbar by the top inset so it stays clear of the
     * status bar.
     */
    override fun setToolbarTopMargin(topInset: Int) {
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView)
            .isAppearanceLightStatusBars = true
        binding.clToolBar.applyTopPadding(top = topInset)
    }

    companion object {
        fun getInstance(acceptPin: PaymentResultDomain.AcceptPin, listener: LifecycleListener?) = ConfirmPaymentPinFragment().apply {
            arguments = Bundle().apply { putParcelable("EXTRA_CONFIRM_DATA", acceptPin) }
            this.listener = listener
        }
    }
}
