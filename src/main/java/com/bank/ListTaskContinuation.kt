/*
 * A success continuation that passes the incoming list on unchanged as an already completed task.
 * The owner is either a result set or an auth fragment. notifyAuthCompleted casts the owner to
 * AuthFragment, so it throws when the owner is a result set.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.sql.ResultSet

class ListTaskContinuation : SuccessContinuation<List<*>, Any> {
    val owner: Any

    constructor(rs: ResultSet,
                prevState: Int,
                history: Int) {
        this.owner = rs
    }

    constructor(fragment: AuthFragment) {
        this.owner = fragment
    }

    override fun then(list: List<*>?): Task<Any> {
        return Tasks.forResult(list)
    }

    fun notifyAuthCompleted() {
        (this.owner as AuthFragment).viewModel.rollBack()
    }
}
