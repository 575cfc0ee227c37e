/*
 * Kotlin Function0 callback that runs one of several actions picked by an integer code, most of
 * which pop the host activity's fragment back stack for a given fragment. The code and the target
 * are fixed at construction. invoke casts the target to the type that its code expects and always
 * returns Unit.
 */
package com.bank;


import androidx.fragment.app.Fragment;

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment;
import com.bank.creditdnepr.ui_new_design.confirm3ds.ConfirmFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.cashback.charity.details.CharityDetailsFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.OpenCreditCardMainFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.MapFragment;
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.support.SupportFragment;
import com.bank.creditdnepr.ui_new_design.signremotedocument.SignRemoteDocumentFragment;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class PopBackStackAction2 implements Function0 {
    public final int action;
    /**
     * Typed as Object because its real type varies with action: a fragment for the pop codes, and
     * a Function0 or null for code 1.
     */
    public final Object target;

    public PopBackStackAction2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            // Each pop case goes through requireActivity, which throws IllegalStateException if
            // the fragment is not attached to an activity, and then popBackStack, which schedules
            // the pop rather than running it at once.
            case 0:
                ((AuthFragment) this.target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 1: {
                // Code 1 forwards to the wrapped function and tolerates a null target; it is the
                // only case that checks for null.
                Function0 function0 = (Function0) this.target;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
            // A target of the wrong type for its code throws ClassCastException; for example,
            // action 2 needs a PdfDocsListFragment.
            case 2:
                ((PdfDocsListFragment) this.target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 3:
                ((CharityDetailsFragment) this.target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 4:
                ((InfoFragment) this.target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 7:
                ((MapFragment) this.target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 9:
                ((OpenCreditCardMainFragment) this.target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 13:
                ((StatusFragment) this.target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 14:
                ((ConfirmFragment) this.target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 15:
                ((SignRemoteDocumentFragment) this.target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 16:
                ((SupportFragment) this.target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 18:
                ((HistoryFragment) this.target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            // Codes with no case, such as 5, 6 or 8, do nothing and just return Unit.
            default:
                return Unit.INSTANCE;
        }
    }
}
