/*
 * Shows a slide's link settings from its arguments and reports the user's choice to an
 * IEditSlideListener. newInstance writes the values into the argument Bundle. onViewCreated reads
 * them into the URL field, the checkbox and a spinner built from the static data's url labels, and
 * OK hands the result to the listener. The listener is a plain field set through
 * setEditSlideListener, not kept in the arguments, so each new instance needs it set again.
 */
package ua.telviro.ui.srories.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.story.StoryActionKeyValue
import ua.telviro.data.rest.entities.api2.story.StoryStaticData
import ua.telviro.databinding.EditSlideDialogBinding

/**
 * Edits a slide's link: its URL, the action label picked from the story static data and whether
 * the bottom action view is shown.
 */
class EditSlideDialogFragment : DialogFragment() {

    companion object {
        val TAG: String? = EditSlideDialogFragment::class.simpleName

        private const val SLIDE_URL = "slide_url"
        private const val STORY_STATIC_DATA = "story_static_data"
        private const val SLIDE_ACTION = "slide_action"
        private const val SHOW_ACTION = "show_action"

        /**
         * slideAction is the label (value) of the action to preselect; null args are not written.
         */
        @JvmStatic
        fun newInstance(
            slideUrl: String?,
            storyStaticData: StoryStaticData?,
            slideAction: String?,
            isShowAction: Boolean?
        ): EditSlideDialogFragment {
            val fragment = EditSlideDialogFragment()
            fragment.arguments = Bundle().apply {
                // A key that is not written reads back as null for the URL and action, and as
                // false for the checkbox through getBoolean's default.
                slideUrl?.let { putString(SLIDE_URL, it) }
                storyStaticData?.let { putParcelable(STORY_STATIC_DATA, it) }
                slideAction?.let { putString(SLIDE_ACTION, it) }
                isShowAction?.let { putBoolean(SHOW_ACTION, it) }
            }
            return fragment
        }

        /**
         * The listener hears of the cancel before the dialog closes. The view argument is not
         * read.
         */
        @JvmStatic
        fun onCancelClick(fragment: EditSlideDialogFragment, view: View) {
            fragment.iEditSlideListener?.dismiss()
            fragment.dismiss()
        }
    }

    private lateinit var binding: EditSlideDialogBinding
    private var iEditSlideListener: IEditSlideListener? = null
    /**
     * This list backs the spinner adapter. It is cleared on each onViewCreated, so a recreated
     * view does not duplicate the entries.
     */
    private val actions = ArrayList<StoryActionKeyValue>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditSlideDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The width is set in onStart, when the dialog window exists, so the dialog spans the
        // screen width.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        args?.getString(SLIDE_URL)?.let { binding.slideUrlEditText.setText(it) }
        binding.bottomViewShowCheckBox.isChecked = args?.getBoolean(SHOW_ACTION) ?: false

        val staticData: StoryStaticData? = args?.getParcelable(STORY_STATIC_DATA)
        actions.clear()
        // Each key/value pair of urlLabels becomes one spinner entry, in the map's iteration
        // order.
        staticData?.urlLabels?.forEach { (key, value) -> actions.add(StoryActionKeyValue(key, value)) }
        val adapter = ArrayAdapter(requireContext(), R.layout.edit_slide_spinner_item, R.id.spinner_item, actions)
        binding.actionsSpinner.adapter = adapter
        // Preselection matches by label value, not key. When no entry matches, indexOfFirst gives
        // -1 and the spinner keeps its default selection.
        val selected = actions.indexOfFirst { it.value == args?.getString(SLIDE_ACTION) }
        if (selected >= 0) {
            binding.actionsSpinner.setSelection(selected)
        }

        binding.okButton.setOnClickListener {
            // The click does nothing without a listener or a selected action; an empty urlLabels
            // leaves the spinner with nothing to select. This handler never dismisses the dialog.
            val listener = iEditSlideListener ?: return@setOnClickListener
            val action = binding.actionsSpinner.selectedItem as? StoryActionKeyValue ?: return@setOnClickListener
            val url = binding.slideUrlEditText.text?.toString()
            // An empty URL is reported as null, not as an empty string.
            listener.onSave(if (url.isNullOrEmpty()) null else url, action, binding.bottomViewShowCheckBox.isChecked)
        }
        binding.cancelButton.setOnClickListener { onCancelClick(this, it) }
    }

    fun setEditSlideListener(iEditSlideListener: IEditSlideListener) {
        this.iEditSlideListener = iEditSlideListener
    }

    interface IEditSlideListener {

        fun onSave(slideUrl: String?, slideAction: StoryActionKeyValue, isShowAction: Boolean)

        /**
         * Called only from onCancelClick, just before the dialog is dismissed.
         */
        fun dismiss()
    }
}
