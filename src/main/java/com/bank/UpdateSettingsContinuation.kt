/*
 * Continuation for a suspended remoteSettings call. invokeSuspend stores the result, sets the sign
 * bit of label, and passes this object back into remoteSettings.c.
 */
package com.bank

class UpdateSettingsContinuation(val remoteSettings: RemoteSettings, completion: ContinuationImpl?) : ContinuationImpl(completion) {
	var stateHolder: Any? = null
	var settingsState: Lockable? = null
	var result: Any? = null
	var label = 0
	override fun invokeSuspend(result: Any?): Any? {
		this.result = result
		this.label = this.label or Int.MIN_VALUE
		return remoteSettings.c(this)
	}
}
