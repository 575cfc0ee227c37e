/*
 * Packs many small zero-argument callbacks into one class, where kind picks the action and target
 * is the object it acts on, cast to the type that kind expects. Most kinds close the current
 * screen, either by popping the host activity's fragment back stack or by finishing an activity.
 * Others build a paging source, forward to another callback or set a view model flag. A target
 * whose type does not match its kind fails with ClassCastException only when invoke runs.
 */
package com.bank;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.skins.CardSkinsFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.BranchesAndAtmsFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings.SettingsNewDesignFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits.openingnew.OpeningNewDepositActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.telviro.ui.bnpl.profile.lists.active.BnplActiveViewModel;
import ua.telviro.ui.bnpl.profile.lists.adapters.paging.BnplPagingSource;
import ua.telviro.ui.orders.details.compose.status.StatusOrderViewModel;

public final class RetryCallbackTwo implements Function0 {

    /**
     * Selects the branch in invoke; the values handled are 0 to 12 and 14 to 16.
     */
    public final int kind;
    public final Object target;

    /**
     * Takes target first and kind second, the reverse of the field order.
     */
    public RetryCallbackTwo(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                AuthFragment.Companion companion = AuthFragment.Companion;
                ((AuthFragment) target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 1:
                // Builds a fresh paging source on each call from the view model's REST API, its
                // active flag and an empty list, so no paging state carries over between calls.
                return new BnplPagingSource(((BnplActiveViewModel) target).getRestApi(), ((BnplActiveViewModel) target).isActive(), new java.util.ArrayList<>());
            case 2: {
                BranchesAndAtmsFragment.Companion companion = BranchesAndAtmsFragment.Companion;
                ((BranchesAndAtmsFragment) target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 3: {
                CardSkinsFragment.Companion companion = CardSkinsFragment.Companion;
                Fragment fragment = (CardSkinsFragment) target;
                // The OK result with IS_NEED_CLOSE_ACTIVITY set to true is stored before finish,
                // so the activity that started this one receives it when this one closes.
                fragment.requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("IS_NEED_CLOSE_ACTIVITY", true));
                fragment.requireActivity().finish();
                return Unit.INSTANCE;
            }
            case 4: {
                ((Fragment) target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 5: {
                ((Fragment) target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 6:
                // Delegates to the wrapped callback and returns whatever it returns.
                return ((Function0) target).invoke();
            case 7: {
                ((Fragment) target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 8: {
                DepositCalculatorFragment.Companion companion = DepositCalculatorFragment.Companion;
                ((DepositCalculatorFragment) target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 9: {
                OpeningNewDepositActivity.Companion companion = OpeningNewDepositActivity.Companion;
                ((OpeningNewDepositActivity) target).finish();
                return Unit.INSTANCE;
            }
            case 10:
                ((StatusOrderViewModel) target).getShowProlongView().setValue(true);
                return Unit.INSTANCE;
            case 11: {
                SelectSenderFragment.Companion companion = SelectSenderFragment.Companion;
                ((SelectSenderFragment) target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 12: {
                ((Fragment) target).requireActivity().finish();
                return Unit.INSTANCE;
            }
            case 14: {
                ((Fragment) target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 15: {
                ((Fragment) target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 16: {
                SettingsNewDesignFragment.Companion companion = SettingsNewDesignFragment.Companion;
                ((SettingsNewDesignFragment) target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            default:
                // Kind 13 and any value outside 0 to 16 reach this branch and throw.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
