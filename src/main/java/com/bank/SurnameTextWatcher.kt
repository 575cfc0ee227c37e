/*
 * Reacts to text edits in one of several forms chosen by type; only afterTextChanged does any
 * work. Type 0 and the default clear the error on a city or corp-number field, type 1 validates a
 * name field and stores the text as the view model's middleName, and type 2 updates the recipient
 * search. The binding and fragment must match the type, since each branch casts them and a
 * mismatch throws.
 */
package com.bank

import com.bank.creditdnepr.databinding.FragmentPersonalInfoAddressFormBinding
import android.text.Editable
import android.text.TextWatcher
import androidx.viewbinding.ViewBinding
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.SelectRecipientFragment

class SurnameTextWatcher(
    val type: Int,
    val binding: ViewBinding,
    val fragment: BaseFragment2,
    ) : TextWatcher {
  override fun afterTextChanged(s: Editable?) {
    when (type) {
      0 -> {
        val tilCity = (binding as FragmentOpenCreditCardAddressFormBinding).tilCity
        tilCity.setError(null)
        tilCity.setErrorEnabled(false)
      }
      1 -> {
        val tlName = (binding as FormBinding).tlName
        val contactFragment = fragment as ContactPersonFragment2
        // Text that fails the field's pattern gets the invalid message and matching text clears
        // it; the text is stored in either case.
        if (!ContactPersonFragment2.getPattern(tlName).matcher(s.toString()).matches())
          tlName.error = ContactPersonFragment2.getInvalidMessage(tlName)
        else
          tlName.error = null
        val viewModel = contactFragment.viewModel
        val text = s.toString()
        viewModel.middleName = text
      }
      2 -> {
        val recipientFragment = fragment as SelectRecipientFragment
        // Any edit drops the contact chosen earlier, so the typed text takes its place.
        recipientFragment.selectedContact = null
        val recipientBinding = binding as SelectRecipientBinding
        // The card-scan icon shows only when the search is empty and unfocused, while the clear
        // icon shows whenever there is text.
        ViewUtils.setVisible(
            recipientBinding.ivCardScan,
            !recipientBinding.etSearch.isFocused && s.toString().length == 0,
        )
        ViewUtils.setVisible(recipientBinding.ivClearSearch, s.toString().length > 0)
        val viewModel = recipientFragment.vm
        val text = s.toString()
        viewModel.phoneNumberState.value = text
        recipientFragment.vm.errorMessage.value = s.toString()
      }
      else -> {
        val tilCorpNumber = (binding as FragmentPersonalInfoAddressFormBinding).tilCorpNumber
        tilCorpNumber.setError(null)
        tilCorpNumber.setErrorEnabled(false)
      }
    }
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
