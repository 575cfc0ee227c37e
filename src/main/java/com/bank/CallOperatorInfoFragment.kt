/*
 * Shows a waiting screen whose title, description, image and booked date and time come from
 * fragment arguments, and whose close button takes optional colours and corner radius from a
 * DesignInfo argument. Onboarding progress is observed from the view model and then subscribed to,
 * so later values reach the progress views. The top close icon finishes the host activity, while
 * btnClose calls logout on the presenter given through setListener. Both click handlers call
 * ViewUtils.debounceClick and post v.enable() 400 ms later.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Locale

class CallOperatorInfoFragment: BaseFragment2(R.layout.fragment_call_operator_info_new_design) {

    /**
     * Stays null until setListener is called, and while it is null a tap on btnClose skips the
     * logout.
     */
    @JvmField
    var presenter: AuthHolder? = null

    /** The auth screen that hosts this one; its logout runs when the screen is closed. */
    fun setListener(presenter: AuthHolder) {
        this.presenter = presenter
    }

    val binding by FragmentViewBinding(this, FragmentCallOperatorInfoNewDesignBinding::bind)

    private val viewModel by viewModel<OnboardingProgressViewModel>()
    /**
     * These formatters use the device's default locale, so longDateFormat spells the month name in
     * that locale's language.
     */
    private val longDateFormat = SimpleDateFormat( "dd MMMM yyyy", Locale.getDefault())
    private val shortDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    private val timeWithSecondsFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    override fun setNextButtonText() {
        // Overrides the base class's label for the button with the waiting-for-video text.
        binding.btnClose.text = getString(R.string.waiting_for_video_screen_button_text)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A loaded progress fills llProgressContainer and tvProgressTitle (DispatchingCallback 25).
        viewModel.progress.observe(viewLifecycleOwner) { DispatchingCallback(this, 25).invoke(it) }
        // The observer is registered on the line above, so values emitted once this subscription
        // starts already have a receiver.
        viewModel.subscribeOnboardingProgress()

        with(binding) {
            ivClose.setOnClickListener { v ->
                ViewUtils.debounceClick(v)
                requireActivity().finish()
                // Posting the re-enable through the view ties the 400 ms delay to the clicked
                // view's own message queue.
                v.postDelayed({ v.enable() }, 400L)
            }
            arguments?.getParcelable<DesignInfo>("EXTRA_DESIGN_INFO")?.let {
                // A colour string that parseColorOrNull rejects leaves the default tint, and a
                // missing DesignInfo leaves all three button styles unchanged.
                BankUtils.parseColorOrNull(it.buttonBackgroundColor)?.let { elementColor ->
                    btnClose.backgroundTintList = ColorStateList.valueOf(elementColor)
                }
                BankUtils.parseColorOrNull(it.buttonTextColor)?.let { textColor ->
                    btnClose.setTextColor(textColor)
                }
                it.buttonCornerRadius?.let { radius ->
                    btnClose.cornerRadius = scaleByDensity(resources, radius.toInt()).toInt()
                }
            }
            arguments?.getString("title")?.let {
                tvTitle.text = it
            }
            arguments?.getString("description")?.let {
                tvDescription.text = it
            }
            arguments?.getString("EXTRA_IMAGE")?.let {
                ivLogo.loadImage(it)
            }
            btnClose.setOnClickListener { v->
                ViewUtils.debounceClick(v)
                presenter?.let { it.authDelegate.logout() }
                v.postDelayed({ v.enable() }, 400L)
            }
            val bookedDate = arguments?.getString("booked_date")
            val bookedTime = arguments?.getString("booked_time")
            // Both values must be present, otherwise tvDescriptionTime keeps whatever text the
            // layout gives it.
            if(bookedDate != null && bookedTime != null){
                // Booked values arrive as dd.MM.yyyy and HH:mm:ss and are shown in a longer date and shorter time form
                val date =  bookedDate.let{ shortDateFormat.parse(it) }?.let{ longDateFormat.format(it)}
                // For example, a booked time of "14:30:00" is parsed with the seconds pattern and
                // shown as "14:30".
                val time =  bookedTime.let{ timeWithSecondsFormat.parse(it) }?.let{ timeFormat.format(it) }
                // The formatted date and time fill the two placeholders of the string resource, in
                // that order.
                val description = getString(R.string.waiting_for_video_screen_description_time, date, time)
                binding.tvDescriptionTime.text = description
            }
        }
    }

    override fun setToolbarTopMargin(top: Int) {
        // Pushes the toolbar down by the given top inset so it does not sit under the status bar.
        binding.clToolBar.applyInsets(top = top)
    }

    companion object{
    }
}
