package com.bank

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.gpay.GpayCardFragment
import com.google.android.gms.tapandpay.issuer.TokenStatus
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.chip.ChipGroup
import com.rebbix.telviro.R
import java.util.concurrent.CountDownLatch

/**
 * A shared callback that implements several listener interfaces. Each callback
 * casts [target] to the object it expects and forwards the event to it.
 *
 * The supported callbacks are:
 * - [ReadOnlyPropertyDelegate]
 * - [OnSuccessListener]
 * - [FragmentResultListener]
 * - [ChipGroup.d]
 * - [OnCompleteListener]
 * - [ActivityResultCallback]
 * - [Continuation]
 */
class CallbackBridge(@JvmField val target: Any) :
    ReadOnlyPropertyDelegate, OnSuccessListener<Any>, FragmentResultListener,
    ChipGroup.d, OnCompleteListener<Any>, ActivityResultCallback<Any?>, Continuation<Any, Any> {

    /** Passes the result to the [SuccessHandler] held in [target]. */
    override fun onSuccess(result: Any?) {
        (target as SuccessHandler).invoke(result)
    }

    /** Forwards the fragment result to the `(String, Bundle) -> Unit` listener held in [target]. */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The cast is unchecked at runtime; a target of another function type fails only when
        // invoked.
        @Suppress("UNCHECKED_CAST")
        (target as (String, Bundle) -> Unit).invoke(requestKey, result)
    }

    /** Reloads the messages list when the "all" or "unread" filter chip is checked. */
    override fun b(group: ChipGroup, checkedIds: ArrayList<Any?>) {
        // The "all" chip is checked first, so if both ids were present the unread filter would be
        // ignored.
        val contains = checkedIds.contains(R.id.chipFilterAll)
        val fragment = target as MessagesFragment
        if (contains) {
            // Clearing the loaded items before reloading keeps results of the previous filter from
            // mixing with the new page.
            fragment.loadedItems = ArrayList()
            fragment.unreadOnly = false
            val viewModel = fragment.viewModel
            // The final false asks the view model for all messages; the flag must match unreadOnly
            // set above.
            viewModel.viewModelScope.launch(block = LoadMessagesCoroutine(viewModel, false, null))
        } else if (checkedIds.contains(R.id.chipFilterUnread)) {
            fragment.loadedItems = ArrayList()
            fragment.unreadOnly = true
            val viewModel = fragment.viewModel
            // Same launch as above with true, so only unread messages are requested.
            viewModel.viewModelScope.launch(block = LoadMessagesCoroutine(viewModel, true, null))
        }
    }

    /** Updates the Google Pay token state of the [GpayCardFragment] and hides its progress. */
    override fun c(task: Task<Any>) {
        // On failure the result is never read, since reading the result of a failed task would
        // throw.
        val isSuccessful = task.q()
        val fragment = target as GpayCardFragment
        if (isSuccessful) {
            val viewModel = fragment.viewModel
            // The flag in the token status picks between the two added states.
            val isDefault = (task.m() as TokenStatus).d
            val state =
                if (isDefault) GpayViewModel.CardTokenState.ADDED_DEFAULT
                else GpayViewModel.CardTokenState.ADDED_NOT_DEFAULT
            viewModel.cardTokenState.value = state
        } else {
            // Errors are handed to the view model rather than setting a token state here.
            fragment.viewModel.handleTokenStatusError()
        }
        // Progress is hidden on both success and failure paths.
        val flProgress = fragment.binding.progress.flProgress
        ViewUtils.hide(flProgress)
    }

    /** Returns the value restored from the saved state. */
    override fun getValue(thisRef: Any?, property: DelegatedProperty): Any? = target

    /** Closes the host activity when the result asks for it. */
    override fun onActivityResult(result: Any?) {
        // A result of another type throws ClassCastException here.
        val activityResult = result as ActivityResult
        val data = activityResult.data
        // A missing intent or a missing extra both count as false, so the activity stays open.
        if (data?.getBooleanExtra("IS_NEED_CLOSE_ACTIVITY", false) == true) {
            (target as ClosableFlowFragment).requireActivity().finish()
        }
    }

    /** Releases the [CountDownLatch] held in [target]. */
    override fun a(task: Task<Any>): Any? {
        (target as CountDownLatch).countDown()
        // The task result is discarded; the continuation only signals that the task finished.
        return null
    }
}
