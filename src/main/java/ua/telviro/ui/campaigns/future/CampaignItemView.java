/*
 * Renders one upcoming campaign in a list: its name, its description, its start time as hours and
 * minutes in the UA time zone, and an alarm toggle. bindTo checks the button by looking up the
 * campaign's code name in the alarm manager's set. A click reports the campaign and its distance
 * in days to analytics, then switches the alarm on or off. onFinishInflate must run before bindTo,
 * because it binds the views, injects alarmManager and creates the date formatter.
 */
package ua.telviro.ui.campaigns.future;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.alarm.AlarmCampaignManager;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.ui.campaigns.ViewScope;
import ua.telviro.ui.view.CheckableFrameLayout;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.DeviceUtils;
import ua.telviro.utils.ServerDateTimeUtils;

public class CampaignItemView extends LinearLayout {

    @BindView(R.id.text_name) TextView textName;
    @BindView(R.id.text_description) TextView textDescription;
    @BindView(R.id.alarm_button) CheckableFrameLayout mAlarmButton;
    @BindView(R.id.start_time_info) TextView mTextStartTime;

    @Inject AlarmCampaignManager alarmManager;
    private Campaign mCampaign;
    private SimpleDateFormat mDateFormat;

    public CampaignItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @OnClick(R.id.alarm_button)
    void alarm() {
        // Defaults sent to analytics when no campaign is bound yet.
        String mCampaignName = "";
        long mTimeInDays = 0;

        if (mCampaign != null) {
            mCampaignName = mCampaign.mCodeName;
            // Start time in seconds, shifted by the client clock correction, which is divided by
            // 1000 to turn milliseconds into seconds.
            long startTimeSeconds = mCampaign.mStartUtcTimeLocal + (ServerDateTimeUtils.getClientDateTimeCorrection() / 1000);
            // Midnight UTC of the current day, in seconds: whole days since the epoch times 86400.
            long startDayMilliSeconds = TimeUnit.SECONDS.convert(1, TimeUnit.DAYS) * (System.currentTimeMillis() / TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS));
            // Whole days from today's midnight to the start, truncated: a start 2.5 days after
            // midnight gives 2.
            mTimeInDays = (startTimeSeconds - startDayMilliSeconds) / TimeUnit.SECONDS.convert(1, TimeUnit.DAYS);
        }

        AnalyticsUtils.getHelper().pushSetCampaignAlarm(getContext(), mCampaignName,
                mTimeInDays);

        if(mCampaign != null) {
            // Membership of the code name decides the toggle direction, so the checked state
            // follows the manager's set rather than the button's own state.
            if(alarmManager.getSetedAlarm().contains(mCampaign.mCodeName)) {
                mAlarmButton.setChecked(false);
                alarmManager.removeExpireAlarm(mCampaign);
            } else {
                mAlarmButton.setChecked(true);
                alarmManager.setExpireAlarm(mCampaign);
            }
        }
    }

    public void bindTo(Campaign campaign, int listItemPosition) {
        mCampaign = campaign;

        textName.setText(mCampaign.mName);
        textDescription.setText(mCampaign.mDescription);
        // The start value is in seconds and is multiplied by 1000L to give the formatter
        // milliseconds.
        mTextStartTime.setText(mDateFormat.format(mCampaign.mStartUtcTimeLocal * 1000L));

        mAlarmButton.setChecked(alarmManager.getSetedAlarm().contains(mCampaign.mCodeName));

        requestLayout();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        ViewScope.viewScope(getContext()).inject(this);
        mDateFormat = new SimpleDateFormat("HH:mm");
        mDateFormat.setTimeZone(DeviceUtils.getUATimeZone());
    }
}
