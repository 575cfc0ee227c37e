/*
 * Shows a cancel screen for a credit-limit change, filled from a ChangeLimitCancel argument. The
 * done button cancels through the activity-scoped view model and closes the host activity with a
 * result. The fragment-scoped design view model supplies the current Design, whose button colour
 * the done button uses. The argument's isBackStep flag decides how back navigation is wired.
 */
package com.bank

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import com.bank.domain.model.design.Design
import com.bank.domain.model.limits.IncreaseCreditLimitScreen
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeCreditLimitCancelFragment : BaseFragment2(R.layout.fragment_change_credit_limit_cancel) {

    private val binding by viewBinding(ChangeCreditLimitCancelBindingFactory)
    private var design: Design? = null
    private val limitViewModel: DesignViewModel by viewModel()
    /**
     * Scoped to the host activity, so cancel() acts on the same instance the activity and its
     * other fragments share.
     */
    private val cancelViewModel: IncreaseCreditLimitViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission stores the design for the done button's colour and resets the button text.
        limitViewModel.design.observe(viewLifecycleOwner) {
            design = it
            setNextButtonText()
        }
        limitViewModel.subscribeDesignRoom()

        prepareArguments()
        initView()
    }

    override fun setToolbarTopMargin(topInset: Int) {
        val controller =
            WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView)
        controller.isAppearanceLightStatusBars = true
        binding.clToolBar.applyInsets(top = topInset)
    }

    override fun setNextButtonText() {
        binding.btnDone.text = getString(R.string.error_screen_button_text)
    }
    private fun prepareArguments(){
        // Without this argument nothing is bound and no back callback is added, so the layout's
        // defaults stay visible.
        val args = arguments?.getParcelable<IncreaseCreditLimitScreen.ChangeLimitCancel>("EXTRA_INCREASE_CREDIT_LIMIT_SCREEN")
        if (args != null) {
            with(binding) {
                // The dispatcher callbacks are tied to viewLifecycleOwner, so they are removed
                // with the view and not stacked on recreation.
                if (!args.isBackStep){
                    ivBack.hide()
                    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ConsumeBackPressCallback())
                } else {
                    ivBack.setOnClickListener {
                        requireActivity().onBackPressed()
                    }
                    requireActivity().onBackPressedDispatcher.addCallback(
                        viewLifecycleOwner,
                        BackPressedCallback(this@ChangeCreditLimitCancelFragment)
                    )
                }
                ivLogo.loadImage(args.image)
                tvTitle.text = args.title
                tvDescription.text = args.contentText
            }

        }
    }

    private fun initView() {
        with(binding) {
            btnDone.setOnClickListener {
                it.lock()
                // If no design has been emitted yet, parseColorOrNull receives null.
                applyButtonState(false, btnDone, null, BankUtils.parseColorOrNull(design?.buttonColor))
                cancelViewModel.cancel()

                // The result is set before finish() so the caller receives the close flag.
                requireActivity().setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("IS_NEED_CLOSE_ACTIVITY",true)
                })
                requireActivity().finish()

                // Re-enable the button after a short delay
                it.postDelayed({ it.unlock() }, 400L)
            }
        }
    }

    companion object {
    }

}
