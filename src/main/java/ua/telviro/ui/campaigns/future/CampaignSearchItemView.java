/*
 * Renders one campaign as a search result, marking every case-insensitive occurrence of the query
 * in red in both its name and its description. The start is shown as day, full month name and
 * time, in Russian and in the UA time zone. A click on the alarm toggle reports to analytics
 * first; then the alarm manager's set of code names decides whether to set or remove the alarm.
 * onFinishInflate must come before bindTo, since it binds the views, injects alarmManager and
 * creates the formatter.
 */
package ua.telviro.ui.campaigns.future;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.alarm.AlarmCampaignManager;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.ui.campaigns.ViewScope;
import ua.telviro.ui.view.CheckableFrameLayout;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.DeviceUtils;
import ua.telviro.utils.ServerDateTimeUtils;

public class CampaignSearchItemView extends LinearLayout {

    @BindView(R.id.text_name) TextView textName;
    @BindView(R.id.text_description) TextView textDescription;
    @BindView(R.id.alarm_button) CheckableFrameLayout mAlarmButton;
    @BindView(R.id.start_time_info) TextView mTextStartTime;
    @Inject AlarmCampaignManager alarmManager;

    private SimpleDateFormat mDateFormat;
    private Campaign mCampaign;

    public CampaignSearchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @OnClick(R.id.alarm_button)
    void alarm() {
        // Analytics falls back to an empty name and zero days when no campaign is bound.
        String mCampaignName = "";
        long mTimeInDays = 0;

        if (mCampaign != null) {
            mCampaignName = mCampaign.mCodeName;
            // The client clock correction arrives in milliseconds and is scaled to seconds to
            // match the start time.
            long startTimeSeconds = mCampaign.mStartUtcTimeLocal + (ServerDateTimeUtils.getClientDateTimeCorrection() / 1000);
            // Today's midnight UTC in seconds, from whole elapsed days times 86400.
            long startDayMilliSeconds = TimeUnit.SECONDS.convert(1, TimeUnit.DAYS) * (System.currentTimeMillis() / TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS));
            // Truncating division: a start 1.9 days past today's midnight reports 1, and a start
            // earlier today reports 0.
            mTimeInDays = (startTimeSeconds - startDayMilliSeconds) / TimeUnit.SECONDS.convert(1, TimeUnit.DAYS);
        }

        AnalyticsUtils.getHelper().pushSetCampaignAlarm(getContext(), mCampaignName,
                mTimeInDays);

        if(mCampaign != null) {
            // The manager's set, not the button, decides whether this click removes or sets the
            // alarm.
            if(alarmManager.getSetedAlarm().contains(mCampaign.mCodeName)) {
                mAlarmButton.setChecked(false);
                alarmManager.removeExpireAlarm(mCampaign);
            } else {
                mAlarmButton.setChecked(true);
                alarmManager.setExpireAlarm(mCampaign);
            }
        }
    }

    public void bindTo(Campaign campaign, String mSubstring) {
        mCampaign = campaign;

        // Set mark query on Name
        SpannableStringBuilder nameText = new SpannableStringBuilder(mCampaign.mName);
        // Pattern.quote makes the query literal, so a query such as a.b matches only that text and
        // not arbitrary characters between a and b.
        Pattern highlight_pattern = Pattern.compile(Pattern.quote(mSubstring), Pattern.CASE_INSENSITIVE);
        Matcher matcher = highlight_pattern.matcher(mCampaign.mName);
        // Each match gets its own span: query sale in "Sale and SALE" marks ranges 0 to 4 and 9 to
        // 13.
        while (matcher.find()) {
            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.rgb(255, 0, 0));
            nameText.setSpan(fcs, matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        textName.setText(nameText);

        // Set mark query on Description
        SpannableStringBuilder descriptionText = new SpannableStringBuilder(mCampaign.mDescription);
        // The description is searched with a pattern built the same way, so both fields follow
        // identical literal, case-insensitive matching.
        Pattern highlight_pattern1 = Pattern.compile(Pattern.quote(mSubstring), Pattern.CASE_INSENSITIVE);
        Matcher matcher1 = highlight_pattern1.matcher(mCampaign.mDescription);
        while (matcher1.find()) {
            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.rgb(255, 0, 0));
            descriptionText.setSpan(fcs, matcher1.start(), matcher1.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        textDescription.setText(descriptionText);

        // Seconds are scaled to milliseconds for the formatter.
        mTextStartTime.setText(mDateFormat.format(mCampaign.mStartUtcTimeLocal * 1000L));

        // Checked exactly when an alarm is already recorded for this campaign's code name.
        mAlarmButton.setChecked(alarmManager.getSetedAlarm().contains(mCampaign.mCodeName));

        requestLayout();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        ViewScope.viewScope(getContext()).inject(this);
        // The Russian locale supplies the month names, and setting the UA zone makes displayed
        // times independent of the device's default zone.
        mDateFormat = new SimpleDateFormat("d MMMM HH:mm", new Locale("ru"));
        mDateFormat.setTimeZone(DeviceUtils.getUATimeZone());
    }

}
