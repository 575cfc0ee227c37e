/*
 * A Function1 adapter whose invoke casts the argument to SemanticsPropertyReceiver and returns
 * KvcGridStatsSectionViewKt$KvcGridStatsBinder$2$2.itemSemantics's result; a non-receiver argument
 * throws ClassCastException.
 */
package ua.telviro.ui.campaigns.landing.kvc.sections;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class KvcGridStatsItemSemanticsFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return KvcGridStatsSectionViewKt$KvcGridStatsBinder$2$2.itemSemantics((SemanticsPropertyReceiver)obj);
    }
}
