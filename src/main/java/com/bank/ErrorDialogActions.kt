package com.bank

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.bank.domain.model.promo.DesignInfo

/**
 * Binds the error dialog shown from a screen: the same card as PromoCardBinder, for a fragment
 * whose host activity is an ErrorHandlingActivity (the cast throws otherwise).
 */
class ErrorDialogActions(
    private val fragment: Fragment,
    private val designInfo: DesignInfo?,
    private val cornerRadius: Int?,
    private val iconResId: Int?,
    private val iconTint: String?,
    private val title: String?,
    private val buttonText: String?,
    private val description: String?,
    private val onClose: (() -> Unit)?,
) : (View, ViewBinding) -> Unit {
    override fun invoke(view: View, binding: ViewBinding) {
        PromoCardBinder(
            fragment.requireActivity() as ErrorHandlingActivity,
            designInfo,
            cornerRadius,
            iconResId,
            iconTint,
            title,
            buttonText,
            description,
            onClose,
        ).invoke(view, binding)
    }
}
