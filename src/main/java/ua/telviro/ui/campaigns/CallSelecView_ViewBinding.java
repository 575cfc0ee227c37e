/*
 * Attaches click listeners to five required buttons of CallSelecView, routing each one to its
 * onCall variant or to onCallBack, and removes those listeners on unbind. Each button is held in a
 * field only so that unbind can detach it. The view has no bound fields of its own, so nothing on
 * the target is cleared.
 */
package ua.telviro.ui.campaigns;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class CallSelecView_ViewBinding implements Unbinder {
	private CallSelecView target;

	private View callView;
	private View call2View;
	private View call3View;
	private View call4View;
	private View callBackView;

	@UiThread
	public CallSelecView_ViewBinding(CallSelecView target) {
		this(target, target);
	}

	@UiThread
	public CallSelecView_ViewBinding(final CallSelecView target, View source) {
		this.target = target;

		View view;
		// A missing ID throws at bind time, with a message naming the method that needed it.
		view = Utils.findRequiredView(source, R.id.call, "method 'onCall'");
		callView = view;
		// DebouncingOnClickListener ignores further clicks on any debounced view until the main
		// thread turns clicks back on, so a fast double tap opens the dialer once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCall();
			}
		});
		view = Utils.findRequiredView(source, R.id.call_2, "method 'onCall2'");
		call2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCall2();
			}
		});
		view = Utils.findRequiredView(source, R.id.call_3, "method 'onCall3'");
		call3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCall3();
			}
		});
		view = Utils.findRequiredView(source, R.id.call_4, "method 'onCall4'");
		call4View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCall4();
			}
		});
		view = Utils.findRequiredView(source, R.id.callback, "method 'onCallBack'");
		callBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCallBack();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// Setting target to null first makes a second unbind throw before it reaches the button
		// fields, which are already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		callView.setOnClickListener(null);
		callView = null;
		call2View.setOnClickListener(null);
		call2View = null;
		call3View.setOnClickListener(null);
		call3View = null;
		call4View.setOnClickListener(null);
		call4View = null;
		callBackView.setOnClickListener(null);
		callBackView = null;
	}
}
