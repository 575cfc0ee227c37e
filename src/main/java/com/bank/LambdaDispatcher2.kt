/*
 * A single Function1 whose behaviour is chosen by kind: kinds 1 and 3 fill the Bundle argument
 * with extras taken from target and payload, kind 4 renders a notification-details Result into a
 * fragment, and any other kind does nothing. Each branch casts target, payload and the argument to
 * the types it expects and returns Unit.
 */
package com.bank

import android.os.Bundle
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.cashback.charity.details.CharityDetailsFragment
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.notification.MarketingNotificationDetails

class LambdaDispatcher2(
    val kind:    Int,
    val target:  Any?,
    val payload: Any?
) : Function1<Any?, Any?> {
    /**
     * Returns Unit for every kind; an argument, target or payload of the wrong type for the chosen
     * kind throws ClassCastException.
     */
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            1 -> {
                (argument as Bundle).putParcelable(
                    "EXTRA_CHARITY_DETAILS",
                    (target as CharityDetailsFragment.CharityDetails)
                )
                argument.putParcelable("EXTRA_SCREEN_DESIGN", payload as Design?)
                return Unit
            }
            // Each credit bound is written only when its value is non-null, so a missing limit
            // leaves its key out of the Bundle.
            3 -> { (argument as Bundle).apply { (target as Int?)?.let { putInt("min_credit_sum", it) }
                (payload as Int?)?.let { putInt("max_credit_sum", it) } }; return Unit
            }
            4 -> return handleNotificationResults((target as FragmentNotificationMessagesListBinding), (argument as Result<MarketingNotificationDetails>), (payload as NotificationsFragment))
        }
        return Unit
    }

    private fun handleNotificationResults(
        binding: FragmentNotificationMessagesListBinding,
        result: Result<MarketingNotificationDetails>,
        fragment: NotificationsFragment
    ): Any? {
        if (result.status == Result.Status.LOADING) {
            binding.layoutProgress.flProgress.show()
        }
        if (result.status == Result.Status.SUCCESS) {
            val details = result.data!!
            binding.layoutProgress.flProgress.hide()
            // The details screen opens only when the notification has buttons; the list update
            // below runs in both cases.
            if (details.buttons.isNotEmpty()) {
                val activity = fragment.requireActivity() as ErrorHandlingActivity
                activity.showFragment(MarketingNotificationDetailsFragment.newInstance(details))
            }
            // toMutableList gives a new list, so the edits below do not touch the adapter's
            // current list before submitList.
            val list = fragment.adapter?.currentList?.toMutableList()
            // Set to -1 when the adapter or its list is absent or the item is not found, and -1
            // skips the whole update.
            val index = fragment.adapter?.currentList?.indexOf(details) ?: -1
            run update@{
                if (index != -1) {
                    // With the unread filter on, a read message leaves the list.
                    if (fragment.binding.chipFilterUnread.isChecked) {
                        list?.remove(details)
                    } else if (list != null) {
                        try {
                            // Marking as read replaces the item with a copy whose isRead is 1, so
                            // the adapter receives a new list instance.
                            list[index] = list[index].copy(isRead = 1)
                        } catch (e: Exception) {
                            // the list is not resubmitted when the item cannot be replaced
                            return@update
                        }
                    }
                    fragment.adapter?.submitList(list)
                }
            }
        }
        if (result.status == Result.Status.ERROR) {
            val error = result.error!!
            binding.layoutProgress.flProgress.hide()
            fragment.handleError(error)
        }
        return Unit
    }
}
