/*
 * Shows one campaign row: name, description, a network image and a countdown to the campaign's
 * end. The data comes either from a cursor row, read by column name through a map, or from a
 * Campaign object. Both bindTo forms copy values into fields and then call bind, which pushes them
 * to the views. A click on the inner campaign layout posts an OnCampaignClickEvent carrying the
 * campaign id and any filter tags.
 */
package ua.telviro.ui.campaigns;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import ua.telviro.R;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.WidthBasedImageView;
import ua.telviro.utils.CursorUtils;

public class CampaignItemView extends FrameLayout {

	@BindView(R.id.text_name)
	TextView textName;
	@BindView(R.id.count_down)
	CountDownLabel countDownLabel;
	@BindView(R.id.text_description)
	TextView textDescription;
	@BindView(R.id.image_from_net)
	WidthBasedImageView image;
	@BindView(R.id.campaigns_time_info_layout)
	View timeInfo;

	private String mFilterTags;

	private long timeToFinish;

	private int mCampaignId;
	private String mTextName;
	private String mCampaignCodeName;
	private String mTextDescription;
	private String mImage;

	private boolean mShowTimeInfo = true;

	public CampaignItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.bind(this);
		// The root itself is not clickable; clicks are taken by the campaign_layout child instead.
		setClickable(false);
		countDownLabel.setType(CountDownLabel.Type.CAMPAIGN_NEW_ITEM);
	}

	public void setVisibleTimeInfo(boolean visible) {
		// This takes effect only on the next bindTo, because bind is what reads it.
		mShowTimeInfo = visible;
	}

	private void bind() {
		// The view may be reused for another row, so the old countdown is stopped and cleared
		// before the new values are shown.
		countDownLabel.stop();
		countDownLabel.setText("");
		textName.setText(mTextName);
		textDescription.setText(mTextDescription);
		// The image is reloaded only when its URL has changed, so rebinding the same row does not
		// start a new load; a null URL is always passed on.
		if (mImage == null || !mImage.equals(image.getOriginImageUrl())) {
			image.setImageUrl(mImage);
		}

		// Campaigns whose code name is black never show the countdown.
		if (mShowTimeInfo && !"black".equals(mCampaignCodeName)) {
			countDownLabel.setMillisLeft(timeToFinish);
			countDownLabel.start(this);
			UiUtils.show(timeInfo);
		} else {
			UiUtils.hide(timeInfo);
		}
	}

	public void bindTo(int listPosition, Cursor cursor, HashMap<String, Integer> map, String filterTags) {
		mFilterTags = filterTags;

		mCampaignId = CursorUtils.getIntegerValue(cursor, map, "_id");
		mCampaignCodeName = CursorUtils.getStringValue(cursor, map, "codeName");
		mTextName = CursorUtils.getStringValue(cursor, map, "name");
		mTextDescription = CursorUtils.getStringValue(cursor, map, "description");
		mImage = CursorUtils.getStringValue(cursor, map, "baseImageUrl");
		// finishUtcTime is in seconds, and multiplying by the long 1000 gives milliseconds without
		// int overflow. A finish 3600 s from now gives 3,600,000 ms; a finish already passed gives
		// a negative value.
		timeToFinish = CursorUtils.getIntegerValue(cursor, map, "finishUtcTime") * 1000l - System.currentTimeMillis();

		bind();
	}

	public void bindTo(Campaign item, int listPosition) {
		// Rows bound from a Campaign object carry no filter tags in their click event.
		mFilterTags = null;

		mCampaignId = item.mId;
		mCampaignCodeName = item.mCodeName;
		mTextName = item.mName;
		mTextDescription = item.mDescription;
		mImage = item.mBaseImageUrl;
		timeToFinish = item.mFinishUtcTimeLocal * 1000l - System.currentTimeMillis();

		bind();
	}

	@OnClick(R.id.campaign_layout)
	public void onCampaignClicked() {
		OnCampaignClickEvent event = new OnCampaignClickEvent(getContext(), mCampaignId, mFilterTags);
		EventBus.post(event);
	}

	public static class OnCampaignClickEvent extends EventBus.Event<Integer> {
		private final String mFilterTags;
		private final Context mContext;

		public OnCampaignClickEvent(Context context, Integer data, String filterTags) {
			super(data);
			mFilterTags = filterTags;
			mContext = context;
		}

		public Context getContext() {
			return mContext;
		}

		public String getFilterTags() {
			return mFilterTags;
		}
	}

}
