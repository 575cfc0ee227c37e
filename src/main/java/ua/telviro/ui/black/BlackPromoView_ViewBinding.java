/*
 * Binds BlackPromoView's text fields and activate button to their layout views, failing if any is
 * missing or not a TextView. Activate taps go through a debouncing listener to
 * onBlackPromocodeActivateClicked. unbind nulls the fields, detaches that listener and throws when
 * called a second time.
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

public class BlackPromoView_ViewBinding implements Unbinder {
	private BlackPromoView target;

	private View mActionBtnView;

	@UiThread
	public BlackPromoView_ViewBinding(BlackPromoView target) {
		// Uses the view itself as the lookup root.
		this(target, target);
	}

	@UiThread
	public BlackPromoView_ViewBinding(final BlackPromoView target, View source) {
		this.target = target;

		target.mTitle = Utils.findRequiredViewAsType(source, R.id.black_promo_title, "field 'mTitle'", TextView.class);
		target.mDescription = Utils.findRequiredViewAsType(source, R.id.black_promo_description, "field 'mDescription'", TextView.class);
		target.mDuration = Utils.findRequiredViewAsType(source, R.id.black_promo_duration, "field 'mDuration'", TextView.class);
		target.mConditions = Utils.findRequiredViewAsType(source, R.id.black_promo_activate_conditions, "field 'mConditions'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.black_promo_activate, "field 'mActionBtn' and method 'onBlackPromocodeActivateClicked'");
		target.mActionBtn = Utils.castView(view, R.id.black_promo_activate, "field 'mActionBtn'", TextView.class);
		// Kept separately so unbind can still reach the button to clear its listener.
		mActionBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBlackPromocodeActivateClicked();
			}
		});
		target.blackPromoHint = Utils.findRequiredViewAsType(source, R.id.black_promo_hint, "field 'blackPromoHint'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BlackPromoView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first marks the bindings cleared, so a repeated unbind fails at the check
		// above.
		this.target = null;

		target.mTitle = null;
		target.mDescription = null;
		target.mDuration = null;
		target.mConditions = null;
		target.mActionBtn = null;
		target.blackPromoHint = null;

		mActionBtnView.setOnClickListener(null);
		mActionBtnView = null;
	}
}
