/*
 * Fills a step screen from its arguments bundle: an optional progress title, button styling, back
 * navigation, title, image and description. Each argument is read on its own, so a missing key
 * leaves that part at its layout default or hides it. Progress comes from a Koin-provided view
 * model. Both the back icon and the system back gesture lead to one path that pops the activity's
 * back stack.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

class HostFragment : BaseFragment2(R.layout.fragment_waiting_finish_onboarding) {
    val binding by viewBinding(FragmentWaitingFinishOnboardingBinding::bind)
    private val viewModel: OnboardingProgressViewModel by viewModel()

    override fun setNextButtonText() {
        binding.btnClose.text = getString(R.string.back_to_nortazo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        val stepClass = arguments?.getString("EXTRA_STEP")
        // Progress is shown only when a step class is passed; the step value itself is not
        // otherwise used here.
        if (stepClass != null) {
            // The observer is bound to the view lifecycle, so it stops with the view rather than
            // with the fragment.
            viewModel.progress.observe(viewLifecycleOwner) { progress ->
                binding.tvProgressTitle.text = progress?.toString()
            }
            viewModel.subscribeOnboardingProgress()
        } else {
            binding.llProgressContainer.hide()
            binding.tvProgressTitle.hide()
        }
        // Each style field is applied only when it is present and, for colors, parseable;
        // otherwise the layout's own style stays.
        arguments?.getParcelable<DesignInfo>("EXTRA_DESIGN_INFO")?.let { designInfo ->
            BankUtils.parseColorOrNull(designInfo.buttonBackgroundColor)?.let { background ->
                binding.btnClose.backgroundTintList = ColorStateList.valueOf(background)
            }
            BankUtils.parseColorOrNull(designInfo.buttonTextColor)?.let { textColor ->
                binding.btnClose.setTextColor(textColor)
            }
            designInfo.buttonCornerRadius?.let { radius ->
                binding.btnClose.cornerRadius = resources.scaleByDensity(radius.toFloat()).toInt()
            }
        }
        // Back navigation is set up only when the flag is explicitly true; a missing key or false
        // hides the icon.
        if (arguments?.getBoolean("EXTRA_IS_BACK_STEP") == true) {
            binding.ivBack.setOnClickListener { v ->
                // Disabled for 400 ms so a second tap cannot pop twice.
                ViewUtils.disable(v)
                requireActivity().supportFragmentManager.popBackStack()
                v.postDelayed({ ViewUtils.enable(v) }, 400L)
            }
            // System back is routed through the icon's click so it reuses the disable-and-pop
            // logic; the callback is removed when the view lifecycle ends.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        binding.ivBack.performClick()
                    }
                }
            )
        } else {
            binding.ivBack.hide()
        }
        arguments?.getString("EXTRA_TITLE")?.let { title ->
            binding.tvTitle.text = title
        }
        arguments?.getString("EXTRA_IMAGE")?.let { image ->
            ImageLoader.load(binding.ivLogo, image)
        }
        arguments?.getString("EXTRA_DESCRIPTION")?.let { description ->
            binding.tvDescription.text = description
        }
        // The close icon and the bottom button each get their own finishing listener.
        binding.ivClose.setOnClickListener(FinishAndHideKeyboardListener(this))
        binding.btnClose.setOnClickListener(FinishActivityClickListener4(this))
    }

    /**
     * Applies the top window inset as padding, so the toolbar content clears the top inset.
     */
    override fun setToolbarTopMargin(topInset: Int) {
        binding.clToolBar.updatePadding(top = topInset)
    }

    companion object
}
