/*
 * Shows one upcoming campaign's name and description next to a checkable alarm button. bindTo
 * fills the texts and checks the button when the campaign's code name is in the set of alarms
 * WorkCampaignManager reports. Tapping the button or the whole row calls alarm, which logs an
 * analytics event and then toggles that alarm. onFinishInflate binds the views and injects the
 * manager, so bindTo works only after inflation has finished.
 */
package ua.telviro.ui.campaigns.soon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.alarm.WorkCampaignManager;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.ui.campaigns.ViewScope;
import ua.telviro.ui.view.CheckableFrameLayout;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.ServerDateTimeUtils;

public class ComingSoonItemView extends LinearLayout {
    @Inject
    WorkCampaignManager workCampaignManager;

    @BindView(R.id.alarm_button)
    CheckableFrameLayout mAlarmButton;

    @BindView(R.id.text_name)
    TextView textName;

    @BindView(R.id.text_description)
    TextView textDescription;

    private Campaign mCampaign;

    /**
     * The analytics event is pushed before the toggle. It is pushed even with no campaign bound,
     * in which case it carries an empty code name and zero days.
     */
    @OnClick(R.id.alarm_button)
    public void alarm() {
        String campaignCodeName = mCampaign != null ? mCampaign.mCodeName : "";
        long daysInterval = 0;
        if (mCampaign != null) {
            // start of the current day in seconds, then whole days until the campaign starts
            long todaysDateUtcTime = System.currentTimeMillis() / TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS) * TimeUnit.SECONDS.convert(1, TimeUnit.DAYS);
            // Start seconds plus the client correction (milliseconds converted to seconds), minus
            // today's midnight in seconds, divided by 86400 with truncation. For example, a start
            // 129600 s after midnight gives 1, and a start 3600 s after midnight gives 0.
            daysInterval = (mCampaign.mStartUtcTimeLocal + ServerDateTimeUtils.getClientDateTimeCorrection() / 1000 - todaysDateUtcTime) / (TimeUnit.SECONDS.convert(1, TimeUnit.DAYS));
        }
        AnalyticsUtils.getHelper().pushSetCampaignAlarm(getContext(), campaignCodeName, daysInterval);

        if (mCampaign != null) {
            // Whether the code name is already in the manager's set decides the direction of the
            // toggle. The button state is changed before the manager call.
            if (workCampaignManager.getSetedAlarm().contains(mCampaign.mCodeName)) {
                mAlarmButton.setChecked(false);
                workCampaignManager.removeExpireAlarm(mCampaign);
            } else {
                mAlarmButton.setChecked(true);
                workCampaignManager.setExpireAlarm(mCampaign);
            }
        }
    }

    public ComingSoonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindTo(Campaign campaign) {
        this.mCampaign = campaign;
        textName.setText(mCampaign.mName);
        textDescription.setText(mCampaign.mDescription);
        mAlarmButton.setChecked(workCampaignManager.getSetedAlarm().contains(mCampaign.mCodeName));
        requestLayout();
    }

    @OnClick(R.id.campaigns_coming_soon_item_view)
    public void onClickEvent() {
        alarm();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Injection runs after view binding, and workCampaignManager is null until this line.
        ViewScope.viewScope(getContext()).inject(this);
    }

}
