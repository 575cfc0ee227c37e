package com.bank

import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.templates.TemplateOperationType
import com.rebbix.telviro.R

/**
 * The info card of [BaseFragment2.showInfoDialog] with a cancel button (the card's second button,
 * btnDone): [onResult] gets true when the main button is pressed and false on cancel; either
 * closes the card, as its back press does.
 */
fun BaseFragment2.showInfoDialog(
    content: String,
    showCancelButton: Boolean,
    cornerRadius: Int? = null,
    design: DesignInfo? = null,
    onResult: (Boolean) -> Unit
) {
    val close = { requireActivity().supportFragmentManager.popBackStack() }
    BottomSheetHelper.replaceWithTopAnimation(
        this,
        BindingDialogFragment(
            ErrorDialogBinding.inflate(LayoutInflater.from(requireContext())),
            R.layout.dialog_error,
            { view, binding ->
                ErrorDialogActions(this, design, cornerRadius, R.drawable.ic_info_green, null, null, null, content) {
                    close()
                    onResult(true)
                }.invoke(view, binding)
                (binding as ErrorDialogBinding).btnDone.apply {
                    isVisible = showCancelButton
                    setText(R.string.cancel)
                    setOnClickListener {
                        close()
                        onResult(false)
                    }
                }
            },
            { close() }
        )
    )
}

/** The label of a template's kind, as the templates list rows show it (TemplateViewHolder). */
fun getTemplateTitleResByTemplateType(type: TemplateOperationType?): Int = when (type) {
    TemplateOperationType.CDB_IBANK_TRANSFER -> R.string.template_transfer
    TemplateOperationType.CDB_IBANK_MOBILE_REFILL -> R.string.top_up_phone_title
    TemplateOperationType.CDB_IBANK_TRANSFER_P2P -> R.string.template_transfer
    TemplateOperationType.CDB_IBANK_TRANSFER_OTHER_BANK, TemplateOperationType.CDB_IBANK_TRANSFER_IBAN -> R.string.put_iban_screen_title
    TemplateOperationType.CDB_IBANK_TRANSFER_P2P_IN -> R.string.template_from_othercard
    TemplateOperationType.CDB_IBANK_UTILITIES -> R.string.other_pay_services_payment
    TemplateOperationType.CDB_IBANK_TRANSFER_MOBILE_P2P -> R.string.template_transfer_by_phone
    null -> R.string.templates_title
}
