package com.bank

import android.view.View
import androidx.viewbinding.ViewBinding
import com.bank.creditdnepr.ui_new_design.signremotedocument.SignRemoteDocumentFragment
import com.rebbix.telviro.R

/**
 * Binds the dialog shown once a remote document is signed (ResultCallback2 kind 19): success icon
 * and title over the blurred screen, and the OK button that closes the signing activity.
 */
class ErrorDialogOkListener(
    private val fragment: SignRemoteDocumentFragment
) : Function2<View, ViewBinding, Unit> {
    override fun invoke(view: View, binding: ViewBinding) {
        val dialogBinding = binding as ErrorDialogBinding
        dialogBinding.blurView.applyBlur(fragment.requireActivity())
        dialogBinding.ivIcon.setImageResource(R.drawable.ic_success_circle)
        dialogBinding.tvTitle.text = fragment.getString(R.string.sign_doc_accept)
        dialogBinding.tvDescription.hide()
        val btnClose = dialogBinding.btnClose
        btnClose.text = fragment.getString(R.string.error_dialog_screen_button_text)
        btnClose.setOnClickListener(CloseOnClickListener(fragment))
    }
}
