/*
 * Wraps a fragment and an integer kind as a no-argument Kotlin function whose invoke either
 * navigates away from that fragment or reads a Parcelable from its arguments. Navigation branches
 * pop the hosting activity's support back stack or finish the activity and return Unit. Kind 6 and
 * the default branch return data instead, so a caller must know which kind it built to use the
 * result.
 */
package com.bank;

import android.os.Bundle;

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits.ChangeLimitsFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.nbulimits.NbuLimitsFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.installment.sign.SignInstallmentNewFragment;
import com.bank.domain.model.templates.Template;
import com.bank.domain.model.utilities.UtilityCheckData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// kind selects which action runs on target.
public final class CheckDataInitializer implements Function0 {
    /**
     * Values 0 to 11 pick a branch, and any other value falls to the default. target must be of
     * the type that branch casts to, or a ClassCastException follows.
     */
    public final int kind;
    public final Object target;

    /**
     * Arguments come as (target, kind), and nothing checks that target matches kind until invoke
     * casts it.
     */
    public CheckDataInitializer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 2, 5 and 9 have no case here, so, like values outside 0 to 11, they reach the
        // default branch and need a UtilityPayFragment target.
        switch (kind) {
            // Cases 0, 1, 3, 4, 10 and 11 pop one entry from the activity's fragment back stack;
            // requireActivity throws IllegalStateException when the fragment is not attached.
            case 0: {
                CardDetailsFragment.Companion companion = CardDetailsFragment.Companion;
                ((CardDetailsFragment) target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 1: {
                ChangeLimitsFragment.Companion companion = ChangeLimitsFragment.Companion;
                ((ChangeLimitsFragment) target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 3: {
                CreditDetailsFragment.Companion companion = CreditDetailsFragment.Companion;
                ((CreditDetailsFragment) target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 4: {
                EnterCardPinFragment.Companion companion = EnterCardPinFragment.Companion;
                ((EnterCardPinFragment) target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 6: {
                Bundle arguments = ((MetersInputFragment) target).getArguments();
                UtilityCheckData checkData;
                // A fragment created without arguments has a null Bundle, which goes straight to
                // the fallback.
                if (arguments != null) {
                    checkData = (UtilityCheckData) arguments.getParcelable("EXTRA_CHECK_RESULT");
                    if (checkData != null) {
                        return checkData;
                    }
                }
                // The fallback keeps this branch non-null: with no arguments or no
                // EXTRA_CHECK_RESULT entry, the caller gets a newly constructed UtilityCheckData.
                checkData = new UtilityCheckData();
                return checkData;
            }
            case 7: {
                NbuLimitsFragment.Companion companion = NbuLimitsFragment.Companion;
                ((NbuLimitsFragment) target).requireActivity().finish();
                return Unit.INSTANCE;
            }
            case 8: {
                NewCurrencyAccountFragment.Factory companion = NewCurrencyAccountFragment.Factory;
                ((NewCurrencyAccountFragment) target).requireActivity().finish();
                return Unit.INSTANCE;
            }
            case 10: {
                HistoryFragment.Companion companion = HistoryFragment.Companion;
                ((HistoryFragment) target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 11: {
                SignInstallmentNewFragment.Companion companion = SignInstallmentNewFragment.Companion;
                ((SignInstallmentNewFragment) target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            default: {
                UtilityPayFragment.Companion companion = UtilityPayFragment.Companion;
                Bundle arguments = ((UtilityPayFragment) target).getArguments();
                // Unlike kind 6, this returns null when arguments are absent or hold no
                // EXTRA_TEMPLATE_ITEM.
                return arguments != null ? (Template) arguments.getParcelable("EXTRA_TEMPLATE_ITEM") : null;
            }
        }
    }
}
