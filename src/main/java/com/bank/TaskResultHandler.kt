package com.bank

import android.util.Pair
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.OpenCreditCardMainFragment
import java.util.ArrayList
import java.util.Date

/**
 * Dispatches on kind: 0 handles a remote config fetch result, any other value removes a pending
 * request; onValueChanged and notifyCardFlow expect payload to be an OpenCreditCardMainFragment.
 */
class TaskResultHandler(val kind: Int, val receiver: Any?, val payload: Any?)
    : Continuation<Any?, Any?>, OnSuccessListener<Any?> {

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            // Records the outcome of a remote config fetch in the metadata preferences.
            0 -> {
                val fetchHandler = receiver as com.google.firebase.remoteconfig.internal.b
                val fetchTime = payload as Date
                // A successful fetch stores status -1 together with the fetch time; failures
                // record only the status and keep the previous time.
                if (task.q()) {
                    val metadataClient = fetchHandler.h
                    // Edits are made while holding metadataClient.b so concurrent status writes do
                    // not interleave.
                    synchronized(metadataClient.b) {
                        metadataClient.a.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
                    }
                } else {
                    val e = task.exception
                    // A failed task with no exception leaves the stored status unchanged.
                    if (e != null) {
                        // Throttled fetches are stored as status 2 so they can be told apart from
                        // other failures, which are stored as 1.
                        if (e is FirebaseRemoteConfigFetchThrottledException) {
                            val metadataClient = fetchHandler.h
                            synchronized(metadataClient.b) {
                                metadataClient.a.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            val metadataClient = fetchHandler.h
                            synchronized(metadataClient.b) {
                                metadataClient.a.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                // The same task is returned, so the next step in the chain sees the original
                // result or failure.
                return task
            }
            // Drops the finished request from the pending ones.
            else -> {
                val registry = receiver as PairRegistry
                val key = payload as Pair<*, *>
                // Removal holds the registry lock, the same object that guards pendingRequests.
                synchronized(registry) {
                    registry.pendingRequests.remove(key)
                    return task
                }
            }
        }
    }

    fun notifyCardFlow() {
        (payload as OpenCreditCardMainFragment).cardViewModel.reload()
    }

    fun onValueChanged(value: String) {
        val key = receiver as String?
        val fragment = payload as OpenCreditCardMainFragment
        // Before the shared field handler runs, a "submit_amount" change first captures the
        // current amount and client id.
        if (key == "submit_amount") {
            fragment.submitAmount = fragment.currentAmount()
            fragment.nortazoClientId = fragment.cardViewModel.profile.nortazoClientId
        }
        OpenCreditCardMainFragment.handleFieldChange(fragment, key, value)
    }

    override fun onSuccess(o: Any?) {
        val result = o as TokenResult
        val instanceId = receiver as FirebaseInstanceId
        val token = result.token
        val cachedToken = payload as com.google.firebase.iid.a.a_2?
        if (cachedToken == null || token != cachedToken.a) {
            for (listener in instanceId.h as ArrayList<InstanceIdInternal.TokenListener>) {
                listener.onToken(token)
            }
        }
    }
}
