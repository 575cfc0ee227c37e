/*
 * A Function1 adapter whose invoke casts the argument to SemanticsPropertyReceiver and returns
 * KvcTariffsSectionViewKt$KvcTariffsBinder$3$3.applyValueTestTags's result; other arguments throw
 * ClassCastException.
 */
package ua.telviro.ui.campaigns.landing.kvc.sections;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class KvcTariffsValueSemanticsFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return KvcTariffsSectionViewKt$KvcTariffsBinder$3$3.applyValueTestTags((SemanticsPropertyReceiver)obj);
    }
}
