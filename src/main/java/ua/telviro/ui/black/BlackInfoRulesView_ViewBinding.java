/*
 * Connects BlackInfoRulesView to its layout. The constructor looks up both required views by id,
 * assigns them to the view's public fields and routes clicks on the rules button to
 * onBlackRulesClicked. unbind reverses all of that and may run only once.
 */
package ua.telviro.ui.black;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class BlackInfoRulesView_ViewBinding implements Unbinder {
    private BlackInfoRulesView target;
    private View rulesLinkView;

    @UiThread
    public BlackInfoRulesView_ViewBinding(BlackInfoRulesView target) {
        // Uses the target itself as the root in which the views are searched.
        this(target, target);
    }

    @UiThread
    public BlackInfoRulesView_ViewBinding(final BlackInfoRulesView target, View source) {
        this.target = target;

        target.mRulesContentText = Utils.findRequiredViewAsType(source, R.id.new_black_rules_content, "field 'mRulesContentText'", TextView.class);
        View rulesLinkView = Utils.findRequiredView(source, R.id.button_black_rules, "field 'mRulesLinkBtn' and method 'onBlackRulesClicked'");
        target.mRulesLinkBtn = Utils.castView(rulesLinkView, R.id.button_black_rules, "field 'mRulesLinkBtn'", TextView.class);
        // Kept in a field so unbind can detach the click listener later.
        this.rulesLinkView = rulesLinkView;
        // The debouncing listener drops rapid repeat clicks before they reach the handler.
        rulesLinkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBlackRulesClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BlackInfoRulesView target = this.target;
        // A second unbind throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRulesContentText = null;
        target.mRulesLinkBtn = null;

        rulesLinkView.setOnClickListener(null);
        rulesLinkView = null;
    }
}
