/*
 * Builds the Diia step from its arguments. newInstance packs the deep link, texts, image, back
 * flag, design and step name into a Bundle, and onViewCreated reads them back, so a missing
 * argument leaves its view empty or as the layout sets it. The progress view model fills the bars
 * for the step name passed in. The design info restyles the button, and the back arrow and system
 * back work only when the back flag was true.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.updatePadding
import com.bank.creditdnepr.databinding.FragmentInfoAboutMultisselfieNewDesignBinding
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Onboarding step "launch_diya" (LaunchDiyaScreen): shows the step's title, description and image; the
 * button opens the Diia deep link (BrowserLinkClickListener, which tells [listener] whether an app took
 * it), close finishes the activity (CloseScreenClickListener) and back rolls the onboarding one step back.
 */
class OnboardingByDiyaFragment : BaseFragment2(R.layout.fragment_info_about_multisselfie_new_design) {

    private val binding by viewBinding(FragmentInfoAboutMultisselfieNewDesignBinding::bind)

    private val progressViewModel: OnboardingProgressViewModel by viewModel()

    /**
     * The JvmName keeps the property setter from clashing with setListener, which has the same JVM
     * signature; both store the same field, and a null listener makes back do nothing.
     */
    @set:JvmName("setListenerValue")
    var listener: OnBoardingByDiyaListener? = null

    fun setListener(listener: OnBoardingByDiyaListener) {
        this.listener = listener
    }

    /**
     * The shared layout's photo button becomes the button that opens Diia.
     */
    override fun setNextButtonText() {
        binding.btnTakePhoto.text = getString(R.string.diya_open)
    }

    override fun setToolbarTopMargin(top: Int) {
        binding.clToolBar.updatePadding(top = top)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val designInfo: DesignInfo? = arguments?.getParcelable(KEY_DESIGN_INFO)

        // The step name comes from the arguments and is passed on as is, even when null.
        progressViewModel.progress.observe(viewLifecycleOwner) { result ->
            result.data?.let { onboardingProgress ->
                OnboardingProgressView.bindProgress(
                    layoutInflater, binding.llProgressContainer, binding.tvProgressTitle,
                    arguments?.getString(KEY_STEP), onboardingProgress, BankUtils.parseColorOrNull(designInfo?.baseColor)
                )
            }
        }
        progressViewModel.subscribeOnboardingProgress()

        with(binding) {
            // Each design value is applied only when present and, for colours, only when it
            // parses; otherwise the layout's own look stays.
            designInfo?.let { design ->
                BankUtils.parseColorOrNull(design.buttonBackgroundColor)?.let { btnTakePhoto.backgroundTintList = ColorStateList.valueOf(it) }
                BankUtils.parseColorOrNull(design.buttonTextColor)?.let { btnTakePhoto.setTextColor(it) }
                // The radius goes through scaleByDensity and is truncated to whole pixels by
                // toInt.
                design.buttonCornerRadius?.let { btnTakePhoto.cornerRadius = resources.scaleByDensity(it).toInt() }
            }

            tvTitle.text = arguments?.getString(KEY_TITLE)
            tvDescription.text = arguments?.getString(KEY_DESCRIPTION)
            // Without an image URL ivLogo keeps what the layout gives it.
            arguments?.getString(KEY_IMAGE)?.let { ivLogo.load(url = it) }

            ivClose.setOnClickListener(CloseScreenClickListener(this@OnboardingByDiyaFragment))
            ivSupportLogo.clickSafe { showSupportDialog() }

            // Only an explicit true enables back; a missing flag reads as false, so the arrow
            // hides and no back handler is added here.
            if (arguments?.getBoolean(KEY_IS_BACK_STEP) == true) {
                ivBack.clickSafe { listener?.goBack() }
                // Registered with viewLifecycleOwner so the handler goes away with this view.
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        listener?.goBack()
                    }
                })
            } else {
                ivBack.hide()
            }

            // Without a deep link the button gets no click listener from this screen.
            arguments?.getString(KEY_DEEP_LINK)?.let {
                btnTakePhoto.setOnClickListener(BrowserLinkClickListener(it, this@OnboardingByDiyaFragment))
            }
        }
    }

    companion object {
        private const val KEY_DEEP_LINK = "EXTRA_DEEP_LINK"
        private const val KEY_TITLE = "title"
        private const val KEY_DESCRIPTION = "description"
        private const val KEY_IMAGE = "EXTRA_IMAGE"
        private const val KEY_IS_BACK_STEP = "EXTRA_IS_BACK_STEP"
        private const val KEY_DESIGN_INFO = "EXTRA_DESIGN_INFO"
        private const val KEY_STEP = "EXTRA_STEP"

        fun newInstance(
            deepLink: String?,
            title: String?,
            description: String?,
            isBackStep: Boolean?,
            designInfo: DesignInfo?,
            image: String?,
            step: String?
        ) = OnboardingByDiyaFragment().withArgs {
            putString(KEY_DEEP_LINK, deepLink)
            putString(KEY_TITLE, title)
            putString(KEY_DESCRIPTION, description)
            // A null isBackStep puts no key, which getBoolean later reads as false.
            isBackStep?.let { putBoolean(KEY_IS_BACK_STEP, it) }
            putParcelable(KEY_DESIGN_INFO, designInfo)
            putString(KEY_IMAGE, image)
            putString(KEY_STEP, step)
        }
    }
}
