/*
 * Runs one of several back-navigation or argument-reading actions, chosen by the caseIndex fixed
 * at construction. target is cast to the fragment type belonging to that case, so a mismatched
 * target throws ClassCastException when the callback is invoked. Most cases return Unit, while
 * cases 3 and 17 return a value read from the fragment's arguments. Every index without its own
 * case, including 0, 5, 6, 14 and 18 upward, runs the default branch.
 */
package com.bank;

import android.os.Bundle;

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.EsupportSuccessFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.SelectRecipientFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings.SettingsNewDesignFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.termsandconditions.TermsAndConditionsFragment;
import com.bank.domain.model.templates.Template;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorRetryCallback implements Function0 {
    public final int caseIndex;
    public final Object target;

    public ErrorRetryCallback(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Starts as null so that case 17 returns null when the fragment has no arguments.
        Template template = null;
        switch (this.caseIndex) {
            case 1:
                CreditDetailsFragment.Companion companion = CreditDetailsFragment.Companion;
                ((CreditDetailsFragment) this.target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 2:
                DepositConditionsFragment.Companion companion2 = DepositConditionsFragment.Companion;
                ((DepositConditionsFragment) this.target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 3:
                EsupportSuccessFragment.Companion companion3 = EsupportSuccessFragment.Companion;
                Bundle arguments = ((EsupportSuccessFragment) this.target).getArguments();
                // Arguments may be absent; null is returned in that case.
                if (arguments != null) {
                    // Returns the stored string, or null when the key was never put into the
                    // bundle.
                    return arguments.getString("EXTRA_ESUPPORT_KEY");
                }
                return null;
            case 4:
                EditTemplateFragment editFragment = (EditTemplateFragment) this.target;
                EditTemplateFragment.Companion companion4 = EditTemplateFragment.Companion;
                editFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 7:
                IncreaseCreditLimitLocationFragment.Companion companion5 = IncreaseCreditLimitLocationFragment.Companion;
                IncreaseCreditLimitLocationFragment locationFragment = (IncreaseCreditLimitLocationFragment) this.target;
                locationFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 8:
                NewCurrencyAccountFragment.Factory factory = NewCurrencyAccountFragment.Factory;
                ((NewCurrencyAccountFragment) this.target).requireActivity().finish();
                return Unit.INSTANCE;
            case 9:
                NotificationsFragment.Companion companion6 = NotificationsFragment.Companion;
                ((NotificationsFragment) this.target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 10:
                OpenedDepositReplenishFragment.Companion companion7 = OpenedDepositReplenishFragment.Companion;
                ((OpenedDepositReplenishFragment) this.target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 11:
                SelectRecipientFragment.Companion companion8 = SelectRecipientFragment.Companion;
                SelectRecipientFragment recipientFragment = (SelectRecipientFragment) this.target;
                recipientFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 12:
                SendStatementFragment2.Companion companion9 = SendStatementFragment2.Companion;
                ((SendStatementFragment2) this.target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 13:
                SettingsNewDesignFragment.Companion companion10 = SettingsNewDesignFragment.Companion;
                ((SettingsNewDesignFragment) this.target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 15:
                TermsAndConditionsFragment termsFragment = (TermsAndConditionsFragment) this.target;
                TermsAndConditionsFragment.Companion companion12 = TermsAndConditionsFragment.Companion;
                termsFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 16:
                TransactionDetailsFragment.Companion companion13 = TransactionDetailsFragment.Companion;
                ((TransactionDetailsFragment) this.target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 17:
                CardSelectionScreen.Companion companion14 = CardSelectionScreen.Companion;
                Bundle arguments2 = ((CardSelectionScreen) this.target).getArguments();
                if (arguments2 != null) {
                    // The stored parcelable is cast to Template, so any other type under this key
                    // fails with ClassCastException.
                    template = (Template) arguments2.getParcelable("EXTRA_TEMPLATE_ITEM");
                }
                return template;
            default:
                // The catch-all branch assumes the target is a VisaAliasSettingsFragment and pops
                // its back stack.
                VisaAliasSettingsFragment aliasFragment = (VisaAliasSettingsFragment) this.target;
                VisaAliasSettingsFragment.Companion companion15 = VisaAliasSettingsFragment.Companion;
                aliasFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
        }
    }
}
