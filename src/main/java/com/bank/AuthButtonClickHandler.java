/*
 * Wraps a target object and a numeric kind into a no-argument Kotlin callback whose invoke() runs
 * one close or back action chosen by kind. The kind picks both the type that target is cast to and
 * the action. Most kinds pop the top entry off the hosting activity's fragment back stack. Others
 * finish an activity, go through the activity's back handling, call a screen's own close method,
 * or ask a view model to show its pay view. Both fields are final and set once in the constructor,
 * so one instance always performs the same action, and whoever creates it must pair each kind with
 * a target of the matching type.
 */
package com.bank;

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.skins.CardSkinsFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.cashback.charity.details.CharityDetailsFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.OpenCreditCardMainFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.MapFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings.SettingsNewDesignFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.support.SupportFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits.openingnew.OpeningNewDepositActivity;
import com.bank.creditdnepr.ui_new_design.signremotedocument.SignRemoteDocumentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsViewModel;

/**
 * Implements the raw Function0 type, so invoke returns Object; every branch returns Unit.INSTANCE,
 * which Kotlin callers read as no result.
 */
public final class AuthButtonClickHandler implements Function0 {
    /**
     * Values 0 to 5, 7 to 19, 21 and 22 have their own cases; every other value, for example 6, 20
     * or -1, reaches the default branch.
     */
    public final int kind;

    /**
     * Held as Object and cast in invoke to the type that kind requires, so a mismatched pair
     * throws ClassCastException only when the callback runs, not at construction.
     */
    public final Object target;

    /**
     * Takes target first and kind second, the reverse of the field declarations, so positional
     * callers must keep this order.
     */
    public AuthButtonClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Each case casts target, runs exactly one action and returns at once, so no case falls
        // through into the next.
        switch (kind) {
            case 0: {
                AuthFragment.Companion companion = AuthFragment.Companion;
                AuthFragment authFragment = (AuthFragment) target;
                // requireActivity throws IllegalStateException if the fragment is not attached at
                // call time; popBackStack only enqueues the pop, which runs when the main thread
                // returns to its event loop, so code right after invoke still sees the current
                // fragment.
                authFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 1: {
                CardDetailsFragment.Companion companion = CardDetailsFragment.Companion;
                CardDetailsFragment cardDetailsFragment = (CardDetailsFragment) target;
                cardDetailsFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 2: {
                CardSkinsFragment.Companion companion = CardSkinsFragment.Companion;
                CardSkinsFragment cardSkinsFragment = (CardSkinsFragment) target;
                cardSkinsFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 3: {
                PdfDocsListFragment.Companion companion = PdfDocsListFragment.Companion;
                PdfDocsListFragment pdfDocsListFragment = (PdfDocsListFragment) target;
                pdfDocsListFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 4: {
                CashBackFragment2.Companion companion = CashBackFragment2.Companion;
                CashBackFragment2 cashBackFragment = (CashBackFragment2) target;
                // Unlike its neighbours, this case leaves closing to the fragment's own
                // closeScreen method instead of popping the back stack here.
                cashBackFragment.closeScreen();
                return Unit.INSTANCE;
            }
            case 5: {
                CharityDetailsFragment.Companion companion = CharityDetailsFragment.Companion;
                CharityDetailsFragment charityDetailsFragment = (CharityDetailsFragment) target;
                charityDetailsFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 7: {
                OtherCardFragment.Companion companion = OtherCardFragment.Companion;
                OtherCardFragment otherCardFragment = (OtherCardFragment) target;
                otherCardFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 8: {
                CreditCardLocationFragment.Companion companion = CreditCardLocationFragment.Companion;
                CreditCardLocationFragment creditCardLocationFragment = (CreditCardLocationFragment) target;
                creditCardLocationFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            // The target here is a view model, not a fragment; this branch does no navigation
            // itself and only calls showPayView.
            case 9:
                ((NewOrderDetailsViewModel) target).showPayView();
                return Unit.INSTANCE;
            case 10: {
                MapFragment.Companion companion = MapFragment.Companion;
                MapFragment mapFragment = (MapFragment) target;
                mapFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 11: {
                OpenCreditCardMainFragment.Companion companion = OpenCreditCardMainFragment.Companion;
                OpenCreditCardMainFragment openCreditCardMainFragment = (OpenCreditCardMainFragment) target;
                openCreditCardMainFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 12: {
                OpenedDepositContractFragment.Companion companion = OpenedDepositContractFragment.Companion;
                OpenedDepositContractFragment openedDepositContractFragment = (OpenedDepositContractFragment) target;
                openedDepositContractFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 13: {
                OpenedDepositReplenishFragment.Companion companion = OpenedDepositReplenishFragment.Companion;
                OpenedDepositReplenishFragment openedDepositReplenishFragment = (OpenedDepositReplenishFragment) target;
                // Finishes the whole hosting activity instead of popping one fragment, so every
                // fragment in that activity's back stack goes with it.
                openedDepositReplenishFragment.requireActivity().finish();
                return Unit.INSTANCE;
            }
            case 14: {
                OpeningNewDepositActivity.Companion companion = OpeningNewDepositActivity.Companion;
                OpeningNewDepositActivity openingNewDepositActivity = (OpeningNewDepositActivity) target;
                // Here target is the activity itself, so finish is called on it directly, without
                // requireActivity.
                openingNewDepositActivity.finish();
                return Unit.INSTANCE;
            }
            case 15: {
                PersonalInfoContainerFragment3.Companion companion = PersonalInfoContainerFragment3.Companion;
                PersonalInfoContainerFragment3 personalInfoContainerFragment = (PersonalInfoContainerFragment3) target;
                personalInfoContainerFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 16: {
                SourcesOfRevenueFragment.Companion companion = SourcesOfRevenueFragment.Companion;
                SourcesOfRevenueFragment sourcesOfRevenueFragment = (SourcesOfRevenueFragment) target;
                sourcesOfRevenueFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 17: {
                RePayCreditFragment.Companion companion = RePayCreditFragment.Companion;
                RePayCreditFragment rePayCreditFragment = (RePayCreditFragment) target;
                rePayCreditFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 18: {
                ReduceCreditLimitFragment.Companion companion = ReduceCreditLimitFragment.Companion;
                ReduceCreditLimitFragment reduceCreditLimitFragment = (ReduceCreditLimitFragment) target;
                reduceCreditLimitFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 19: {
                SettingsNewDesignFragment.Companion companion = SettingsNewDesignFragment.Companion;
                SettingsNewDesignFragment settingsNewDesignFragment = (SettingsNewDesignFragment) target;
                // Goes through the activity's back handling, so registered back callbacks or
                // overrides run, unlike the direct popBackStack used by most cases.
                settingsNewDesignFragment.requireActivity().onBackPressed();
                return Unit.INSTANCE;
            }
            case 21: {
                SignRemoteDocumentFragment.Companion companion = SignRemoteDocumentFragment.Companion;
                SignRemoteDocumentFragment signRemoteDocumentFragment = (SignRemoteDocumentFragment) target;
                signRemoteDocumentFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 22: {
                SupportFragment.Companion companion = SupportFragment.Companion;
                SupportFragment supportFragment = (SupportFragment) target;
                supportFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            // Reached for kind 6, 20 and any value outside 0 to 22; for all of these the target
            // must be a TransactionHistoryFragment or the cast throws.
            default: {
                TransactionHistoryFragment.Companion companion = TransactionHistoryFragment.Companion;
                TransactionHistoryFragment transactionHistoryFragment = (TransactionHistoryFragment) target;
                transactionHistoryFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
        }
    }
}
