/*
 * Shows TryBlackDialogView as a full-width dialog set up by an action string passed in the
 * arguments. onCreateDialog inflates the binding, onCreateView returns its root, and onViewCreated
 * passes the action to the view. It also sends the view's dismiss callback to this fragment's
 * dismiss. onStart then sizes the window.
 */
package ua.telviro.ui.checkout.try_black.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ua.telviro.databinding.TryBlackDialogViewBinding

class TryBlackDialogFragment : DialogFragment() {
    lateinit var binding: TryBlackDialogViewBinding


    /**
     * The binding is created here because onCreateView reads binding.root and would throw if this
     * step had not run.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = run {
        binding = TryBlackDialogViewBinding.inflate(layoutInflater)
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = run {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart has shown the dialog, so the window exists; its width
        // matches the screen and its height wraps the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    @SuppressLint("StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a non-empty action reaches setAction; with a missing or empty one the view keeps
        // its layout defaults.
        arguments?.getString(ACTION)?.let { action ->
            if (action.isNotEmpty())
                binding.tryBlackDialogView.setAction(action)
        }

        binding.tryBlackDialogView.setDialogDismissListener(object :
            TryBlackDialogView.TryBlackDialogDismissListener {
            override fun dismiss() {
                this@TryBlackDialogFragment.dismiss()
            }
        })
    }

    companion object {
        /**
         * This is the simple name of the companion object's class, not of the fragment.
         */
        val TAG = Companion::class.simpleName
        private const val ACTION = "action"

        @JvmStatic
        fun newInstance(action: String) = TryBlackDialogFragment().apply {
            // The string is stored with putSerializable; getString in onViewCreated still reads it
            // back because the stored value is a String.
            arguments = Bundle().apply { putSerializable(ACTION, action) }
        }
    }
}
