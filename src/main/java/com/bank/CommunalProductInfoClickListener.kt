/*
 * Shows a bottom sheet with the payee's name, account and mfo from the fragment's utilityCheckData
 * when the view is clicked. The clicked view is disabled first and re-enabled by a callback posted
 * 400 ms later, and the sheet's close icon dismisses it.
 */
package com.bank

import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rebbix.telviro.R

class CommunalProductInfoClickListener(val fragment: UtilityPayFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // Block repeated clicks until the view is re-enabled 400 ms later
        ViewUtils.disableClicks(view)

        val context = fragment.requireContext()



        val view2 = LayoutInflater.from(fragment.requireContext())
            .inflate(R.layout.dialog_communal_product_info, null, false)
        val binding2 = ProductInfoBinding.bind(view2)

        val dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogThemeWhite)

        // payee may be null, and then each of the three text views gets null text.
        val payee = fragment.utilityCheckData.payee

        with(binding2) {
            tvReceiverName.text = payee?.name
            tvReceiverIban.text = payee?.bank?.account
            tvReceiverEgrpou.text = payee?.bank?.mfo

            ivClose.setOnClickListener(DismissClickListener(dialog))
        }

        dialog.behavior.apply {
            // With hiding off, dragging cannot hide the sheet, but setCancelable(true) still lets
            // back or an outside tap cancel it.
            isHideable = false
            setFitToContents(true)
        }
        dialog.setCancelable(true)
        dialog.setContentView(view2)
        dialog.show()

        dialog.setOnDismissListener(DismissListener3())
        dialog.setOnCancelListener(DialogCancelListener())

        view.postDelayed({ ViewUtils.enableClicks(view) }, 400L)

    }
}
