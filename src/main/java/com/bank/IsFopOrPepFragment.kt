/*
 * Screen that shows a blocking message from an IsFopOrPepInfo argument, with an optional tappable
 * branch link and a contact phone. On close or back, it either runs the clear-data use case or
 * finishes the activity in reidentification mode. onViewCreated reads the arguments, fills the
 * texts and wires the click and back handlers.
 */
package com.bank

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.asLiveData
import com.bank.creditdnepr.databinding.FragmentIsFopOrPepBinding
import com.bank.domain.model.auth.IsFopOrPepInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

class IsFopOrPepFragment() : BaseFragment2(R.layout.fragment_is_fop_or_pep) {

    interface ActionListener {
        fun onAction()
    }

    private val viewModel: ClearDataViewModel by viewModel()

    private val bindingDelegate = viewBinding(FragmentIsFopOrPepBinding::bind)

    private val binding: FragmentIsFopOrPepBinding by bindingDelegate
    /**
     * Set only when the isFopOrPepInfo argument is present; otherwise it stays false, so close
     * runs the clear-data path.
     */
    private var isReidentification = false
    var callback: ActionListener? = null

    override fun setNextButtonText() {
        binding.btnClose.text = getString(R.string.settings_screen_logout)
    }

    companion object {
        /**
         * Observing is what starts the clear-data flow, because asLiveData collects only while it
         * has an active observer, here tied to the view lifecycle.
         */
        fun observeAndNavigate(bankFragment: IsFopOrPepFragment) {
            bankFragment.viewModel.clearDataUseCase().asLiveData()
                .observe(bankFragment.viewLifecycleOwner) {
                }

        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val isFopOrPepInfo = arguments?.getParcelable<IsFopOrPepInfo>("isFopOrPepInfo")
        isFopOrPepInfo?.let { info ->
            isReidentification = arguments?.getBoolean("IS_REIDENTIFICATION", false) ?: false
            info.mainText?.let { binding.tvErrorTitle.text = it }
            info.contactPhone?.let { binding.tvErrorDescription.text = it }
            info.phone?.let { binding.tvContactCenterPhone.text = it }
            // Example: "Visit" and "branch" join to "Visit branch" (length 12), so the span runs
            // from 12 − 6 = 6 to 12 and covers only "branch".
            if (!info.secondText.isNullOrEmpty() && !info.linkBankBranchText.isNullOrEmpty()) {
                // Without LinkMovementMethod the TextView would not pass taps to the click span.
                binding.tvBankDescription.movementMethod = LinkMovementMethod.getInstance()
                val secondText = info.secondText!!
                val linkBankBranchText = info.linkBankBranchText!!
                val bankDescription = "$secondText $linkBankBranchText"
                val spanned = SpannableString(bankDescription)
                val span = BankBranchClickSpan(this)
                spanned.setSpan(
                    span,
                    spanned.length - linkBankBranchText.length,
                    spanned.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvBankDescription.text = spanned
            }

            // In reidentification mode the plain secondText overwrites the linked text set above,
            // so no branch link is shown.
            info.secondText?.takeIf { !it.isNullOrEmpty() }?.let {
                if (isReidentification) {
                    binding.tvBankDescription.text = info.secondText
                }
            }
        }
        // Close ends the activity in reidentification mode; otherwise it runs the clear-data flow.
        binding.btnClose.setOnClickListener {
            if (!isReidentification) {
                observeAndNavigate(this)
            } else {
                requireActivity().finish()
            }
        }

        binding.tvContactCenterPhone.setOnClickListener(DialPhoneClickListener(binding, this))

        // Back always runs the clear-data flow, even in reidentification mode, and the callback is
        // removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    observeAndNavigate(this@IsFopOrPepFragment)

                }
            }
        )
    }

    private class DialPhoneClickListener(
        private val binding: FragmentIsFopOrPepBinding,
        private val fragment: IsFopOrPepFragment
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            // Dials whatever the phone view currently shows, which is the argument's phone or the
            // layout default.
            val phone = binding.tvContactCenterPhone.text.toString()
            val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null))
            // ACTION_DIAL only opens the dialer; a failed start, such as having no dialer app, is
            // caught so the tap doesn't crash.
            try {
                fragment.startActivity(intent)
            } catch (e: Exception) {
                e.message
            }
        }
    }

    override fun setToolbarTopMargin(statusBarHeight: Int) {
        // Pads the toolbar by the status bar height so its content sits below the bar.
        binding.clToolBar.updatePadding(top = statusBarHeight)
    }

}
