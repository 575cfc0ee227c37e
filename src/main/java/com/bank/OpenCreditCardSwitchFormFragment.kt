/*
 * Shows a yes/no step of a credit card opening flow. It reads a Form from its arguments, shows the
 * form title and its sorted notes, and attaches click listener objects that receive this fragment
 * to the two choice cards and the next button. applyCardSelection restyles both cards for a
 * choice. Apart from the form, it observes profile, main messenger and selection data, then asks
 * supportViewModel to load the messengers and the main messenger.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.bank.domain.model.design.Design
import com.bank.domain.model.messenger.Messenger
import com.bank.domain.model.opencreditcard.Form
import com.bank.domain.model.profile.Profile
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class OpenCreditCardSwitchFormFragment : BaseFragment2(R.layout.fragment_open_credit_card_switch_form), MessengerBottomSheetDialog.MessengerListener {

    val binding by viewBinding(FragmentOpenCreditCardSwitchFormBinding::bind)

    /**
     * Holds whatever listener setListener was given and stays null until then, so any reader must
     * handle its absence.
     */
    var viewModelFactory: TaskCompleteListener? = null

    fun setListener(listener: TaskCompleteListener) {
        viewModelFactory = listener
    }

    val supportViewModel: CardViewModel by viewModel()

    /**
     * Because it is lateinit, reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profile: Profile
    private val messengerViewModel: ProfileViewModel by viewModel()
    var messengers =
        listOf<Messenger>()
    var backStepFlag: Boolean? = null
    /**
     * Acts on the fragment passed in rather than on this. The two cards always end up styled
     * opposite each other. For example, isYesSelected = true gives mcvYes a green stroke and green
     * tint, and gives mcvNo a grey stroke and white tint.
     */
    fun applyCardSelection(fragment :OpenCreditCardSwitchFormFragment, isYesSelected:Boolean) {

        // Always passes true, so the next button gets the same state whichever card is picked.
        fragment.applyButtonState(true, fragment.binding.btnNext)

        // Colors are resolved again from the root view's context on every call.
        val activeColorGreen = ColorStateList.valueOf(ContextCompat.getColor(fragment.binding.root.context, R.color.green_new_design))
        val borderInactiveGrey = ColorStateList.valueOf(ContextCompat.getColor(fragment.binding.root.context, R.color.grey_time_item_border))
        val bgInactiveWhite = ColorStateList.valueOf(ContextCompat.getColor(fragment.binding.root.context, ua.telviro.R.color.white))
        val bgActiveGreen = ColorStateList.valueOf(ContextCompat.getColor(fragment.binding.root.context, R.color.background_logo_progress))

        fragment.binding.mcvYes.apply {
            setStrokeColor(if (isYesSelected) activeColorGreen else borderInactiveGrey)
            backgroundTintList = if (isYesSelected) bgActiveGreen else bgInactiveWhite
        }


        fragment.binding.mcvNo.apply {
            setStrokeColor(if (!isYesSelected) activeColorGreen else borderInactiveGrey)
            backgroundTintList = if (!isYesSelected) bgActiveGreen else bgInactiveWhite
        }
    }

    /**
     * Sets the next button label and both card labels from string resources.
     */
    override fun setNextButtonText() {
        binding.btnNext.text = getString(R.string.button_text_next)

        binding.tvYes.text = getString(ua.telviro.R.string.yes)
        binding.tvNo.text = getString(ua.telviro.R.string.no)


    }

    /**
     * Forwards the chosen messenger id to supportViewModel.
     */
    override fun onMessengerClick(mainMessengerId: String) {
        supportViewModel.setMainMessenger(mainMessengerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentNavigator.hideKeyboard(requireActivity())

        // Without a Form, the header, notes and click listeners are skipped, but the observers and
        // loads below still run.
        val form = arguments?.getParcelable<Form>(EXTRA_FORM)
        if (form != null) {
            // Back navigation is offered only when the step was opened as a back step. The
            // back-press callback is tied to viewLifecycleOwner, so it is removed together with
            // the view.
            if(arguments?.getBoolean(EXTRA_IS_BACK_STEP) == true){
                binding.ivBack.setOnClickListener(
                    BackClickListener(
                        this
                    )
                )

                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressedCallback(
                    this
                ))
            } else {
                ViewUtils.hide(binding.ivBack)
            }
            binding.title.text = form.title

            val notes = form.notes

            // A null notes list adds nothing. Otherwise each note is inflated with attachToRoot
            // false and then added to container by hand, in the comparator's order.
            notes
                    ?.sortedWith(NoteOrderComparator3())
                    ?.forEach { note ->
                        val view = layoutInflater.inflate(R.layout.layout_address_note, binding.container, false)
                        val layer = view as ConstraintLayout

                        val logo = view.findViewById<ImageView>(R.id.ivLogo)
                        val title = view.findViewById<TextView>(R.id.tvTitle)
                        val description = view.findViewById<TextView>(R.id.tvDescription)

                        ImageLoader.loadImage(logo, note.icon)
                        title.text = note.title
                        description.text = note.description
                        binding.container.addView(view)
                    }

            // Each card and the next button get a listener object built around this fragment.
            binding.mcvYes.setOnClickListener(
                ToggleClickListener5(
                    this
                )
            )
            binding.mcvNo.setOnClickListener(
                ResetClickListener(
                    this
                )
            )
            binding.btnNext.setOnClickListener(
                ToggleClickListener4(
                    this
                )
            )
        }
        // These observers are bound to viewLifecycleOwner, so they stop with the view. They are
        // registered before the two loads below are started.
        messengerViewModel.profile.observe(viewLifecycleOwner) { ResultDispatcher4(this, 19).invoke(it) }
        supportViewModel.mainMessenger.observe(viewLifecycleOwner) { DispatchingCallback(this, 21).invoke(it) }
        supportViewModel.selectionData.observe(viewLifecycleOwner) { ResultHandler3(this, 15).invoke(it) }

        supportViewModel.loadMessengers()
        supportViewModel.loadMainMessenger()
    }

    override fun setToolbarTopMargin(top: Int) {
        val topMargin = top
        // Applies the given value as the toolbar's top margin.
        binding.clToolBar.setMargins(top = topMargin)

    }

    companion object {
        private const val EXTRA_FORM = "EXTRA_FORM"
        private const val EXTRA_IS_BACK_STEP = "EXTRA_IS_BACK_STEP"

        /**
         * The design is stored under a literal key rather than a constant, and it may be null.
         */
        fun newInstance(form: Form, isBackStep: Boolean, design: Design?) = OpenCreditCardSwitchFormFragment().apply {
            arguments = bundleOf(
                EXTRA_FORM to form,
                EXTRA_IS_BACK_STEP to isBackStep,
                "EXTRA_SCREEN_DESIGN" to design
            )
        }
    }
}
