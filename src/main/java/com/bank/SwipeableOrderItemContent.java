/*
 * Holds the arguments of one SwipeableOrderItem call. When invoked with a Composer and an int, it
 * calls SwipeableOrderItem again with the same callbacks, enabled flag, modifier and content, then
 * returns Unit.
 */
package com.bank;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ua.nortazo.hubapp.presentation.orders.components.SwipeableOrderItemKt;

public final class SwipeableOrderItemContent implements Function2 {

    public final Function0 $onSwipeStart;
    public final Function0 $onSwipeEnd;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final Function2 $content;
    /**
     * Bit mask that is passed back with its lowest bit set.
     */
    public final int $$changed;
    /**
     * Passed back unchanged as the last argument.
     */
    public final int $$default;

    public SwipeableOrderItemContent(Function0 onSwipeStart, Function0 onSwipeEnd, boolean enabled, Modifier modifier, Function2 content, int changed, int defaults) {
        this.$onSwipeStart = onSwipeStart;
        this.$onSwipeEnd = onSwipeEnd;
        this.$enabled = enabled;
        this.$modifier = modifier;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        ((Integer) value2).intValue();
        float actionWidth = SwipeableOrderItemKt.ActionWidth;
        Function0 onSwipeStart = this.$onSwipeStart;
        Function0 onSwipeEnd = this.$onSwipeEnd;
        boolean enabled = this.$enabled;
        Modifier modifier = this.$modifier;
        Function2 content = this.$content;
        // With $$changed at 6, updateChangedFlags receives 6 | 1 = 7. The Composer is the first
        // invoke argument.
        SwipeableOrderItemKt.SwipeableOrderItem(onSwipeStart, onSwipeEnd, enabled, modifier, content, (Composer) value1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        // Function2 must return an object, so Unit.INSTANCE is returned to signal that there is no
        // result.
        return Unit.INSTANCE;
    }
}
