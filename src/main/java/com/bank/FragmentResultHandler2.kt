/*
 * Adapts one of two callbacks into a single one-argument function, chosen by kind. For kind 0 the
 * argument is cast to Boolean and passed to WarehouseCityFragment.updateLoading, and that call's
 * result is returned. Any other kind treats the argument as a Result holding a PaymentItem list.
 * On success it adjusts that list for the contacts permission and hands it to
 * TopUpPhoneContactsFragment's adapter, then returns Unit.
 */
package com.bank

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bank.domain.model.Result
import com.bank.domain.model.topupphone.PaymentItem
import ua.telviro.ui.address.city.WarehouseCityFragment

class FragmentResultHandler2(
    val fragment: Fragment,
    val kind: Int
) : (Any?) -> Any? {


    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> { return (this.fragment as WarehouseCityFragment).updateLoading(p1 as Boolean) }
            else -> { 
                val result = p1 as Result<List<PaymentItem>?>
                // Results that are not SUCCESS are ignored, so the adapter keeps its current list.
                if (result.status == Result.Status.SUCCESS) {
                    // On success the data must be non-null, or this throws.
                    val list = result.data!!
                    val fragment = this.fragment as TopUpPhoneContactsFragment
                    fragment.topUpViewModel
                    val granted = ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.READ_CONTACTS
                    ) == PackageManager.PERMISSION_GRANTED
                    val contacts = list.toMutableList()
                    // Only the first matching branch runs. For example, without permission
                    // [EmptyState] becomes [PaymentRequestAccess]; with permission an empty list
                    // becomes [ContactNotFound].
                    when {
                        !granted && PaymentItem.EmptyState in contacts -> {
                            contacts.remove(PaymentItem.EmptyState)
                            contacts.add(PaymentItem.PaymentRequestAccess)
                        }
                        !granted -> {
                            contacts.add(PaymentItem.PaymentRequestAccess)
                        }
                        PaymentItem.PaymentRequestAccess in contacts -> {
                            contacts.remove(PaymentItem.PaymentRequestAccess)
                        }
                        contacts.isEmpty() -> {
                            contacts.add(PaymentItem.ContactNotFound)
                        }
                    }
                    fragment.contactsAdapter.submitList(contacts)
                }

            }
        }
        return Unit
    }
}
