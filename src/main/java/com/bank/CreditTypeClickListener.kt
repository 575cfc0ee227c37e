/*
 * Handles a tap on a credit type item. It disables the tapped view, gives the owner screen the
 * item and the task's credit type, and then re-enables the view 400 ms later.
 */
package com.bank

import android.view.View
import com.bank.domain.model.credit.ActiveTaskDomain

class CreditTypeClickListener(
    val owner: CreditTypeScreen,
    val item: CreditTypeScreen.ProductAdapterItem.Item,
    val task: ActiveTaskDomain
) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.disable(view)
        owner.onCreditTypeSelected(item, task.creditType)
        view.postDelayed(ClickFeedbackResetRunnable(view), 400)
    }

}
