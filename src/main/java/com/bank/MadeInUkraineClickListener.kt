/*
 * Toggles the made-in-Ukraine status of a card on click. The new value is the opposite of the
 * fragment's current flag. The plastic id and account number come from the fragment's arguments.
 * The change runs in the view model's scope, so it continues after the click returns and is
 * cancelled when the view model is cleared. The view stays locked for 400 ms.
 */
package com.bank

import android.view.View
import androidx.lifecycle.viewModelScope
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.madeinukraine.MadeInUkraineFragment
import kotlinx.coroutines.launch

class MadeInUkraineClickListener(private val fragment: MadeInUkraineFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.lockView(view)
        val cardDetailsViewModel: CardDetailsViewModel = fragment.madeInUkraineViewModel
        val isEnabled = !fragment.isEnabled
        // Both ids are null when the arguments or their keys are missing, and they are passed on
        // as null.
        val plasticId = fragment.arguments?.getString("EXTRA_PLASTIC_ID")
        val accountNum = fragment.arguments?.getString("EXTRA_ACCOUNT_NUM")
        cardDetailsViewModel.viewModelScope.launch(
            block = { changeMadeInUkrStatusSuspend(cardDetailsViewModel, isEnabled, plasticId, accountNum) }
        )
        view.postDelayed(MadeInUkraineClickResetRunnable(view), 400L)
    }

    class MadeInUkraineClickResetRunnable(private val view: View) : Runnable {

        override fun run() {
            ViewUtils.unlockView(view)
        }
    }
}
