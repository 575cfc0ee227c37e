/*
 * Adapts BottomNavBarKt.noOpPreviewAction to a Kotlin Function0, so each invoke call returns that
 * method's result.
 */
package com.bank;

import kotlin.jvm.functions.Function0;

import ua.telviro.ui.main.copmpose.BottomNavBarKt;

public final class BottomNavProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BottomNavBarKt.noOpPreviewAction();
    }
}
