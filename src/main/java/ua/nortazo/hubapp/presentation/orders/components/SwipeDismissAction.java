/*
 * Callback that acts only while the stored swipe offset is negative. It then runs the start
 * callback, then the end callback, and finally launches a coroutine in the captured scope that is
 * given the same offset state. At zero or a positive offset it does nothing and just returns Unit.
 */
package ua.nortazo.hubapp.presentation.orders.components;

import androidx.compose.runtime.MutableFloatState;

import com.bank.CoroutineLauncher2;
import com.bank.Scope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwipeDismissAction implements Function0 {
    public final Function0 $onSwipeStart;
    public final Function0 $onSwipeEnd;
    public final Scope $this_SwipeableOrderItem;
    public final MutableFloatState $swipeOffset$delegate;

    public SwipeDismissAction(Function0 function0, Function0 function02, Scope scope, MutableFloatState mutableFloatState) {
        this.$onSwipeStart = function0;
        this.$onSwipeEnd = function02;
        this.$this_SwipeableOrderItem = scope;
        this.$swipeOffset$delegate = mutableFloatState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableFloatState mutableFloatState = this.$swipeOffset$delegate;
        // The check is strict, so an offset of exactly 0.0f skips all three steps, while an offset
        // of -40.0f runs them.
        if (SwipeableOrderItemKt._access$SwipeableOrderItem$lambda$2(mutableFloatState) < 0.0f) {
            this.$onSwipeStart.invoke();
            this.$onSwipeEnd.invoke();
            // The coroutine is handed the same MutableFloatState object that the check above just
            // read.
            SwipeableOrderItemKt$SwipeableOrderItem$2$2$6$1$1 swipeableOrderItemKt$SwipeableOrderItem$2$2$6$1$1 = new SwipeableOrderItemKt$SwipeableOrderItem$2$2$6$1$1(mutableFloatState, null);
            CoroutineLauncher2.launch(this.$this_SwipeableOrderItem, null, null, swipeableOrderItemKt$SwipeableOrderItem$2$2$6$1$1, 3);
        }
        return Unit.INSTANCE;
    }
}
