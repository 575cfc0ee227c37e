/*
 * A Function1 adapter whose invoke casts its argument to a Context and returns whatever
 * createValueTextView builds from that Context.
 */
package ua.telviro.ui.campaigns.landing.kvc.sections;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class KvcTariffsBinderContextFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return KvcTariffsSectionViewKt$KvcTariffsBinder$3$3.createValueTextView((Context)obj);
    }
}
