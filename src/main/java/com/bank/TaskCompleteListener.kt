package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.CreditCardFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class TaskCompleteListener(
	private val target: Any?,
	private val argument: Any?
) : OnCompleteListener<Any?> {

	fun reloadCreditCard() {
		(target as CreditCardFragment).viewModel().reload()
	}

	/**
	 * When a task completes, its completion source is dropped from the tracker's pending set,
	 * under the tracker's lock so concurrent completions do not race.
	 */
	override fun onComplete(task: Task<Any?>) {
		val tracker = target as PendingTaskTracker
		val source = argument as TaskCompletionSource<*>
		synchronized(tracker.lock) {
			tracker.pendingSources.remove(source)
		}
	}
}
