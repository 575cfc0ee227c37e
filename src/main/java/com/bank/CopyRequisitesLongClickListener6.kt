package com.bank

import android.view.View
import com.rebbix.telviro.R
import unnamed.DispatchHelper

/** Builds the requisites text from the profile's full name on long click. */
class CopyRequisitesLongClickListener6(
    val fragment: SendCreditRequisitesFragment,
) : View.OnLongClickListener {
  override fun onLongClick(view: View): Boolean {
    val companion = BankUtils.Companion
    val lastName = fragment.profile?.personalData?.lastName
    val firstName = fragment.profile?.personalData?.firstName
    val middleName = fragment.profile?.personalData?.middleName

    // Name parts are joined with single spaces; a part missing from the profile is left out.
    val text =
        DispatchHelper.getFragmentStringWithContext(
            fragment,
            "requireActivity(...)",
            companion,
            "${lastName.orEmpty()} ${firstName.orEmpty()} ${middleName.orEmpty()}".trim(),
            R.string.send_requisites_screen_buffer_text,
        )
    fragment.showMessage(text)
    BottomSheetHelper.vibrate(fragment, VibrationPattern.COPY)

    // Returning true consumes the long click.
    return true
  }
}
