/*
 * Long-click listeners for the requisites screen, one per block, each copying that block's
 * description text through one shared helper.
 */
package com.bank

import android.view.View
import android.widget.TextView
import com.rebbix.telviro.R

/**
 * Long press on a block of the requisites screen: copies the block's value (its description line)
 * to the clipboard and shows the "copied" message. Consumes the long press.
 */
private fun copyRequisite(value: TextView, fragment: RequisitesFragment): Boolean {
    // Reads the text at press time, so the copied value is whatever the view shows then, not what
    // it showed when the listener was made.
    BankUtils.copyToClipboard(value.text.toString(), fragment.requireActivity())
    fragment.showMessage(fragment.getString(R.string.credit_note_success))
    return true
}

/**
 * Ignores the pressed view and always copies tvBankDescription, so it can sit on any view of the
 * block; the four listeners below do the same for their own text views.
 */
class CopyBankInfoLongClickListener(
    private val binding: FragmentSendRequisitesNewDesignBinding,
    private val fragment: RequisitesFragment
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = copyRequisite(binding.tvBankDescription, fragment)
}

class CopyRecipientInfoLongClickListener(
    private val binding: FragmentSendRequisitesNewDesignBinding,
    private val fragment: RequisitesFragment
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = copyRequisite(binding.tvRecipientDescription, fragment)
}

class CopyIbanInfoLongClickListener(
    private val binding: FragmentSendRequisitesNewDesignBinding,
    private val fragment: RequisitesFragment
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = copyRequisite(binding.tvIbanDescription, fragment)
}

class CopyEgrpouInfoLongClickListener(
    private val binding: FragmentSendRequisitesNewDesignBinding,
    private val fragment: RequisitesFragment
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = copyRequisite(binding.tvEgrpouDescription, fragment)
}

class CopyPurposeOfPaymentInfoLongClickListener(
    private val binding: FragmentSendRequisitesNewDesignBinding,
    private val fragment: RequisitesFragment
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = copyRequisite(binding.tvPurposeOfPaymentDescription, fragment)
}
