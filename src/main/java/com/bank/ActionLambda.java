/*
 * Packs one of several screen callbacks into a single no-argument Kotlin function: kind picks the
 * branch of invoke and target is the fragment that branch acts on, so the two must be paired when
 * the object is built. Most branches close the current screen, either by popping the hosting
 * activity's fragment back stack or through the fragment's own navigateBack, and return Unit. Two
 * branches instead read a Parcelable from the fragment's arguments, and every kind without its own
 * case asks a TryBlackCheckoutFragment for a URL. The object keeps no state beyond its two final
 * fields, so it can be invoked any number of times.
 */
package com.bank;

import android.os.Bundle;
import android.os.Parcelable;


import com.bank.creditdnepr.ui_new_design.auth.AuthFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.OtherPayFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.MapFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.support.SupportFragment;
import com.bank.creditdnepr.ui_new_design.signremotedocument.SignRemoteDocumentFragment;
import com.bank.domain.model.auth.GlobalOnboardErrorScreen;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.telviro.ui.checkout.try_black.updated.TryBlackCheckoutFragment;

public final class ActionLambda implements Function0 {
    /**
     * Selects the branch of invoke. The values with their own case are 0, 1, 2, 4, 7, 8, 10, 11
     * and 13 to 18; any other value falls to the default.
     */
    public final int kind;
    /**
     * The fragment that the chosen branch casts to its own type; if it does not match kind, invoke
     * throws ClassCastException.
     */
    public final Object target;

    public ActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Holds the result of case 18 only.
        Parcelable parcelable;
        // Most cases pop the back stack and return Unit. Case 12 returns whatever its
        // delegate returns.
        switch (this.kind) {
            case 0:
                AuthFragment.Companion authCompanion = AuthFragment.Companion;
                AuthFragment authFragment = (AuthFragment) target;
                // requireActivity throws IllegalStateException once the fragment is detached, so
                // every branch that uses it must run while the screen is attached. Here the back
                // stack pop is requested before the onboarding error screen is shown.
                authFragment.requireActivity().getSupportFragmentManager().popBackStack();
                authFragment.showScreen(new GlobalOnboardErrorScreen(authFragment.getString(com.rebbix.telviro.R.string.global_onboarding_error_screen_title), null));
                return Unit.INSTANCE;
            case 1:
                CardDetailsFragment.Companion cardDetailsCompanion = CardDetailsFragment.Companion;
                CardDetailsFragment cardDetailsFragment = (CardDetailsFragment) target;
                cardDetailsFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 2:
                IncreaseCreditLimitInfoFragment.Companion increaseLimitCompanion = IncreaseCreditLimitInfoFragment.Companion;
                IncreaseCreditLimitInfoFragment increaseLimitFragment = (IncreaseCreditLimitInfoFragment) target;
                increaseLimitFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 4:
                DepositConditionsFragment.Companion depositCompanion = DepositConditionsFragment.Companion;
                DepositConditionsFragment depositFragment = (DepositConditionsFragment) target;
                depositFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 7:
                MainScreenNewDesignFragment.Companion mainScreenCompanion = MainScreenNewDesignFragment.Companion;
                MainScreenNewDesignFragment mainScreenFragment = (MainScreenNewDesignFragment) target;
                mainScreenFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 8:
                MapFragment.Companion mapCompanion = MapFragment.Companion;
                MapFragment mapFragment = (MapFragment) target;
                mapFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 10:
                OtherPayFragment.Companion otherPayCompanion = OtherPayFragment.Companion;
                OtherPayFragment otherPayFragment = (OtherPayFragment) target;
                otherPayFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 11:
                SelectSenderFragment.Companion senderScreenConfig = SelectSenderFragment.Companion;
                SelectSenderFragment selectSenderFragment = (SelectSenderFragment) target;
                // Unlike the other branches, this one leaves closing the screen to the fragment's
                // own navigateBack instead of popping the back stack here.
                selectSenderFragment.navigateBack();
                return Unit.INSTANCE;
            case 13:
                ReduceCreditLimitFragment.Companion reduceLimitCompanion = ReduceCreditLimitFragment.Companion;
                ReduceCreditLimitFragment reduceLimitFragment = (ReduceCreditLimitFragment) target;
                reduceLimitFragment.requireActivity().getSupportFragmentManager().popBackStack();
                // Besides popping, this branch finishes the whole hosting activity, so everything
                // it shows closes, not just this screen.
                reduceLimitFragment.requireActivity().finish();
                return Unit.INSTANCE;
            case 14:
                SelectExchangeCurrencyFragment.Companion exchangeCompanion = SelectExchangeCurrencyFragment.Companion;
                SelectExchangeCurrencyFragment exchangeFragment = (SelectExchangeCurrencyFragment) target;
                exchangeFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 15:
                SignRemoteDocumentFragment.Companion signDocumentCompanion = SignRemoteDocumentFragment.Companion;
                SignRemoteDocumentFragment signDocumentFragment = (SignRemoteDocumentFragment) target;
                signDocumentFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 16:
                SupportFragment.Companion supportCompanion = SupportFragment.Companion;
                SupportFragment supportFragment = (SupportFragment) target;
                supportFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 17:
                InfoFragment.Companion infoCompanion = InfoFragment.Companion;
                // getArguments is null when the fragment was created without a Bundle, and null is
                // then returned instead of throwing. Otherwise the result is the Parcelable stored
                // under EXTRA_CARD_OR_ACCOUNT, or null if that key is absent.
                Bundle arguments = ((InfoFragment) target).getArguments();
                if (arguments != null) {
                    return arguments.getParcelable("EXTRA_CARD_OR_ACCOUNT");
                }
                return null;
            case 18:
                TransactionDetailsFragment.Companion transactionCompanion = TransactionDetailsFragment.Companion;
                // Same null handling as case 17, for the EXTRA_COMMUNAL_REQUEST entry. The value
                // comes back as a plain Object, so callers must cast it themselves.
                Bundle communalArguments = ((TransactionDetailsFragment) target).getArguments();
                if (communalArguments != null) {
                    parcelable = communalArguments.getParcelable("EXTRA_COMMUNAL_REQUEST");
                } else {
                    parcelable = null;
                }
                return parcelable;
            default:
                // Every kind without its own case, such as 3, 5, 6, 9 or 12, ends here and returns
                // getBlackInfoUrl's result instead of Unit, so target must then be a
                // TryBlackCheckoutFragment.
                return ((TryBlackCheckoutFragment) target).getBlackInfoUrl();
        }
    }
}
