/*
 * Registers the timeout clause of a select. For a positive timestamp it builds a TimeoutRunnable
 * and schedules it through delayOf(...).invokeOnTimeout after that timestamp. It then assigns the
 * returned value to the select implementation, which assumes the select is a SelectImplementation.
 */
package com.bank

internal object TimeoutSelectRegistrar : (DurationHolder, SelectInstance<*>, Any?) -> Unit {
    override fun invoke(param: DurationHolder, select: SelectInstance<*>, block: Any?) {
        if (param.timestamp <= 0) {
            // non-positive timeout: selected right away with Unit
            select.c(Unit)
        } else {
            val action = TimeoutRunnable(select, param)
            val selectImpl = select as SelectImplementation<*>
            val context = selectImpl.a
            selectImpl.d = delayOf(context).invokeOnTimeout(param.timestamp, action, context)
        }
    }
}
