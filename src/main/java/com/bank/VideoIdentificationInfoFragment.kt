/*
 * Shows a video identification info screen built from fragment arguments and lets the user book a
 * slot in a bottom sheet. onViewCreated styles the main button from DesignInfo, fills the title,
 * description, logo and note rows, and expands the EXTRA_DATE_FROM and EXTRA_DATE_TO strings into
 * one VideoIdentificationDateItem per day. Tapping the button opens a sheet whose date list calls
 * selectDate, which sends the formatted date to viewModel; the sheet then reacts to
 * viewModel.events to fill the time list and confirm the booking. The adapters, dateSelected and
 * the events observer belong to one open sheet and are reset when it is dismissed.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bank.domain.model.auth.Note
import com.bank.domain.model.promo.DesignInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import androidx.core.view.updatePadding

class VideoIdentificationInfoFragment() :
    BaseFragment2(R.layout.fragment_video_identification_info_fragment) {

    /** Args: [EXTRA_NOTES] - List<Note>, [EXTRA_ERROR_MESSAGE] - String,
     * [EXTRA_DESIGN_INFO] - DesignInfo, [EXTRA_TITLE] - String, [EXTRA_DESCRIPTION] - String,
     * [EXTRA_IMAGE] - String, [EXTRA_DATE_FROM] - String, [EXTRA_DATE_TO] - String*/
    companion object {
        const val EXTRA_NOTES = "EXTRA_NOTES"
        const val EXTRA_ERROR_MESSAGE = "EXTRA_ERROR_MESSAGE"
        const val EXTRA_DESIGN_INFO = "EXTRA_DESIGN_INFO"
        const val EXTRA_TITLE = "title"
        const val EXTRA_DESCRIPTION = "description"
        const val EXTRA_IMAGE = "EXTRA_IMAGE"
        const val EXTRA_DATE_FROM = "date_from"
        const val EXTRA_DATE_TO = "date_to"
    }

    /**
     * Only valid between onViewCreated and view destruction, so every access sits in view
     * callbacks.
     */
    val binding: VideoIdentificationInfoBinding by viewBinding(VideoIdentificationInfoBinding::bind)


    /**
     * Read from the arguments on each access, so it is null whenever EXTRA_DESIGN_INFO is absent;
     * every styling step below treats null as "keep the layout defaults".
     */
    val designInfo: DesignInfo?
        get() = arguments?.getParcelable(EXTRA_DESIGN_INFO)

    val viewModel: ObservableViewModel by viewModel()

    private val notesViewModel: OnboardingProgressViewModel by viewModel()

    /**
     * Every calendar day from the start date to the end date, both included, rebuilt in each
     * onViewCreated; an empty list makes the main button show the date_not_found dialog instead of
     * the sheet.
     */
    var dates: List<VideoIdentificationDateItem> = emptyList()

    /**
     * Set when a sheet opens and cleared in its dismiss listener, so each sheet gets a fresh
     * adapter.
     */
    internal var dateAdapter: DateAdapter? = null

    /**
     * Created lazily on the first DateChanged event of an open sheet and nulled on dismiss, so the
     * next sheet binds a new adapter to its own rvTime.
     */
    var timeAdapter: TimeItemAdapter? = null

    /**
     * Mirrors the sheet's switch; when true, booking uses the soon-date texts and the button is
     * enabled without a chosen date.
     */
    var dateSelected: Boolean = false

    /**
     * Last item passed to selectDate; it is not cleared on dismiss, so it survives between sheets.
     */
    var selectedDate: VideoIdentificationDateItem? = null

    var timeSelected: VideoIdentificationTimeItem? = null

    override fun setNextButtonText() {
        binding.btnSelectTime.text = getString(R.string.video_identification_info_screen_button)
    }

    override fun setToolbarTopMargin(inset: Int) {
        binding.clToolBar.updatePadding(top = inset)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is attached before the subscription starts, so the first progress value is
        // not missed.
        notesViewModel.progress.observe(viewLifecycleOwner) { UiCallback2(this, 4).invoke(it) }
        notesViewModel.subscribeOnboardingProgress()

        val message = arguments?.getString(EXTRA_ERROR_MESSAGE)
        // The error dialog does not stop the rest of the setup; closing it pops this fragment off
        // the back stack.
        if (!message.isNullOrEmpty())
            showErrorDialog(
                message = message,
                designInfo = designInfo,
                onClose = { requireActivity().supportFragmentManager.popBackStack() }
            )

        designInfo?.let { di ->
            val backgroundColor: Int? = BankUtils.parseColorOrNull(di.buttonBackgroundColor)
            val textColor: Int? = BankUtils.parseColorOrNull(di.buttonTextColor)
            val cornerRadius = di.buttonCornerRadius?.toInt()

            backgroundColor?.let {
                binding.btnSelectTime.backgroundTintList = ColorStateList.valueOf(
                    it
                )
            }
            textColor?.let { binding.btnSelectTime.setTextColor(it) }
            cornerRadius?.let {
                // The radius from DesignInfo is passed through scaleByDensity before it is set as
                // the button's corner radius.
                binding.btnSelectTime.cornerRadius = scaleByDensity(
                    resources,
                    it
                ).toInt()
            }
        }

        arguments?.getString(EXTRA_TITLE)?.let { binding.tvTitle.setText(it) }
        arguments?.getString(EXTRA_DESCRIPTION)?.let { binding.tvDescription.setText(it) }
        arguments?.getString(EXTRA_IMAGE)?.let { url -> binding.ivLogo.loadImage(url) }
        (arguments?.getParcelableArrayList<Note>(EXTRA_NOTES))?.forEach { item ->
            val note =
                layoutInflater.inflate(
                    R.layout.layout_note_item,
                    binding.llContainer,
                    false
                )
            val ivLogo = note.findViewById<ImageView>(R.id.ivLogo)
            val tvTitle = note.findViewById<TextView>(R.id.tvTitle)
            val tvDescription = note.findViewById<TextView>(R.id.tvDescription)
            ivLogo.loadImage(item.icon)
            tvTitle.text = item.title
            // The description view is shown and filled only for non-blank text, so an empty
            // description adds no blank line.
            if (!item.description.isNullOrBlank()) {
                tvDescription.show()
                tvDescription.text = item.description
            }
            binding.llContainer.addView(note)
        }

        val fromDate = arguments?.getString(EXTRA_DATE_FROM)


        val toDate = arguments?.getString(EXTRA_DATE_TO)

        dates =
            if (fromDate != null && toDate != null) {
                // The pattern uses the default locale, and parsing yields midnight of the given
                // day, which lets the loop below add whole days.
                val format: DateFormat = SimpleDateFormat("dd.MM.yyyy")
                var from: Date? = null
                var to: Date? = null
                try {
                    from = format.parse(fromDate)
                    to = format.parse(toDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                val calendar1 = Calendar.getInstance()
                if (from != null) {
                    calendar1.time = from
                }
                val calendar2 = Calendar.getInstance()
                if (to != null) {
                    calendar2.time = to
                }

                val dates = mutableListOf<VideoIdentificationDateItem>()

                // after() is strict, so the end day is included: a range three days long gives
                // three items, and a start later than the end gives an empty list.
                while (!calendar1.after(calendar2)) {
                    val date = calendar1.time
                    dates.add(VideoIdentificationDateItem(date))
                    calendar1.add(Calendar.DAY_OF_MONTH, 1)
                }

                dates
            } else emptyList()

        binding.ivCloseApp.setOnClickListener {
            it.disable()
            requireActivity().finish()
            // The click is disabled first and re-enabled after 400 ms, so rapid repeated taps fire
            // only once.
            it.postDelayed({ it.allowClick() }, 400)
        }

        binding.btnSelectTime.setOnClickListener {
            it.disable()

            // The sheet is built on every tap, so each opening creates new views, adapters and
            // listeners.
            if (dates.isNotEmpty()) {

                val context = requireContext()

                val view = LayoutInflater.from(requireContext()).inflate(
                    R.layout.dialog_select_video_identification_date,
                    null,
                    false
                )

                val binding1 = DialogSelectDateBinding.bind(view)
                val bottomSheetDialog =
                    BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
                // The sheet starts expanded so both lists are visible without dragging.
                bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

                binding1.apply {
                    tvScreenTitle.text =
                        getString(R.string.dialog_select_video_identification_title)
                    tvSoonTime.text =
                        getString(R.string.dialog_select_video_identification_soon_date)
                    tvDate.text = getString(R.string.dialog_select_video_identification_date)
                    tvTime.text = getString(R.string.dialog_select_video_identification_time)
                    btnBookDate.text = getString(R.string.dialog_select_video_identification_book_date)

                    designInfo?.buttonCornerRadius?.let {
                        binding1.btnBookDate.cornerRadius =
                            scaleByDensity(resources, it.toInt()).toInt()
                    }

                    // The book button starts in its disabled style and turns on only once a time
                    // is picked or the switch is checked.
                    applyButtonState(
                        status = false,
                        button = btnBookDate,
                        customTextColor = BankUtils.parseColorOrNull(designInfo?.buttonTextColor),
                        color = BankUtils.parseColorOrNull(designInfo?.buttonBackgroundColor)
                    )

                    // The switch stays disabled until the first DatesChanged event arrives.
                    switchCompat.isEnabled = false
                }

                // This observer is attached before the initial selectDate call below, so the reply
                // to that selection reaches this sheet; the dismiss listener removes every events
                // observer of viewLifecycleOwner, so reopening does not stack observers.
                viewModel.events.observe(viewLifecycleOwner) { event ->
                    when (event) {
                        is ObservableEvent.DatesChanged -> {
                            with(binding1) {
                                // Uses the fragment's own dates list, not event data, and
                                // reselects its first day.
                                if (dates.isNotEmpty()) {
                                    tvDate.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_purple))
                                    switchCompat.isEnabled = true
                                    val item = dates.firstOrNull()
                                    item?.let { i -> selectDate(i) }
                                }
                            }
                        }

                        is ObservableEvent.DateChanged -> {
                            with(binding1) {
                                if (event.dates.isNotEmpty()) {
                                    tvTime.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_purple))
                                } else {
                                    tvTime.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_time_item))
                                }
                                // A new date invalidates any earlier time choice, so the selection
                                // is cleared before the new times are shown.
                                timeSelected = null
                                if (timeAdapter == null) {
                                    timeAdapter = TimeItemAdapter { item ->
                                        timeAdapter?.apply {
                                            // Sets showBlockDivider only when it is still false,
                                            // so repeated picks do not write it again.
                                            if (!showBlockDivider) {
                                                showBlockDivider = true
                                            }
                                        }
                                        timeSelected = item
                                        binding1.btnBookDate.isEnabled = timeSelected != null
                                        viewModel.selectTime(item)
                                    }
                                    rvTime.adapter = timeAdapter
                                }
                                timeAdapter?.updateTimes(
                                    times = event.dates,
                                    designInfo = designInfo
                                )
                            }
                        }

                        is ObservableEvent.TimeChanged -> {
                            // The confirmation message joins the selected date and the first time
                            // of event.time through convertDate between two string resources.
                            this.timeSelected = event.time

                            showErrorDialog(
                                iconResId = R.drawable.ic_info_green,
                                buttonText = getString(R.string.video_identification_success_btn),
                                designInfo = designInfo,
                                message = getString(R.string.video_identification_success_message_first_part) +
                                    " ${
                                        convertDate(
                                            selectedDate!!.getSelectedDate(),
                                            event.time.getSelectedTimeFirst()
                                        )
                                    }${getString(R.string.video_identification_success_message_second_part)}",
                                onClose = {
                                    bottomSheetDialog.dismiss()
                                    this@VideoIdentificationInfoFragment.requireActivity().finish()
                                }
                            )
                        }
                    }
                }

                // Tapping a day routes through selectDate, the same path as the initial selection,
                // so the view model always gets the day as a dd.MM.yyyy string.
                dateAdapter = DateAdapter { item ->
                    selectDate(item)
                }.apply {
                    updateDates(
                        list = dates,
                        designInfo = designInfo
                    )
                }

                binding1.rvDate.adapter = dateAdapter
                binding1.ivClose.setOnClickListener {
                    bottomSheetDialog.dismiss()
                }

                binding1.btnBookDate.setOnClickListener {
                    // Read before dismiss because the dismiss listener resets dateSelected to
                    // false, which would pick the wrong message and button text.
                    val isSoonDate = dateSelected

                    bottomSheetDialog.dismiss()

                    showErrorDialog(
                        iconResId = R.drawable.ic_info_green,
                        designInfo = designInfo,
                        message = if (isSoonDate)
                            getString(R.string.dialog_soon_date_success_booked)
                        else
                            getString(R.string.video_identification_success_booked),
                        buttonText = getString(
                            if (isSoonDate)
                                R.string.dialog_soon_date_success_booked_btn
                            else
                                R.string.video_identification_success_btn
                        ),
                        onClose = {
                            this@VideoIdentificationInfoFragment.requireActivity()
                                .finish()
                        }
                    )
                }

                // Checked state uses DesignInfo's baseColor when it parses, falling back to
                // green_new_design; unchecked always uses the grey border color.
                val firstColor = BankUtils.parseColorOrNull(designInfo?.baseColor) ?: ContextCompat.getColor(context, R.color.green_new_design)
                val secondColor = ContextCompat.getColor(context, R.color.grey_time_item_border)

                val colors = intArrayOf(
                    firstColor,
                    secondColor
                )

                // The negative attribute id matches the not-checked state, so the two rows cover
                // both switch positions.
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(-android.R.attr.state_checked)
                )

                val colorStateList = ColorStateList(states, colors)
                binding1.switchCompat.trackTintList = colorStateList

                binding1.switchCompat.setOnCheckedChangeListener { buttonView, isChecked ->
                    dateSelected = isChecked
                    (binding1.rvDate.adapter as? DateAdapter)?.updateDate()
                    binding1.tvDate.text = getString(
                        if (isChecked)
                            R.string.dialog_select_video_identification_date_title
                        else
                            R.string.dialog_select_video_identification_date
                    )
                    binding1.tvTime.text = getString(
                        if (isChecked)
                            R.string.dialog_select_video_identification_time_title
                        else
                            R.string.dialog_select_video_identification_time
                    )
                    binding1.btnBookDate.text = getString(
                        if (isChecked)
                            R.string.dialog_select_video_identification_book_date_soon_date
                        else
                            R.string.dialog_select_video_identification_book_date
                    )
                    // With the switch off, booking is possible only once a date has been chosen.
                    binding1.btnBookDate.isEnabled = isChecked || selectedDate != null
                }

                if (dates.isNotEmpty()) {
                    // Prefers an item already marked isChecked, otherwise takes the first day, so
                    // opening the sheet always triggers one date request.
                    val item = dates.find { it.isChecked }
                    if (item != null)
                        selectDate(item)
                    else
                        selectDate(dates.first())
                }

                bottomSheetDialog.behavior.also {
                    it.skipCollapsed = false
                    it.isHideable = true
                }

                bottomSheetDialog.setCancelable(true)
                bottomSheetDialog.setContentView(binding1.root)
                bottomSheetDialog.show()

                // Set after show, yet it still runs on every close, whether by the close icon,
                // booking or cancel.
                bottomSheetDialog.setOnDismissListener {
                    timeAdapter = null
                    dateAdapter = null
                    dateSelected = false
                    viewModel.events.removeObservers(viewLifecycleOwner)
                }

                // Cancelling needs no extra handling
                bottomSheetDialog.setOnCancelListener { }
            } else {
                // Shown when the range produced no days, for example when the start date is later
                // than the end date.
                showErrorDialog(
                    message = getString(R.string.date_not_found),
                    designInfo = designInfo,
                    onClose = {
                        requireActivity().supportFragmentManager.popBackStack()
                    }
                )
            }

            it.postDelayed({ it.allowClick() }, 400)
        }

        binding.ivSupportLogo.setOnClickListener {
            it.disable()
            showSupportDialog()
            it.postDelayed({ it.allowClick() }, 400)
        }
    }

    fun selectDate(item: VideoIdentificationDateItem) {
        selectedDate = item
        // Formats with the same dd.MM.yyyy pattern used to parse the range, so the view model gets
        // the day in the argument format.
        val dateStr = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(item.date.time)
        viewModel.selectDate(dateStr)
    }
}
