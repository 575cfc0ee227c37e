package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.rebbix.telviro.R

/**
 * A long press on the shown CVV copies it and tells the user; [kind] 0 is the card details screen,
 * the only one that builds it.
 */
class CvvLongClickListener(
    private val kind: Int,
    private val fragment: CardDetailsFragment,
    private val binding: FragmentCardDetailsNewDesignBinding,
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        BankUtils.copyToClipboard(binding.tvCvv.text.toString(), fragment.requireActivity())
        fragment.showMessage(fragment.getString(R.string.copy_to_buffer_text))
        return true
    }
}
