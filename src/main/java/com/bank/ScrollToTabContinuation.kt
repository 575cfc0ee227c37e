/*
 * Implements a coroutine body as a SuspendLambda state machine. Label 0 starts a 100 ms delay, and
 * label 1 resumes after it. Both paths then pick the tab index for tabName, select it in the
 * fragment's ViewPager without animation, and clear the pending target and fragment flags.
 */
package com.bank

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.delay

/**
 * Корутина, которая после задержки в 100 мс прокручивает ViewPager
 * к вкладке, соответствующей [tabName], и сбрасывает состояние фрагмента.
 */
class ScrollToTabContinuation(
    private val fragment: MainScreenFragmentNewDesign,
    private val tabName: String,
    completion: Continuation<Unit>
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Holds the position in the state machine: 0 before the delay, 1 after resuming; any other
     * value throws IllegalStateException.
     */
    var label = 0

    /**
     * Builds a fresh instance so each start begins at label 0; the value argument is unused.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return ScrollToTabContinuation(fragment, tabName, completion as Continuation<Unit>)
    }

    /**
     * Starting the lambda with a scope builds a new instance and runs it from label 0.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ScrollToTabContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                throwOnFailure(result)
                label = 1
                // label becomes 1 before suspending so that resume enters the second branch; if
                // delay returns without suspending, execution falls straight through to the tab
                // switch.
                if (delay(100L, this) === suspended) {
                    return suspended
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Получаем индекс вкладки по имени
        val index = fragment.indexOfCardOrAccount(tabName)

        // Устанавливаем текущую вкладку в ViewPager
        fragment.binding.viewPager.setCurrentItem(index, false)

        // Сбрасываем ожидающее значение в ViewModel
        fragment.mainViewModel.pendingTarget = null

        fragment.flagX = false

        fragment.needRefresh = false

        // Returning Unit instead of COROUTINE_SUSPENDED completes the coroutine.
        return Unit
    }
}
