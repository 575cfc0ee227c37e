/*
 * A bottom sheet whose single message is stored in the arguments by newInstance and read back in
 * onCreateView, where it is parsed as HTML; the close button dismisses the sheet.
 */
package ua.telviro.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ua.telviro.databinding.SimpleInfoDialogBinding

/**
 * A bottom sheet that shows one message (HTML allowed) with a close button.
 */
class SimpleInfoDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SimpleInfoDialogBinding.inflate(inflater, container, false)
        // Missing arguments or a missing message give an empty string, so the sheet shows blank
        // text instead of failing.
        val message = arguments?.getString(ARG_MESSAGE).orEmpty()
        binding.message.text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.messageClose.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        val TAG: String = SimpleInfoDialogFragment::class.java.simpleName

        private const val ARG_MESSAGE = "message"

        @JvmStatic
        fun newInstance(message: String?): SimpleInfoDialogFragment {
            return SimpleInfoDialogFragment().apply {
                // Kept in the arguments Bundle so that the message is still there when the system
                // recreates the fragment.
                arguments = Bundle().apply { putString(ARG_MESSAGE, message) }
            }
        }
    }
}
