/*
 * Feeds campaign rows from the campaigns content provider into a RecyclerView, mixed with extra
 * layouts chosen at construction from device type, orientation, and whether the feedback question
 * should show. A SQL selection, rebuilt on each setFilterTag call, limits the rows to campaigns
 * already started and not yet finished, optionally narrowed to those whose tags column contains
 * any filter tag. Position 0 is always view type 0. Cursor rows bind to CampaignItemView, while
 * other views update themselves through OnUpdateItem.
 */
package ua.telviro.ui.campaigns;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.regex.Pattern;

import ua.telviro.R;
import ua.telviro.data.rest.entities.CampaignTags;
import ua.telviro.provider.CampaignsProviderContract;
import ua.telviro.ui.campaigns.feedback.FeedBackQuestionView;
import ua.telviro.ui.tools.BindableUrlCursorRecyclerAdapter;
import ua.telviro.utils.DeviceUtils;
import ua.telviro.utils.ServerDateTimeUtils;

public class CampaignListAdapter extends BindableUrlCursorRecyclerAdapter {

	private CampaignTags mFilterTag;

	public CampaignListAdapter(Context context, CampaignTags filterTag) {
		super(context, R.layout.item_campaign_page, CampaignsProviderContract.CONTENT_URI, CampaignsProviderContract.getFieldsAsString());

		// A null tag still sets a selection, one with only the time bounds.
		setFilterTag(filterTag);

		// Each addViewResource call pairs a layout with a number. Tablets register a set that
		// depends on orientation, and only landscape tablets get the filter layout.
		boolean isTablet = DeviceUtils.isTablet(context);
		if (isTablet) {
			boolean portrait = DeviceUtils.isPortraitOrientation(context);
			if (portrait) {
				addViewResource(R.layout.campaigns_banner_new_with_order_count_view, 0);
				addViewResource(R.layout.campaigns_story_view, 1);
			} else {
				addViewResource(R.layout.campaigns_banner_tablet, 0);
				addViewResource(R.layout.campaigns_story_tablet, 1);
				addViewResource(R.layout.campaigns_filter_tablet, 2);
			}

			addViewResource(R.layout.campaigns_coming_soon_item_view, 10);
		} else {
			addViewResource(R.layout.campaigns_banner_phone_view, 0);
			addViewResource(R.layout.campaigns_story_view, 1);
			addViewResource(R.layout.campaigns_coming_soon_item_view, 10);
		}

		// The feedback layout is registered only when FeedBackQuestionView.needShow is true at
		// construction time.
		if (FeedBackQuestionView.needShow(context)) {
			addViewResource(R.layout.feedback_question_view, 13);
		}

		setHasStableIds(true);
	}

	private void updateSelection() {
		// Start is compared with the server-corrected time, and finish with the raw device time.
		// With now at 5,000,900 ms and a correction of 900, start must be <= '5000'.
		long currentTime = System.currentTimeMillis() - ServerDateTimeUtils.getClientDateTimeCorrection();

		StringBuilder sb = new StringBuilder();
		sb.append("startUtcTime").append(" <= '").append(currentTime / 1000l).append("'")
		  .append(" AND ")
		  .append("finishUtcTime").append(" >= '").append(System.currentTimeMillis() / 1000l).append("'");

		if (mFilterTag != null) {
			if (mFilterTag.mTags != null) {
				// split takes a regex, and a bare | would split between every character, so it is
				// quoted. Tags "a|b" give (tags LIKE '%a%' OR tags LIKE '%b%'); empty pieces, as
				// in "|", add no clause.
				String[] tags = mFilterTag.mTags.split(Pattern.quote("|"));
				StringBuilder oneFilterTag = new StringBuilder();
				for (final String tag : tags) {
					if (!TextUtils.isEmpty(tag)) {
						if (oneFilterTag.length() != 0) {
							oneFilterTag.append(" OR ");
						}
						// doubled quotes keep the tag inside the SQL string literal
						oneFilterTag.append("tags").append(" LIKE '%").append(tag.replace("'", "''")).append("%'");
					}
				}

				if (oneFilterTag.length() != 0) {
					sb.append(" AND (").append(oneFilterTag.toString()).append(")");
				}
			}
		}

		setSelection(sb.toString());
	}

	@Override
	public int getItemViewType(int position) {
		// Position 0 is forced to type 0, whatever the base class would report.
		if (position == 0) return 0;
		return super.getItemViewType(position);
	}

	@Override
	public void bindView(View view, int listPosition, int viewType, Cursor cursor, HashMap<String, Integer> cursorIndexMap) {
		// A cursor row is a campaign row; header views update only when they implement OnUpdateItem.
		if (viewType == VIEW_TYPE_CURSOR) {
			((CampaignItemView) view).bindTo(listPosition, cursor, cursorIndexMap, mFilterTag != null ? mFilterTag.mFilterId : null);
		} else if (view instanceof OnUpdateItem) {
			((OnUpdateItem) view).updateItem(listPosition);
		}
	}

	public void setFilterTag(CampaignTags filterTag) {
		this.mFilterTag = filterTag;
		// Changing the tag replaces the selection immediately.
		updateSelection();
	}

	public interface OnUpdateItem {
		void updateItem(int listPosition);
	}
}
