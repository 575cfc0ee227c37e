/*
 * Runs one of many small screen actions through a single Function0, picked by actionId and applied
 * to target, which each case casts to its own type. Most cases close the current screen by popping
 * the hosting activity's fragment back stack and return Unit. Case 12 finishes the activity with a
 * result, case 17 finishes the target activity, and case 3 calls into a view model. Case 1, case 8
 * and the default return a real value, so callers must not assume the result is Unit.
 */
package com.bank;

import androidx.fragment.app.Fragment;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;


import com.bank.creditdnepr.ui_new_design.auth.AuthFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.skins.CardSkinsFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.cashback.charity.details.CharityDetailsFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.OpenCreditCardMainFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.BranchesAndAtmsFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.MapFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings.SettingsNewDesignFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits.openingnew.OpeningNewDepositActivity;
import com.bank.creditdnepr.ui_new_design.signremotedocument.SignRemoteDocumentFragment;
import com.bank.domain.model.utilities.UtilityRegion;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.nortazo.hubapp.domain.model.CancelReason;
import ua.nortazo.hubapp.presentation.cancelorder.CancelOrderScreenKt;
import ua.nortazo.hubapp.presentation.cancelorder.CancelOrderViewModel;

/**
 * Shared no-argument callback; actionId selects which action is run on target.
 */
public final class NavigationAction implements Function0 {
    /**
     * Chooses the switch case in invoke. Ids with no case of their own fall to the default,
     * including 5, 18, 23, 26, negatives and anything above 27.
     */
    public final int actionId;
    /**
     * Its required type depends on actionId and is checked only when invoke casts it. A mismatched
     * pair fails with ClassCastException at call time, not at construction.
     */
    public final Object target;

