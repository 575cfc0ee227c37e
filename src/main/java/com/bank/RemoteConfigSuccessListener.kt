/*
 * Passes manager, cast to RemoteConfigManager, and the task result, cast to Boolean, to the
 * manager's post-fetch handler; a null or wrong-typed value makes the cast throw.
 */
package com.bank

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.perf.internal.RemoteConfigManager

class RemoteConfigSuccessListener(val manager: Any?): OnSuccessListener<Any> {
    override fun onSuccess(p0: Any?) {
        RemoteConfigManager.`_lambda$triggerFirebaseRemoteConfigFetchAndActivateOnSuccessfulFetch$0`(
            (manager as RemoteConfigManager),
            (p0 as Boolean)
        )
    }
}
