/*
 * Turns one click into one of two actions, picked by kind. Kind 0 passes the clicked Account to
 * UtilityPayFragment.showSender and then dismisses the host bottom sheet. Any other kind greys out
 * the soon-time label in DialogSelectDateBinding and passes the clicked date to
 * VideoIdentificationInfoFragment.selectDate. Each branch casts target, host and the argument to
 * fixed types, so pairing the wrong kind with the wrong objects throws ClassCastException.
 */
package com.bank

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.bank.domain.model.account.Account
import com.rebbix.telviro.R

// Обработчик нажатий
internal class ClickHandler(
    private val kind: Int,
    private val target: Any,
    private val host: Any
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            // The sheet is dismissed only after showSender returns, because also runs on the
            // call's result.
            0 -> (target as UtilityPayFragment).showSender(p1 as Account).also { (host as com.google.android.material.bottomsheet.BottomSheetDialogFragment).dismiss() }
            else -> {
                p1 as VideoIdentificationDateItem
                with(target as DialogSelectDateBinding) {
                    // Both the text colour and the background tint are reset before selectDate
                    // runs, so the label looks inactive once a date is picked.
                    tvSoonTime.setTextColor(
                        ContextCompat.getColor(
                            (host as VideoIdentificationInfoFragment).requireContext(),
                            R.color.grey_text_color_description
                        )
                    )
                    tvSoonTime.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            (host as VideoIdentificationInfoFragment).requireContext(),
                            R.color.background_grey
                        )
                    )
                }
                (host as VideoIdentificationInfoFragment).selectDate(p1)
            }
        }
    }
}
