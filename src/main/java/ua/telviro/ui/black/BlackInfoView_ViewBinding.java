/*
 * Looks up BlackInfoView's info list and error view by id when constructed, failing if either is
 * absent or the list is not a RecyclerView; unbind clears both fields once and throws if called
 * again.
 */
package ua.telviro.ui.black;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class BlackInfoView_ViewBinding implements Unbinder {
	private BlackInfoView target;

	@UiThread
	public BlackInfoView_ViewBinding(BlackInfoView target) {
		// Uses the view itself as the lookup root.
		this(target, target);
	}

	@UiThread
	public BlackInfoView_ViewBinding(BlackInfoView target, View source) {
		this.target = target;

		target.mInfoList = Utils.findRequiredViewAsType(source, R.id.black_info_list, "field 'mInfoList'", RecyclerView.class);
		target.mErrorView = Utils.findRequiredView(source, R.id.error_view, "field 'mErrorView'");
	}

	@Override
	@CallSuper
	public void unbind() {
		BlackInfoView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mInfoList = null;
		target.mErrorView = null;
	}
}
