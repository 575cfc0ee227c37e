/*
 * Shows one campaign in search results. bindTo stores the campaign and the search filter, then
 * bind colors every case-insensitive match of the filter red in the name and description and
 * passes the image URL to the image view. ButterKnife injects the child views in onFinishInflate,
 * so bindTo must run after inflation has finished. A click on the campaign layout reports the
 * stored filter and the campaign code name to analytics, then posts an OnCampaignClickEvent
 * carrying the campaign on the EventBus.
 */
package ua.telviro.ui.campaigns;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ua.telviro.R;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.view.WidthBasedImageView;
import ua.telviro.utils.AnalyticsUtils;

public class CampaignSearchItemView extends LinearLayout {

    @BindView(R.id.image_from_net)
    WidthBasedImageView image;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_description)
    TextView textDescription;

    private Campaign mCampaign;
    private String mImage;
    private String mTextName;
    private String mTextDescription;
    private String mFilter;

    public CampaignSearchItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // The item root itself is not clickable; clicks come through the campaign_layout child
        // that @OnClick binds.
        setClickable(false);
    }

    public void bindTo(Campaign campaign, String filter) {
        mCampaign = campaign;
        mTextName = campaign.mName;
        mTextDescription = campaign.mDescription;
        mImage = campaign.mBaseImageUrl;
        mFilter = filter;
        bind(filter);
    }

    // Highlights every case-insensitive occurrence of the filter text in red.
    private void bind(String filter) {

        final SpannableStringBuilder nameSpa = new SpannableStringBuilder(mTextName);
        // Pattern.quote makes the filter match literally, so characters such as '.' or '(' typed
        // by the user are not read as regex syntax; for example filter "ab" on the name "Abab"
        // marks 0-2 and 2-4.
        final Matcher nameMather = Pattern.compile(Pattern.quote(filter), Pattern.CASE_INSENSITIVE).matcher(mTextName);
        while (nameMather.find()) {
            nameSpa.setSpan(new ForegroundColorSpan(Color.rgb(255, 0, 0)), nameMather.start(), nameMather.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        textName.setText(nameSpa);

        final SpannableStringBuilder descriptionSpa = new SpannableStringBuilder(mTextDescription);
        final Matcher descriptionMather = Pattern.compile(Pattern.quote(filter), Pattern.CASE_INSENSITIVE).matcher(mTextDescription);
        while (descriptionMather.find()) {
            descriptionSpa.setSpan(new ForegroundColorSpan(Color.rgb(255, 0, 0)), descriptionMather.start(), descriptionMather.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        textDescription.setText(descriptionSpa);

        image.setImageUrl(mImage);
    }

    @OnClick(R.id.campaign_layout)
    public void onCampaignClicked() {
        // Ignores clicks that arrive before bindTo has set a campaign.
        if (mCampaign == null) return;
        AnalyticsUtils.getHelper().pushClickSearchItem(mFilter, mCampaign.mCodeName);
        EventBus.post(new OnCampaignClickEvent(mCampaign));
    }

    public static class OnCampaignClickEvent extends EventBus.Event<Campaign> {

        public OnCampaignClickEvent(Campaign campaign) {
            super(campaign);
        }

    }
}
