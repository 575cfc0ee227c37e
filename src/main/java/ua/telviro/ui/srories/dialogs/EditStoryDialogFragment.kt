/*
 * A dialog for choosing a story's start and end date-time, with an optional "app open" checkbox,
 * that hands the choice to a listener. newInstance packs the optional values into arguments.
 * onViewCreated loads them into two shared Calendar fields and wires the buttons. Each date button
 * opens a date picker, then a time picker, writes the result into its Calendar and refreshes its
 * label. OK and Cancel act only after setEditStoryListener has been called.
 */
package ua.telviro.ui.srories.dialogs

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import ua.telviro.R
import ua.telviro.databinding.EditStoryDialogBinding
import ua.telviro.ui.view.MKButton

class EditStoryDialogFragment : DialogFragment() {

    companion object {
        val TAG = Companion::class.simpleName

        private const val START_STORY_DATE = "start_story_date"
        private const val END_STORY_DATE = "end_story_date"
        private const val APP_OPEN_STORY = "app_open_story"

        @JvmStatic
        fun newInstance(
            startStoryDate: Date? = null,
            endStoryDate: Date? = null,
            showAppOpenStory: Boolean? = null
        ): EditStoryDialogFragment {
            val editStoryDialogFragment = EditStoryDialogFragment()
            val args = Bundle().apply {
                // Null values are left out of the Bundle entirely, so initBeginEndStoryButton
                // later sees a missing key and falls back to its defaults.
                startStoryDate?.let { this.putSerializable(START_STORY_DATE, startStoryDate) }
                endStoryDate?.let { this.putSerializable(END_STORY_DATE, endStoryDate) }
                // A missing flag later reads as false, so passing null and passing false both hide
                // the checkbox.
                showAppOpenStory?.let { this.putBoolean(APP_OPEN_STORY, showAppOpenStory) }
            }
            editStoryDialogFragment.arguments = args
            return editStoryDialogFragment
        }
    }

    private lateinit var binding: EditStoryDialogBinding
    private var iEditStoryListener: IEditStoryListener? = null
    /**
     * These two calendars start at the current time and are changed in place by the pickers. OK
     * reads its result from them.
     */
    val startStoryCalendar = Calendar.getInstance()
    val endStoryCalendar = Calendar.getInstance()

    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("HH:mm \n dd MMM yyyy")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // onCreateView returns binding.root, so the binding is inflated here, before the view is
        // requested.
        binding = EditStoryDialogBinding.inflate(layoutInflater)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has started, so the full-width, content-height
        // layout is applied here.
        dialog?.window?.apply {
            val width = WindowManager.LayoutParams.MATCH_PARENT
            val height = WindowManager.LayoutParams.WRAP_CONTENT
            setLayout(width, height)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBeginEndStoryButton(arguments)
        binding.okButton.setOnClickListener {
            iEditStoryListener?.let {
                // The checkbox's visibility shows whether the flag was requested. When it is
                // hidden, onSave gets only the two dates and its flag stays null. Neither branch
                // closes the dialog.
                if (binding.showAppOpenCheckBox.visibility != View.VISIBLE) {
                    it.onSave(startStoryCalendar.time, endStoryCalendar.time)
                    return@setOnClickListener
                }
                it.onSave(
                    startStoryCalendar.time, endStoryCalendar.time,
                    binding.showAppOpenCheckBox.isChecked
                )
            }
        }
        binding.cancelButton.setOnClickListener {
            iEditStoryListener?.let {
                // The listener's dismiss runs first, then the fragment's own. With no listener
                // set, Cancel does nothing.
                it.dismiss()
                dismiss()
            }
        }

    }


