/*
 * Shows a camera permission screen whose buttons, image, title and description are styled and
 * filled from fragment arguments, which newInstance packs under the companion keys. When a step
 * argument is present, the screen observes onboarding progress from the view model; otherwise the
 * progress views are hidden. The agree button launches the system camera permission request, and
 * the listener's onDismissed runs once it returns. The later button calls onLaterClicked, and the
 * close icon finishes the host activity.
 */
package com.bank

import android.Manifest
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.promo.DesignStyle
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

class CameraPermissionFragment : BaseFragment2(R.layout.fragment_permissions) {

    val binding by viewBinding(FragmentPermissionsBinding::bind)
    private val viewModel: OnboardingProgressViewModel by viewModel()
    /**
     * Set by the host; while it is null, the later click and the permission result do nothing
     * beyond showing the system dialog.
     */
    var listener: PermissionListener? = null

    /**
     * Registration happens in a property initializer, so it runs before the fragment is created,
     * as the Activity Result API requires. The callback ignores the granted flag, so onDismissed
     * fires after both a grant and a denial.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        listener?.onDismissed()
    }

    override fun setToolbarTopMargin(topInset: Int) {
        binding.clToolBar.updatePadding(top = topInset)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Progress is observed only when a step string was passed; without one, both progress
        // views are hidden instead.
        if (arguments?.getString(EXTRA_STEP) != null) {
            // The progress bars are drawn by DispatchLambda3 kind 25 for this screen's step.
            viewModel.progress.observe(viewLifecycleOwner) { DispatchLambda3(this, 25).invoke(it) }
            viewModel.subscribeOnboardingProgress()
        } else {
            binding.llProgressContainer.hide()
            binding.tvProgressTitle.hide()
        }

        // All styling, image, title and description setup sits inside this let, so without
        // DesignInfo those arguments are not applied and the layout's own values stay.
        arguments?.getParcelable<DesignInfo>(EXTRA_DESIGN_INFO)
            ?.let { design ->
                BankUtils.parseColorOrNull(design.buttonBackgroundColor)
                    ?.let { binding.btnAgree.backgroundTintList = ColorStateList.valueOf(it) }
                BankUtils.parseColorOrNull(design.buttonTextColor)
                    ?.let { binding.btnAgree.setTextColor(it) }
                when (design.style) {
                    // NORTAZO draws the secondary button white, with its text and stroke in the
                    // design's button background color.
                    DesignStyle.NORTAZO -> {
                        binding.btnLater.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(requireContext(), ua.telviro.R.color.white)
                            )
                        BankUtils.parseColorOrNull(design.buttonBackgroundColor)?.let {
                            binding.btnLater.setTextColor(it)
                            binding.btnLater.strokeColor = ColorStateList.valueOf(it)
                        }
                    }
                    else -> {}
                }

                // Both buttons get the same radius; toInt truncates, so a scaled 10.7 becomes 10
                // pixels.
                design.buttonCornerRadius?.let { dp ->
                    binding.btnAgree.cornerRadius = resources.scaleByDensity(dp.toFloat()).toInt()
                    binding.btnLater.cornerRadius = resources.scaleByDensity(dp.toFloat()).toInt()
                }
                // A passed image URL is loaded; without one, the bundled logo is shown.
                arguments?.getString(EXTRA_IMAGE)?.let {
                    binding.ivLogo.load(it)
                } ?: binding.ivLogo.setImageResource(R.drawable.camera_permission_logo_nortazo)
                val title = arguments?.getString(EXTRA_TITLE)
                // When there is no title argument, the BKI flag picks between two string
                // resources; the description below falls back the same way.
                if (title == null || binding.tvTitle.text == null)
                    binding.tvTitle.text = getString(
                        if (arguments?.getBoolean(EXTRA_IS_BKI) == true)
                            R.string.permission_camera_title_ubki else
                            R.string.permission_camera_screen_title
                    )
                else
                    binding.tvTitle.text = title
                arguments?.getString(EXTRA_DESCRIPTION)?.let {
                    binding.tvDescription.text = it
                } ?: binding.tvDescription.setText(
                    getString(
                        if (arguments?.getBoolean(EXTRA_IS_BKI) == true) R.string.permission_camera_screen_description_bki
                        else R.string.permission_camera_screen_description
                    )
                )
            }

        // The close icon is visible by default: getBoolean returns true when the key is missing
        // and the elvis covers missing arguments, so only an explicit false hides it.
        binding.ivClose.setVisible(arguments?.getBoolean(EXTRA_IS_SHOW_BUTTON_CLOSE, true) ?: true)

        // Finishes the whole host activity, not only this fragment.
        binding.ivClose.clickWithDebounce {
            requireActivity().finish()
        }

        binding.btnLater.clickWithDebounce {
            listener?.onLaterClicked()
        }

        binding.btnAgree.clickWithDebounce {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * The BKI flag picks the later button's wording, while the agree label is fixed.
     */
    override fun setNextButtonText() = with(binding) {
        btnLater.text =
            if (arguments?.getBoolean(EXTRA_IS_BKI) == true) getString(R.string.permission_camera_screen_later) else getString(R.string.later)
        btnAgree.text = getString(R.string.permission_camera_screen_ok)
    }

    interface PermissionListener {
        fun onLaterClicked()
        fun onDismissed()
    }

    companion object {
        /**
         * Every parameter has a default, so newInstance() alone gives a screen with no design,
         * step or custom texts.
         */
        fun newInstance(
            design: DesignInfo? = null,
            isBki: Boolean = false,
            step: String? = null,
            title: String? = null,
            description: String? = null,
            imageUrl: String? = null,
            isShowButtonClose: Boolean? = null,
        ) = CameraPermissionFragment().withArgs(
            PromoDesignArguments(design, isBki, step, title, description, imageUrl, isShowButtonClose)
        )

        // The argument keys PromoDesignArguments writes.
        const val EXTRA_DESIGN_INFO = "EXTRA_DESIGN_INFO"
        const val EXTRA_IS_BKI = "EXTRA_IS_BKI"
        const val EXTRA_STEP = "EXTRA_STEP"
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION"
        const val EXTRA_IMAGE = "EXTRA_IMAGE"
        const val EXTRA_IS_SHOW_BUTTON_CLOSE = "EXTRA_IS_SHOW_BUTTON_CLOSE"
    }
}
