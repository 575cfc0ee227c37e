/*
 * Connects a brand list item to its child views: two optional views, one required name text, and a
 * subscribe button whose clicks reach onSubscribeClicked. The image and prefix views may stay null
 * when the layout lacks those IDs. The button is kept in a field only so that unbind can detach
 * its listener.
 */
package ua.telviro.ui.brands;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public class BrandsItemView_ViewBinding implements Unbinder {
	private BrandsItemView target;

	private View subscribeButton;

	@UiThread
	public BrandsItemView_ViewBinding(BrandsItemView target) {
		// The item view is its own layout root, so it is also the place where the child views are
		// searched for.
		this(target, target);
	}

	@UiThread
	public BrandsItemView_ViewBinding(final BrandsItemView target, View source) {
		this.target = target;

		target.mImage = Utils.findOptionalViewAsType(source, R.id.brand_img, "field 'mImage'", MKImageView.class);
		target.mTextPrefix = Utils.findOptionalViewAsType(source, R.id.brand_letter, "field 'mTextPrefix'", MKTextView.class);
		target.mText = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'mText'", MKTextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.brand_item_subscribe_btn, "method 'onSubscribeClicked'");
		subscribeButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSubscribeClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		BrandsItemView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mImage = null;
		target.mTextPrefix = null;
		target.mText = null;

		// Removing the listener stops clicks from calling into the item after it has been unbound.
		subscribeButton.setOnClickListener(null);
		subscribeButton = null;
	}
}
