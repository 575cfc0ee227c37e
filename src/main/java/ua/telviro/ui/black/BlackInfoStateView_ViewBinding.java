/*
 * Connects BlackInfoStateView's annotated fields to the views in its layout and wires the proceed
 * button to onBlackStateActionClicked. The constructor looks up each id and fails if a view is
 * missing or has the wrong type. unbind reverses this, nulling every field and removing the click
 * listener, and may run only once.
 */
package ua.telviro.ui.black;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class BlackInfoStateView_ViewBinding implements Unbinder {
	private BlackInfoStateView target;

	private View mActionBtnView;

	@UiThread
	public BlackInfoStateView_ViewBinding(BlackInfoStateView target) {
		// Uses the view itself as the root for every lookup.
		this(target, target);
	}

	@UiThread
	public BlackInfoStateView_ViewBinding(final BlackInfoStateView target, View source) {
		this.target = target;

		target.mTitle = Utils.findRequiredViewAsType(source, R.id.black_state_title, "field 'mTitle'", TextView.class);
		target.mDescription = Utils.findRequiredViewAsType(source, R.id.black_buy_info_description, "field 'mDescription'", TextView.class);
		target.titleContainer = Utils.findRequiredView(source, R.id.title_container, "field 'titleContainer'");
		target.blackStateDescriptionText = Utils.findRequiredViewAsType(source, R.id.black_state_discription, "field 'blackStateDescriptionText'", TextView.class);
		target.blackStateText = Utils.findRequiredViewAsType(source, R.id.black_state_text, "field 'blackStateText'", TextView.class);
		target.mHint = Utils.findRequiredViewAsType(source, R.id.black_state_hint, "field 'mHint'", TextView.class);
		target.mActionBtnText = Utils.findRequiredViewAsType(source, R.id.button_black_state_proceed_text, "field 'mActionBtnText'", TextView.class);
		View view;
		// The raw button view is kept so unbind can remove its listener after the field is
		// cleared.
		view = Utils.findRequiredView(source, R.id.button_black_state_proceed, "field 'mActionBtn' and method 'onBlackStateActionClicked'");
		target.mActionBtn = Utils.castView(view, R.id.button_black_state_proceed, "field 'mActionBtn'", CardView.class);
		mActionBtnView = view;
		// Taps go through ButterKnife's debouncing listener, which suppresses rapid repeat clicks
		// on the button.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBlackStateActionClicked();
			}
		});
		target.advantagesListTitle = Utils.findRequiredViewAsType(source, R.id.advantages_list_title, "field 'advantagesListTitle'", TextView.class);
		target.advantagesList = Utils.findRequiredViewAsType(source, R.id.advantages_list, "field 'advantagesList'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BlackInfoStateView target = this.target;
		// Clearing target first makes a second unbind throw here instead of repeating the work.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitle = null;
		target.mDescription = null;
		target.titleContainer = null;
		target.blackStateDescriptionText = null;
		target.blackStateText = null;
		target.mHint = null;
		target.mActionBtnText = null;
		target.mActionBtn = null;
		target.advantagesListTitle = null;
		target.advantagesList = null;

		mActionBtnView.setOnClickListener(null);
		mActionBtnView = null;
	}
}
