/*
 * Runs as a coroutine that awaits core.f.awaitInitialization and then sends a
 * push-permission-changed broadcast to each matching receiver. create and invoke each build a
 * fresh instance, which starts at label 0. invokeSuspend is a two-state machine whose label
 * records whether the wait has already happened.
 */
package com.bank

import android.content.ComponentName
import android.content.Intent
import com.reteno.core.RetenoInternalImpl
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class PushStatusCallback(
    val core: RetenoInternalImpl,
    completion: Continuation<Any?>?,
    val contextHolder: RetenoInternalImpl
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {

    var label: Int = 0

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> {
        return PushStatusCallback(core, p2 as Continuation<Any?>?, contextHolder)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (this.create(p1, p2) as PushStatusCallback).invokeSuspend(Unit)
    }

    override fun invokeSuspend(p1: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED

        when (this.label) {
            0 -> {
                ResultKt.throwOnFailure(p1)
                // The label is set before the call, so a suspended wait resumes into state 1 and
                // does not await again.
                label = 1
                if (core.f.awaitInitialization(this) == coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> ResultKt.throwOnFailure(p1)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }


        SdkLogger.log(RetenoInternalImpl.K0, "updatePushPermissionStatus():")
        // Flag 32 is FLAG_INCLUDE_STOPPED_PACKAGES, so receivers in stopped apps are included.
        val localIntent = Intent("com.reteno.push-permission-changed").setFlags(32)
        val context = contextHolder.a_4
        val queryBroadcastReceivers = BankUtils.queryBroadcastReceivers(context, localIntent)

        for (resolveInfo in queryBroadcastReceivers) {
            if (resolveInfo != null) resolveInfo.activityInfo?.let {
                // The shared intent takes each receiver's component before it is sent, making
                // every broadcast explicit.
                localIntent.setComponent(
                    ComponentName(
                        it.packageName,
                        it.name
                    )
                )
                context.sendBroadcast(localIntent)
            }
        }

        return Unit
    }

}
