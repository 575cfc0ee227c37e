/*
 * Builds an info screen shown before taking a photo, with a title, a description, a logo, a list
 * of note rows, optional onboarding progress bars and a take-photo button styled from a DesignInfo
 * in the arguments. newInstance packs every input into the fragment arguments. onViewCreated
 * styles the button, then calls bindArguments either at once or, in reident mode, each time
 * reidentViewModel emits a design. bindArguments reads the arguments and the design field to fill
 * the views. Back and take-photo taps are forwarded to listener, so the host has to set it for
 * them to have any effect.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.bank.creditdnepr.databinding.FragmentInfoAboutMultisselfieNewDesignBinding
import com.bank.domain.model.auth.Note
import com.bank.domain.model.design.Design
import com.bank.domain.model.design.Option
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

class InfoAboutMultiselfieFragment :
    BaseFragment2(R.layout.fragment_info_about_multisselfie_new_design) {

    private val binding by viewBinding(FragmentInfoAboutMultisselfieNewDesignBinding::bind)

    /**
     * In reident mode this is assigned from the observer just before bindArguments runs, and it
     * supplies the fallback logo and the note rows.
     */
    var design: Design? = null

    var listener: Listener? = null

    private val reidentViewModel: DesignViewModel by viewModel()
    private val infoViewModel: OnboardingProgressViewModel by viewModel()

    override fun setToolbarTopMargin(top: Int) {
        binding.clToolBar.updatePadding(top = top)
    }

    private fun bindArguments() {
        // bindArguments can run once per design emission, so the progress observer is attached and
        // the subscription started only when progress has no observers yet, which keeps them from
        // being added twice.
        val isProgressBound = infoViewModel.progress.hasObservers()
        if (!isProgressBound) infoViewModel.progress.observe(viewLifecycleOwner) { result ->
            // The bars are filled for the step passed in the arguments; without one they stay hidden.
            result.data?.let { onboardingProgress ->
                OnboardingProgressView.bindProgress(
                    layoutInflater, binding.llProgressContainer, binding.tvProgressTitle,
                    arguments?.getString("EXTRA_STEP"), onboardingProgress,
                    BankUtils.parseColorOrNull(arguments?.getParcelable<DesignInfo>(KEY_DESIGN_INFO)?.baseColor)
                )
            }
        }
        if (!isProgressBound) infoViewModel.subscribeOnboardingProgress()

        with(binding) {
            tvTitle.text = arguments?.getString(KEY_TITLE)
                ?: getString(R.string.info_about_onboarding_screen_multiselfie_title)

            tvDescription.text = arguments?.getString(KEY_DESCRIPTION)
                ?: getString(R.string.info_about_onboarding_screen_multiselfie_description)

            // The logo is resolved in order: the argument URL, then the design's reident icon,
            // then the bundled drawable.
            arguments?.getString(KEY_IMAGE)?.let {
                ivLogo.load(url = it)
            } ?: design?.screens?.reidentSelfieLiveness?.icon?.let {
                ivLogo.load(url = it)
            } ?: kotlin.run {
                ivLogo.setImageResource(R.drawable.info_about_selfie_logo)
            }

            // Options are sorted by OptionOrderComparator and then mapped by position, so only the
            // first three get a fixed drawable and title. For example, a fourth option gets a null
            // iconRes and an empty title. A remote icon is kept only when it is not blank.
            val notes = if(arguments?.getBoolean(KEY_IS_REIDENT) == true) {
                design?.screens?.reidentSelfieLiveness?.options?.sortedWith(OptionOrderComparator<Option>())?.mapIndexed { key, option ->
                    Note(
                        icon = option.icon.takeIf { !it.isNullOrBlank() },
                        iconRes = when (key) {
                            0 -> R.drawable.ic_light_2
                            1 -> R.drawable.ic_glass
                            2 -> R.drawable.ic_people
                            else -> null
                        },
                        order = option.order,
                        title = when (key) {
                            0 -> getString(R.string.video_identification_info_screen_light_info)
                            1 -> getString(R.string.video_identification_info_screen_glass_info)
                            2 -> getString(R.string.video_identification_info_screen_people_info)
                            else -> ""
                        }
                    )
                }
            } else {
                // Outside reident mode the notes come from the arguments and are null when none
                // were passed, which leaves the container empty.
                arguments?.getParcelableArrayList<Note>(KEY_NOTES)
            }

            // Clearing first keeps repeated calls from each design emission from stacking
            // duplicate rows.
            llContainer.removeAllViews()
            notes?.forEachIndexed { index, note ->
                val view =
                    layoutInflater.inflate(R.layout.layout_note_item, llContainer, false)

                val ivLogo = view.findViewById<ImageView>(R.id.ivLogo)
                val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                val tvDescription = view.findViewById<TextView>(R.id.tvDescription)

                // A remote icon takes priority over iconRes. When both are null the ImageView
                // keeps whatever the layout set.
                note.icon
                    ?.let {
                        ivLogo.load(it)
                    }
                    ?: note.iconRes?.let {
                        ivLogo.setImageResource(it)
                    }

                tvTitle.text = note.title

                // A blank or null description leaves the description view as inflated, and show()
                // is called only when there is text.
                note.description
                    ?.takeIf { it.isNotBlank() }
                    ?.let {
                        tvDescription.text = note.description
                        tvDescription.show()
                    }

               llContainer.addView(view)
            }
        }
    }

    /**
     * Each style value is applied only when it is present and parses. The corner radius is treated
     * as a density-independent value and scaled to pixels.
     */
    private fun applyDesignInfo(designInfo: DesignInfo) {
        with(binding) {
            BankUtils.parseColorOrNull(designInfo.buttonBackgroundColor)?.let {
                btnTakePhoto.backgroundTintList = ColorStateList.valueOf(it)
            }
            BankUtils.parseColorOrNull(designInfo.buttonTextColor)?.let {
                btnTakePhoto.setTextColor(it)
            }
            designInfo.buttonCornerRadius?.let {
                btnTakePhoto.cornerRadius =
                    resources.scaleByDensity(it).toInt()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val designInfo: DesignInfo? = arguments?.getParcelable(KEY_DESIGN_INFO)

        designInfo?.let {
            applyDesignInfo(it)
        }

        // getBoolean returns false for a missing key, so reident mode needs the flag to have been
        // passed explicitly as true.
        if (arguments?.getBoolean(KEY_IS_REIDENT) == true) {
            reidentViewModel.design.observe(viewLifecycleOwner) {
                design = it
                bindArguments()
            }
            reidentViewModel.subscribeDesignRoom()
        } else {
            bindArguments()
        }

        with(binding) {
            ivClose.clickSafe {
                requireActivity().finish()
            }
            // Without the back-step flag the back icon is hidden and system back is left to the
            // default handling.
            val isBackStep = arguments?.getBoolean(KEY_IS_BACK_STEP) ?: false
            if (isBackStep) {
                ivBack.clickSafe {
                    listener?.onBack()
                }
                // The callback is tied to the view lifecycle, so it is removed with the view.
                // While it is active, system back goes to listener instead of popping the
                // fragment.
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        listener?.onBack()
                    }
                })
            } else {
                ivBack.hide()
            }

            ivSupportLogo.clickSafe { showSupportDialog() }
            btnTakePhoto.clickSafe {
                // The design info is read again from the arguments at tap time and passed through
                // unchanged, including null.
                val designInfo: DesignInfo? = arguments?.getParcelable(KEY_DESIGN_INFO)
                listener?.onTakePhoto(designInfo)
            }
        }
    }

    interface Listener {
        fun onBack()
        fun onTakePhoto(designInfo: DesignInfo?)
    }

    companion object {
        /**
         * isReident is written only when it is non-null, so a null leaves the key absent, which
         * reads as false. Notes are copied into an ArrayList because putParcelableArrayList
         * requires one.
         */
        fun newInstance(
            title: String? = null,
            description: String? = null,
            isBackStep: Boolean = false,
            image: String? = null,
            isReident: Boolean? = null,
            designInfo: DesignInfo? = null,
            notes: List<Note>? = null
        ) =
            InfoAboutMultiselfieFragment().apply {
                withArgs {
                    putString(KEY_TITLE, title)
                    putString(KEY_DESCRIPTION, description)
                    putBoolean(KEY_IS_BACK_STEP, isBackStep)
                    putString(KEY_IMAGE, image)
                    isReident?.let { putBoolean(KEY_IS_REIDENT, it) }
                    putParcelable(KEY_DESIGN_INFO, designInfo)
                    notes?.let { putParcelableArrayList(KEY_NOTES, ArrayList(it)) }
                }
            }


        /**
         * The argument keys are shared by newInstance and the readers above, so a changed key must
         * match on both sides.
         */
        private const val KEY_TITLE = "title"
        private const val KEY_DESCRIPTION = "description"
        private const val KEY_IMAGE = "EXTRA_IMAGE"
        private const val KEY_NOTES = "EXTRA_NOTES"
        private const val KEY_IS_BACK_STEP = "EXTRA_IS_BACK_STEP"
        private const val KEY_IS_REIDENT = "IS_REIDENT"
        private const val KEY_DESIGN_INFO = "EXTRA_DESIGN_INFO"

    }
}
