/*
 * Builds an identification screen entirely from fragment arguments. Optional design info restyles
 * the confirm and change buttons, the title and description fall back to string resources, and one
 * row is inflated per note. Onboarding progress from the view model is forwarded to
 * CallbackDispatcher, and the observer is attached before subscribeOnboardingProgress is called.
 * Back, confirm and change actions go through navigator, so the host must set it before the user
 * taps. Each click handler disables its view and re-enables it 400 ms later.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bank.domain.model.auth.Note
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.promo.DesignStyle
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.rebbix.telviro.R

class BkiIdentificationFragment : BaseFragment2(R.layout.fragment_bki_identification) {

    /**
     * Reads views bound to the fragment's root view, so it is only usable between onViewCreated
     * and view destruction.
     */
    val binding by viewBinding(FragmentBkiIdentificationBinding::bind)

    private val viewModel by viewModel<OnboardingProgressViewModel>()

    /**
     * Assigned from outside; while it is null, the back, confirm and change actions silently do
     * nothing because every call is made through safe calls.
     */
    var navigator: InfoScreenListener? = null

    override fun setNextButtonText() {

        val confirm = getString(R.string.deposit_confirm_button_text)
        binding.btnConfirm.text = confirm

        val change = getString(R.string.bki_change_data)
        binding.btnChange.text = change
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to viewLifecycleOwner, so LiveData drops it when the view is
        // destroyed and a recreated view registers a new one instead of stacking observers.
        viewModel.progress.observe(viewLifecycleOwner, Observer { input ->
            CallbackDispatcher(this, 3).invoke(input)
        })
        viewModel.subscribeOnboardingProgress()

        val designInfo = arguments?.getParcelable<DesignInfo>(
            "EXTRA_DESIGN_INFO"
        )

        if (designInfo != null) {
            val binding = binding

            // Each colour is parsed independently and applied only when it parses, so a bad or
            // missing value leaves that button's layout default in place.
            val color = BankUtils.parseColorOrNull(designInfo.buttonBackgroundColor)

            if (color != null) {
                binding.btnConfirm.setBackgroundTintList(ColorStateList.valueOf(color))
            }

            val textColor = BankUtils.parseColorOrNull(designInfo.buttonTextColor)

            if (textColor != null) {
                binding.btnConfirm.setTextColor(textColor)
            }

            val radius = designInfo.buttonCornerRadius

            if (radius != null) {
                // The same density-scaled radius, truncated to Int, is applied to both buttons so
                // their corners match.
                binding.btnConfirm.setCornerRadius(
                    resources.scaleByDensity(radius.toFloat()).toInt()
                )
                binding.btnChange.setCornerRadius(
                    resources.scaleByDensity(radius.toFloat()).toInt()
                )
            }

            when (designInfo.style) {
                // Only the NORTAZO style restyles the change button: white fill, with text and
                // stroke in the base colour when that colour parses.
                DesignStyle.NORTAZO -> {

                    binding.btnChange.setBackgroundTintList(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(requireContext(), R.color.white)
                        )
                    )

                    val baseColor = BankUtils.parseColorOrNull(designInfo.baseColor)

                    if (baseColor != null) {
                        binding.btnChange.apply {
                            setTextColor(baseColor)
                            strokeColor = ColorStateList.valueOf(baseColor)
                        }
                    }
                }

                else -> {}
            }
        }

        // Only a missing "title" argument falls back to the resource; an empty string is shown
        // as-is. The description below follows the same rule.
        val title = arguments?.getString("title")

        if (title != null) {
            binding.tvTitle.text = title
        } else {
            binding.tvTitle.text = getString(R.string.bki_title)
        }

        val description = arguments?.getString("description")

        if (description != null) {
            binding.tvDescription.text = description
        } else {
            binding.tvDescription.text = getString(R.string.bki_description)
        }

        val notes = arguments?.getParcelableArrayList<Note>("EXTRA_NOTES")

        if (notes != null) {
            for (note in notes) {
                // The row is inflated against llContainer with attachToRoot false, so it gets that
                // container's layout params and is then added explicitly in note order.
                val view =
                    layoutInflater.inflate(R.layout.layout_note_bki_item, binding.llContainer, false)

                val logo = view.findViewById<ImageView>(R.id.ivLogo)
                val title = view.findViewById<TextView>(R.id.tvTitle)
                val description = view.findViewById<TextView>(R.id.tvDescription)

                logo.loadImage(note.icon)

                title.text = note.title

                // A null or blank description keeps the row's description view at its layout
                // visibility, and show() is called only when there is text.
                if (!note.description.isNullOrBlank()) {
                    description.show()
                    description.text = note.description
                }

                binding.llContainer.addView(view)
            }
        }

        binding.ivClose.setOnClickListener { view ->
            ViewUtils.disableView(view)
            requireActivity().finish()
            // re-enable the view after 400 ms to block repeated taps
            view.postDelayed({ view.enable() }, 400L)
        }

        // Defaults to false when arguments are absent, which hides the back icon and leaves system
        // back to its default handling.
        val isBackStep = arguments?.getBoolean("EXTRA_IS_BACK_STEP") ?: false

        val ivBack = binding.ivBack

        if (isBackStep) {
            ivBack.setOnClickListener { view ->
                view.disable()
                navigator?.goBack()
                view.postDelayed({ view.enable() }, 400L)
            }

            val dispatcher = requireActivity().onBackPressedDispatcher

            // The callback is bound to viewLifecycleOwner, so it is removed with the view and
            // system back reaches goBack only while this screen's view exists.
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigator?.goBack()
                }
            }.also { callback ->
                dispatcher.addCallback(viewLifecycleOwner, callback)
            }
        } else {
            ivBack.hide()
        }

        binding.ivSupportLogo.setOnClickListener { view ->
            view.disable()
            showSupportDialog()
            view.postDelayed({ view.enable() }, 400L)
        }

        binding.btnConfirm.setOnClickListener { view ->
            view.disable()
            // Confirm passes isBki = true and change passes false, which is the only difference
            // between the two buttons' navigation.
            navigator?.authFragment?.goToSelectIdentificationMethod(isBki = true)
            view.postDelayed({ view.enable() }, 400L)
        }

        binding.btnChange.setOnClickListener { view ->
            view.disable()
            navigator?.authFragment?.goToSelectIdentificationMethod(isBki = false)
            view.postDelayed({ view.enable() }, 400L)
        }
    }

    override fun setToolbarTopMargin(padding: Int) {
        val clToolBar = binding.clToolBar

        // Only the top padding of the toolbar container is changed, to the value the base class
        // supplies.
        clToolBar.adjustPadding(top = padding)
    }

    companion object
}
