/*
 * Shows the consent form from the fragment arguments: title, logo and one inflated block per step
 * with its sorted notes. newInstance writes the form, back-step flag and optional design, and
 * onViewCreated and setupDesign read them back under the same keys. setListener must run before a
 * back tap, since the back icon uses that lateinit listener. Messenger data flows from
 * CardViewModel into observers, and a messenger picked in the bottom sheet goes back through
 * onMessengerClick.
 */
package com.bank

import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.createViewModelLazy
import com.bank.domain.model.design.Design
import com.bank.domain.model.messenger.Messenger
import com.bank.domain.model.opencreditcard.Form
import com.bank.domain.model.profile.Profile
import com.rebbix.telviro.R

internal class ConsentFormFragment : BaseFragment2(R.layout.fragment_consent_form),
    MessengerBottomSheetDialog.MessengerListener {

    /**
     * Set only by setListener; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: TaskCompleteListener

    val binding by viewBinding(BindingFactory)
    private val viewModel: CardViewModel by viewModel()
    private val categoriesViewModel: CategoriesViewModel by viewModel()
    var profile: Profile? = null
    /**
     * Replaced by each emission of the view model's messenger list.
     */
    var messengers: List<Messenger> = emptyList()

    override fun setNextButtonText() {
        binding.btnNext.text = getString(R.string.button_text_start_onboarding)
    }

    /**
     * The chosen messenger id is stored through the view model.
     */
    override fun onMessengerClick(mainMessengerId: String) {
        viewModel.setMainMessenger(mainMessengerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDesign()
        // With no form argument, no steps are shown, but the messenger observers still attach.
        val form = arguments?.getParcelable<Form>("EXTRA_FORM")
        form?.let { formNotNull ->
            with(binding) {
                // A missing flag reads as false and hides the back icon.
                val isBackStepAvailable = arguments?.getBoolean("EXTRA_IS_BACK_STEP") == true
                if (isBackStepAvailable) {
                    ivBack.setOnClickListener { viewModelFactory.dismissAndRefresh() }
                    // Registered with the view lifecycle, so the callback is removed when the view
                    // is destroyed.
                    requireActivity().onBackPressedDispatcher.addCallback(
                        viewLifecycleOwner,
                        SwitchableBackCallback(this@ConsentFormFragment, 0),
                    )
                } else {
                    ivBack.hide()
                }
                tvTitle.text = formNotNull.title
                ivLogo.loadImageUrl(formNotNull.image)
                btnNext.setOnClickListener(OpenCardClickListener4(this@ConsentFormFragment))
                // Each step layout is inflated unattached, filled, then added to llContainerSteps;
                // null steps leave the container empty.
                formNotNull.steps?.forEach { step ->
                    val stepsVIew =
                        layoutInflater.inflate(
                            R.layout.layout_steps_open_credit_card,
                            llContainerSteps,
                            false
                        ) as LinearLayout
                    val tvStepTextView = stepsVIew.findViewById<TextView>(R.id.tvStep)
                    val tvStepTitleTextView = stepsVIew.findViewById<TextView>(R.id.tvStepTitle)
                    val llContainer = stepsVIew.findViewById<LinearLayout>(R.id.llNotesContainer)

                    tvStepTextView.text = step.step
                    tvStepTitleTextView.text = step.stepTitle

                    // Notes appear in NoteOrderComparator order rather than list order; null notes
                    // add nothing.
                    step.notes?.sortedWith(NoteOrderComparator())?.forEach { note ->
                        val noteView = layoutInflater.inflate(
                            R.layout.layout_note_open_credit_card,
                            llContainer,
                            false
                        ) as ConstraintLayout
                        val iconImageView = noteView.findViewById<ImageView>(R.id.ivLogo)
                        val titleTextView = noteView.findViewById<TextView>(R.id.tvTitle)
                        iconImageView.loadImageUrl(note.icon)
                        titleTextView.text = note.title
                        llContainer.addView(noteView)
                    }
                    llContainerSteps.addView(stepsVIew)
                }
            }
        }
        viewModel.mainMessenger.observe(viewLifecycleOwner) { CallbackDispatcher5(this, 5).invoke(it) }
        viewModel.messengers.observe(viewLifecycleOwner) { messengers = it }
        // Both loads run on every view creation, so returning to the fragment reloads them.
        viewModel.loadMainMessenger()
        viewModel.loadMessengers()
    }

    private fun setupDesign() {
        with(binding) {
            // With no design the button keeps its layout style; an unparseable color or null
            // radius skips only that property.
            arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")?.let { design ->
                BankUtils.parseColorOrNull(design.buttonColor)?.let {
                    btnNext.backgroundTintList =
                        ColorStateList.valueOf(it)
                }
                design.buttonCornerRadius?.let {
                    // The radius is scaled by screen density, then truncated to whole pixels.
                    btnNext.cornerRadius = scaleByDensity(resources, it).toInt()
                }
            }
        }
    }

    override fun setToolbarTopMargin(top: Int) {
        // Sets dark status bar icons each time the toolbar margin is applied.
        WindowInsetsControllerCompat(
            requireActivity().window,
            requireActivity().window.decorView
        ).isAppearanceLightStatusBars = true
        binding.clToolBar.setMargins(top = top)
    }

    fun setListener(listener: TaskCompleteListener) {
        viewModelFactory = listener
    }

    companion object {
        /**
         * Design may be null; setupDesign then leaves the button unchanged.
         */
        fun newInstance(form: Form, isBackStep: Boolean, design: Design?) = ConsentFormFragment().apply {
            arguments = bundleOf(
                "EXTRA_FORM" to form,
                "EXTRA_IS_BACK_STEP" to isBackStep,
                "EXTRA_SCREEN_DESIGN" to design
            )
        }
    }

    /**
     * Класс для разворачивания в ViewBinding [FragmentConsentFormBinding]
     */
    object BindingFactory : Function1<View, FragmentConsentFormBinding> {
        override fun invoke(p1: View): FragmentConsentFormBinding =
            FragmentConsentFormBinding.bind(p1)
    }
}
