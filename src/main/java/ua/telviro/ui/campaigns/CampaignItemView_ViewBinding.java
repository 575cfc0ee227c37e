/*
 * Binds five required views of a campaign row into CampaignItemView's fields and sends clicks on
 * the campaign layout to onCampaignClicked. The layout view is kept in a field here, not on the
 * target, so that unbind can remove its listener after nulling the target's fields.
 */
package ua.telviro.ui.campaigns;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.WidthBasedImageView;

public class CampaignItemView_ViewBinding implements Unbinder {
	private CampaignItemView target;

	private View campaignLayoutView;

	@UiThread
	public CampaignItemView_ViewBinding(CampaignItemView target) {
		// The row view searches its own hierarchy.
		this(target, target);
	}

	@UiThread
	public CampaignItemView_ViewBinding(final CampaignItemView target, View source) {
		this.target = target;

		target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
		target.countDownLabel = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDownLabel'", CountDownLabel.class);
		target.textDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'textDescription'", TextView.class);
		target.image = Utils.findRequiredViewAsType(source, R.id.image_from_net, "field 'image'", WidthBasedImageView.class);
		target.timeInfo = Utils.findRequiredView(source, R.id.campaigns_time_info_layout, "field 'timeInfo'");
		View view;
		view = Utils.findRequiredView(source, R.id.campaign_layout, "method 'onCampaignClicked'");
		campaignLayoutView = view;
		// The debouncing listener drops extra taps until the main thread turns clicks back on, so
		// a fast double tap posts one click event.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCampaignClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		CampaignItemView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Reading target into a local and nulling the field first makes a repeated unbind throw.
		this.target = null;

		target.textName = null;
		target.countDownLabel = null;
		target.textDescription = null;
		target.image = null;
		target.timeInfo = null;

		campaignLayoutView.setOnClickListener(null);
		campaignLayoutView = null;
	}
}
