/*
 * All it shows comes from the argument bundle that newInstance fills and onViewCreated reads back
 * under the same keys, so the two sides must keep those keys matched. onViewCreated starts
 * observing onboarding progress, then styles the button from the optional design, fills the texts,
 * image and note rows, and wires the close, support, back and photo taps. Back and photo taps
 * reach the flow only through navigator, so while it is null they do nothing.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.updatePadding
import com.bank.creditdnepr.databinding.FragmentInfoAboutMultisselfieNewDesignBinding
import com.bank.domain.model.auth.Note
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Onboarding step "selfie" (SelfieInfoScreen): shows what the selfie needs (title, description, image
 * and the notes the server sends) on the same info layout as the multi-selfie info screen. The button
 * opens the camera for the "selfie" page through the auth flow; back rolls the onboarding one step
 * back through [navigator].
 */
class SelfieInfoFragment : BaseFragment2(R.layout.fragment_info_about_multisselfie_new_design) {

    private val binding by viewBinding(FragmentInfoAboutMultisselfieNewDesignBinding::bind)

    private val progressViewModel: OnboardingProgressViewModel by viewModel()

    /**
     * Set by setListener and read only when a tap happens, so a listener set after the view is
     * created still gets the taps.
     */
    var navigator: InfoScreenListener? = null

    fun setListener(listener: InfoScreenListener) {
        navigator = listener
    }

    override fun setToolbarTopMargin(top: Int) {
        // updatePadding changes only the top and keeps the toolbar's other paddings as they are.
        binding.clToolBar.updatePadding(top = top)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val designInfo: DesignInfo? = arguments?.getParcelable(KEY_DESIGN_INFO)

        // The progress bars are filled for the "selfie" step.
        progressViewModel.progress.observe(viewLifecycleOwner) { result ->
            result.data?.let { onboardingProgress ->
                OnboardingProgressView.bindProgress(
                    layoutInflater, binding.llProgressContainer, binding.tvProgressTitle,
                    "selfie", onboardingProgress, BankUtils.parseColorOrNull(designInfo?.baseColor)
                )
            }
        }
        // The observer above draws only results that carry data; a result without data leaves the
        // bars as last drawn.
        progressViewModel.subscribeOnboardingProgress()

        with(binding) {
            // Each design property is applied on its own: a colour that parseColorOrNull cannot
            // read, or a null radius, leaves just that property as the layout defines it.
            designInfo?.let { design ->
                BankUtils.parseColorOrNull(design.buttonBackgroundColor)?.let { btnTakePhoto.backgroundTintList = ColorStateList.valueOf(it) }
                BankUtils.parseColorOrNull(design.buttonTextColor)?.let { btnTakePhoto.setTextColor(it) }
                // The radius goes through resources.scaleByDensity and is then truncated by toInt,
                // e.g. 12.7 becomes 12.
                design.buttonCornerRadius?.let { btnTakePhoto.cornerRadius = resources.scaleByDensity(it).toInt() }
            }

            tvTitle.text = arguments?.getString(KEY_TITLE)
            tvDescription.text = arguments?.getString(KEY_DESCRIPTION)
            arguments?.getString(KEY_IMAGE)?.let { ivLogo.load(url = it) }

            // One row per note, as on the other onboarding info screens.
            arguments?.getParcelableArrayList<Note>(KEY_NOTES)?.forEach { note ->
                val row = layoutInflater.inflate(R.layout.layout_note_item, llContainer, false)
                val ivNoteLogo = row.findViewById<ImageView>(R.id.ivLogo)
                val tvNoteTitle = row.findViewById<TextView>(R.id.tvTitle)
                val tvNoteDescription = row.findViewById<TextView>(R.id.tvDescription)
                // The icon wins over iconRes: iconRes is used only when icon is null, and with
                // neither the row keeps its layout image.
                note.icon?.let { ivNoteLogo.load(it) } ?: note.iconRes?.let { ivNoteLogo.setImageResource(it) }
                tvNoteTitle.text = note.title
                // A null or blank description leaves the description view untouched; only a
                // non-blank one is set and shown.
                note.description?.takeIf { it.isNotBlank() }?.let {
                    tvNoteDescription.text = it
                    tvNoteDescription.show()
                }
                llContainer.addView(row)
            }

            ivClose.clickSafe { requireActivity().finish() }
            ivSupportLogo.clickSafe { showSupportDialog() }

            // newInstance stores no key for a null isBackStep, and getBoolean then returns false,
            // so back is hidden.
            if (arguments?.getBoolean(KEY_IS_BACK_STEP) == true) {
                ivBack.clickSafe { navigator?.goBack() }
                // Tied to viewLifecycleOwner, the callback is removed with this view; while it is
                // registered, system back goes to navigator instead of earlier callbacks or the
                // default handling.
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        navigator?.goBack()
                    }
                })
            } else {
                // Only the arrow is hidden here; system back is left to the activity's other
                // handlers.
                ivBack.hide()
            }

            // Both navigator and its authFragment must be non-null for the tap to do anything.
            btnTakePhoto.clickSafe { navigator?.authFragment?.takePhotoWithPermission("selfie") }
        }
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_DESCRIPTION = "description"
        private const val KEY_IMAGE = "EXTRA_IMAGE"
        private const val KEY_NOTES = "EXTRA_NOTES"
        private const val KEY_IS_BACK_STEP = "EXTRA_IS_BACK_STEP"
        private const val KEY_DESIGN_INFO = "EXTRA_DESIGN_INFO"

        fun newInstance(
            title: String?,
            description: String?,
            isBackStep: Boolean?,
            notes: List<Note>?,
            designInfo: DesignInfo?,
            image: String?
        ) = SelfieInfoFragment().withArgs {
            putString(KEY_TITLE, title)
            putString(KEY_DESCRIPTION, description)
            isBackStep?.let { putBoolean(KEY_IS_BACK_STEP, it) }
            // The notes are copied into an ArrayList because putParcelableArrayList takes only
            // that type; a null list stores no key, so no note rows are drawn.
            notes?.let { putParcelableArrayList(KEY_NOTES, ArrayList(it)) }
            putParcelable(KEY_DESIGN_INFO, designInfo)
            putString(KEY_IMAGE, image)
        }
    }
}