    private fun initBeginEndStoryButton(arguments: Bundle?) {
        if (arguments?.getSerializable(START_STORY_DATE) != null) {
            startStoryCalendar.time = arguments.getSerializable(START_STORY_DATE) as Date
        }
        if (arguments?.getSerializable(END_STORY_DATE) != null) {
            endStoryCalendar.time = arguments.getSerializable(END_STORY_DATE) as Date
        } else {
            // With no end date, the end becomes the start plus seven days. For example, a start at
            // 10:00 on day 1 gives an end at 10:00 on day 8.
            endStoryCalendar.apply {
                time = startStoryCalendar.time
                add(Calendar.DATE, 7)
            }

        }
        // getBoolean returns false for a missing key, so the checkbox is shown only when true was
        // passed.
        if (arguments?.getBoolean(APP_OPEN_STORY) != null && arguments.getBoolean(APP_OPEN_STORY)) {
            binding.showAppOpenCheckBox.visibility = View.VISIBLE
        } else {
            binding.showAppOpenCheckBox.visibility = View.GONE
        }
        initDate(binding.storyBeginButton, startStoryCalendar)
        // The end picker's minimum is a snapshot of the start time at this moment. Picking a new
        // start later does not move it.
        initDate(binding.storyEndButton, endStoryCalendar, minDate = startStoryCalendar.time)
    }

    fun initDate(
        mKButton: MKButton,
        calendar: Calendar,
        minDate: Date? = null,
        maxDate: Date? = null
    ) {
        // The picker is seeded with the calendar's values as they are when the button is clicked.
        // The calendar changes only after both the date and the time are confirmed, so cancelling
        // the time picker keeps the old value.
        mKButton.text = dateFormat.format(calendar.time)
        mKButton.setOnClickListener {
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val hours = calendar.get(Calendar.HOUR_OF_DAY)
            val minutes = calendar.get(Calendar.MINUTE)
            DatePickerDialog(
                requireContext(), R.style.Dialog,
                { _, yearInner, monthInner, dayInner ->
                    TimePickerDialog(
                        requireContext(), R.style.Dialog,
                        { _, hoursInner, minutesInner ->
                            setDate(
                                calendar, yearInner, monthInner, dayInner,
                                hoursInner, minutesInner
                            )
                            mKButton.text = dateFormat.format(calendar.time)
                        }, hours,
                        minutes, true
                    )
                        .show()
                }, year, month, day
            )
                .apply {
                    // These bounds limit only the date picker. The time picker accepts any time,
                    // so an end on the same day as the start can still come before it.
                    minDate?.let { datePicker.minDate = it.time }
                    maxDate?.let { datePicker.maxDate = it.time }
                }
                .show()
        }
    }

    private fun setDate(
        calendar: Calendar,
        yearInner: Int,
        monthInner: Int,
        dayInner: Int,
        hoursInner: Int,
        minutesInner: Int
    ) {

        // Only year, month, day, hour and minute are set. Seconds and milliseconds keep their
        // earlier values.
        calendar.also {
            it.set(Calendar.YEAR, yearInner)
            it.set(Calendar.MONTH, monthInner)
            it.set(Calendar.DAY_OF_MONTH, dayInner)
            it.set(Calendar.HOUR_OF_DAY, hoursInner)
            it.set(Calendar.MINUTE, minutesInner)
        }
    }

    fun setEditStoryListener(iEditStoryListener: IEditStoryListener) {
        this.iEditStoryListener = iEditStoryListener
    }

    /**
     * If the start is after the end, the end becomes one month after the start and both buttons
     * are rebuilt. This rebuild sets no minimum on the end picker.
     */
    fun setMinEndMaxDate() {
        if (startStoryCalendar.time.after(endStoryCalendar.time)) {
            endStoryCalendar.apply {
                time = startStoryCalendar.time
                add(Calendar.MONTH, 1)
            }
            initDate(binding.storyBeginButton, startStoryCalendar)
            initDate(binding.storyEndButton, endStoryCalendar)
        }
    }


    /**
     * The error alert's OK button only cancels the alert. This story dialog stays open.
     */
    private fun showErrorDialog() {
        // Use the Builder class for convenient dialog construction
        val builder = AlertDialog.Builder(context)
        builder.setMessage(resources.getString(R.string.story_date_error_message))
            .setPositiveButton(
                getString(R.string.ok)
            ) { dialog: DialogInterface, id: Int -> dialog.cancel() }
        // Create the AlertDialog object and show it
        val dialog = builder.create()
        dialog.setTitle(resources.getString(R.string.error_title))
        dialog.show()
    }

    interface IEditStoryListener {

        /**
         * Every parameter defaults to null, so the two-argument call from OK sends a null flag.
         */
        fun onSave(startStory: Date? = null, finishStory: Date? = null, showAppOpenStory: Boolean? = null)

        fun dismiss()
    }
}
