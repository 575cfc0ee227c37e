/*
 * On long press, builds the requisites text from the buffer text resource and the profile's tax
 * id, shows it as a message and plays the COPY vibration pattern.
 */
package com.bank

import android.view.View
import com.rebbix.telviro.R
import unnamed.DispatchHelper

/**
 * Обработчик долгого нажатия для копирования реквизитов.
 */
class CopyRequisitesLongClickListener3(
    private val fragment: SendCreditRequisitesFragment
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // A missing profile or bank binding gives an empty tax id instead of failing.
        val requisitesInfo = DispatchHelper.getFragmentStringWithContext(
            fragment,
            "requireActivity(...)",
            BankUtils,
            fragment.profile?.bankBind?.taxId ?: "",
            R.string.send_requisites_screen_buffer_text
        )

        fragment.showMessage(requisitesInfo)
        BottomSheetHelper.vibrate(fragment, VibrationPattern.COPY)

        return true // возвращаем true, чтобы показать, что событие обработано
    }
}
