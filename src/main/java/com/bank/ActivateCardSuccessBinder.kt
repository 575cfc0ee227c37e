package com.bank

import android.view.View
import androidx.viewbinding.ViewBinding
import com.rebbix.telviro.R

/**
 * Binds the card activation success sheet (ResultObserver kind 2 builds it with kind 1, the only
 * kind): its title, and Done, which leaves as the sheet's back does (FinishingDialogAction).
 */
class ActivateCardSuccessBinder(private val fragment: CardActivateInfoFragment, private val kind: Int) :
    (View, ViewBinding) -> Unit {
    override fun invoke(view: View, binding: ViewBinding) {
        binding as ActivateCardSuccessBinding
        binding.tvTitle.text = fragment.getString(R.string.success)
        binding.btnDone.text = fragment.getString(R.string.exchange_success_button_text)
        binding.btnDone.setOnClickListener { FinishingDialogAction(fragment, 4)() }
    }
}
