/*
 * Gathers id/value pairs from the fragment's arguments (header first, then sections, then card)
 * and passes them to the confirm callback. It also disables the clicked view and re-enables it
 * after 400 ms so repeat taps are held off.
 */
package com.bank

import android.view.View
import com.bank.domain.model.cashcredit.CashCreditCard
import com.bank.domain.model.cashcredit.Section

class CashCreditConfirmClickListener(private val fragment: CashCreditResultFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disableView(view)
        var additionalFields = arrayListOf<Pair<String?, String?>>()
        fragment.arguments?.getParcelable<Section>("EXTRA_HEADER")?.let {
            additionalFields.add(Pair(it.id, it.value))
        }

        fragment.arguments?.getParcelableArrayList<Section>("EXTRA_SECTIONS")?.forEach {
            additionalFields.add(Pair(it.id, it.value))
        }
        fragment.arguments?.getParcelable<CashCreditCard>("EXTRA_CARDS")?.let {
            // The card pairs its id with the fragment's current plasticId rather than with a value
            // from the arguments.
            additionalFields.add(Pair(it.id, fragment.plasticId.toString()))
        }

        // With no cashCreditParams nothing is confirmed, but the view is still re-enabled.
        fragment.cashCreditParams?.run {
            @Suppress("UNCHECKED_CAST")
            onConfirm(additionalFields as List<Pair<String, String>>)
        }

        val runnable = Runnable {
            view.enable()
        }

        view.postDelayed(runnable, 400)
    }

}
