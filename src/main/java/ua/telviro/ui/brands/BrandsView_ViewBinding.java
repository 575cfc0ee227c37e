/*
 * Fills five fields of the brands view from its own view tree: the list, its header, the header
 * tab strip, and the error and progress views. The error and progress views are kept as plain
 * View, since only their IDs matter here. unbind nulls every field and throws if it is called
 * twice.
 */
package ua.telviro.ui.brands;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ua.telviro.R;
import ua.telviro.ui.view.RecyclerViewHeader;

public class BrandsView_ViewBinding implements Unbinder {
	private BrandsView target;

	@UiThread
	public BrandsView_ViewBinding(BrandsView target) {
		// Passing target twice makes the view search its own hierarchy.
		this(target, target);
	}

	@UiThread
	public BrandsView_ViewBinding(BrandsView target, View source) {
		this.target = target;

		// Each required lookup throws an exception naming the field if the ID is absent or has
		// another type, so the layout must declare all five IDs.
		target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
		target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", RecyclerViewHeader.class);
		target.mHeaderTab = Utils.findRequiredViewAsType(source, R.id.header_list, "field 'mHeaderTab'", SmartTabLayout.class);
		target.mErrorView = Utils.findRequiredView(source, R.id.error_view, "field 'mErrorView'");
		target.mProgressView = Utils.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
	}

	@Override
	@CallSuper
	public void unbind() {
		BrandsView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mList = null;
		target.mHeader = null;
		target.mHeaderTab = null;
		target.mErrorView = null;
		target.mProgressView = null;
	}
}