    /**
     * Arguments come as target then actionId, the reverse of the field order.
     */
    public NavigationAction(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                AuthFragment authFragment = (AuthFragment) target;
                AuthFragment.Companion companion = AuthFragment.Companion;
                // requireActivity throws IllegalStateException if the fragment is detached when
                // the callback runs. popBackStack only queues a pop of the top back stack entry
                // and does nothing when the stack is empty; the other pop cases behave the same
                // way.
                authFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 1:
                // This case invokes the wrapped Function0 (BnplSection's onLinkClick callback) and
                // returns whatever that call returns, not necessarily Unit.
                return ((Function0) target).invoke();
            case 2:
                BranchesAndAtmsFragment branchesAndAtmsFragment = (BranchesAndAtmsFragment) target;
                BranchesAndAtmsFragment.Companion companion2 = BranchesAndAtmsFragment.Companion;
                branchesAndAtmsFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 3:
                CancelOrderViewModel cancelOrderViewModel = (CancelOrderViewModel) target;
                List<CancelReason> list = CancelOrderScreenKt.getCancelReasons();
                // This case calls dismissError on the view model instead of navigating.
                cancelOrderViewModel.dismissError();
                return Unit.INSTANCE;
            case 4:
                CardSkinsFragment cardSkinsFragment = (CardSkinsFragment) target;
                CardSkinsFragment.Companion companion3 = CardSkinsFragment.Companion;
                cardSkinsFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 6:
                PdfDocsListFragment pdfDocsListFragment = (PdfDocsListFragment) target;
                PdfDocsListFragment.Companion companion5 = PdfDocsListFragment.Companion;
                pdfDocsListFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 7:
                CharityDetailsFragment charityDetailsFragment = (CharityDetailsFragment) target;
                CharityDetailsFragment.Companion companion6 = CharityDetailsFragment.Companion;
                charityDetailsFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 8:
                CommunalProvidersFragment.Companion companion7 = CommunalProvidersFragment.Companion;
                // getArguments is null when the fragment was created without a bundle. That case
                // and a missing or null EXTRA_UTILITY_REGION both fall through to the fallback.
                Bundle arguments = ((CommunalProvidersFragment) target).getArguments();
                UtilityRegion region;
                if (arguments != null) {
                    region = (UtilityRegion) arguments.getParcelable("EXTRA_UTILITY_REGION");
                    if (region != null) {
                        // A region found in the bundle is returned as the result, so callers get a
                        // UtilityRegion rather than Unit here.
                        return region;
                    }
                }
                // The fallback region is built with the no-argument constructor, so its field
                // values come from that class's defaults, never from the bundle.
                region = new UtilityRegion();
                return region;
            case 9:
                OtherCardFragment otherCardFragment = (OtherCardFragment) target;
                OtherCardFragment.Companion companion8 = OtherCardFragment.Companion;
                otherCardFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 10:
                CreditCardLocationFragment creditCardLocationFragment = (CreditCardLocationFragment) target;
                CreditCardLocationFragment.Companion companion9 = CreditCardLocationFragment.Companion;
                creditCardLocationFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 11:
                MainScreenNewDesignFragment mainScreenNewDesignFragment = (MainScreenNewDesignFragment) target;
                MainScreenNewDesignFragment.Companion companion10 = MainScreenNewDesignFragment.Companion;
                mainScreenNewDesignFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 12:
                MapFragment mapFragment = (MapFragment) target;
                MapFragment.Companion companion11 = MapFragment.Companion;
                // setResult runs before finish, so the activity's caller receives RESULT_OK with
                // NEED_REFRESH set to true once this activity closes.
                mapFragment.requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("NEED_REFRESH", true));
                mapFragment.requireActivity().finish();
                return Unit.INSTANCE;
            case 13:
                MarketingNotificationDetailsFragment marketingNotificationDetailsFragment = (MarketingNotificationDetailsFragment) target;
                MarketingNotificationDetailsFragment.Companion companion12 = MarketingNotificationDetailsFragment.Companion;
                marketingNotificationDetailsFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 14:
                DepositCalculatorFragment depositCalculatorFragment = (DepositCalculatorFragment) target;
                DepositCalculatorFragment.Companion companion13 = DepositCalculatorFragment.Companion;
                depositCalculatorFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 15:
                OpenCreditCardMainFragment openCreditCardMainFragment = (OpenCreditCardMainFragment) target;
                OpenCreditCardMainFragment.Companion companion14 = OpenCreditCardMainFragment.Companion;
                openCreditCardMainFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 16:
                // Unlike the other cases, this one accepts any Fragment subclass, because it only
                // needs requireActivity.
                Fragment closableFragment = (Fragment) target;
                closableFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 17:
                OpeningNewDepositActivity openingNewDepositActivity = (OpeningNewDepositActivity) target;
                OpeningNewDepositActivity.Companion companion15 = OpeningNewDepositActivity.Companion;
                // Here target is the activity itself, so it is finished directly instead of
                // popping a fragment.
                openingNewDepositActivity.finish();
                return Unit.INSTANCE;
            case 19:
                PutIbanPayInfoFragment putIbanPayInfoFragment = (PutIbanPayInfoFragment) target;
                PutIbanPayInfoFragment.Companion companion16 = PutIbanPayInfoFragment.Companion;
                putIbanPayInfoFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 20:
                PersonalInfoContainerFragment3 personalInfoContainerFragment3 = (PersonalInfoContainerFragment3) target;
                PersonalInfoContainerFragment3.Companion companion17 = PersonalInfoContainerFragment3.Companion;
                personalInfoContainerFragment3.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 21:
                QuestionnaireFragment questionnaireFragment = (QuestionnaireFragment) target;
                QuestionnaireFragment.Companion companion18 = QuestionnaireFragment.Companion;
                questionnaireFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 22:
                ReduceCreditLimitFragment reduceCreditLimitFragment = (ReduceCreditLimitFragment) target;
                ReduceCreditLimitFragment.Companion companion19 = ReduceCreditLimitFragment.Companion;
                reduceCreditLimitFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 24:
                AccountListScreen p2pFragment = (AccountListScreen) target;
                AccountListScreen.Companion companion20 = AccountListScreen.Companion;
                p2pFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 25:
                SettingsNewDesignFragment settingsNewDesignFragment = (SettingsNewDesignFragment) target;
                SettingsNewDesignFragment.Companion companion21 = SettingsNewDesignFragment.Companion;
                settingsNewDesignFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 27:
                SignRemoteDocumentFragment signRemoteDocumentFragment = (SignRemoteDocumentFragment) target;
                SignRemoteDocumentFragment.Companion companion23 = SignRemoteDocumentFragment.Companion;
                signRemoteDocumentFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            default:
                // Every unmatched actionId lands here, so in that case target must be a
                // TopUpPhoneAmountFragment.
                TopUpPhoneAmountFragment topUpPhoneAmountFragment = (TopUpPhoneAmountFragment) target;
                TopUpPhoneAmountFragment.Companion companion24 = TopUpPhoneAmountFragment.Companion;
                // requireArguments throws IllegalStateException if the fragment has no arguments.
                // getString falls back to an empty string when number is absent or mapped to null,
                // so the result is a String and never null.
                return topUpPhoneAmountFragment.requireArguments().getString("number", "");
        }
    }
}
