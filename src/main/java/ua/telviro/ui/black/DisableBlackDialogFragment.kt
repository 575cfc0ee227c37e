/*
 * A full-width dialog with an OK button and a cancel button. OK only closes the dialog. Cancel
 * first calls the optional listener's dismiss() and then closes. The view binding is valid only
 * between onCreateView and onDestroyView.
 */
package ua.telviro.ui.black

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import ua.telviro.databinding.DisableBlackDialogBinding

@StabilityInferred(parameters = 0)
class DisableBlackDialogFragment: DialogFragment() {
    private var _binding: DisableBlackDialogBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Not saved in instance state, so after the system recreates the fragment this is null until
     * setDisableBlackListener is called again.
     */
    private var listener: DisableBlackListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DisableBlackDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed, since the fragment instance can
        // outlive its view.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The window only exists once the dialog is built, so the width is set here rather than in
        // onCreateView.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.okButton.setOnClickListener { dismissAllowingStateLoss() }
        // If no listener was set, cancel just closes the dialog.
        binding.cancelButton.setOnClickListener { listener?.dismiss()
            dismissAllowingStateLoss() }
    }

    fun setDisableBlackListener(listener: DisableBlackListener) {
        this.listener = listener
    }

    fun interface DisableBlackListener {
        fun dismiss()
    }

    companion object {
        val TAG: String = DisableBlackDialogFragment::class.java.simpleName
    }
}
