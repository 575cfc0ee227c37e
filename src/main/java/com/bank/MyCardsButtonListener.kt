/*
 * Opens the my-cards bottom sheet over the main screen fragment, first switching off clicks on the
 * tapped view and on the my-cards layout.
 */
package com.bank

import android.view.LayoutInflater
import android.view.View
import com.bank.creditdnepr.databinding.FragmentMainScreenNewDesignBinding
import com.rebbix.telviro.R

class MyCardsButtonListener(
    private val binding: FragmentMainScreenNewDesignBinding,
    private val fragment: MainScreenNewDesignFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Blocking the view before the sheet is shown stops a quick second tap from starting
        // another transition.
        ViewUtils.disableClicks(v)
        val myCardsLayout = binding.llMyCards
        ViewUtils.disableClicks(myCardsLayout)
        BottomSheetHelper.replaceWithTopAnimation(
            fragment, BindingDialogFragment(
                BottomDialogBinding.inflate(
                    LayoutInflater.from(fragment.requireContext())
                ),
                R.layout.dialog_my_cards,
                MyCardsBinder(fragment),
                PopBackStackAction(fragment, 7)
            )
        )
        // After 400 ms only v takes clicks again; llMyCards stays disabled here.
        v.postDelayed({
            ViewUtils.enableClicks(v)
        }, 400L)
    }
}
