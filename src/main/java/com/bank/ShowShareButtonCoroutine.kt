/*
 * Runs as a suspend lambda built as a label-driven state machine. On first entry it sets label to
 * 1 and calls delay for 400 ms. If delay suspends, it returns COROUTINE_SUSPENDED and is later
 * resumed into the label 1 branch. Both paths then reach the UI step, which hides the progress
 * overlay and updates the share button with the design's button color.
 */
package com.bank

import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.delay

/**
 * Waits 400 ms, then hides the progress overlay and updates the share button.
 */
class ShowShareButtonCoroutine(
    val fragment: GenerateQRFragment,
    completion: Continuation2<Any?>?
) : SuspendLambda(2, completion), Function2<Scope, Continuation2<Any?>, Any?> {
    /**
     * Records the next resume point; it is set to 1 before delay so that a resume skips the delay.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> {
        // Each start gets a fresh instance with label 0.
        return ShowShareButtonCoroutine(fragment, completion as Continuation2<Any?>)
    }

    override fun invoke(p1: Scope, p2: Continuation2<Any?>): Any? {
        return (create(p1, p2) as ShowShareButtonCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

        when {
            this.label == 0 -> {
                throwOnFailure(result)
                this.label = 1

                // If delay finishes without suspending, control falls through directly to the UI
                // update.
                if (delay(400L, this) == suspended) {
                    return suspended
                }
            }

            this.label == 1 -> {
                throwOnFailure(result)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        with(fragment) {
            val progressBar = binding.layoutProgress.flProgress
            ViewUtils.hide(progressBar)

            val btnShare = binding.btnShare

            val colorParser = BankUtils.Companion

            applyButtonState(true, btnShare, null, BankUtils.parseColorOrNull(design?.buttonColor))
        }

        return Unit
    }
}
