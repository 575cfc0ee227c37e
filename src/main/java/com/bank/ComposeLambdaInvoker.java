/*
 * Replays one of two preview composables with the Composer it receives, picking the preview by
 * kind and passing the stored index as its changed mask.
 */
package com.bank;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import ua.telviro.ui.campaigns.landing.kvc.sections.KvcStepsSectionViewKtKt;
import ua.telviro.ui.main.copmpose.BottomNavBarKt;

public final class ComposeLambdaInvoker implements Function2 {
    public final int kind;
    public final int index;

    /**
     * Argument order is index first, then kind.
     */
    public ComposeLambdaInvoker(int index, int kind) {
        this.kind = kind;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        Composer composer = (Composer) obj;
        changed = ((Integer) obj2).intValue();
        // Kind 0 selects BottomNavBarPreview and every other kind PreviewKvcStepsBinder; both set
        // the mask's lowest bit first, so an index of 0 goes in as 1.
        switch (this.kind) {
            case 0:
                BottomNavBarKt.BottomNavBarPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return Unit.INSTANCE;
            default:
                KvcStepsSectionViewKtKt.PreviewKvcStepsBinder(composer, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return Unit.INSTANCE;
        }
    }
}
