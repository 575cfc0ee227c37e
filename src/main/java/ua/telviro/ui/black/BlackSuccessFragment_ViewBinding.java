/*
 * Looks up three required TextViews in a fragment's inflated layout, stores them in the fragment's
 * fields, and clears them again on unbind. There is only a two-argument constructor because the
 * fragment is not itself a View, so the caller must pass its root view as source.
 */
package ua.telviro.ui.black;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class BlackSuccessFragment_ViewBinding implements Unbinder {
	private BlackSuccessFragment target;

	@UiThread
	public BlackSuccessFragment_ViewBinding(BlackSuccessFragment target, View source) {
		this.target = target;

		target.blackSuccessDays = Utils.findRequiredViewAsType(source, R.id.black_info_success_days, "field 'blackSuccessDays'", TextView.class);
		target.blackSuccessHint = Utils.findRequiredViewAsType(source, R.id.black_info_success_hint, "field 'blackSuccessHint'", TextView.class);
		target.blackSuccessGoto = Utils.findRequiredViewAsType(source, R.id.button_black_info_success_goto, "field 'blackSuccessGoto'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BlackSuccessFragment target = this.target;
		// Nulling target right after this check means a second unbind call throws, so each binding
		// can be unbound only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.blackSuccessDays = null;
		target.blackSuccessHint = null;
		target.blackSuccessGoto = null;
	}
}
