/*
 * Handles values delivered to MainScreenNewDesignFragment, with the behaviour picked by kind. For
 * kind 0 the value must be a Pair whose Boolean first element, when true, resets the view model's
 * visibility flags and attaches a pending-events observer. For any other kind the value must be a
 * Result: success launches the marketing notification activity through the fragment's launcher,
 * and error hands the error to the parent host. Both branches cast the incoming value without
 * checking, so a value of another type throws ClassCastException.
 */
package com.bank

import androidx.lifecycle.Observer
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.notification.marketing.MarketingNotificationActivity
import com.bank.domain.model.Result
import com.bank.domain.model.notification.MarketingNotificationDetails

/**
 * Shared callback of [MainScreenNewDesignFragment]: [kind] 0 reacts to a flag pair,
 * any other value handles the marketing notification details result.
 */
class FragmentResultHandler(
    val fragment: MainScreenNewDesignFragment,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val pair = value as Pair<*, *>
                if (pair.first as Boolean) {
                    val flags = fragment.viewModel.visibilityFlags
                    // A non-null flag pair is replaced by (false, false), while a null one is
                    // written back as null.
                    flags.value = if (flags.value != null) Pair(false, false) else null
                    // The observer is added only when none is active, so repeated true values
                    // while the view is active do not stack observers. It is bound to the view
                    // lifecycle owner, so it is removed with the view.
                    if (!fragment.viewModel.pendingEvents.hasActiveObservers()) {
                        val events = fragment.viewModel.pendingEvents
                        val owner = fragment.viewLifecycleOwner
                        val callback = MainScreenCallbacks(fragment, 12)
                        events.observe(owner, Observer(callback))
                    }
                }
            }
            else -> {
                val result = value as Result<*>
                if (result.status == Result.Status.LOADING) {
                    result.data as MarketingNotificationDetails?
                }
                // Success requires non-null data; null data throws at the !! assertion.
                if (result.status == Result.Status.SUCCESS) {
                    val details = result.data!! as MarketingNotificationDetails
                    // Without buttons the activity is opened with no details
                    if (details.buttons.isEmpty()) {
                        fragment.marketingLauncher.launch(
                            MarketingNotificationActivity.newIntent(fragment.requireContext(), null)
                        )
                    } else {
                        fragment.marketingLauncher.launch(
                            MarketingNotificationActivity.newIntent(fragment.requireContext(), details)
                        )
                    }
                }
                if (result.status == Result.Status.ERROR) {
                    // An error result must carry an error; the parent fragment must be
                    // MainFragmentHost or the cast throws.
                    val error = result.error!!
                    (fragment.parentFragment as MainFragmentHost).showError(error, fragment.errorSource)
                }
            }
        }
    }
}
