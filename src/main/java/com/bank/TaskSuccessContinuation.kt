/*
 * After a successful step, loads the fetched and active config stores and chains
 * ConfigFetchContinuation over both load tasks on the config's executor; the incoming Void is
 * ignored.
 */
package com.bank

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class TaskSuccessContinuation(private val remoteConfig: Any) : SuccessContinuation<Void?, Void> {

    override fun then(v: Void?): Task<Void> {
        // remoteConfig must be a RemoteConfig, or this cast throws ClassCastException.
        val config = remoteConfig as RemoteConfig
        val fetchedTask = config.fetchedStore.load()
        val activeTask = config.activeStore.load()
        val taskContinuation = ConfigFetchContinuation(config, fetchedTask, activeTask)
        return Tasks.h(*(arrayOf<Task<*>?>(fetchedTask, activeTask))).k(config.executor, taskContinuation)
    }

}
