/*
 * Shows an onboarding screen with a title, a description and a list of note rows before a
 * questionnaire starts, and styles its start button. newInstance packs everything into the
 * arguments. onViewCreated reads them, may observe onboarding progress, and then runs
 * applyDesignInfo followed by bindScreenContent. That pair runs once when design info was passed
 * in, or on every DesignViewModel design emission otherwise. Taps on the start button go to
 * listener, which the host sets.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bank.domain.model.auth.Note
import com.bank.domain.model.auth.PersonalInfoDomain
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhotoDocFormFragment : BaseFragment2(R.layout.fragment_questionnaire_info_form) {

    companion object {
        /**
         * A null isSecurityLvl or isBack writes no key, so later reads fall back to their
         * defaults. The parcelables and jti are written even when they are null.
         */
        fun newInstance(
            domainInfo: PersonalInfoDomain?,
            isSecurityLvl: Boolean?,
            designInfo: DesignInfo? = null,
            jti: String? = null,
            isBack: Boolean? = null,
        ): PhotoDocFormFragment {
            val fragment = PhotoDocFormFragment()
            fragment.setArgs({
                putParcelable("EXTRA_PERSONAL_INFO_FORM", domainInfo)
                isSecurityLvl?.let { putBoolean("EXTRA_IS_SECURITY_LVL", it) }
                putParcelable("EXTRA_DESIGN_INFO", designInfo)
                putString("EXTRA_JTI", jti)
                isBack?.let { putBoolean("EXTRA_IS_BACK_STEP", it) }
            })
            return fragment
        }
    }

    val binding: FragmentQuestionnaireInfoFormBinding by ViewBindingFactory.create(this, FragmentQuestionnaireInfoFormBinding::bind)

    val progressViewModel: OnboardingProgressViewModel by viewModel()

    val designViewModel: DesignViewModel by viewModel()

    /**
     * Set only by the design observer. When design info comes through the arguments it stays null,
     * so bindScreenContent takes its notes from the personal info.
     */
    var design: Design? = null

    /**
     * Holds the rows that the latest bindScreenContent call added to llContainer. A rebind can
     * then remove exactly those rows and leave the container's other children in place.
     */
    private val noteViews = mutableListOf<View>()

    override fun setNextButtonText() {
        binding.btnStartQuestionnaire.text = getString(R.string.finish_photo_documents_screen_button_start_questionnaire)
    }

    /**
     * Reads the arguments again on every call and returns null when there are no arguments or the
     * key is absent.
     */
    fun getPersonalInfo(): PersonalInfoDomain? {
        return arguments?.getParcelable("EXTRA_PERSONAL_INFO_FORM")
    }

    fun bindScreenContent() {
        val binding = binding
        // getBoolean yields false for a missing key, so the back icon is hidden unless newInstance
        // was given isBack = true.
        val isShowBackIcon = arguments?.getBoolean("EXTRA_IS_BACK_STEP") ?: false
        if (isShowBackIcon) {
            binding.ivBack.setOnClickListener(BackButtonClickListener3(this))
        } else {
            binding.ivBack.hide()
        }

        // Logo priority: the personal info image first, then the design's reidentPersonalInfo
        // icon, then the bundled drawable.
        if (getPersonalInfo()?.image != null) {
            binding.ivLogo.load(getPersonalInfo()!!.image!!)
        } else if (design?.screens?.reidentPersonalInfo?.icon != null) {
            binding.ivLogo.load(design!!.screens!!.reidentPersonalInfo!!.icon!!)
        } else {
            binding.ivLogo.setImageResource(R.drawable.ic_questionnaire_logo)
        }

        // When design is set, its options replace any notes carried by the personal info. For
        // example, options with order 3 and 1 sort to index 0 (order 1, work title) and index 1
        // (order 3, education title). A blank option icon becomes null, so the row uses the index
        // drawable instead.
        val dinamicNotes: List<Note>?
        if (design != null) {
            // Titles and fallback icons depend on the option's position after sorting by order
            dinamicNotes = design?.screens?.reidentPersonalInfo?.options?.sortedBy { it.order }
                ?.mapIndexed { index, option ->
                    Note(
                        icon = option.icon?.takeIf { !it.isBlank() }?.let { option.icon },
                        order = option.order,
                        title =
                            when (index) {
                                // Only indices 0 to 3 have titles. A fifth or later option gets an
                                // empty title.
                                0 -> getString(R.string.finish_photo_documents_screen_info_about_work)
                                1 -> getString(R.string.finish_photo_documents_screen_info_about_education)
                                2 -> getString(R.string.finish_photo_documents_screen_info_about_murital_status)
                                3 -> getString(R.string.finish_photo_documents_screen_info_about_address)
                                else -> ""
                            },
                        iconRes =
                            when (index) {
                                // Options past the fourth get no drawable, so they show no icon
                                // unless a remote one is present.
                                0 -> R.drawable.ic_case
                                1 -> R.drawable.ic_education
                                2 -> R.drawable.ic_murital_status
                                3 -> R.drawable.ic_building
                                else -> null
                            },
                    )
                }
        } else {
            dinamicNotes = getPersonalInfo()?.notes
        }

        // Falls back to the default title when the personal info is null or its title is null or
        // empty. The description below follows the same rule.
        if (!getPersonalInfo()?.title.isNullOrEmpty()) {
            binding.tvTitle.text = getPersonalInfo()?.title
        } else {
            binding.tvTitle.text = getString(R.string.finish_photo_documents_screen_title)
        }

        if (!getPersonalInfo()?.description.isNullOrEmpty()) {
            binding.tvDescription.text = getPersonalInfo()?.description
        } else {
            binding.tvDescription.text = getString(R.string.finish_photo_documents_screen_description)
        }

        // Note views from a previous bindScreenContent call, such as an earlier design emission,
        // are removed from llContainer before the current list is appended.
        noteViews.forEach { binding.llContainer.removeView(it) }
        noteViews.clear()
        // Each row is inflated without being attached and then added, so its layout params come
        // from llContainer. A remote icon takes precedence over iconRes.
        dinamicNotes?.forEach { item ->
            val noteLayout = layoutInflater.inflate(R.layout.layout_note_item, binding.llContainer, false)
            val noteImage = noteLayout.findViewById<ImageView>(R.id.ivLogo)
            val noteTitle = noteLayout.findViewById<TextView>(R.id.tvTitle)
            val noteDescription = noteLayout.findViewById<TextView>(R.id.tvDescription)
            if (item.icon != null) {
                noteImage.load(item.icon!!)
            } else {
                item.iconRes?.let { noteImage.setImageResource(it) }
            }
            noteTitle.text = item.title
            // The description view is shown only for non-blank text. Otherwise it keeps the
            // visibility it has in the item layout.
            if (!item.description.isNullOrBlank()) {
                noteDescription.show()
                noteDescription.text = item.description
            }
            binding.llContainer.addView(noteLayout)
            noteViews.add(noteLayout)
        }
    }

    /**
     * Each of the three button properties is applied only when present, and colours only when they
     * parse. A missing or unparsable value leaves the button's current styling unchanged.
     */
    fun applyDesignInfo(designInfo: DesignInfo) {
        val binding = binding
        val bgColorInt = BankUtils.parseColorOrNull(designInfo.buttonBackgroundColor)
        if (bgColorInt != null) {
            binding.btnStartQuestionnaire.setBackgroundTintList(ColorStateList.valueOf(bgColorInt))
        }

        val textColorInt = BankUtils.parseColorOrNull(designInfo.buttonTextColor)
        if (textColorInt != null) {
            binding.btnStartQuestionnaire.setTextColor(textColorInt)
        }

        val rad = designInfo.buttonCornerRadius
        if (rad != null) {
            // The radius is truncated before scaling, so 12.9 becomes 12 and is then passed
            // through scaleByDensity.
            binding.btnStartQuestionnaire.cornerRadius = resources.scaleByDensity(rad.toInt()).toInt()
        }
    }

    /**
     * While this is null, a start tap only disables the button briefly.
     */
    var listener: FinishPhotoDocListener? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The progress views appear only when the arguments hold EXTRA_STEP, which newInstance
        // never writes.
        if (arguments?.getString("EXTRA_STEP") != null) {
            progressViewModel.progress.observe(viewLifecycleOwner) {
                binding.llProgressContainer.show()
                binding.tvProgressTitle.show()
                it.data?.let { onboardingProgress ->
                    OnboardingProgressView.bindProgress(
                        layoutInflater, binding.llProgressContainer, binding.tvProgressTitle,
                        arguments?.getString("EXTRA_STEP"), onboardingProgress, null
                    )
                }
            }
            progressViewModel.subscribeOnboardingProgress()
        } else {
            binding.llProgressContainer.hide()
            binding.tvProgressTitle.hide()
        }
        // Design info from the arguments is applied once and never observed.
        val designInfo = arguments?.getParcelable<DesignInfo>("EXTRA_DESIGN_INFO")
        if (designInfo != null) {
            applyDesignInfo(designInfo)
            bindScreenContent()
        } else {
            // Every emission restyles the button and rebuilds the whole content. noteViews keeps
            // the rows from stacking up.
            designViewModel.design.observe(viewLifecycleOwner) {
                design = it
                // Without design info in the arguments, the button takes the stored design's
                // colours and radius.
                applyDesignInfo(
                    DesignInfo(
                        type = it.type,
                        buttonBackgroundColor = it.buttonColor,
                        buttonCornerRadius = it.buttonCornerRadius,
                        baseColor = it.baseColor
                    )
                )
                bindScreenContent()
            }
            designViewModel.subscribeDesignRoom()
        }
        val binding = binding
        // The close button is shown unless the arguments explicitly disable it
        if (arguments?.getBoolean("EXTRA_IS_SHOW_BUTTON_CLOSE", true) ?: true) {
            binding.ivClose.show()

            // The view is disabled for 400 ms so repeated taps cannot call finish more than once
            // in quick succession.
            binding.ivClose.setOnClickListener { v ->
                v.disable()
                requireActivity().finish()
                v.postDelayed({ v.enable() }, 400)
            }
        } else {
            binding.ivClose.hide()
        }

        // The same 400 ms guard keeps a double tap from notifying the listener twice.
        binding.btnStartQuestionnaire.setOnClickListener { v ->
            v.disable()
            listener?.onStartClicked()
            v.postDelayed({ v.enable() }, 400)
        }
        binding.ivSupportLogo.setOnClickListener { v ->
            v.disable()
            showSupportDialog()
            v.postDelayed({ v.enable() }, 400)
        }
    }

    interface FinishPhotoDocListener {
        fun onStartClicked()
    }

    /**
     * Receives the top inset and applies it as the toolbar's top margin.
     */
    override fun setToolbarTopMargin(top: Int) {
        binding.clToolBar.applyMargin(top = top)
    }
}
