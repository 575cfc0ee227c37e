/*
 * A Function2 that runs one of three preview composables, picked by variant, passing the Composer
 * from the first argument and a changed-flags value built from $processCount.
 */
package com.bank;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import ua.telviro.ui.bnpl.registration.onboarding.BnplOnboardingViewsKt;
import ua.telviro.ui.campaigns.landing.kvc.sections.KvcHorizontalListSectionViewKt;
import ua.telviro.ui.cashback.expiration.CashbackScreenComposablesKt;

public final class ComposeDispatcher implements Function2 {
    public final int $processCount;
    public final int variant;
    public ComposeDispatcher(int processCount, int variant) {
        this.variant = variant;
        this.$processCount = processCount;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 and 1 pick the first two previews; every other value, such as 2 or -1, falls
        // to PreviewKvcHorizontalListBinder.
        switch (this.variant) {
            case 0:
                // Bit 0 is set before updateChangedFlags, so a $processCount of 6 goes in as 7;
                // the second argument to invoke is ignored.
                BnplOnboardingViewsKt.BnplOnboardingSlidePreview_Complete((Composer) obj,
                        RecomposeScopeImplKt.updateChangedFlags(this.$processCount | 1));
                return Unit.INSTANCE;
            case 1:
                CashbackScreenComposablesKt.CashbackCardPreview((Composer) obj,
                        RecomposeScopeImplKt.updateChangedFlags(this.$processCount | 1));
                return Unit.INSTANCE;
            default:
                KvcHorizontalListSectionViewKt.PreviewKvcHorizontalListBinder((Composer) obj,
                        RecomposeScopeImplKt.updateChangedFlags(this.$processCount | 1));
                return Unit.INSTANCE;
        }
    }
}
