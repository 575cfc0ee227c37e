/*
 * Shows a waiting screen in the credit card opening flow, built from a Form and an optional
 * Design. newInstance stores these, together with a back-step flag, in the arguments bundle, and
 * each later step reads them back from there. onViewCreated fills the title, description and image
 * and styles the button. Both the OK button and the back arrow finish the hosting activity. The
 * back-step flag decides whether the arrow and system back are active or the arrow is hidden.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsControllerCompat
import com.bank.domain.model.design.Design
import com.bank.domain.model.opencreditcard.Form
import com.rebbix.telviro.R

class OpenCreditCardWaitingFragment :
    BaseFragment2(R.layout.fragment_open_credit_card_waiting_check_documents) {
    private val binding by viewBinding(FragmentOpenCreditCardWaitingCheckDocumentsBinding::bind)
    var dataHolder: DataHolder? = null

    fun setListener(listener: DataHolder) {
        dataHolder = listener
    }

    companion object {
        /**
         * These keys are shared by newInstance and every argument read below, so the two sides
         * must match.
         */
        private const val EXTRA_FORM = "EXTRA_FORM"
        private const val EXTRA_SCREEN_DESIGN = "EXTRA_SCREEN_DESIGN"
        private const val EXTRA_IS_BACK_STEP = "EXTRA_IS_BACK_STEP"

        /**
         * Form and Design are stored as parcelables; a null design is stored as null, so no
         * styling is applied.
         */
        fun newInstance(form: Form, isBackStep: Boolean, design: Design?) = OpenCreditCardWaitingFragment().apply {
            arguments = bundleOf(
                EXTRA_FORM to form,
                EXTRA_IS_BACK_STEP to isBackStep,
                EXTRA_SCREEN_DESIGN to design
            )
        }
    }

    override fun setNextButtonText() {
        with(binding) {
            // Only the id "waiting_documents_check" gets the back-to-main label; any other id or a
            // missing form gets the OK text.
            btnOk.text = when (arguments?.getParcelable<Form>(EXTRA_FORM)?.id) {
                "waiting_documents_check" -> getString(R.string.back_to_the_main_screen)
                else -> getString(ua.telviro.R.string.ok)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a form argument, the texts, image, back handling and button listener are never
        // set.
        arguments?.getParcelable<Form>(EXTRA_FORM)?.also { form ->
            with(binding) {
                // A missing flag reads as false, which hides the back arrow and leaves system back
                // at its default.
                when (arguments?.getBoolean(EXTRA_IS_BACK_STEP) == true) {
                    true -> {
                        ivBack.setOnClickListener { activity?.finish() }
                        // The callback is tied to viewLifecycleOwner, so it is removed when the
                        // view is destroyed. Until then, system back finishes the activity.
                        requireActivity().onBackPressedDispatcher.addCallback(
                            viewLifecycleOwner,
                            object : OnBackPressedCallback(true) {
                                override fun handleOnBackPressed() {
                                    activity?.finish()
                                }
                            }
                        )
                    }
                    else -> ivBack.hide()
                }
                tvTitle.text = form.title
                tvDescription.text = form.description
                ivImage.load(form.image)
                // The button finishes the activity whichever label setNextButtonText chose.
                btnOk.setOnClickListener { activity?.finish() }
            }
        }

        // The corner radius is scaled by screen density before use. The tint is set only when
        // parseButtonColor returns a value, converted to Int for the color state list.
        arguments?.getParcelable<Design>(EXTRA_SCREEN_DESIGN)?.also { screenDesign ->
            with(binding) {
                //установка закругленности углов кнопки
                screenDesign.buttonCornerRadius?.let { cornerRadius ->
                    btnOk.cornerRadius = MiscUtils.scaleByDensity(resources, cornerRadius.toInt()).toInt()
                }
                //установка цвета кнопки
                GraphicsUtils.parseButtonColor(
                    screenDesign,
                    BankUtils
                )?.run { btnOk.backgroundTintList = ColorStateList.valueOf(this.toInt()) }
            }
        }
    }

    override fun setToolbarTopMargin(insetsPaddingTop: Int) {
        // The status bar always gets the light appearance (dark icons), whatever design was
        // passed.
        val showDark = true

        val wic = WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView)
        wic.isAppearanceLightStatusBars = showDark

        // Only the top padding of the toolbar container takes the inset.
        binding.clToolBar.run { setPaddings(top = insetsPaddingTop) }
    }
}
