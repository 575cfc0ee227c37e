/*
 * Shows one yes/no question from the personal-info form passed in the arguments, styles it from an
 * optional DesignInfo, and reports the choice to answerListener. onViewCreated reads the
 * arguments, applies the button styling and wires the clicks. Tapping the Yes or No card stores
 * the choice in isYesChecked and calls updateActionColors, which recolours both cards and the Next
 * button. Next reports only after a card has been tapped. With no form in the arguments, nothing
 * is wired, so every click does nothing.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.bank.BankUtils.Companion.parseColorOrNull
import com.bank.domain.model.auth.PersonalInfoDomain
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R

class BranchesFragment : BaseFragment2(R.layout.fragment_personal_info_switch_form) {

    /**
     * Receives the form id and the boolean answer when Next is pressed with a choice made.
     */
    interface AnswerListener {
        fun onResult(answer: String, accepted: Boolean)
    }

    var answerListener: AnswerListener? = null
    /**
     * Stays null until a card is tapped, and while it is null Next reports nothing.
     */
    var isYesChecked: Boolean? = null
    var isReidentification: Boolean = false

    private val binding by viewBinding(FragmentPersonalInfoSwitchFormBinding::bind)
    /**
     * Read fresh from the arguments on each call, so every colour lookup in updateActionColors
     * parses the parcelable again.
     */
    fun getDesignInfo(): DesignInfo? {
        return arguments?.getParcelable("DESIGN_INFO")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.isReidentification = arguments?.getBoolean("EXTRA_REIDENTIFICATION", false) == true
        // This changes the host activity's window, so the keyboard resize mode stays in place
        // after this fragment is gone.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Each styling value is applied only when it is present and parses; otherwise the button
        // keeps its layout defaults.
        getDesignInfo()?.let { designInfo ->
            val colorSelected = parseColorOrNull(designInfo.buttonTextColor)?.toInt()
            if (colorSelected != null) {
                binding.btnNext.setTextColor(colorSelected)
            }
            val colorButton = parseColorOrNull(designInfo.buttonBackgroundColor)?.toInt()
            if (colorButton != null) {
                binding.btnNext.backgroundTintList = ColorStateList.valueOf(colorButton)
            }
            // The radius is scaled with MiscUtils.scaleByDensity and truncated to an Int before it
            // is used as the button's corner radius.
            designInfo.buttonCornerRadius?.toInt()?.let { radius ->
                binding.btnNext.cornerRadius =
                    MiscUtils.scaleByDensity(resources, radius.toFloat()).toInt()
            }
        }
        arguments?.getParcelable<PersonalInfoDomain>("EXTRA_PERSONAL_INFO_FORM")
            ?.let { form ->
                val binding = this.binding

                // Both the back arrow and the support logo close the whole activity rather than
                // popping this fragment.
                binding.ivBack.setOnClickListener {
                    this.requireActivity().finish()
                }
                binding.ivSupportLogo.setOnClickListener {
                    this.requireActivity().finish()
                }

                binding.tvTitle.text = form.title

                val description = binding.tvDescription
                // An empty description hides the view, so it takes no space.
                if ((form.description.length) > 0) {
                    description.show()
                    description.text = form.description
                } else {
                    description.hide()
                }

                //-----<additional info>-------------------------------------------------------------------------
                val subtitleText = binding.tvMoreInformation
                val additionalInfo = form.additionalInfo
                // When additionalInfo is null, tvMoreInformation keeps whatever text the layout
                // gives it.
                if (additionalInfo != null) {
                    val text = additionalInfo.hint.let { title ->
                        SpannableString(title).apply {
                            // The underline covers the whole hint.
                            this.setSpan(UnderlineSpan(), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                    subtitleText.text = text
                }
                //-----</additional info>------------------------------------------------------------------------

                val rbYes = binding.mcvYes
                rbYes.setOnClickListener {
                    isYesChecked = true
                    updateActionColors(this, true)
                }
                val rbNo = binding.mcvNo
                rbNo.setOnClickListener {
                    isYesChecked = false
                    updateActionColors(this, false)
                }

                val btnNext = binding.btnNext
                // A form that is not required starts the button in the same state (true) that any
                // later Yes/No tap gives it.
                applyButtonState(!form.required, btnNext)
                btnNext.setOnClickListener {
                    (sw3v2@ {
                        isYesChecked?.let {
                            // In reidentification the answer is reported inverted.
                            if (isReidentification) {
                                // Inside the let, isYesChecked is non-null, so this sends the
                                // negation of the choice: Yes is sent as false.
                                answerListener?.onResult(form.id, isYesChecked != true)
                                return@sw3v2
                            } else {
                                answerListener?.onResult(form.id, it)
                                return@sw3v2
                            }
                        }
                    })()
                }
            }
    }

    override fun setNextButtonText() {
        // Sets the Next label and the Yes/No texts from string resources, replacing any text set
        // in the layout.
        binding.btnNext.text = getString(R.string.button_text_next)
        binding.tvYes.text = getString(ua.telviro.R.string.yes)
        binding.tvNo.text = getString(ua.telviro.R.string.no)
    }

    override fun setToolbarTopMargin(marginPx: Int) {
        // Only the top margin is passed; what setMargins does with the other sides depends on its
        // defaults.
        binding.clToolBar.setMargins(
            top = marginPx
        )
    }

    companion object {
        @JvmStatic
        fun updateActionColors(mf: BranchesFragment,result: Boolean){
            val binding = mf.binding
            result.run {
                with(mf) {
                    // Always passes true, whatever the choice, so after any tap the button gets
                    // that state and the design colours.
                    applyButtonState(
                        true,
                        binding.btnNext,
                        customTextColor = mf.getDesignInfo()?.buttonTextColor?.let {
                            parseColorOrNull(it)?.toInt()
                        },
                        color = mf.getDesignInfo()?.buttonBackgroundColor?.let {
                            parseColorOrNull(it)?.toInt()
                        }
                    )
                }
                // The chosen card gets the design's baseColor stroke, with green_new_design as the
                // fallback; the other card gets the grey border.
                val colorStrokeSelected = if (result) {
                    mf.getDesignInfo()?.baseColor?.let {
                        parseColorOrNull(it)?.toInt()
                    } ?: ContextCompat.getColor(binding.root.context, R.color.green_new_design)
                } else {
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.grey_time_item_border
                    )
                }
                // The chosen card's background uses selectedElementColor, with
                // background_logo_progress as the fallback; the other card is white.
                val colorSelectedBackground = if (result) {
                    mf.getDesignInfo()?.selectedElementColor?.let {
                        parseColorOrNull(it)?.toInt()
                    } ?: ContextCompat.getColor(
                        binding.root.context,
                        R.color.background_logo_progress
                    )
                } else {
                    ContextCompat.getColor(binding.root.context, ua.telviro.R.color.white)
                }
                // Despite the name, this is the No card's stroke: it gets the highlight when
                // result is false.
                val colorStrokeUnSelected = if (!result) {
                    mf.getDesignInfo()?.baseColor?.let {
                        parseColorOrNull(it)?.toInt()
                    } ?: ContextCompat.getColor(binding.root.context, R.color.green_new_design)
                } else {
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.grey_time_item_border
                    )
                }
                // This is the No card's background, chosen by the same rule as its stroke.
                val colorBackgroundUnSelected = if (!result) {
                    mf.getDesignInfo()?.selectedElementColor?.let {
                        parseColorOrNull(it)?.toInt()
                    } ?: ContextCompat.getColor(
                        binding.root.context,
                        R.color.background_logo_progress
                    )
                } else {
                    ContextCompat.getColor(binding.root.context, ua.telviro.R.color.white)
                }
                binding.mcvYes.setStrokeColor(ColorStateList.valueOf(colorStrokeSelected))
                binding.mcvYes.backgroundTintList = ColorStateList.valueOf(colorSelectedBackground)
                binding.mcvNo.setStrokeColor(ColorStateList.valueOf(colorStrokeUnSelected))
                binding.mcvNo.backgroundTintList = ColorStateList.valueOf(colorBackgroundUnSelected)
            }
        }
    }
}
