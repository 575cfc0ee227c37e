/*
 * Handles a click on an active-task row: the view's clicks are disabled, the adapter's onItemClick
 * receives the item, and a ClickFeedbackReset posted 400 ms later enables them again.
 */
package com.bank

import android.view.View
import com.bank.domain.model.credit.ActiveTaskDomain

class CreditTaskClickListener(
    val presenter: CreditsAdapter,
    val item: CreditsAdapter.ListItem.ActiveTasksItem,
    val task: ActiveTaskDomain
) : View.OnClickListener {
    override fun onClick(view: View?) {
        view!!.let {
            ViewUtils.disableClicks(it)
            presenter.onItemClick.invoke(item)

            /** Включаем кнопки через 400 мс **/
            it.postDelayed(ClickFeedbackReset(it), 400)
        }
    }
}
