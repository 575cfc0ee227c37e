/*
 * Renders one upcoming campaign with its name, description and an alarm toggle. The toggle's
 * checked state mirrors whether the campaign's code name is in the injected WorkCampaignManager's
 * setedAlarm set. After inflation the view binds its layout, gets the manager injected and wires
 * the toggle to alarm(), and bindTo then fills it for a given campaign. A click first reports to
 * analytics and then flips the alarm through the manager, keeping the toggle in step.
 */
package ua.telviro.ui.campaigns.future

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.alarm.WorkCampaignManager
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.databinding.ItemFutureCampaignNewBinding
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.DeviceUtils
import ua.telviro.utils.ServerDateTimeUtils

class FutureCampaignItemView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    @Inject
    lateinit var workCampaignManager: WorkCampaignManager

    private var mDateFormat: SimpleDateFormat? = null
    private var mCampaign: Campaign? = null
    lateinit var binding: ItemFutureCampaignNewBinding

    @SuppressLint("SimpleDateFormat")
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ItemFutureCampaignNewBinding.bind(this)
        // Injection has to finish before bindTo or alarm run, because both read the lateinit
        // workCampaignManager and would throw if it were still unset.
        ViewScope.viewScope(context).inject(this)
        mDateFormat = SimpleDateFormat("HH:mm")
        mDateFormat?.timeZone = DeviceUtils.getUATimeZone()
        binding.alarmButton.setOnClickListener { alarm() }
    }

    @SuppressLint("ResourceAsColor")
    fun bindTo(campaign: Campaign, isRoundedBackground: Boolean = false, isLasItem: Boolean = false) {
        mCampaign = campaign
        if (mCampaign != null) {
            binding.textName.setText(mCampaign!!.mName)
            binding.textDescription.setText(mCampaign!!.mDescription)
            // The toggle state comes from the manager's set, not from the view, so rebinding to
            // another campaign resets it to that campaign's state.
            binding.alarmButton.isChecked = workCampaignManager.setedAlarm.contains(mCampaign!!.mCodeName)
            if (isRoundedBackground) {
                binding.campaignFutureMainLayout.setBackgroundResource(R.drawable.campaign_future_last_item_background)
            } else {
                binding.campaignFutureMainLayout.setBackgroundResource(R.drawable.campaign_future_item_background)
            }
            if (isLasItem) {
                UiUtils.show(binding.bottomLine)
            } else {
                UiUtils.hide(binding.bottomLine)
            }
        }
        requestLayout()
    }

    /**
     * The analytics day count treats the start time as seconds. Now is floored to UTC midnight in
     * seconds and the division truncates, so a start 216000 s (2.5 days) after that midnight
     * reports 2.
     */
    internal fun alarm() {
        // Days between the start of today (UTC) and the corrected campaign start time
        AnalyticsUtils.getHelper().pushSetCampaignAlarm(
            context,
            if (mCampaign != null) mCampaign!!.mCodeName else "",
            (mCampaign!!.mStartUtcTimeLocal + ServerDateTimeUtils.getClientDateTimeCorrection() / 1000 - System.currentTimeMillis() / TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS) * TimeUnit.SECONDS.convert(1, TimeUnit.DAYS)) / TimeUnit.SECONDS.convert(
                1,
                TimeUnit.DAYS
            )
        )
        // The manager's set decides the direction: a campaign already in it is unchecked and its
        // alarm removed, and any other is checked and scheduled.
        mCampaign?.let {
            if (workCampaignManager.setedAlarm.contains(it.mCodeName)) {
                binding.alarmButton.isChecked = false
                workCampaignManager.removeExpireAlarm(it)
            } else {
                binding.alarmButton.isChecked = true
                workCampaignManager.setExpireAlarm(it)
            }
        }
    }
}
