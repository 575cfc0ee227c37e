package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.rebbix.telviro.R

/**
 * A long press on the card number copies it as shown and tells the user; [kind] 0 is the card
 * details screen, the only one that builds it.
 */
class CardNumberLongClickListener(
    private val kind: Int,
    private val binding: FragmentCardDetailsNewDesignBinding,
    private val fragment: CardDetailsFragment,
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        BankUtils.copyToClipboard(binding.tvCardNumber.text.toString(), fragment.requireActivity())
        fragment.showMessage(fragment.getString(R.string.copy_to_buffer_text))
        return true
    }
}
