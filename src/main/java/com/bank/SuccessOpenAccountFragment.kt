/*
 * Shows the result screen after an account-opening attempt, picking success or failure texts from
 * the fragment arguments. On view creation it subscribes the profile view model, fills the texts,
 * and sends both the continue button and back press down the same exit path. It also forwards each
 * profile update to a CallbackRouter. Both exits end the hosting activity with RESULT_OK and
 * IS_NEED_UPDATE set to true.
 */
package com.bank

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.bank.FragmentSuccessOpenAccountBinding
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class SuccessOpenAccountFragment :
    BaseFragment2(R.layout.fragment_success_open_account) {

    private val binding by viewBinding(FragmentSuccessOpenAccountBinding::bind)

    private val viewModel: ProfileViewModel by viewModel()

    /**
     * Computed once, on first read, by the initializer passed to lazy; it is read only in the
     * success branch of onViewCreated.
     */
    private val cardType by lazy(PopBackStackAction(this, 14))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.subscribeProfileRoom()
        val successBoolean = arguments?.getBoolean("success")
        // Missing arguments or an absent key fall to the error branch, because null is not true.
        if (successBoolean == true) {
            binding.tvCongratulation.text = getString(R.string.success_open_account_screen_congratulation)
            binding.tvAccountOpened.text = getString(R.string.success_open_account_screen_account_opened)
            binding.ivLogo.setImageResource(R.drawable.ic_success_icon)

            // Only this one card type adds extra text; any other value leaves the success texts as
            // already set.
            when (cardType) {
                "DIGIT_ESUPPORT_CARD_UAH" -> {
                    binding.tvDiaOpenedInfo.text = getString(R.string.diya_pending_status)
                    binding.tvAccountOpened.show()
                }
            }

        } else {
            binding.tvCongratulation.text = getString(R.string.success_open_account_screen_account_sorry)
            // With no message argument the text is set to null.
            binding.tvAccountOpened.text = arguments?.getString("message")
            binding.ivLogo.setImageResource(R.drawable.ic_error_circle)
        }

        binding.progress.flProgress.show()

        // The button is disabled before finishing so repeated taps do not fire twice; it is
        // re-enabled 400 ms later.
        binding.btnContinue.setOnClickListener { view ->
            view.disable()

            requireActivity().setResult(
                Activity.RESULT_OK,
                Intent().putExtra("IS_NEED_UPDATE", true)
            )
            requireActivity().finish()

            view.postDelayed({
                view.enable()
            }, 400L)
        }

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("IS_NEED_UPDATE", true)
                    )
                    requireActivity().finish()
                }
            })

        viewModel.profile.observe(viewLifecycleOwner) { CallbackRouter(this, 28).invoke(it) }
    }

    companion object {}

    override fun setNextButtonText() {
        binding.btnContinue.setText(R.string.success_open_account_screen_account_to_main)
    }

    override fun setToolbarTopMargin(state: Int) {

    }
}
