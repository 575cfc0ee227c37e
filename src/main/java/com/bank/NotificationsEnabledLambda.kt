/*
 * A suspend function object that, when run, passes enabled to d on the result of the owner's e.
 */
package com.bank

import com.reteno.core.RetenoInternalImpl
import kotlinx.coroutines.CoroutineScope

class NotificationsEnabledLambda(
    val owner: RetenoInternalImpl,
    val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.e().d(enabled)
    }
}
